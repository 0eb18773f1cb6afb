/*
 * Carries an optional message string; the no-argument constructor leaves it null.
 */
package com.gallador.mobile.topnews.mil.common.event;

public class  CacheDetailEvent {
	String msg;

	public CacheDetailEvent() {

	}

	public CacheDetailEvent(String msg) {
		this.msg = msg;
	}

	public String getMsg() {
		return msg;
	}
}
