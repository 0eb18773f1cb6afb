/*
 * Integer codes that mark news items: ordinary marks run from 0 to 8, and the three advertisement
 * marks sit apart at 100 to 102.
 */
package com.gallador.mobile.topnews.mil.config;

public class NewsMark {
	public static final int General = 0; // 普通;
	public static final int Recommend = 1; // 推荐;
	public static final int Hot = 2; // 2,热点;
	public static final int Choice = 3; // 精选;
	public static final int Top = 4; // 置顶;
	public static final int Topic = 5; // 专题;
	public static final int Baike = 6; // 百科;
	public static final int Pic = 7;
	public static final int Video = 8;

	public static final int Adv = 100;
	public static final int AdvThread = 101;
	public static final int AdvOther = 102;
}
