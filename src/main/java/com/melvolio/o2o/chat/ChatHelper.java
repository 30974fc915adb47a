package com.melvolio.o2o.chat;

import com.hyphenate.chat.EMClient;

/**
 * The app's view of the IM client's state.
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
}
