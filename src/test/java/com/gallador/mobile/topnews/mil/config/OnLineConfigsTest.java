/*
 * Checks the OnLineConfigs defaults and how it parses online switch values. Booleans become true
 * for the text "true" in any case, and empty text keeps the default. Numbers must be plain
 * integers or the default stays. The instance reads its values once, so later changes are not
 * seen.
 */
package com.gallador.mobile.topnews.mil.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.gallador.mobile.topnews.mil.AppTestCase;
import com.gallador.mobile.topnews.mil.NewsApplication;

import org.junit.Test;

public class OnLineConfigsTest extends AppTestCase {

	@Test
	public void unsetSwitchesKeepTheirDefaults() throws Exception {
		// Clears switches set by other tests, so every getter returns its default.
		resetOnLineConfigs();
		OnLineConfigs configs = OnLineConfigs.getInstance(NewsApplication.getInstance());
		assertTrue(configs.isVideoOnOff());
		assertFalse(configs.isStartPageOnOff());
		assertFalse(configs.isListPageOnOff());
		assertTrue(configs.isContentPageOnOff());
		assertEquals(6, configs.getListStartPos());
		assertEquals(8, configs.getListIntervalNum());
		assertEquals(4, configs.getListDiscoverPos());
		assertEquals(3, configs.getContentIntervalNum());
		assertEquals(40, configs.getOpenIntervalNum());
		assertEquals(3, configs.getOpenCannelNum());
		assertFalse(configs.getGalladorADOnOff());
		assertEquals(50, configs.getGalladorADChance());
		assertFalse(configs.getGalladorADIsTop());
		assertFalse(configs.getGalladorContentBigAD());
		assertFalse(configs.getGalladorContentSmallAD());
	}

	@Test
	public void switchesAreReadOnceWithMalformedValuesKeepingDefaults() throws Exception {
		// "TRUE" shows that the match ignores case; "8.0" and " 9" are not plain integers, so
		// ListStartPos and ListIntervalNum keep 6 and 8.
		setSwitches("StartPageOnOff", "TRUE", "VideoOnOff", "yes", "ContentPageOnOff", "",
				"ListStartPos", "8.0", "ListIntervalNum", " 9", "OpenCannelNum", "5",
				"GalladorADTop", "true", "GalladorADChance", "70");
		OnLineConfigs configs = OnLineConfigs.getInstance(NewsApplication.getInstance());
		assertTrue(configs.isStartPageOnOff());
		assertFalse("text other than true is false", configs.isVideoOnOff());
		assertTrue("empty keeps the default", configs.isContentPageOnOff());
		assertEquals(6, configs.getListStartPos());
		assertEquals(8, configs.getListIntervalNum());
		assertEquals(5, configs.getOpenCannelNum());
		assertTrue(configs.getGalladorADIsTop());
		assertEquals(70, configs.getGalladorADChance());

		// Once the chance of 10 has been read, changing the GalladorADChance system property to 20
		// is not seen: getInstance returns an equal instance that still reports 10.
		setSwitches("GalladorADChance", "10");
		OnLineConfigs first = OnLineConfigs.getInstance(NewsApplication.getInstance());
		System.setProperty("GalladorADChance", "20");
		assertEquals(first, OnLineConfigs.getInstance(NewsApplication.getInstance()));
		assertEquals(10, OnLineConfigs.getInstance(NewsApplication.getInstance()).getGalladorADChance());
	}
}
