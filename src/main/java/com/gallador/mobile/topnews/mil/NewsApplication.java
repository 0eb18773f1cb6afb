/*
 * Holds state shared by the whole process: a static reference to itself, the version and channel
 * strings read from the package, the two controllers, and ad item lists that other classes fill
 * and read. onCreate must have run before anything calls getInstance, the controllers or the
 * static strings. Until then getInstance returns null, the controllers are null and the strings
 * stay "". UserApi and UserStatusUtil reach the controllers only through getInstance.
 */
package com.gallador.mobile.topnews.mil;

import android.app.Application;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.gallador.mobile.topnews.mil.api.ADApi;
import com.gallador.mobile.topnews.mil.controller.DataController;
import com.gallador.mobile.topnews.mil.controller.PreferenceController;

import java.util.ArrayList;

public class NewsApplication extends Application {
	private static NewsApplication mInstance = null;

	/** 版本号 */
	public static String sVersionName = "";
	/** 渠道名（UMENG_CHANNEL） */
	public static String sMarketName = "";

	private DataController mDataController;
	private PreferenceController mPreferenceController;
	/** 是否处于移动网络省流量模式 */
	private boolean mGPRSMode = false;

	// 广告列表：百度、广点通和贴心广告条目都放在这里
	public ArrayList<Object> refershlistAd = new ArrayList<Object>();
	public ArrayList<Object> refershlistAd2 = new ArrayList<Object>();
	public ArrayList<Object> refershlistAd3 = new ArrayList<Object>();
	public ArrayList<Object> refershContentBDAd = new ArrayList<Object>();
	public ArrayList<Object> refershContentJDAd = new ArrayList<Object>();
	public ArrayList<Object> refershListGalladorAd = new ArrayList<Object>();
	public ArrayList<Object> refershListGalladorRefAd = new ArrayList<Object>();
	public ArrayList<Object> refershListGalladorContentBigAd = new ArrayList<Object>();
	public ArrayList<Object> refershListGalladorContentSmallAd = new ArrayList<Object>();

	public static NewsApplication getInstance() {
		return mInstance;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// Set first, so any code reached from the rest of onCreate that calls getInstance gets
		// this instance and not null.
		mInstance = this;
		try {
			// If the package lookup throws, both strings keep "" on a first start, and URLs built
			// from them carry empty values.
			sVersionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
			sMarketName = getPackageManager().getApplicationInfo(getPackageName(),
					PackageManager.GET_META_DATA).metaData.getString("UMENG_CHANNEL");
		} catch (NameNotFoundException e) {
			e.printStackTrace();
		}
		// Both controllers are built before the splash ad call below, so the settings and request
		// queue reached through this instance already exist when it runs.
		mPreferenceController = new PreferenceController(this);
		mDataController = new DataController(this);
		// Universal Image Loader ignores init on an instance that is already set up, which is why
		// the tests destroy it after each run.
		ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
		// 更新贴心闪屏广告
		ADApi.getGalladorSplashAd(this);
	}

	public DataController getDataController() {
		return mDataController;
	}

	public PreferenceController getPreferenceController() {
		return mPreferenceController;
	}

	public void setGPRSMode(boolean gprsMode) {
		mGPRSMode = gprsMode;
	}
}
