/*
 * Shows the search page for user results by inflating search_about_user_fragment; it injects no
 * component and loads no data, so the layout appears exactly as inflated.
 */
package com.melvolio.o2o.mvp.ui.fragment.home.search;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melvolio.o2o.R;
import com.melvolio.o2o.common.AppComponent;
import com.melvolio.o2o.common.WEFragment;

/**
 * 类名称：搜索用户结果Fragment
 */
public class SearchAboutUserFragment extends WEFragment {
    @Override
    protected void setupFragmentComponent(AppComponent appComponent) {

    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        // The container argument is unused: with a null parent and attachToRoot false, the root's
        // layout_width and layout_height attributes from the XML are not resolved against any
        // parent.
        return LayoutInflater.from(getActivity()).inflate(R.layout.search_about_user_fragment, null, false);
    }

    @Override
    protected void initData() {

    }
}
