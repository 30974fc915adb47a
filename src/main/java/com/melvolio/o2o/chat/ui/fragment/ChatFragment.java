/*
 * Adapts the EaseUI chat screen to goods trading. It adds input-menu items and attaches a userInfo
 * JSON for both sides, plus goods references, to outgoing messages. Tapping a goods bubble opens
 * that item's detail page. The peer card is read from the fragment arguments in
 * registerExtendMenuItem and used by every sender after that. Goods picked in other screens come
 * back through onActivityResult and go out as sendMessageType "2". A voice call started from the
 * menu is followed, on the next onResume, by a type "3" message. Messages sent through EaseUI are
 * stamped as type "1".
 */
package com.melvolio.o2o.chat.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.ui.EaseChatFragment;
import com.hyphenate.easeui.widget.chatrow.EaseCustomChatRowProvider;
import com.melvolio.o2o.R;
import com.melvolio.o2o.app.utils.Navigation;
import com.melvolio.o2o.chat.db.GoodUserEntity;
import com.melvolio.o2o.chat.ui.act.CallActivity;
import com.melvolio.o2o.chat.ui.act.VoiceCallActivity;
import com.melvolio.o2o.mvp.model.entity.TosUserInfo;

import org.json.JSONObject;

public class ChatFragment extends EaseChatFragment implements EaseChatFragment.EaseChatFragmentHelper{
	private static final String TAG = "ChatFragment";

	//扩展菜单项ID
	private static final int ITEM_VOICE_CALL = 13;
	private static final int ITEM_TELEPHONE_CALL = 14;
	private static final int ITEM_COLLECTION = 15;
	private static final int ITEM_GOODS_OLD = 16;
	private static final int ITEM_GOODS_NEW = 17;

	private String EXTRA_USER_ID;
	private String userNick;
    private String userhead;
    private String userid;

    /**
     * Set when the voice-call item is pressed while connected; onResume reads it to post the call
     * message.
     */
    private boolean isCall = false;  

	private GoodUserEntity goodUserEntity;
	/**
	 * Filled by onActivityResult just before sendGoodMessage, which serializes them through
	 * getGoodJsonObect.
	 */
	private String goodId;
	private String goodImageUrl;
	private String goodName;
	private String goodPrice;
	private String goodType;

	@Override
	protected void registerExtendMenuItem(){
		super.registerExtendMenuItem();
		// The peer's card comes with the fragment's arguments (ChatActivity passes it on).
		goodUserEntity = (GoodUserEntity) getArguments().getSerializable("goodUserEntity");
		// The "goodUserEntity" argument must be present, or the phone check below throws
		// NullPointerException.
		inputMenu.registerExtendMenuItem(R.string.label_voice, R.mipmap.chat_voice_normal, ITEM_VOICE_CALL, extendMenuItemClickListener);
		// A null phone leaves the telephone item out of the menu.
		if (goodUserEntity.getReceivUserPhone() != null) {
			inputMenu.registerExtendMenuItem(R.string.label_telphone,R.mipmap.chat_telephone, ITEM_TELEPHONE_CALL,
					extendMenuItemClickListener);

		}
		inputMenu.registerExtendMenuItem(R.string.label_collection, R.mipmap.chat_collection, ITEM_COLLECTION,
				extendMenuItemClickListener);
		inputMenu.registerExtendMenuItem(R.string.label_second_hand, R.mipmap.chat_second_hand, ITEM_GOODS_OLD,
				extendMenuItemClickListener);
		inputMenu.registerExtendMenuItem(R.string.label_goods_new, R.mipmap.chat_goods_new, ITEM_GOODS_NEW,
				extendMenuItemClickListener);
	}

    @Override
    public void onAvatarClick(String username) {
        //头像点击事件
        Toast.makeText(getContext(), "username = " + username, Toast.LENGTH_SHORT).show();
    }


	@Override
	public void onAvatarLongClick(String username) {

	}



	@Override
	public boolean onMessageBubbleClick(EMMessage message) {
		// A missing sendMessageType attribute or a non-numeric goodid ends in the catch, and false
		// lets EaseUI handle the tap as usual. Example: goodid "123" opens the detail page for
		// 123.
		try {
			//聊天内容的点击响应事件
			if (message.getStringAttribute("sendMessageType").equals("2")) {
				JSONObject jsonObject = message.getJSONObjectAttribute("good");
				Navigation.goGoodsDetailPage(getActivity(), Integer.parseInt(jsonObject.optString("goodid")));
				return true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	@Override
	public void onMessageBubbleLongClick(EMMessage message) {
		//聊天内容的长按响应事件
	}

	@Override
	public boolean onExtendMenuItemClick(int itemId, View view) {
        switch (itemId) {
            case ITEM_VOICE_CALL: //语音电话
                // Remembers whether the client was connected. Only then does startVoiceCall open
                // the call screen, and only then does onResume post the call message afterwards.
                isCall = EMClient.getInstance().isConnected();
                startVoiceCall(goodUserEntity);
                break;

            case ITEM_TELEPHONE_CALL: //电话
				if (goodUserEntity.getReceivUserPhone() != null) {
					// ACTION_DIAL only fills the dialer with the number; the user still has to
					// place the call.
					Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + goodUserEntity.getReceivUserPhone()));
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					startActivity(intent);
				}
                break;
        }
		return false;
	}

	@Override
	public EaseCustomChatRowProvider onSetCustomChatRowProvider() {
		// Returning null keeps EaseUI's default chat rows.
		return null;
	}

	/**
	 * EaseUI calls this for the messages it sends itself, and it marks them as type "1" with
	 * userInfo and the peer card's goods references.
	 */
	@Override
	public void onSetMessageAttributes(EMMessage message) {
		//设置扩展属性
		message.setAttribute("userInfo", getUserJsonObect(goodUserEntity));
		message.setAttribute("sendImGoodType", goodUserEntity.getSendImGoodType());
        message.setAttribute("sendImGoodId", goodUserEntity.getSendImGoodId());
		message.setAttribute("sendMessageType", "1");
	}

	@Override
	public void onEnterToChatDetails() {
	}

	/**
	 * 发送商品信息
	 */
	private void sendGoodMessage() {
		// The text body is a fixed label; the goods details travel in the "good" attribute. The
		// attributes are set here because onSetMessageAttributes is not involved in this send.
		EMMessage message = EMMessage.createTxtSendMessage("[商品]", toChatUsername);
		//设置扩展属性
		message.setAttribute("userInfo", getUserJsonObect(goodUserEntity));
        message.setAttribute("sendImGoodType", goodUserEntity.getSendImGoodType());
        message.setAttribute("sendImGoodId", goodUserEntity.getSendImGoodId());
		message.setAttribute("sendMessageType", "2"); //消息类型
		message.setAttribute("good", getGoodJsonObect());
		EMClient.getInstance().chatManager().sendMessage(message);
		// Refreshes the list and selects the last row so the new message shows.
		messageList.refreshSelectLast();
	}

	/**
	 *  发起语音电话
	 *
	 */
	protected void startVoiceCall(GoodUserEntity goodUserEntity) {
        // When offline, only a toast is shown and the menu stays open.
        if(!EMClient.getInstance().isConnected())
            Toast.makeText(getActivity(), R.string.not_connect_to_server, Toast.LENGTH_SHORT).show();
        else {
            startActivity(new Intent(getActivity(), VoiceCallActivity.class)
            		.putExtra("username", toChatUsername).putExtra("goodUserEntity", goodUserEntity).putExtra("isComingCall", false));
            inputMenu.hideExtendMenuContainer();
        }
    }

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode,  data);
		switch (requestCode) {
			case 1008: // 所有新商品
				// Each request code has its own result code (1008/2008, 1009/2009, 1010/2010). Any
				// other result, or null data, sends nothing.
				if (resultCode == 2008) {
					if (data != null) {
						goodId = data.getStringExtra("GOOD_ID");
						goodImageUrl = data.getStringExtra("GOOD_IMAGE_URL");
						goodName = data.getStringExtra("GOOD_NAME");
						goodPrice = data.getStringExtra("GOOD_PRICE");
						goodType = data.getStringExtra("GOOD_TYPE");
						sendGoodMessage();
					}
				}
				break;
			case 1009: // 所有二手
				if (resultCode == 2009) {
					if (data != null) {
						goodId = data.getStringExtra("GOOD_ID");
						goodImageUrl = data.getStringExtra("GOOD_IMAGE_URL");
						goodName = data.getStringExtra("GOOD_NAME");
						goodPrice = data.getStringExtra("GOOD_PRICE");
						goodType = data.getStringExtra("GOOD_TYPE");
						sendGoodMessage();
					}
				}
				break;
			case 1010: // 收藏列表
				if (resultCode == 2010) {
					if (data != null) {
						goodId = data.getStringExtra("GOOD_ID");
						goodImageUrl = data.getStringExtra("GOOD_IMAGE_URL");
						goodName = data.getStringExtra("GOOD_NAME");
						goodPrice = data.getStringExtra("GOOD_PRICE");
						goodType = data.getStringExtra("GOOD_TYPE");
						sendGoodMessage();
					}
				}
				break;
		}
	}

	@Override
	public void onResume() {
		super.onResume();

		// Reset right after sending so that later resumes do not post the call message again.
		if (isCall) {
			sendCallmessage(); // 发语音通话消息
			isCall = false;
		}
	}

	/**
	 *  发语音通话消息
	 */
	public void sendVoiceCallMessage(EMMessage message) {
		// Sends the message exactly as given; no userInfo or type attributes are added here.
		EMClient.getInstance().chatManager().sendMessage(message);
		messageList.refreshSelectLast();
	}

	private void sendCallmessage() {
		// The body is CallActivity.txt. sendImGoodId is sent empty because a call notice carries
		// no goods item.
		EMMessage message = EMMessage.createTxtSendMessage(CallActivity.txt, toChatUsername);
		//设置扩展属性
		message.setAttribute("userInfo", getUserJsonObect(goodUserEntity));
        message.setAttribute("sendImGoodType", goodUserEntity.getSendImGoodType());
        message.setAttribute("sendImGoodId", "");
		message.setAttribute("sendMessageType", "3"); //消息类型
		EMClient.getInstance().chatManager().sendMessage(message);
		messageList.refreshSelectLast();
	}

	/**
	 * 生成自己用户信息的json对象
	 * @param goodUserEntity
	 * @return
	 */
	public static JSONObject getUserJsonObect(GoodUserEntity goodUserEntity) {
		// Sender fields come from the TosUserInfo singleton and receiver fields from the card.
		// With org.json, putting a null value removes the key, so null card fields are simply
		// absent. A null card or any other exception returns null. Example: user id 7 is stored as
		// the string "7".
		try {
			JSONObject userInfo = new JSONObject();
			// 发送消息用户的用户信息
			userInfo.put("sendUserHeadUrl", TosUserInfo.getInstance().getAvator());
			userInfo.put("sendUserNick", TosUserInfo.getInstance().getNickname());
			userInfo.put("sendUserId", TosUserInfo.getInstance().getId() + "");
			userInfo.put("sendUserPhone", TosUserInfo.getInstance().getMphone());
			//  接收消息用户的信息
			userInfo.put("receiveUserHeadUrl", goodUserEntity.getReceivrUserHead());
			userInfo.put("receiveUserNick", goodUserEntity.getReceiveUserNick());
			userInfo.put("receiveUserId", goodUserEntity.getReceivrUserId());
			userInfo.put("receiveUserPhone", goodUserEntity.getReceivUserPhone());

			return userInfo;
		} catch (Exception e) {
			e.printStackTrace();
		}

		return null;
	}

	/**
	 * 商品信息的json对象
	 */
	private JSONObject getGoodJsonObect() {
		// Values are taken from the fields set in onActivityResult, and null values are left out
		// of the object. It returns null if building the object fails.
		try {
			JSONObject goodObject = new JSONObject();
			goodObject.put("goodid", goodId);
			goodObject.put("goodImageUrl", goodImageUrl);
			goodObject.put("goodName", goodName);
			goodObject.put("goodPrice", goodPrice);
			goodObject.put("goodType", goodType);

			return goodObject;
		} catch (Exception e) {
			e.printStackTrace();
		}

		return null;
	}
}
