/*
 * Opens myoto.db at schema version 3 and creates or migrates two tables: sec_buy and t_push_msg.
 * In version 3, t_push_msg has id, content and time plus the userId, is_new_msg and msg_id
 * columns. onCreate builds the full version 3 schema, and onUpgrade brings version 1 or version 2
 * up to the same shape. The second constructor lets callers open another file at another version
 * through the same create and upgrade code.
 */
package com.cytalia.myo2o.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class MyotoDatabaseHelper extends SQLiteOpenHelper {

	public MyotoDatabaseHelper(Context context) {
		super(context, "myoto.db", null, 3);
	}

	public MyotoDatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
		super(context, name, factory, version);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("create table sec_buy(sec_index Integer,_id bigint,date varchar(255))");
		db.execSQL("CREATE TABLE t_push_msg ( "
				
				+"id INTEGER  PRIMARY KEY ASC AUTOINCREMENT NOT NULL,"
				+"content VARCHAR2,"
				+"time VARCHAR2"
				+");");
		// The three columns are added by ALTER, matching the steps in onUpgrade, so new and
		// upgraded databases end up with the same layout.
		db.execSQL("alter table t_push_msg add userId bigint");
		db.execSQL("alter table t_push_msg add is_new_msg bit");
		db.execSQL("alter table t_push_msg add msg_id bigint");
	}




	@Override
	public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		super.onDowngrade(db, oldVersion, newVersion);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		Log.e("data", "oldVersion"+oldVersion+"newVersion"+newVersion);
		// Version 1 had no t_push_msg table, so it is created in full. Version 2 had the table and
		// lacks only the three later columns. Any other old version is left unchanged.
		if(oldVersion==1){
			db.execSQL("CREATE TABLE t_push_msg ( "
					
					+"id INTEGER  PRIMARY KEY ASC AUTOINCREMENT NOT NULL,"
					+"content VARCHAR2,"
					+"time VARCHAR2"
					+");");
			db.execSQL("alter table t_push_msg add userId bigint");
			db.execSQL("alter table t_push_msg add is_new_msg bit");
			db.execSQL("alter table t_push_msg add msg_id bigint");
		}else if(oldVersion==2){
			db.execSQL("alter table t_push_msg add userId bigint");
			db.execSQL("alter table t_push_msg add is_new_msg bit");
			db.execSQL("alter table t_push_msg add msg_id bigint");
		}
	}

}
