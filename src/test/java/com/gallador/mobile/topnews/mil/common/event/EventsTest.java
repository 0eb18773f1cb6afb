/*
 * Checks that the event classes keep the value they are built with and print it in toString, and
 * that a CacheDetailEvent built without a message returns null from getMsg.
 */
package com.gallador.mobile.topnews.mil.common.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.gallador.mobile.topnews.mil.theme.AppTheme;

import org.junit.Test;

public class EventsTest {

	@Test
	public void eventsCarryAndPrintTheirValues() {
		assertEquals("AppCommonEvent{mType=2}", new AppCommonEvent(2).toString());
		assertEquals("cached", new CacheDetailEvent("cached").getMsg());
		assertNull(new CacheDetailEvent().getMsg());
		ThemeChangedEvent theme = new ThemeChangedEvent(AppTheme.ThemeMode.NIGHT);
		assertEquals(AppTheme.ThemeMode.NIGHT, theme.getTheme());
		assertEquals("ThemeChangedEvent{mTheme=NIGHT}", theme.toString());
	}
}
