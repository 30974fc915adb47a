/*
 * Shows the repair order flow layout in a popup sized to wrap its content.
 */
package com.melvolio.o2o.mvp.ui.popwindow;

import android.content.Context;
import android.view.ViewGroup;

import com.melvolio.o2o.R;

public class RepairOrderFlowIntroducePopWindow extends BasePopupWindow {
    public RepairOrderFlowIntroducePopWindow(Context context) {
        super(context,R.layout.popup_repair_order_flow_introduce, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
