/*
 * Checks that UserManager keeps the signed-in user and three reading settings across manager
 * lookups. storeUser and cancelUser set and clear the user, and a blank token counts as no user.
 * Word size, image and night settings default to 2, false and false and are still there for a
 * manager fetched for another activity.
 */
package com.gallador.mobile.topnews.mil.assistant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.gallador.mobile.topnews.mil.AppTestCase;
import com.gallador.mobile.topnews.mil.api.bean.UserBean;
import com.gallador.mobile.topnews.mil.ui.activity.SettingActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class UserManagerTest extends AppTestCase {

	/**
	 * Only nickname and token are set; every other field keeps its UserBean default.
	 */
	private static UserBean user(String name, String token) {
		UserBean user = new UserBean();
		user.setNickName(name);
		user.setToken(token);
		return user;
	}

	@Test
	public void userAndSettingsPersist() {
		Activity owner = Robolectric.buildActivity(SettingActivity.class).setup().get();
		UserManager manager = UserManager.getUserManager(owner);
		// Clears any user that is already stored, so the null check does not depend on earlier
		// state.
		manager.cancelUser();
		assertNull(manager.getUser());

		manager.storeUser(user("老兵", "t-1"));
		// Read back through another getUserManager call on the same owner.
		UserBean stored = UserManager.getUserManager(owner).getUser();
		assertEquals("老兵", stored.getNickName());
		assertEquals("t-1", stored.getToken());
		manager.cancelUser();
		assertNull(manager.getUser());

		// A token of two spaces counts as blank.
		manager.storeUser(user("无名", "  "));
		assertNull("a blank token is no user", manager.getUser());

		assertEquals(2, manager.getUserSettingWordSize());
		manager.setUserSettingWordSize(3);
		assertFalse(manager.getUserSettingImage());
		manager.setUserSettingImage(true);
		assertFalse(manager.getUserSettingNight());
		manager.setUserSettingNight(true);
		// A second activity gets a manager that reads the stored values 3, true and true.
		UserManager again = UserManager.getUserManager(Robolectric.buildActivity(SettingActivity.class).setup().get());
		assertEquals(3, again.getUserSettingWordSize());
		assertTrue(again.getUserSettingImage());
		assertTrue(again.getUserSettingNight());
	}
}
