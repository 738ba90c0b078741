/*
 * Reads area records from the t_area table of addr.db, opened at version 1 through
 * MyotoDatabaseHelper's four-argument constructor. Each query opens a readable database, copies
 * the rows out, and closes the cursor and the database before it returns. Rows come back as {aid,
 * name} string pairs, either for the top level or for the children of a parent id, and a single
 * name can be looked up by id.
 */
package com.cytalia.myo2o.database.dao;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.cytalia.myo2o.database.MyotoDatabaseHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 地址Dao对象
 */
public class AreaDao {
	
	MyotoDatabaseHelper dbHelper;
	Context context;
	/**
	 * Reassigned by each call, so calls on one instance must not overlap.
	 */
	SQLiteDatabase database;
	
	public AreaDao(Context context) {
		this.context=context;
		dbHelper=new MyotoDatabaseHelper(context, "addr.db", null, 1);
	}
	
	/**
	 * 获得顶层地址名称
	 */
	public List<String[]> getTopLevelAreas(){
		database=dbHelper.getReadableDatabase();
		String sql="select aid, name from t_area where level =1";
		Cursor cursor=database.rawQuery(sql, new String[]{});
		List<String[]> dxt=new ArrayList<String[]>();
		int id_index=cursor.getColumnIndex("aid");
		int name_index=cursor.getColumnIndex("name");
		while(cursor.moveToNext()){
			// aid is read as an int and turned into text, so a top-level id of 12 comes back as
			// "12".
			String[] latitude=new String[]{""+cursor.getInt(id_index),cursor.getString(name_index)};
			dxt.add(latitude);
		}
		cursor.close();
		database.close();
		return dxt;
	}
	
	
	//获得下级地址
	public List<String[]> getSubAreas(String paid){
		database=dbHelper.getReadableDatabase();
		// paid is bound as a query argument; a parent with no children gives an empty list.
		Cursor cursor=database.rawQuery("select aid, name from t_area where pid =?", new String[]{paid});
		List<String[]> dxt=new ArrayList<String[]>();
		int id_index=cursor.getColumnIndex("aid");
		int name_index=cursor.getColumnIndex("name");
		while(cursor.moveToNext()){
			String[] latitude=new String[]{""+cursor.getInt(id_index),cursor.getString(name_index)};
			dxt.add(latitude);
		}
		cursor.close();
		database.close();
		return dxt;
	}
	
	

	/**
	 * 根据pid查询下级地址
	 */
	public List<String[]> getAreaNamesByParent(String pid){ 
		database=dbHelper.getReadableDatabase();
		List<String[]> dxt = new ArrayList<String[]>();
		// A null pid returns an empty list without running the query.
		if(pid!=null){
			Cursor cursor = this.database.rawQuery("select name,aid from t_area where pid = ?", new String[]{pid});
			int id_index=cursor.getColumnIndex("aid");
			int name_index=cursor.getColumnIndex("name");
			while(cursor.moveToNext()){
				String[] latitude=new String[]{cursor.getString(id_index),cursor.getString(name_index)};
				dxt.add(latitude);
			}
			cursor.close();
			database.close();
			return dxt;
		}
		return dxt;
	}

	/**
	 * 根据地区id获取地区名称
	 */
	public String getAreaNameById(String id) {
		database=dbHelper.getReadableDatabase();
		String temp = "";
		// Only the first matching row is used, and "" is returned when no row has this aid.
		Cursor cursor = database.query("t_area", null, "aid=?", new String[]{""+id}, null, null, null);
		if (cursor.moveToNext()) {
			int name_index = cursor.getColumnIndex("names");
			temp = cursor.getString(name_index);
		    cursor.close();
		    database.close();
			return temp;
		}
	    cursor.close();
	    database.close();
		return temp;
	}
	
	
	

}
