/*
 * Declares an empty class with no fields or methods.
 */
package com.gallador.mobile.topnews.mil.common.event;

public class ScopedBus {
}
