/*
 * Base class for the Robolectric tests. It sets online config switches through system properties
 * and, after each test, clears them along with the cached singletons. It also drives the main
 * looper until a condition holds. mSwitches records every property set, so resetSingletons can
 * clear exactly those.
 */
package com.gallador.mobile.topnews.mil;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.gallador.mobile.topnews.mil.config.OnLineConfigs;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Each test runs in a new NewsApplication; the singletons that outlive it are reset here.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
	private final List<String> mSwitches = new ArrayList<String>();

	/** Sets online config switches (name, value, ...) and makes OnLineConfigs read them anew. */
	protected void setSwitches(String... nameValues) throws Exception {
		// Arguments come in name-value pairs. An odd count throws ArrayIndexOutOfBoundsException,
		// after the earlier pairs have already been set.
		for (int i = 0; i < nameValues.length; i += 2) {
			System.setProperty(nameValues[i], nameValues[i + 1]);
			mSwitches.add(nameValues[i]);
		}
		resetOnLineConfigs();
	}

	protected static void resetOnLineConfigs() throws Exception {
		Field instance = OnLineConfigs.class.getDeclaredField("mInstance");
		instance.setAccessible(true);
		// Clears the static field mInstance, dropping the cached OnLineConfigs instance.
		instance.set(null, null);
	}

	@After
	public void resetSingletons() throws Exception {
		for (String name : mSwitches) {
			System.clearProperty(name);
		}
		resetOnLineConfigs();
		// Universal Image Loader ignores init on an instance already set up, so destroying it lets
		// the next test's NewsApplication.onCreate init it again with its own context.
		ImageLoader.getInstance().destroy();
	}

	/** Runs the main looper, letting network answers arrive, until done holds (at most 10 s). */
	protected static void waitFor(BooleanSupplier done) throws InterruptedException {
		// 500 steps with 20 ms of real sleep each give the 10 s limit. Each idle runs the due
		// main-looper tasks, so Volley answers posted there get delivered.
		for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
		assertTrue("timed out", done.getAsBoolean());
	}

	protected static void idleFor(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/** The activities started since the last call, in the order they were started. */
	protected static List<Intent> startedActivities() {
		List<Intent> started = new ArrayList<Intent>();
		Intent intent;
		// Each call returns the most recently started intent, so inserting at the front turns the
		// popped order C, B, A back into A, B, C.
		while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
			started.add(0, intent);
		}
		return started;
	}

	protected static String classOf(Intent intent) {
		// For example ".ui.activity.MainActivity" becomes "MainActivity"; a class outside the app
		// package keeps its full name.
		return intent.getComponent().getShortClassName().replace(".ui.activity.", "");
	}
}
