/*
 * Hosts the conversation list: initData places a MessageContentFragment in the activity's
 * R.id.container, or reuses one already there. setupFragmentComponent builds no component, so
 * nothing is injected into this fragment.
 */
package com.melvolio.o2o.mvp.ui.fragment.message;

import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;

import com.melvolio.o2o.R;
import com.melvolio.o2o.common.AppComponent;
import com.melvolio.o2o.common.WEFragment;

public class MessageListFragment extends WEFragment{
    Unbinder unbinder;
    /**
     * The content fragment held in R.id.container; it is set in initData.
     */
    MessageContentFragment messageContentFragment ;
    @Override
    protected void setupFragmentComponent(AppComponent appComponent) {

    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        return inflater.from(getActivity()).inflate(R.layout.message_list_fragment, null, false);
    }

    @Override
    protected void initData() {
        // initData reuses an instance already in R.id.container, otherwise it creates a new one and adds
        // it to R.id.container through the activity's fragment manager.
        Fragment shown = getActivity().getSupportFragmentManager().findFragmentById(R.id.container);
        if (shown instanceof MessageContentFragment) {
            messageContentFragment = (MessageContentFragment) shown;
            return;
        }
        messageContentFragment = new MessageContentFragment();

        // The transaction goes through the activity's fragment manager, so the activity owns the
        // content fragment. Because commit is asynchronous, the fragment is attached after
        // initData returns.
        getActivity().getSupportFragmentManager().beginTransaction().add(R.id.container, messageContentFragment).commit();




    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind runs only when unbinder has been set.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
