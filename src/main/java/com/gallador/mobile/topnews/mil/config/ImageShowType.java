/*
 * Integer codes for image display sizes: small 0, big 1, middle 2.
 */
package com.gallador.mobile.topnews.mil.config;

public class ImageShowType {
	public static final int Small = 0;
	public static final int Big = 1;
	public static final int Middle = 2;
}
