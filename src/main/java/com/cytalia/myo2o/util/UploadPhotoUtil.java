/*
 * Builds the Intents a screen launches to take a photo, pick one from the gallery or crop it, and
 * then turns the result into a file that is posted to the server. setPicToView first saves the
 * cropped bitmap to filePath, while setImageToView sends an existing file. Both queue their work
 * on one shared background thread, where upload sends a single multipart part and maps the reply
 * into GeneralEntity with fastjson before calling back. The static setPicToImageView methods only
 * show a local image and upload nothing.
 */
package com.cytalia.myo2o.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.cytalia.myo2o.api.params.UserInfo;
import com.cytalia.myo2o.entity.general.GeneralEntity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 拍照、选图、裁剪和上传图片
 * The upload answer is the usual {success, msg, data} with the file's address in data. The
 * callback gets requestHandler(1, address) on success and requestHandler(2, null) otherwise, on
 * the upload thread.
 */
public class UploadPhotoUtil {

	/**
	 * 上传逐个进行：TuiKuanActivity 依赖回调按提交顺序到达
	 */
	private static final ExecutorService UPLOADER = Executors.newSingleThreadExecutor();

	private UploadPhotoInterFace callback;
	private String filePath;

	public UploadPhotoUtil(Context context, UploadPhotoInterFace callback, String filePath) {
		this.callback = callback;
		this.filePath = filePath;
	}

	/**
	 * 拍照，照片存到 filePath
	 */
	public Intent takePhoto() {
		return takeImage(filePath);
	}

	/**
	 * 拍照，照片存到 path
	 */
	public Intent takeImage(String path) {
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		// The camera writes the full-size photo to this file, so the caller reads the picture back
		// from path afterwards.
		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(path)));
		return intent;
	}

	/**
	 * 从相册选图
	 */
	public Intent gallery() {
		return new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
	}

	public Intent gallery1() {
		return gallery();
	}

	/**
	 * 裁剪，结果图片在返回 Intent 的 "data" 里
	 */
	public Intent startPhotoZoom(Uri uri) {
		// Requests a square 1:1 crop scaled to 200 by 200 px, with return-data asking for the
		// bitmap itself in the result.
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		intent.putExtra("outputX", 200);
		intent.putExtra("outputY", 200);
		intent.putExtra("return-data", true);
		return intent;
	}

	/**
	 * 裁剪后的图片存到 filePath 并上传
	 */
	public void setPicToView(Intent data, String uploadUrl) {
		// The bitmap is taken on the calling thread, so data must be the crop result. The ticket
		// is appended directly, so uploadUrl must already end with "?" or "&".
		final Bitmap photo = data.getExtras().getParcelable("data");
		final String url = uploadUrl + "ticket=" + UserInfo.getInstance().getTicket();
		UPLOADER.execute(new Runnable() {
			@Override
			public void run() {
				try {
					// A JPEG at quality 100 overwrites filePath. If writing fails, the callback
					// gets the failure code and no upload is attempted.
					FileOutputStream out = new FileOutputStream(filePath);
					try {
						photo.compress(Bitmap.CompressFormat.JPEG, 100, out);
					} finally {
						out.close();
					}
				} catch (IOException e) {
					e.printStackTrace();
					callback.requestHandler(2, null);
					return;
				}
				upload(url, new File(filePath));
			}
		});
	}

	/**
	 * 上传 path 的图片
	 */
	public void setImageToView(String uploadUrl, String path, Activity activity) {
		// Only the path is captured here; the file is opened when the queued task runs, so it must
		// still exist at that point.
		final String url = uploadUrl + "ticket=" + UserInfo.getInstance().getTicket();
		final File file = new File(path);
		UPLOADER.execute(new Runnable() {
			@Override
			public void run() {
				upload(url, file);
			}
		});
	}

	/**
	 * multipart/form-data 上传，字段名 file
	 */
	private void upload(String url, File file) {
		String fileUrl = null;
		// The body is a single part named file: its headers, the raw file bytes, and then the
		// closing boundary with the trailing "--".
		String boundary = "----myo2o" + System.currentTimeMillis();
		try {
			InputStream image = new FileInputStream(file);
			HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setConnectTimeout(10 * 1000);
			conn.setReadTimeout(30 * 1000);
			conn.setDoOutput(true);
			conn.setRequestMethod("POST");
			conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
			try {
				OutputStream out = conn.getOutputStream();
				try {
					out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"file\"; filename=\""
							+ file.getName() + "\"\r\nContent-Type: image/jpeg\r\n\r\n").getBytes("UTF-8"));
					copy(image, out);
					out.write(("\r\n--" + boundary + "--\r\n").getBytes("UTF-8"));
				} finally {
					out.close();
				}
			} finally {
				image.close();
			}
			// An address is produced only by HTTP 200 with success set and non-empty data. Any
			// other status, a body fastjson cannot map, or any exception leaves fileUrl null and
			// reports failure.
			if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
				ByteArrayOutputStream body = new ByteArrayOutputStream();
				InputStream in = conn.getInputStream();
				try {
					copy(in, body);
				} finally {
					in.close();
				}
				GeneralEntity entity = JSON.parseObject(body.toString("UTF-8"), GeneralEntity.class);
				if (entity != null && entity.isSuccess() && !ActivityUtil.isEmpty(entity.getData())) {
					fileUrl = entity.getData();
				}
			}
			conn.disconnect();
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (fileUrl != null) {
			callback.requestHandler(1, fileUrl);
		} else {
			callback.requestHandler(2, null);
		}
	}

	/**
	 * 显示 path 的图片
	 */
	public static void setPicToImageView(ImageView imageView, String path, Context context) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		// 缩小到长边约 400px
		options.inSampleSize = Math.max(1, Math.max(options.outWidth, options.outHeight) / 400);
		options.inJustDecodeBounds = false;
		Bitmap bitmap = BitmapFactory.decodeFile(path, options);
		if (bitmap != null) {
			imageView.setImageBitmap(bitmap);
		} else {
			ActivityUtil.showToast(context, "图片读取出错");
		}
	}

	/**
	 * 相册选的图片复制到 path 再显示
	 */
	public static void setPicToImageView(ImageView imageView, String path, Intent data, Context context) {
		try {
			InputStream in = context.getContentResolver().openInputStream(data.getData());
			try {
				OutputStream out = new FileOutputStream(path);
				try {
					copy(in, out);
				} finally {
					out.close();
				}
			} finally {
				in.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// This runs even when the copy failed, so whatever file is at path gets shown, or the
		// error toast appears.
		setPicToImageView(imageView, path, context);
	}

	private static void copy(InputStream in, OutputStream out) throws IOException {
		// Copies in 8 KB chunks until end of stream and leaves closing both streams to the caller.
		byte[] buffer = new byte[8192];
		int len;
		while ((len = in.read(buffer)) != -1) {
			out.write(buffer, 0, len);
		}
	}
}
