// Stand-in for com.hyphenate.chat.EMClient (Hyphenate/Easemob IM SDK, whose AAR needs native
// libraries). A plain in-process IM cloud: no network; the login state is kept in memory, the
// client counts as connected while a user is logged in, and the managers keep conversations,
// groups and listeners in memory.
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;

public class EMClient {
    private static final EMClient INSTANCE = new EMClient();

    private final EMChatManager chatManager = new EMChatManager();
    private final EMGroupManager groupManager = new EMGroupManager();
    private final EMCallManager callManager = new EMCallManager();
    private String currentUser;

    public static EMClient getInstance() {
        return INSTANCE;
    }

    /** Logs in; an empty user name or password is refused with error 101 (invalid user name). */
    public void login(String userName, String password, EMCallBack callBack) {
        if (userName == null || userName.isEmpty() || password == null || password.isEmpty()) {
            callBack.onError(101, "invalid user name or password");
            return;
        }
        synchronized (this) {
            currentUser = userName;
        }
        callBack.onSuccess();
    }

    /** Logs out and drops this user's conversations from the local store. */
    public synchronized int logout(boolean unbindToken) {
        currentUser = null;
        chatManager.clear();
        return 0;
    }

    public synchronized String getCurrentUser() {
        return currentUser;
    }

    public synchronized boolean isLoggedInBefore() {
        return currentUser != null;
    }

    /** The in-process cloud is always reachable, so the client is connected whenever logged in. */
    public boolean isConnected() {
        return isLoggedInBefore();
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    public EMGroupManager groupManager() {
        return groupManager;
    }

    public EMCallManager callManager() {
        return callManager;
    }
}
