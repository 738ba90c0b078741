/*
 * Resolves an image picked through an Intent. getPath gives a file-system path, either decoded
 * straight from a file Uri or read from the media store's DATA column. geturi turns a file Uri of
 * an image into a content Uri by looking up its media store id, and otherwise returns the Uri
 * unchanged.
 */
package com.cytalia.myo2o.util;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

import com.cytalia.myo2o.BaseNewActivity;

public class ImageUriUtils {
	public static String getPath(Intent data, BaseNewActivity glob) {

		Uri selectedImage = data.getData();
		String type = data.getType();
		String imgPath;

		// Only a file Uri with an image MIME type is read directly; anything else, such as a
		// content Uri, is queried through the ContentResolver.
		if (selectedImage.getScheme().equals("file") && type != null && type.contains("image/")) {
			imgPath = selectedImage.getEncodedPath();
			if (imgPath != null)
				imgPath = Uri.decode(imgPath);
		} else {
			String[] filePathColumn = { MediaStore.Images.Media.DATA };

			ContentResolver cr = glob.getContentResolver();
			Cursor cursor = null;

			try {
				cursor = cr.query(selectedImage, filePathColumn, null, null,
						null);

				if (cursor != null && cursor.moveToFirst()) {
					int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
					// Falls back to an empty string when the query gives no row or no DATA column,
					// so this path yields "" rather than null.
					imgPath = columnIndex >= 0 ? cursor.getString(columnIndex) : "";
				} else {
					imgPath = "";
				}
			} finally {
				try {
					if (cursor != null)
						cursor.close();
				} catch (Exception ex) {
				}
			}
		}

		return imgPath;
	}

	public static Uri geturi(Intent data, BaseNewActivity glob) {

		Uri selectedImage = data.getData();
		String type = data.getType();

		if (selectedImage.getScheme().equals("file") && type != null && type.contains("image/")) {
			String imgPath = selectedImage.getEncodedPath();
			if (imgPath != null) {

				String picpath = Uri.decode(imgPath);

				ContentResolver cr = glob.getContentResolver();
				StringBuffer buff = new StringBuffer();
				buff.append("(").append(MediaStore.Images.ImageColumns.DATA)
						.append("=?").append(")");
				Cursor cur = cr.query(

				MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
						new String[] { MediaStore.Images.ImageColumns._ID },
						buff.toString(), new String[] { picpath }, null);

				int index = 0;

				// If several rows match the path, the id of the last one is kept.
				for (cur.moveToFirst(); !cur.isAfterLast(); cur.moveToNext()) {

					index = cur.getInt(cur
							.getColumnIndex(MediaStore.Images.ImageColumns._ID));

				}
				cur.close();

				// An id of 0 means no row matched, so the Uri from the Intent is returned below.
				if (index == 0) {
					// do nothing

				} else {

					Uri uri_temp = Uri
							.parse("content://media/external/images/media/"

							+ index);

					if (uri_temp != null) {

						Log.i("urishi", uri_temp.toString());

						return uri_temp;

					}

				}

			}

		}

		return selectedImage;

	}
}
