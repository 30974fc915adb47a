package com.melvolio.o2o.chat;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.melvolio.o2o.mvp.model.entity.TosUserInfo;

/**
 * The app's view of the IM client's state. The IM user name of an app user is the user's id
 * (members of chat groups are listed by it); the session token is the IM password.
 */
public class ChatHelper {
    private static final ChatHelper INSTANCE = new ChatHelper();

    public static ChatHelper getInstance() {
        return INSTANCE;
    }

    /**
     * True while a user is logged in to the IM client.
     */
    public boolean isLoggedIn() {
        return EMClient.getInstance().isLoggedInBefore();
    }

    /**
     * Logs the stored app user in to the IM client (after the app login, and at start for a user
     * kept from before), first leaving the IM session of another user.
     */
    public void login() {
        TosUserInfo user = TosUserInfo.getInstance();
        String name = String.valueOf(user.getId());
        if (!user.isLogin() || name.equals(EMClient.getInstance().getCurrentUser())) {
            return;
        }
        logout();
        EMClient.getInstance().login(name, user.getToken(), new EMCallBack() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int code, String error) {
            }

            @Override
            public void onProgress(int progress, String status) {
            }
        });
    }

    /**
     * Leaves the IM session (the app user logged out).
     */
    public void logout() {
        if (isLoggedIn()) {
            EMClient.getInstance().logout(true);
        }
    }
}
