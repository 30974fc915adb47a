/*
 * A fragment that only inflates its layout without a parent; it does no injection, loads no data
 * and extends the raw WEFragment type, so no presenter type is given.
 */
package com.melvolio.o2o.mvp.ui.fragment.mine;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melvolio.o2o.R;
import com.melvolio.o2o.common.AppComponent;
import com.melvolio.o2o.common.WEFragment;

public class ServerRepairFragment  extends WEFragment {
    @Override
    protected void setupFragmentComponent(AppComponent appComponent) {

    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        return LayoutInflater.from(getActivity())
                .inflate(R.layout.server_repair_fragment,null,false);
    }

    @Override
    protected void initData() {

    }


}
