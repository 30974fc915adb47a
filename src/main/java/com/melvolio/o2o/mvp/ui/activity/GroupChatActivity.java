/*
 * Hosts a chat screen for either a one-to-one chat (chat type 1) or a group chat (chat type 2) by
 * embedding an EaseChatFragment and wiring up its callbacks. onCreate runs initView, initData and
 * initListener in that order: initView creates the fragment, initData gives it its arguments and
 * adds it, and initListener attaches the listeners and builds the text watcher that onStart
 * attaches to the input field. In a group, typing "@" or starting a call opens the member picker
 * for a result, and onActivityResult either starts the call or stores the picked @ targets in
 * mAtUserIds and mAtNicknames. Those targets are copied onto the next outgoing message and
 * reported to the server, then cleared, and every pause posts a clean-at-group request for this
 * conversation id.
 */
package com.melvolio.o2o.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.utils.ToastUtils;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.ui.EaseChatFragment;
import com.hyphenate.easeui.widget.chatrow.EaseCustomChatRowProvider;
import com.orhanobut.logger.Logger;
import com.melvolio.o2o.R;
import com.melvolio.o2o.app.utils.Navigation;
import com.melvolio.o2o.app.utils.StringUtil;
import com.melvolio.o2o.common.BaseActivity;
import com.melvolio.o2o.common.TosUrls;
import com.melvolio.o2o.groupchat.VideoCallActivity;
import com.melvolio.o2o.chat.ui.act.VoiceCallActivity;
import com.melvolio.o2o.mvp.model.entity.TosUserInfo;
import com.melvolio.o2o.nohttp.BaseEntity;
import com.melvolio.o2o.nohttp.BaseRequest;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.math.NumberUtils;

/**
 * Clicks on the three title icons arrive in onClick, and HTTP results arrive in onSucceed and
 * onFailed, told apart by the what value given to doHttpRequest: 1 for the @ reminder save and 2
 * for the clean request.
 */
public class GroupChatActivity extends BaseActivity {

    @BindView(R.id.iv_left)
    ImageView iv_left;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.iv_member)
    ImageView iv_member;
    @BindView(R.id.iv_orders)
    ImageView iv_orders;


    private EaseChatFragment mChatFragment;
    private Context mContext;
    /**
     * Conversation target taken from the "userId" extra. It is the peer's id in a one-to-one chat
     * and the group id in a group chat, and it is also passed to the member picker and to both
     * server requests.
     */
    private String mUserId;
    /**
     * 1 means one-to-one and 2 means group. If the extra is missing the value is 0, so neither
     * title branch in initData runs, the title is never set and both call listeners do nothing.
     */
    private int mChatType;
    /**
     * Set only from a purely numeric group description. It stays 0 otherwise, and 0 hides the
     * orders icon.
     */
    private int mOrderId;
    private boolean isShow;
    /**
     * Pending @ targets chosen in the picker. Both fields must be non-empty before a message
     * carries them or is reported, and both are reset after every send.
     */
    private String mAtUserIds = "";
    private String mAtNicknames = "";
    /**
     * One shared instance, so the removeTextChangedListener call in onStart can find and drop the
     * earlier registration before adding it again.
     */
    private TextWatcher mTextListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_chat);

        initView();
        initData();
        initListener();
    }

    @Override
    protected void onStart() {
        super.onStart();
        //初始化输入框的监听（可重复添加）
        mChatFragment.getInputMenu().getPrimaryMenu().getEditText().removeTextChangedListener(mTextListener);
        // Because the listener is removed first, repeated onStart calls still leave exactly one
        // registration, so a single typed "@" opens the picker only once.
        mChatFragment.getInputMenu().getPrimaryMenu().getEditText().addTextChangedListener(mTextListener);
    }

    private void initListener() {
        iv_left.setOnClickListener(this);
        iv_member.setOnClickListener(this);
        iv_orders.setOnClickListener(this);

        //语音通话操作
        mChatFragment.setOnVoiceCallListener(new EaseChatFragment.OnVoiceCallListener() {
            @Override
            public void onVoiceCall() {
                Log.i("Logger", "onVoiceCall: ");
                // In a one-to-one chat the call goes straight to the peer. In a group the member
                // picker is opened with request code 1001, and onActivityResult then calls the
                // member that was chosen.
                if (mChatType == 1)
                    startVoiceCall(mUserId);
                else if (mChatType == 2)
                    Navigation.goGroupMemberPageForResult(getActivity(), mUserId, true, false, 1001);
            }
        });

        //视频录像操作
        mChatFragment.setOnVideoCallListener(new EaseChatFragment.OnVideoCallListener() {
            @Override
            public void onVideoCall() {
                Log.i("Logger", "onVideoCall: ");
                // Same split as the voice call, using request code 1002 for a video call to the
                // picked member.
                if (mChatType == 1)
                    startVideoCall(mUserId);
                else if (mChatType == 2)
                    Navigation.goGroupMemberPageForResult(getActivity(), mUserId, true, false, 1002);
            }
        });

        //发送消息操作
        mChatFragment.setOnSendMessageListener(new EaseChatFragment.OnSendMessageListener() {
            @Override
            public void onSendMessage(String s, String s1) {
                Log.i("Logger", "onSendMessage: " + s1);
                // The server is notified only when both @ fields are set, and the first callback
                // argument is sent as the cid. Both fields are cleared afterwards in every case,
                // so the next message is not tagged with the same people.
                if (mAtUserIds.length() > 0 && mAtNicknames.length() > 0)
                    postSaveAtRemindRequest(s, mUserId, mAtUserIds);
                mAtUserIds = "";
                mAtNicknames = "";
            }
        });

        //会话操作
        mChatFragment.setChatFragmentHelper(new EaseChatFragment.EaseChatFragmentHelper() {
            @Override
            public void onSetMessageAttributes(EMMessage emMessage) {
                // Every outgoing message carries the sender's avatar and nickname. initData reads
                // "nickname" back from the peer's latest message to title a one-to-one chat.
                emMessage.setAttribute("avator", TosUserInfo.getInstance().getAvator());
                emMessage.setAttribute("nickname", TosUserInfo.getInstance().getNickname());
                // Uses the same both-non-empty test as the send callback. After an @-all pick,
                // toNicknames holds the "@name" strings joined with spaces.
                if (mAtUserIds.length() > 0 && mAtNicknames.length() > 0) {
                    emMessage.setAttribute("toUserIds", mAtUserIds);
                    emMessage.setAttribute("toNicknames", mAtNicknames);
                }
            }

            @Override
            public void onEnterToChatDetails() {

            }

            @Override
            public void onAvatarClick(String s) {

            }

            @Override
            public void onAvatarLongClick(String s) {

            }

            @Override
            public boolean onMessageBubbleClick(EMMessage emMessage) {
                return false;
            }

            @Override
            public void onMessageBubbleLongClick(EMMessage emMessage) {

            }

            @Override
            public boolean onExtendMenuItemClick(int i, View view) {
                return false;
            }

            @Override
            public EaseCustomChatRowProvider onSetCustomChatRowProvider() {
                return null;
            }
        });

        //监听@
        mTextListener = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            //输入文本之后的状态
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Fires only in group chats, and only when exactly one character was inserted and
                // that character is "@", so deleting text or pasting several characters does not
                // open the picker. For example, typing "@" after "hi " gives start 3 and count 1,
                // and s.charAt(3) is '@', so request 1003 is launched.
                if (mChatType == 2 && (count == 1 && "@".equals(String.valueOf(s.charAt(start)))))
                    Navigation.goGroupMemberPageForResult(getActivity(), mUserId, true, true, 1003);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
    }

    private void initData() {
        if (getIntent() != null) {
            // Missing extras fall back to chat type 0, a null id and isShow false.
            mChatType = getIntent().getIntExtra("chatType", 0);
            mUserId = getIntent().getStringExtra("userId");
            isShow = getIntent().getBooleanExtra("isShow", false);
        }


        if (mChatType == 1) { //私聊
            // The one-to-one title comes from the "nickname" attribute of the peer's latest
            // incoming message. If there is no conversation or no incoming message, the title is
            // MainActivity's cached name when the ids match and that name is non-empty, and a
            // fixed label otherwise.
            EMConversation mConversation = EMClient.getInstance().chatManager().getConversation(mUserId);
            if (mConversation != null && mConversation.getLatestMessageFromOthers() != null) {
                String mUserName = mConversation.getLatestMessageFromOthers().getStringAttribute("nickname", "");
                tv_title.setText(mUserName);
            } else {
                if (mUserId.equals(MainActivity.mEaseId) && MainActivity.mEaseName.length() > 0)
                    tv_title.setText(MainActivity.mEaseName);
                else
                    tv_title.setText("私聊");
            }

            // A one-to-one chat has no member list, so the members icon is hidden.
            iv_member.setVisibility(View.GONE);
        } else if (mChatType == 2) { //群聊
            EMGroup mEmGroup = EMClient.getInstance().groupManager().getGroup(mUserId);
            if (mEmGroup != null) {
                Log.d("Logger", "initData.getGroupName: " + mEmGroup.getGroupName());
                Log.d("Logger", "initData.getDescription: " + mEmGroup.getDescription());
                // A group's description is used as its order id when it consists only of digits.
                // For example, "1234" sets mOrderId to 1234, while an empty or non-numeric
                // description leaves it at 0. A digit string too large for an int makes toInt
                // return 0.
                if (StringUtils.isNumeric(mEmGroup.getDescription()))
                    mOrderId = NumberUtils.toInt(mEmGroup.getDescription());
                // The title shows the group name followed by the member count, for example
                // "Team(5)".
                tv_title.setText(mEmGroup.getGroupName() + "(" + mEmGroup.getMemberCount() + ")");
            } else {
                tv_title.setText("群聊");
            }

            iv_member.setVisibility(View.VISIBLE);
        }

        // The orders icon appears only when a non-zero order id was found, which can happen only
        // in a group chat.
        if (mOrderId != 0)
            iv_orders.setVisibility(View.VISIBLE);
        else
            iv_orders.setVisibility(View.GONE);

        // The fragment reads the chat type, the target id and the current user's id from these
        // arguments. They are set before the add transaction, so they are in place when the
        // fragment attaches.
        Bundle mBundle = new Bundle();
        mBundle.putInt("chatType", mChatType);
        mBundle.putString("userId", mUserId);
        mBundle.putString("selfId", String.valueOf(TosUserInfo.getInstance().getId()));
        mChatFragment.setArguments(mBundle);
        getSupportFragmentManager().beginTransaction().add(R.id.fl_chat, mChatFragment).commit();
    }

    private void initView() {
        mContext = this;
        ButterKnife.bind(this);

        // The fragment is only constructed here; initData configures and adds it, and initListener
        // registers on it. For that reason initView must run first.
        mChatFragment = new EaseChatFragment();
        setStatusBarImmerse(findViewById(R.id.ll_title));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.iv_member:
                Navigation.goGroupMemberPage(mContext, mUserId);
                break;
            case R.id.iv_orders:
                // This icon is visible only when mOrderId is non-zero, so a real order id is
                // passed.
                Navigation.goOrderDetailPage(this, mOrderId);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // A cancelled picker is ignored. The three request codes match the ones sent by the voice
        // listener, the video listener and the text watcher.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1001://语音
                    startVoiceCall(intent.getStringExtra("userId"));
                    break;
                case 1002://视频
                    startVideoCall(intent.getStringExtra("userId"));
                    break;
                case 1003://@
                    // An @-all result carries lists of ids and "@name" strings that leave out the
                    // current user, and the input box shows a fixed all-members label. A single
                    // pick stores one id and formats the nickname as "@name " so it matches the
                    // @-all form.
                    if (intent.getBooleanExtra("atAll", false)) {
                        mAtUserIds = StringUtil.listToString(intent.getStringArrayListExtra("userId"));
                        mAtNicknames = StringUtil.listToString(intent.getStringArrayListExtra("nickname"), " ");
                        mChatFragment.inputAtUsername("所有人");
                    } else {
                        mAtUserIds = intent.getStringExtra("userId");
                        mAtNicknames = "@" + intent.getStringExtra("nickname") + " ";
                        mChatFragment.inputAtUsername(intent.getStringExtra("nickname"));
                    }
                    break;
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Runs on every pause, for one-to-one chats as well as groups, and sends mUserId as the
        // groupId.
        postCleanAtGroupRequest(mUserId);
    }

    /**
     * make a voice call
     */
    private void startVoiceCall(String userName) {
        // A call needs a live connection to the chat server. Without one, only a short toast is
        // shown.
        if (!EMClient.getInstance().isConnected())
            Toast.makeText(mContext, R.string.not_connect_to_server, Toast.LENGTH_SHORT).show();
        else {
            // isComingCall false marks this as an outgoing call, and the callee id goes in
            // "username".
            startActivity(new Intent(mContext, VoiceCallActivity.class).putExtra("username", userName)
                    .putExtra("isComingCall", false));
        }
    }

    /**
     * make a video call
     */
    private void startVideoCall(String userName) {
        if (!EMClient.getInstance().isConnected())
            Toast.makeText(mContext, R.string.not_connect_to_server, Toast.LENGTH_SHORT).show();
        else {
            startActivity(new Intent(mContext, VideoCallActivity.class).putExtra("username", userName)
                    .putExtra("isComingCall", false));
        }
    }

    /**
     * Sent with what = 1 after a message that tagged people. The user ids are sent exactly as they
     * are stored in mAtUserIds.
     */
    private void postSaveAtRemindRequest(String cid, String groupId, String userIds) {
        BaseRequest<BaseEntity> mRequest = new BaseRequest<>(TosUrls.getInstance().postSaveAtRemindUrl(), RequestMethod.POST, BaseEntity.class);
        mRequest.add("userId", TosUserInfo.getInstance().getId());
        mRequest.add("cid", cid);
        mRequest.add("groupId", groupId);
        mRequest.add("userIds", userIds);
        doHttpRequest(1, mRequest, false, false);
    }

    /**
     * Sent with what = 2 from onPause. It carries only the current user's id and the conversation
     * id.
     */
    private void postCleanAtGroupRequest(String groupId) {
        BaseRequest<BaseEntity> mRequest = new BaseRequest<>(TosUrls.getInstance().postCleanAtGroupUrl(), RequestMethod.POST, BaseEntity.class);
        mRequest.add("userId", TosUserInfo.getInstance().getId());
        mRequest.add("groupId", groupId);
        doHttpRequest(2, mRequest, false, false);
    }

    @Override
    public void onSucceed(int what, Response response, BaseEntity baseEntity) {
        // A status of "200" counts as success. Any other status shows the server's message in a
        // short toast.
        if (what == 1) {
            if ("200".equals(baseEntity.status)) {
                parseSaveAtRemindResult();
            } else {
                ToastUtils.showShortToast(baseEntity.message);
            }
        } else if (what == 2) {
            if ("200".equals(baseEntity.status)) {
                parseCleanAtGroupResult();
            } else {
                ToastUtils.showShortToast(baseEntity.message);
            }
        }
    }

    private void parseSaveAtRemindResult() {
    }

    private void parseCleanAtGroupResult() {
    }

    @Override
    public void onFailed(int what, Response response) {
        // A failure of either request is only logged together with the response's exception, and
        // no toast is shown.
        if (what == 1) {
            Logger.e(response.getException(), "onFailed");
        } else if (what == 2) {
            Logger.e(response.getException(), "onFailed");
        }
    }
}
