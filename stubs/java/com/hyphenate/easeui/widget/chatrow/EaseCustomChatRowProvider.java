// Stand-in for com.hyphenate.easeui.widget.chatrow.EaseCustomChatRowProvider (Easemob EaseUI
// kit). The stand-in chat list draws every message as one text row, so a provider only tells how
// many custom row types it has; the project returns none (null).
package com.hyphenate.easeui.widget.chatrow;

public interface EaseCustomChatRowProvider {
    int getCustomChatRowTypeCount();
}
