/*
 * Carries a single integer type code as an event and prints it as AppCommonEvent{mType=N} for
 * logging.
 */
package com.gallador.mobile.topnews.mil.common.event;

public class AppCommonEvent {
	private int mType;

	public AppCommonEvent(int type) {
		mType = type;
	}

	public int getType() {
		return mType;
	}

	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder("AppCommonEvent{");
		sb.append("mType=").append(mType);
		sb.append('}');
		return sb.toString();
	}
}
