/*
 * Inflates fragment_message, and in initData hooks the radio group to showPage, shows the page for
 * the currently checked button and asks the presenter for message state. Child pages live in
 * fl_message_content under the tags "list" and "contact". Each page is created on first use and
 * after that is only hidden or shown. isCreated is raised in initData and lowered in onDestroy.
 */
package com.melvolio.o2o.mvp.ui.fragment.message;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.melvolio.o2o.R;
import com.melvolio.o2o.common.AppComponent;
import com.melvolio.o2o.common.WEFragment;
import com.melvolio.o2o.di.component.home.DaggerMessageComponent;
import com.melvolio.o2o.di.module.home.MessageModule;
import com.melvolio.o2o.mvp.contract.message.MessageContract;
import com.melvolio.o2o.mvp.presenter.home.MessagePresenter;

import butterknife.BindView;

/**
 * Message tab of MainActivity: the conversation list (MessageListFragment) and the contacts
 * (ContactFragment), switched by the radio group. The more button marks every conversation read.
 * The presenter's read state reaches the list's header dots through MessageClickChangeEvent.
 */
public class MessageFragment extends WEFragment<MessagePresenter> implements MessageContract.View {
    /** True once a message tab has been built; MainActivity then refreshes the conversation list. */
    public static boolean isCreated = false;

    @BindView(R.id.rb_message)
    RadioButton rbMessage;
    @BindView(R.id.rb_contract)
    RadioButton rbContract;
    @BindView(R.id.rg_message)
    RadioGroup rgMessage;
    @BindView(R.id.iv_more)
    ImageView ivMore;

    /**
     * Null until its page is first shown or found by tag; onViewClicked allows for a null list
     * page.
     */
    private MessageListFragment messageListFragment;
    private ContactFragment contactFragment;

    /**
     * Builds the Dagger component with this fragment as the view and injects its members,
     * including the presenter used in initData.
     */
    @Override
    protected void setupFragmentComponent(AppComponent appComponent) {
        DaggerMessageComponent
                .builder()
                .appComponent(appComponent)
                .messageModule(new MessageModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_message, container, false);
    }

    @Override
    protected void initData() {
        isCreated = true;
        rgMessage.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any checked id other than rb_contract selects the conversation list.
                showPage(checkedId == R.id.rb_contract);
            }
        });
        showPage(rbContract.isChecked());
        mPresenter.getMsgState();
    }

    /**
     * Example from a fresh start with rbMessage checked: contacts is false and the list page is
     * added; no contact page exists yet, so no hide/show runs. Switching to contacts then adds the
     * contact page, and a second transaction hides the list and shows contacts. Switching back
     * after that only hides one page and shows the other.
     */
    private void showPage(boolean contacts) {
        // Pages restored into the child fragment manager are found by tag instead of added again.
        if (contactFragment == null) {
            contactFragment = (ContactFragment) getChildFragmentManager().findFragmentByTag("contact");
        }
        if (messageListFragment == null) {
            messageListFragment = (MessageListFragment) getChildFragmentManager().findFragmentByTag("list");
        }
        if (contacts && contactFragment == null) {
            contactFragment = new ContactFragment();
            getChildFragmentManager().beginTransaction().add(R.id.fl_message_content, contactFragment, "contact").commit();
        } else if (!contacts && messageListFragment == null) {
            messageListFragment = new MessageListFragment();
            getChildFragmentManager().beginTransaction().add(R.id.fl_message_content, messageListFragment, "list").commit();
        }
        Fragment shown = contacts ? contactFragment : messageListFragment;
        Fragment hidden = contacts ? messageListFragment : contactFragment;
        // Commits run asynchronously but in order, so the hide/show runs after a page added
        // earlier in the same call.
        if (hidden != null) {
            getChildFragmentManager().beginTransaction().hide(hidden).show(shown).commit();
        }
    }

    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_more) {
            // Walks the chat client's whole conversation map and marks the messages of each
            // conversation read.
            for (EMConversation conversation : EMClient.getInstance().chatManager().getAllConversations().values()) {
                conversation.markAllMessagesAsRead();
            }
            // The refresh is skipped when the list page or its content page does not exist yet.
            if (messageListFragment != null && messageListFragment.messageContentFragment != null) {
                messageListFragment.messageContentFragment.refreshImList();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Lowered on destruction so code that reads the flag does not treat this instance as still
        // set up.
        isCreated = false;
    }

    /**
     * showLoading, hideLoading, showMessage and killMyself do nothing here, so presenter calls to
     * them have no visible effect.
     */
    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showMessage(String message) {
    }

    @Override
    public void launchActivity(Intent intent) {
        startActivity(intent);
    }

    @Override
    public void killMyself() {
    }
}
