/*
 * Holds two string keys, one for font mode and one for day/night mode.
 */
package com.gallador.mobile.topnews.mil.common;

public class Constants {
    public final static String FontModelKey = "FontModelKey";
    public final static String DayNightModelKey = "DayNightModelKey";
}
