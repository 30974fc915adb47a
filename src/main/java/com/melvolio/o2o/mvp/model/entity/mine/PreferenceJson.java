/*
 * Wraps one list of PreferenceJsonItem entries behind a plain getter and setter that add no
 * copying or checks.
 */
package com.melvolio.o2o.mvp.model.entity.mine;

import java.util.List;

public class PreferenceJson {
    /**
     * Null until setPreferenceItemList runs, and the getter hands back the same list reference it
     * was given.
     */
    private List<PreferenceJsonItem> preferenceItemList;

    public List<PreferenceJsonItem> getPreferenceItemList() {
        return preferenceItemList;
    }

    public void setPreferenceItemList(List<PreferenceJsonItem> preferenceItemList) {
        this.preferenceItemList = preferenceItemList;
    }
}
