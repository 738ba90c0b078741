/*
 * Opens myoto.db through MyotoDatabaseHelper and keeps one readable and one writable handle. Both
 * handles are obtained in the constructor, so creating or upgrading the database happens at
 * construction time.
 */
package com.cytalia.myo2o.database.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.cytalia.myo2o.database.MyotoDatabaseHelper;

/**
 * 只负责创建数据库连接。
 */
public class DbConnections {
	MyotoDatabaseHelper dbHelper;
	SQLiteDatabase readDb;
	SQLiteDatabase writeDb;
	Context context;
	
	public DbConnections(Context context) {
		this.context=context;
		dbHelper=new MyotoDatabaseHelper(context);
		readDb=dbHelper.getReadableDatabase();
		writeDb=dbHelper.getWritableDatabase();
	}
}
