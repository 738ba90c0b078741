/*
 * Stores push messages per user in the t_push_msg table of myoto.db. It pages through messages
 * newest first, sets a message's new flag, inserts, deletes, and counts the rows or the unread
 * rows for a user. Every method opens the database, does its one statement and closes the
 * database. Writes are synchronized on the DAO instance, and reads are not.
 */
package com.cytalia.myo2o.database.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.cytalia.myo2o.database.MyotoDatabaseHelper;
import com.cytalia.myo2o.entity.msg.PushMsgInfo;

import java.util.ArrayList;
import java.util.List;

public class PushMsgDao {

	MyotoDatabaseHelper dbHelper;
	SQLiteDatabase database;
	Context context;

	public PushMsgDao(Context context) {
		super();
		this.context=context;
		dbHelper=new MyotoDatabaseHelper(context);
	}

	public List<PushMsgInfo> getPushMessages(long userId,int offset,int pageCount){
		database=dbHelper.getReadableDatabase();
		List<PushMsgInfo> pushMsgs=new ArrayList<PushMsgInfo>();
		// Sorted by id descending, so the newest message comes first. With offset 20 and pageCount
		// 10 this returns the 21st to the 30th newest message.
		Cursor cursor=database.rawQuery("select * from t_push_msg where (userId = "+userId+") order by id desc limit "+pageCount+" offset "+offset, null);
		while(cursor.moveToNext()){
			long msg_id=cursor.getLong(cursor.getColumnIndex("msg_id"));
			String info=cursor.getString(cursor.getColumnIndex("content"));
			String time=cursor.getString(cursor.getColumnIndex("time"));
			// An is_new_msg of 0 maps to read; any other stored value maps to new.
			if(cursor.getInt(cursor.getColumnIndex("is_new_msg"))==0){
				pushMsgs.add(new PushMsgInfo(info, time, false,msg_id));
			}else{
				pushMsgs.add(new PushMsgInfo(info, time, true,msg_id));
			}
		}
		cursor.close();
		database.close();
		return pushMsgs;
	}

	public void updateNewFlag(long msg_id,boolean isNew){
		synchronized (this) {
			database=dbHelper.getWritableDatabase();
			ContentValues values=new ContentValues();
			int st=0;
			st=isNew?1:0;
			// The flag is stored as 1 or 0. msg_id is not unique in the schema, so every row
			// sharing the msg_id is updated.
			values.put("is_new_msg", ""+st);
			database.update("t_push_msg", values, "msg_id=?", new String[]{msg_id+""});
			database.close();
		}
	}

	public void insertMessage(PushMsgInfo msg){
		synchronized (this) {
			database=dbHelper.getWritableDatabase();
			int st=0;
			st=msg.isIs_new_msg()?1:0;
			// The five values are bound in the order the columns are listed. The row id is
			// assigned by the table's autoincrement.
			database.execSQL("insert into t_push_msg (content,time,userId,is_new_msg,msg_id) values(?,?,?,?,?)", new String[]{msg.getContent(),msg.getTime(),msg.getUserId()+"",st+"",msg.getMsg_id()+""});
			database.close();
		}
	}

	public boolean hasNewMessages(long userId){
		database=dbHelper.getReadableDatabase();
		Cursor cursor=database.rawQuery("select * from t_push_msg where (is_new_msg = 1 and userId="+userId+") ", null);
		boolean has=false;
		// True as soon as the user has one or more rows with is_new_msg = 1.
		if(cursor.getCount()>0){
			has=true;
			cursor.close();
			database.close();
			return has;
		}else{
			cursor.close();
			database.close();
			return has;
		}
	}

	public int countMessages(long userId){
		database=dbHelper.getReadableDatabase();
		// Counts all of the user's rows, whether read or unread.
		Cursor cursor=database.rawQuery("select *from t_push_msg  where (userId = "+userId+")", null);
		int count=0;
		count=cursor.getCount();
		cursor.close();
		database.close();
		return count;
	}

	public int deleteMessage(long msg_id){
		synchronized (this) {
			database=dbHelper.getWritableDatabase();
			// Returns the number of rows removed. This is 0 when no row has the msg_id, and more
			// than 1 when it is repeated.
			int deleted=database.delete("t_push_msg", "msg_id=?", new String[]{msg_id+""});
			database.close();
			return deleted;
		}
	}



}
