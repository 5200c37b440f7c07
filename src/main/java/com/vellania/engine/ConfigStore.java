/*
 * Reads and writes app settings as columns of the single-row table friendouconfig, through one
 * shared DatabaseHelper. Every setter builds ContentValues for one column and updates with no
 * where clause, so all existing rows change. Most setters insert when no row was updated, so the
 * first write creates the row. Every getter reads only the first row, falls back to a per-column
 * default when there is no row or the column is null, and closes its cursor. A value written by a
 * setter that never inserts is lost until some other setter has created the row.
 */
package com.vellania.engine;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.vellania.database.DatabaseHelper;
import com.vellania.friendsmodel.FriendsDefaults;

public class ConfigStore {
	
	/**
	 * Lazily created, process-wide instance that every getInstance call shares.
	 */
	static ConfigStore	instance	=	null;
	
	DatabaseHelper	database	=	null;
	
	private	ConfigStore(Context context){
		database	=	DatabaseHelper.getInstance(context);
	}

	/**
	 * Only the first call's context is used to obtain the DatabaseHelper; later contexts are
	 * ignored once the instance exists.
	 */
	public	static	ConfigStore	getInstance(Context context){
		if(instance	==	null){
			instance	=	new	ConfigStore(context);
		}
		return	instance;
	}

	/**
	 * Returns an open cursor over every row and column; the caller must close it.
	 */
	public	Cursor	queryConfig(){
		Cursor	cursorConfig	=database.query("friendouconfig", null, null, null);
		return	cursorConfig;
	}
	
	public	void	setScreenOrientation(int orientation){
		ContentValues values	=	new	ContentValues();
		values.put("screenorientation", orientation);
		// The update has a null where clause, so it rewrites every row and returns how many
		// changed; zero means the table is empty.
		int	count	=	database.update("friendouconfig", values, null, null);
		if(count	<=0){
			// On an empty table, this creates the single row with only screenorientation set,
			// leaving other columns to the table's defaults.
			database.insert("friendouconfig", null, values);
		}
	}
	
	public	int	getScreenOrientation(){
		// 0 is returned both when there is no row yet and when the column is null.
		int screenOrientation	=	0;
		Cursor	cursorConfig	=database.query("friendouconfig", null, null, null);
		if(cursorConfig.moveToFirst()){
			int	index	=	cursorConfig.getColumnIndex("screenorientation");
			if(!cursorConfig.isNull(index)){
				screenOrientation	=	cursorConfig.getInt(index);
			}
		}
		cursorConfig.close();
		return	screenOrientation;
	}
	
	public	void	setRemindUpdateTime(long	time){
		ContentValues values	=	new	ContentValues();
		values.put("remindupdatetime", time);
		int	count	=	database.update("friendouconfig", values, null, null);
		if(count	<=0){
			database.insert("friendouconfig", null, values);
		}
	}
	
	public	long	getRemindUpdateTime(){
		long	time	=	0;
		Cursor	cursorConfig	=database.query("friendouconfig", null, null, null);
		if(cursorConfig.moveToFirst()){
			int	index	=	cursorConfig.getColumnIndex("remindupdatetime");
			if(!cursorConfig.isNull(index)){
				time	=	cursorConfig.getLong(index);
			}
		}
		cursorConfig.close();
		return	time;
	}

	public	void	setNearbyInfo(String	nearbyInfo){
		ContentValues values	=	new	ContentValues();
		values.put("nearbyinfoconfig", nearbyInfo);
		int	count	=	database.update("friendouconfig", values, null, null);
		if(count	<=0){
			database.insert("friendouconfig", null, values);
		}
	}
	
	public	String	getNearbyInfo(){
		String	nearbyInfo	=	null;
		Cursor	cursorConfig	=database.query("friendouconfig", null, null, null);
		if(cursorConfig.moveToFirst()){
			int	index	=	cursorConfig.getColumnIndex("nearbyinfoconfig");
			if(!cursorConfig.isNull(index)){
				nearbyInfo	=	cursorConfig.getString(index);
			}
		}
		cursorConfig.close();
		return	nearbyInfo;
	}
	
	//promptaccessprivatedata
	public	void	setPromptAccessPrivateData(boolean	prompt){
		ContentValues values	=	new	ContentValues();
		// The flag is stored inverted: true becomes 0 and false becomes 1.
		values.put("promptaccessprivatedata", prompt	?	0	:	1);
		int	count	=	database.update("friendouconfig", values, null, null);
		if(count	<=0){
			database.insert("friendouconfig", null, values);
		}
	}

	public	void	setFriendsOrderBy(int	orderBy){
		ContentValues values	=	new	ContentValues();
		values.put("friendsorderby", orderBy);
		int	count	=	database.update("friendouconfig", values, null, null);
		if(count	<=0){
			database.insert("friendouconfig", null, values);
		}
	}
	
	public	int	getFriendsOrderBy(){
		// With no row or a null column, the order falls back to FriendsDefaults.defaultOrderBy.
		int orderBy	=	FriendsDefaults.defaultOrderBy;
		Cursor	cursorConfig	=database.query("friendouconfig", null, null, null);
		if(cursorConfig.moveToFirst()){
			int	index	=	cursorConfig.getColumnIndex("friendsorderby");
			if(!cursorConfig.isNull(index)){
				orderBy	=	cursorConfig.getInt(index);
			}
		}
		cursorConfig.close();
		return	orderBy;
	}

	public	void	setSyncContactTime(long	time){
		ContentValues values	=	new	ContentValues();
		values.put("synccontacttime", time);
		// There is no insert fallback here, so on an empty table the time is not stored and
		// getSyncContactTime keeps returning 0.
		database.update("friendouconfig", values, null, null);
	}
	
	public	long	getSyncContactTime(){
		long	time	=	0;
		Cursor	cursorConfig	=database.query("friendouconfig", null, null, null);
		if(cursorConfig.moveToFirst()){
			int	index	=	cursorConfig.getColumnIndex("synccontacttime");
			if(!cursorConfig.isNull(index)){
				time	=	cursorConfig.getLong(index);
			}
		}
		cursorConfig.close();
		return	time;
	}

	public	void	setNeedLogin(boolean	needLogin){
		ContentValues values	=	new	ContentValues();
		values.put("needlogin", needLogin?1:0);
		// This update also skips the insert, so the flag is written only after another setter has
		// created the row.
		database.update("friendouconfig", values, null, null);
	}
	
	public	boolean	isNeedLogin(){
		boolean	needLogin	=	true;
		Cursor	cursorConfig	=database.query("friendouconfig", null, null, null);
		if(cursorConfig.moveToFirst()){
			int	index	=	cursorConfig.getColumnIndex("needlogin");
			// The defaults differ by case: with no row the result is true, a null column gives
			// false, and otherwise only a stored 1 counts as true.
			needLogin	=	(cursorConfig.isNull(index))?false:(cursorConfig.getInt(index)==1);
		}
		cursorConfig.close();
		return	needLogin;
	}

	public	void	setVersionCode(String versionCode){
		ContentValues values	=	new	ContentValues();
		values.put("versioncode",versionCode);
		int	count	=	database.update("friendouconfig", values, null, null);
		if(count	<=0){
			database.insert("friendouconfig", null, values);
		}
	}
	
	public	String	getVersionCode(){
		String	versionCode	=	null;
		Cursor	cursorConfig	=database.query("friendouconfig", null, null, null);
		if(cursorConfig.moveToFirst()){
			int	index	=	cursorConfig.getColumnIndex("versioncode");
			if(!cursorConfig.isNull(index)){
				versionCode	=	cursorConfig.getString(index);
			}
		}
		cursorConfig.close();
		return	versionCode;
	}
	
	public	void	setMessageRemind(int remind){
		ContentValues values	=	new	ContentValues();
		// Passing -1 leaves message_remind out of the values, so the stored setting stays as it
		// was.
		if(remind	!=	-1){
			values.put("message_remind", remind);
		}
		int	count	=	database.update("friendouconfig", values, null, null);
		if(count	<=0){
			database.insert("friendouconfig", null, values);
		}
	}
	
	public	int	getMessageRemind(){
		// The -1 default matches the marker the setter uses to mean no change.
		int remind	=	-1;
		Cursor	cursorConfig	=database.query("friendouconfig", null, null, null);
		if(cursorConfig.moveToFirst()){
			int	index	=	cursorConfig.getColumnIndex("message_remind");
			if(!cursorConfig.isNull(index)){
				remind	=	cursorConfig.getInt(index);
			}
		}
		cursorConfig.close();
		return	remind;
	}
	
	public	void	setMessageVibration(int vibration){
		ContentValues values	=	new	ContentValues();
		if(vibration	!=	-1){
			values.put("message_vibration", vibration);
		}
		int	count	=	database.update("friendouconfig", values, null, null);
		if(count	<=0){
			database.insert("friendouconfig", null, values);
		}
	}
	
	public	int	getMessageVibration(){
		// Unlike the remind setting, vibration falls back to 0 rather than -1.
		int vibration	=	0;
		Cursor	cursorConfig	=database.query("friendouconfig", null, null, null);
		if(cursorConfig.moveToFirst()){
			int	index	=	cursorConfig.getColumnIndex("message_vibration");
			if(!cursorConfig.isNull(index)){
				vibration	=	cursorConfig.getInt(index);
			}
		}
		cursorConfig.close();
		return	vibration;
	}
	
	public	void	setMessagePush(int push){
		// A value of -1 skips the whole write, including the insert fallback.
		if(push	!=	-1){
			ContentValues values	=	new	ContentValues();
			values.put("message_push", push);
			int	count	=	database.update("friendouconfig", values, null, null);
			if(count	<=0){
				database.insert("friendouconfig", null, values);
			}
		}
	}
	
	public	void	setStatus(boolean	status){
		ContentValues values	=	new	ContentValues();
		values.put("status", status	?	1	:	0);
		int	count	=	database.update("friendouconfig", values, null, null);
		if(count	<=0){
			database.insert("friendouconfig", null, values);
		}
	}
	
	public	boolean	getStatus(){
		boolean status	=	true;
		Cursor	cursorConfig	=database.query("friendouconfig", null, null, null);
		if(cursorConfig.moveToFirst()){
			int	index	=	cursorConfig.getColumnIndex("status");
			// A missing row or a null column both read as true; otherwise only a stored 1 counts
			// as true.
			status	=	(cursorConfig.isNull(index))?true:(cursorConfig.getInt(index)==1);
		}
		cursorConfig.close();
		return	status;
	}
	
	public	void	setNotifyCountId(String	notifyCountId){
		ContentValues values	=	new	ContentValues();
		// A null ID is stored as "0", the same value the getter uses as its default.
		values.put("notifycountid", notifyCountId	==	null	?	"0"	:	notifyCountId);
		int	count	=	database.update("friendouconfig", values, null, null);
		if(count	<=0){
			database.insert("friendouconfig", null, values);
		}
	}
	
	public	String	getNotifyCountId(){
		String	notifyCountId	=	"0";
		Cursor	cursorConfig	=database.query("friendouconfig", null, null, null);
		if(cursorConfig.moveToFirst()){
			int	index	=	cursorConfig.getColumnIndex("notifycountid");
			notifyCountId	=	(cursorConfig.isNull(index))?"0":(cursorConfig.getString(index));
		}
		cursorConfig.close();
		return	notifyCountId;
	}
	
	public	boolean	hasLoadChattingList(){
		boolean hasLoadChattingList	=	false;
		Cursor	cursorConfig	=database.query("friendouconfig", null, null, null);
		if(cursorConfig.moveToFirst()){
			int	index	=	cursorConfig.getColumnIndex("haveloadchattinglist");
			// A stored 1 is the only value that reads as true; a null column or any other number
			// gives false.
			hasLoadChattingList	=	(cursorConfig.isNull(index))?false:(cursorConfig.getInt(index)==1);
		}
		cursorConfig.close();
		return	hasLoadChattingList;
	}
	
	public	void	setHaveLoadChattingList(){
		ContentValues values	=	new	ContentValues();
		values.put("haveloadchattinglist", 1);
		int	count	=	database.update("friendouconfig", values, null, null);
		if(count	<=0){
			database.insert("friendouconfig", null, values);
		}
	}
	
	
	public	void	setHaveLoadBlacklist(){
		ContentValues values	=	new	ContentValues();
		values.put("haveloadblacklist", 1);
		int	count	=	database.update("friendouconfig", values, null, null);
		if(count	<=0){
			database.insert("friendouconfig", null, values);
		}
	}
	
	public	boolean	hasLoadBlacklist(){
		boolean hasLoadBlacklist	=	false;
		Cursor	cursorConfig	=database.query("friendouconfig", null, null, null);
		if(cursorConfig.moveToFirst()){
			int	index	=	cursorConfig.getColumnIndex("haveloadblacklist");
			// This flag is read like the chatting list flag: true only for a stored 1, and false
			// for null, any other value or no row.
			hasLoadBlacklist	=	(cursorConfig.isNull(index))?false:(cursorConfig.getInt(index)==1);
		}
		cursorConfig.close();
		return	hasLoadBlacklist;
	}

	
	public	boolean	isBeAddNeedVerify(){
		boolean needVerify	=	false;
		Cursor	cursorConfig	=	database.query("friendouconfig", null, null, null);
		if(cursorConfig.moveToFirst()){
			int	index	=	cursorConfig.getColumnIndex("beaddneedverify");
			needVerify	=	(cursorConfig.isNull(index))	?	false	:	cursorConfig.getInt(index)	==	1;
		}
		cursorConfig.close();
		return	needVerify;
	}
	
	public	void	setBeAddNeedVerify(boolean	needVerify){
		ContentValues values	=	new	ContentValues();
		// The setting is stored as 1 for true and 0 for false, matching the getter's comparison
		// with 1.
		values.put("beaddneedverify", needVerify	?	1	:	0);
		int	count	=	database.update("friendouconfig", values, null, null);
		if(count	<=0){
			database.insert("friendouconfig", null, values);
		}
	}
	
	public	boolean	hasShowWelcome(){
		boolean hasShowWelcome	=	false;
		Cursor	cursorConfig	=database.query("friendouconfig", null, null, null);
		if(cursorConfig.moveToFirst()){
			int	index	=	cursorConfig.getColumnIndex("haveshowwelcome");
			hasShowWelcome	=	(cursorConfig.isNull(index))?false:(cursorConfig.getInt(index)==1);
		}
		cursorConfig.close();
		return	hasShowWelcome;
	}
	
	public	void	setHaveShowWelcome(){
		ContentValues values	=	new	ContentValues();
		values.put("haveshowwelcome", 1);
		// The values always hold one entry, and with no insert fallback an empty table leaves
		// hasShowWelcome returning false.
		if(values.size()>0){
			database.update("friendouconfig", values, null, null);
		}
		
	}
	
}
