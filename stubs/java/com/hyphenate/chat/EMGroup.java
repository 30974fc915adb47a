// Stand-in for com.hyphenate.chat.EMGroup (Hyphenate/Easemob IM SDK): a group of the in-process
// IM cloud.
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.List;

/**
 * Stores the group id but, unlike the SDK's EMGroup, gives no getGroupId().
 */
public class EMGroup {
    private final String groupId;
    private final String groupName;
    private final String description;
    private final List<String> members;

    EMGroup(String groupId, String groupName, String description, List<String> members) {
        this.groupId = groupId;
        this.groupName = groupName;
        this.description = description;
        this.members = new ArrayList<>(members);
    }

    public String getGroupName() {
        return groupName;
    }

    public String getDescription() {
        return description;
    }

    public int getMemberCount() {
        return members.size();
    }
}
