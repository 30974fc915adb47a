/*
 * Holds one lazily created, synchronized, shared Variables instance whose public mGoodsType field
 * starts at 10.
 */
package com.melvolio.o2o.app;

public class Variables {

    private static Variables mVariables;
    public int mGoodsType = 10;

    /**
     * 获取实例
     *
     * @return
     */
    public synchronized static Variables getInstance() {
        if (mVariables == null) {
            mVariables = new Variables();
        }
        return mVariables;
    }

}
