// Stand-in for com.hyphenate.chat.EMGroupManager (Hyphenate/Easemob IM SDK): groups of the
// in-process IM cloud, kept in memory. Order chat groups are made on the app server's side in the
// real service; createGroup is that side here.
package com.hyphenate.chat;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class EMGroupManager {
    private final Map<String, EMGroup> groups = new LinkedHashMap<>();

    public synchronized EMGroup createGroup(String groupId, String groupName, String description, List<String> members) {
        EMGroup group = new EMGroup(groupId, groupName, description, members);
        groups.put(groupId, group);
        return group;
    }

    /** The group with this id, or null when it is unknown. */
    public synchronized EMGroup getGroup(String groupId) {
        return groups.get(groupId);
    }
}
