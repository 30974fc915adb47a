/*
 * Opens the app database "tos.db" lazily on the first call to getDaoSession and keeps a single
 * session for the life of the process. The session holds the search-history DAO.
 */
package com.melvolio.o2o.app.utils;

import android.content.Context;

import com.melvolio.o2o.common.WEApplication;
import com.melvolio.o2o.mvp.model.entity.home.SearchHistoryDao;

/**
 * The app's local database ("tos.db"), opened on first use, with its DAOs.
 */
public class GreenDaoHelper {

    private static DaoSession daoSession;

    /**
     * The method is synchronized so that two threads calling it for the first time cannot each
     * open the database and build a separate session.
     */
    public static synchronized DaoSession getDaoSession() {
        if (daoSession == null) {
            daoSession = new DaoSession(new SearchHistoryDao(
                    WEApplication.getContext().openOrCreateDatabase("tos.db", Context.MODE_PRIVATE, null)));
        }
        return daoSession;
    }

    public static class DaoSession {
        private final SearchHistoryDao searchHistoryDao;

        /**
         * The constructor is package-private, so code outside this package gets a session only
         * through getDaoSession.
         */
        DaoSession(SearchHistoryDao searchHistoryDao) {
            this.searchHistoryDao = searchHistoryDao;
        }

        public SearchHistoryDao getSearchHistoryDao() {
            return searchHistoryDao;
        }
    }
}
