/*
 * Carries no fields of its own; the fixed serialVersionUID keeps its serialized form stable.
 */
package com.gallador.mobile.topnews.mil.api.bean;

import java.io.Serializable;

/**
 * A channel the user follows; UserBean keeps a list of them.
 */
public class ChannelBean implements Serializable {
	private static final long serialVersionUID = 1L;
}
