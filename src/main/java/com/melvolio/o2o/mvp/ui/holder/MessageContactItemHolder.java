/*
 * Shows one contact row whose SwipeLayout can be swiped open, and keeps a list of open rows that
 * every instance shares. Each bind installs swipe callbacks on the row. When any row starts to
 * open, every row in the list is closed and the list is emptied. Opening adds the row and closing
 * removes it, so once the new row opens it is the list's only entry.
 */
package com.melvolio.o2o.mvp.ui.holder;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jess.arms.base.BaseHolder;
import com.melvolio.o2o.R;
import com.melvolio.o2o.mvp.model.entity.message.Contact;
import com.melvolio.o2o.mvp.ui.widget.SwipeLayout;

import java.util.ArrayList;

public class MessageContactItemHolder extends BaseHolder<Contact> {

    /**
     * These fields are Nullable because the binding looks each view up as optional, so a field is
     * null when the layout lacks its id. setData still dereferences swipeRefresh, so the row
     * layout must contain swipe_refresh.
     */
    @Nullable
    @BindView(R.id.iv_contract_head_img)
    ImageView ivContractHeadImg;
    @Nullable
    @BindView(R.id.tv_contract_name)
    TextView tvContractName;
    @Nullable
    @BindView(R.id.tv_contract_phone)
    TextView tvContractPhone;
    @Nullable
    @BindView(R.id.swipe_refresh)
    SwipeLayout swipeRefresh;

    /**
     * Rows seen open across all holders; onOpen adds a row and onClose removes it.
     */
    private static ArrayList<SwipeLayout> openedItems = new ArrayList<SwipeLayout>();

    public MessageContactItemHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(Contact data, int position) {

        //swipe event
        swipeRefresh.setOnSwipeListener(new SwipeLayout.OnSwipeListener() {

            @Override
            public void onStartOpen(SwipeLayout layout) {
                // Closes every row recorded as open, then empties the list, before the new row
                // finishes opening.
                for (int i = 0; i < openedItems.size(); i++) {
                    openedItems.get(i).close(true);
                }
                openedItems.clear();
            }

            @Override
            public void onStartClose(SwipeLayout layout) {
            }

            @Override
            public void onOpen(SwipeLayout layout) {
                openedItems.add(layout);
            }

            @Override
            public void onClose(SwipeLayout layout) {
                // Removing a row that is not in the list, such as one already cleared by
                // onStartOpen, leaves the list unchanged.
                openedItems.remove(layout);
            }

        });
        
    }

}
