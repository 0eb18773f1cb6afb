/*
 * Parses a single switch, VideoOnOff. It defaults to true both in the field and in parse.
 * optBoolean also accepts the strings "true" and "false"; any other value gives true.
 */
package com.gallador.mobile.topnews.mil.api.bean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The client configuration, given the "client_cfg" object of a CheckClientCfg answer.
 */
public class Client_cfg {
	private boolean VideoOnOff = true;

	public boolean isVideoOnOff() {
		return VideoOnOff;
	}

	/** A missing VideoOnOff keeps video on, as OnLineConfigs does. */
	public static Client_cfg parse(final JSONObject obj) throws JSONException {
		Client_cfg cfg = new Client_cfg();
		cfg.VideoOnOff = obj.optBoolean("VideoOnOff", true);
		return cfg;
	}
}
