/*
 * Declares an empty configuration class with no members.
 */
package com.gallador.mobile.topnews.mil.config;

public class Configs {
}
