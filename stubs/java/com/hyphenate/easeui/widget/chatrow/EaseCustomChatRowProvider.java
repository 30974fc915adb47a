// Stand-in for com.hyphenate.easeui.widget.chatrow.EaseCustomChatRowProvider (Easemob EaseUI
// kit). The stand-in chat list draws every message as one text row and asks no provider for
// custom rows (the project returns none), so it has no methods here.
package com.hyphenate.easeui.widget.chatrow;

public interface EaseCustomChatRowProvider {
}
