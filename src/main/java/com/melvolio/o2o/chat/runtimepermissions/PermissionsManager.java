/*
 * Records, per permission name, whether its last reported result was granted or denied. A later
 * report for the same name overwrites the earlier one.
 */
package com.melvolio.o2o.chat.runtimepermissions;

import android.content.pm.PackageManager;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps the outcome of the runtime permission requests the activities report.
 */
public class PermissionsManager {
    private static final PermissionsManager INSTANCE = new PermissionsManager();
    private final Map<String, Permissions> states = new HashMap<>();

    public static PermissionsManager getInstance() {
        return INSTANCE;
    }

    public synchronized void notifyPermissionsChange(String[] permissions, int[] results) {
        // The loop stops at the shorter array, so a name without a result, or a result without a
        // name, is ignored.
        for (int i = 0; i < permissions.length && i < results.length; i++) {
            states.put(permissions[i], results[i] == PackageManager.PERMISSION_GRANTED ? Permissions.GRANTED : Permissions.DENIED);
        }
    }
}
