/*
 * Keeps one shared instance that owns the DbOpenHelper taken from the application context; closeDB
 * closes that helper and drops the instance, so the next getInstance call builds a new one.
 */
package com.melvolio.o2o.chat.db;

import com.melvolio.o2o.common.WEApplication;

public class ChatDBManager {
	private static ChatDBManager dbMgr = new ChatDBManager();
	private DbOpenHelper dbHelper;

	private ChatDBManager() {
		dbHelper = DbOpenHelper.getInstance(WEApplication.getInstance().getApplicationContext());
	}

	/**
	 * 获取单例
	 */
    public synchronized static ChatDBManager getInstance() {
        if (dbMgr == null) {
            dbMgr = new ChatDBManager();
        }
        return dbMgr;
    }

    /**
     * 关闭数据库
     */
    public synchronized void closeDB() {
        if(dbHelper != null) {
            dbHelper.closeDB();
        }
        dbMgr = null;
    }


}
