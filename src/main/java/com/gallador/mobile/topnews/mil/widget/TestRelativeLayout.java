/*
 * Adds no behaviour to RelativeLayout; it provides only the constructor that layout XML inflation
 * uses.
 */
package com.gallador.mobile.topnews.mil.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * The container of the start screen's splash ad.
 */
public class TestRelativeLayout extends RelativeLayout {
	public TestRelativeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
