/*
 * Copies the bundled asset myoto.png byte for byte into addr.db in the activity's database folder,
 * creating the folder first.
 */
package com.cytalia.myo2o;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

class DbCopyTask implements Runnable {

	final StartActivity startActivity;

	DbCopyTask(StartActivity startActivity) {
		this.startActivity = startActivity;
	}

	@Override
	public void run() {
		File file = new File(startActivity.dbpath);

		if (!file.exists()) {
			file.mkdir();
		}

		InputStream is = null;
		FileOutputStream fos = null;
		try {
			is = startActivity.getApplication().getResources()
					.getAssets().open("myoto.png");

			fos = new FileOutputStream(startActivity.dbpath
					+ "/addr.db");

			byte[] buffer = new byte[1024];

			int i = 0;

			// read returns -1 at end of stream, so the loop stops there, and also stops on 0.
			while ((i = is.read(buffer)) > 0) {
				fos.write(buffer, 0, i);
				fos.flush();
			}

			fos.close();

			is.close();

		} catch (Exception e) {
			e.printStackTrace();
			try {
				if (fos != null) {
					fos.close();
				}
			} catch (Exception ignored) {
			}
			try {
				if (is != null) {
					is.close();
				}
			} catch (Exception ignored) {
			}
			// On any failure both streams are closed and the partial addr.db is deleted, so the
			// next launch's existence check starts a fresh copy.
			new File(startActivity.dbpath + "/addr.db").delete();
		}
	}
}
