/*
 * Holds one user account's profile fields and a channel list, and converts the profile to and from
 * a JSON object. parse fills a new bean key by key, and toJson writes the same keys back. Neither
 * of them touches the channel list.
 */
package com.gallador.mobile.topnews.mil.api.bean;

import com.gallador.mobile.topnews.mil.utils.JSONUtils;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class UserBean implements Serializable {
	/**
	 * Fixed stream version for Java serialization; changing it makes previously serialized
	 * UserBean instances fail to deserialize.
	 */
	private static final long serialVersionUID = -3495389951765635481L;
	private int Id;
	private String Token;
	private String TokenType;
	private String NickName;
	private String HeaderIcon;
	private String Signature;
	private int SubscribeCount;
	private int AttentionCount;
	private int FansCount;
	private int Status;
	
	/**
	 * Starts as an empty list rather than null, so callers can add to getChannels() directly; it
	 * has to be filled separately because parse and toJson ignore it.
	 */
	private ArrayList<ChannelBean> channels = new ArrayList<ChannelBean>();

	public int getId() {
		return Id;
	}

	public void setId(int id) {
		Id = id;
	}

	public String getToken() {
		return Token;
	}

	public void setToken(String token) {
		Token = token;
	}

	public String getTokenType() {
		return TokenType;
	}

	public void setTokenType(String tokenType) {
		TokenType = tokenType;
	}

	public String getNickName() {
		return NickName;
	}

	public void setNickName(String nickName) {
		NickName = nickName;
	}

	public String getHeaderIcon() {
		return HeaderIcon;
	}

	public void setHeaderIcon(String headerIcon) {
		HeaderIcon = headerIcon;
	}

	public String getSignature() {
		return Signature;
	}

	public void setSignature(String signature) {
		Signature = signature;
	}

	public int getSubscribeCount() {
		return SubscribeCount;
	}

	public void setSubscribeCount(int subscribeCount) {
		SubscribeCount = subscribeCount;
	}

	public int getAttentionCount() {
		return AttentionCount;
	}

	public void setAttentionCount(int attentionCount) {
		AttentionCount = attentionCount;
	}

	public int getFansCount() {
		return FansCount;
	}

	public void setFansCount(int fansCount) {
		FansCount = fansCount;
	}

	public int getStatus() {
		return Status;
	}

	public void setStatus(int status) {
		Status = status;
	}

    public ArrayList<ChannelBean> getChannels() {
        return channels;
    }

    public void setChannels(ArrayList<ChannelBean> channels) {
        this.channels = channels;
    }
	
	/**
	 * Reads each key through JSONUtils with 0 or an empty string as the fallback value. The
	 * nickname's JSON key is "Nickname", not "NickName", and the returned bean has an empty
	 * channel list.
	 */
	public static UserBean parse(final JSONObject obj)
			throws JSONException {
		UserBean user = new UserBean();
		user.setId(JSONUtils.getInt(obj, "Id", 0));
		user.setToken(JSONUtils.getString(obj, "Token", ""));
		user.setTokenType(JSONUtils.getString(obj, "TokenType", ""));
		user.setNickName(JSONUtils.getString(obj, "Nickname", ""));
		user.setHeaderIcon(JSONUtils.getString(obj, "HeaderIcon", ""));
		user.setSignature(JSONUtils.getString(obj, "Signature", ""));
		user.setSubscribeCount(JSONUtils.getInt(obj, "SubscribeCount", 0));
		user.setAttentionCount(JSONUtils.getInt(obj, "AttentionCount", 0));
		user.setFansCount(JSONUtils.getInt(obj, "FansCount", 0));
		user.setStatus(JSONUtils.getInt(obj, "Status", 0));
		return user;
	}
	
	/**
	 * Uses the same keys parse reads, so parse(toJson()) gives back the same profile fields. A
	 * null string field is left out, because org.json's put removes the key when given null.
	 */
	public JSONObject toJson() throws JSONException 
	{
		JSONObject o = new JSONObject();
		o.put("Id", Id);
		o.put("Token", Token);
		o.put("TokenType", TokenType);
		o.put("Nickname", NickName);
		o.put("HeaderIcon", HeaderIcon);
		o.put("Signature", Signature);
		o.put("SubscribeCount", SubscribeCount);
		o.put("AttentionCount", AttentionCount);
		o.put("FansCount", FansCount);
		o.put("Status", Status);
		return o;
	}
}
