/*
 * Thin NewCommonDialog that shows the given title and content; setDialogTitle makes the title
 * visible even if it is empty.
 */
package com.melvolio.o2o.mvp.ui.dialog;

import android.app.Activity;

/**
 * 抢单确认：维修单图片（调用方通过 getDialogImg() 加载）、订单类型标题和故障描述。
 */
public class RobRepairOrderDialog extends NewCommonDialog {

    public RobRepairOrderDialog(Activity activity, String title, String content) {
        super(activity);
        setDialogTitle(title);
        getDialogContent().setText(content);
    }
}
