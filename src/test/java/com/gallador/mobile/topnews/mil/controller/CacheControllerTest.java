/*
 * Checks CacheController's two caches. The in-memory map returns the previous value from put and
 * remove, and its typed get gives null when the type does not match. The disc cache is keyed by
 * channel, keeps the raw news and ad JSON and parses it on load.
 */
package com.gallador.mobile.topnews.mil.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.gallador.mobile.topnews.mil.AppTestCase;
import com.gallador.mobile.topnews.mil.NewsApplication;

import org.junit.Test;

public class CacheControllerTest extends AppTestCase {

	@Test
	public void memoryCacheKeepsTypedValues() {
		CacheController cache = new CacheController(NewsApplication.getInstance());
		cache.clear();
		// put returns the value it replaced, which is null for a new key.
		assertNull(cache.put("k", "v"));
		assertEquals("v", cache.put("k", "w"));
		assertEquals("w", cache.get("k"));
		assertEquals("w", cache.get("k", String.class));
		assertNull("another type", cache.get("k", Integer.class));
		assertEquals("w", cache.remove("k"));
		assertNull(cache.get("k"));
		cache.put("n", 1);
		cache.clear();
		assertNull(cache.get("n"));
	}

	@Test
	public void discCacheKeepsChannelNewsAndAdsPerChannel() throws Exception {
		CacheController cache = new CacheController(NewsApplication.getInstance());
		String news = "{\"ok\":\"true\",\"NewsList\":[{\"Id\":101,\"Title\":\"A\",\"Source_url\":\"http://n.example/101\"}]}";
		cache.saveColumnsDiscCache(3, news);
		// Saving an empty string leaves the stored JSON for channel 3 in place.
		cache.saveColumnsDiscCache(3, "");
		assertEquals(news, cache.getColumnsDiscCache(3));
		assertEquals("A", cache.loadColumnsDiscCache(3).getDataList().get(0).getTitle());
		// A channel that was never saved gives null from both the raw read and the parsed read.
		assertNull(cache.getColumnsDiscCache(4));
		assertNull(cache.loadColumnsDiscCache(4));

		String ads = "{\"ok\":\"true\",\"adContent_list\":[{\"Id\":9,\"Title\":\"Ad\",\"EventData\":\"http://ad.example\"}]}";
		cache.saveGalladorADDiscCache(3, ads);
		assertEquals(ads, cache.getGalladorADDiscCache(3));
		assertEquals("http://ad.example", cache.loadGalladorADDiscCache(3).getDataList().get(0).getSource_url());
		// loadGalladorADDiscCache turns text that is not JSON into null instead of throwing.
		cache.saveGalladorADDiscCache(5, "not json");
		assertNull(cache.loadGalladorADDiscCache(5));

		// clearDiscCache drops both the news entries and the ad entries.
		cache.clearDiscCache();
		assertNull(cache.getColumnsDiscCache(3));
		assertNull(cache.getGalladorADDiscCache(3));
	}
}
