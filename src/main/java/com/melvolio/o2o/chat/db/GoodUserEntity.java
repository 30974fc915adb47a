/*
 * Serializable card describing the chat peer (nick, phone, id, avatar) and the goods item a
 * conversation is about. It is passed as an Intent extra or fragment argument and read back by
 * casting. The chat fragment copies its fields into the attributes and userInfo JSON of outgoing
 * messages.
 */
package com.melvolio.o2o.chat.db;

import java.io.Serializable;

/**
 * 每个聊天界面对方用户的信息实体类
 */
public class GoodUserEntity implements Serializable {
	/** 对方用户的用户昵称 */
	private String receiveUserNick;
	/**
	 * Copied into the "sendImGoodType" attribute of every message the chat fragment builds or
	 * stamps.
	 */
	private int sendImGoodType;
	/**
	 * Copied into the "sendImGoodId" attribute of ordinary and goods messages; call-notice
	 * messages send an empty string instead.
	 */
	private String sendImGoodId;
	/** 对方用户的用户手机 */
	private String receivUserPhone;
	/**
	 * Written to the "receiveUserId" key of the userInfo JSON.
	 */
	private String receivrUserId;
	/** 对方用户的头像 */
	private String receivrUserHead;

	public String getReceiveUserNick() {
		return receiveUserNick;
	}
	public void setReceiveUserNick(String receiveUserNick) {
		this.receiveUserNick = receiveUserNick;
	}
	public int getSendImGoodType() {
		return sendImGoodType;
	}
	public void setSendImGoodType(int sendImGoodType) {
		this.sendImGoodType = sendImGoodType;
	}
	public String getSendImGoodId() {
		return sendImGoodId;
	}
	public void setSendImGoodId(String sendImGoodId) {
		this.sendImGoodId = sendImGoodId;
	}
	public String getReceivUserPhone() {
		return receivUserPhone;
	}
	public void setReceivUserPhone(String receivUserPhone) {
		this.receivUserPhone = receivUserPhone;
	}
	public String getReceivrUserId() {
		return receivrUserId;
	}
	public void setReceivrUserId(String receivrUserId) {
		this.receivrUserId = receivrUserId;
	}
	public String getReceivrUserHead() {
		return receivrUserHead;
	}
	public void setReceivrUserHead(String receivrUserHead) {
		this.receivrUserHead = receivrUserHead;
	}

}
