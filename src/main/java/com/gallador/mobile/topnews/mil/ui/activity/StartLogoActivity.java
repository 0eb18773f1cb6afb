/*
 * Runs the app's launch screen. On create it fires background requests that fill the
 * application-wide ad lists and client settings, reports a launch action, and shows a locally
 * stored house splash ad image. It then either gives the screen to a Baidu splash ad or plays a
 * fade animation. Every exit path ends the same way: start MainActivity with any Id, Title and
 * ContentType extras carried over, open the house ad's detail page on top if that ad was tapped,
 * then finish. The fields id, title, url and isGalladorAdClick are written by showGalladorSplashAd
 * and read by those exit paths, so the ad is chosen before any exit can run.
 */
package com.gallador.mobile.topnews.mil.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.VolleyError;
import com.baidu.mobads.SplashAd;
import com.baidu.mobads.SplashAdListener;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.download.ImageDownloader.Scheme;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.gallador.mobile.topnews.mil.NewsApplication;
import com.gallador.mobile.topnews.mil.R;
import com.gallador.mobile.topnews.mil.api.ADApi;
import com.gallador.mobile.topnews.mil.api.NewsApi;
import com.gallador.mobile.topnews.mil.api.UserApi;
import com.gallador.mobile.topnews.mil.api.adbean.GalladorADList;
import com.gallador.mobile.topnews.mil.api.bean.Client_cfg;
import com.gallador.mobile.topnews.mil.api.bean.NewsBean;
import com.gallador.mobile.topnews.mil.api.bean.UserBean;
import com.gallador.mobile.topnews.mil.assistant.ActivityJumpControl;
import com.gallador.mobile.topnews.mil.config.OnLineConfigs;
import com.gallador.mobile.topnews.mil.listener.UmengListener;
import com.gallador.mobile.topnews.mil.ui.BaseActivity;
import com.gallador.mobile.topnews.mil.utils.JSONUtils;
import com.gallador.mobile.topnews.mil.utils.StringUtils;
import com.gallador.mobile.topnews.mil.widget.TestRelativeLayout;

import io.vov.vitamio.Vitamio;

import java.util.HashMap;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StartLogoActivity extends BaseActivity {

    /** 本页面 handler */
    private Handler mHandler = new Handler();

    /**
     * Set only when the client config response reports ok; nothing in this screen reads it after
     * that.
     */
    private Client_cfg client_cfg;

    /**
     * Created on each exit path that finds a saved account, to report a click on the headline menu
     * before MainActivity opens.
     */
    private UmengListener listener;

    /**
     * Holds the single menu-name entry sent with that report; rebuilt each time.
     */
    private HashMap<String, String> map;

    /** 是否点击贴心广告 */
    private Boolean isGalladorAdClick = false;

    /**
     * Display options for the splash ad image: cached in memory and on disk, no scaling, RGB_565
     * bitmaps.
     */
    private DisplayImageOptions options;

    protected ImageLoader imageLoader = ImageLoader.getInstance();

    /**
     * Skip button shown only while a Baidu splash ad is on screen; tapping it takes the same path
     * as the ad being dismissed.
     */
    private TextView textView_jump;

    /**
     * 开屏广告结束时若窗口没有焦点，则置为 true，
     * 放到{@link #onRestart()}阶段再启动app。
     */
    public boolean waitingOnRestart = false;

    /**
     * Overwritten with the chosen house splash ad's Id, Title and EventData; url and title are
     * used only when isGalladorAdClick is true.
     */
    String id = "1";
    String title = "";
    String url = "";

    /**
     * Ad preparation and config fetching start before the splash is shown, so their asynchronous
     * responses can fill the shared lists while the launch screen is still visible.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, which Android requires for window features.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        final View view = View.inflate(this, R.layout.activity_start, null);
        textView_jump = view.findViewById(R.id.textView_jump);
        setContentView(view);
        NewsApplication.getInstance().setGPRSMode(false);
        // 准备广告
        initListAd();
        // 获取客户端配置信息
        getClientConfig();

        // Built before showGalladorSplashAd, which passes these options to the image loader.
        options = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisc(true).imageScaleType(ImageScaleType.NONE).bitmapConfig(Bitmap.Config.RGB_565).considerExifParams(false).resetViewBeforeLoading(false).build();
        // Vitamio setup runs once, off the main thread; the first-decoder flag is cleared only
        // after initialize returns, so a thrown exception leaves it set and the setup is retried
        // on the next launch.
        if (NewsApplication.getInstance().getPreferenceController().isFirstDecoder()) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        Vitamio.initialize(StartLogoActivity.this, getResources().getIdentifier("libarm", "raw", getPackageName()));
                        NewsApplication.getInstance().getPreferenceController().setFirstDecoder(false);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }).start();
        }

        // 启动页面 用户行为上报
        try {
            // The launch report sends user action 1 and ignores both the response and errors; any
            // exception while building or sending it is swallowed so the launch screen still
            // proceeds.
            Listener<JSONObject> listener = new Listener<JSONObject>() {

                @Override
                public void onResponse(JSONObject response) {

                }

            };
            ErrorListener errorListener = new ErrorListener() {

                @Override
                public void onErrorResponse(VolleyError error) {

                }
            };
            UserApi.UserAction(1, listener, errorListener);
        } catch (Exception ex) {

        }

        TextView verInfo = view.findViewById(R.id.start_version_info);
        // Shows the fixed app label followed by the version name held by NewsApplication.
        verInfo.setText("铁血军事新闻 for Android " + NewsApplication.sVersionName);
        // 显示贴心广告闪屏

        showGalladorSplashAd();

        /** 百度广告 **/
        if (OnLineConfigs.getInstance(this).isStartPageOnOff()) {
            // 取得广告容器

            TestRelativeLayout adsParent = findViewById(R.id.adsRl);

            // Passed to the SplashAd below as its ad place.
            String adPlaceId = "BAIDU_AD_PLACE_ID";      //广告位的ID
            // The Baidu callbacks decide how the screen exits: dismissal goes through
            // jumpWhenCanClick, failure falls back to the house image and the animated jump.
            SplashAdListener splashAdListener = new SplashAdListener() {
                // Called when the ad closes itself and also from the skip button, so both routes
                // share the window-focus check.
                public void onAdDismissed() {
                    jumpWhenCanClick();
                }

                // Reveals the house ad image that showGalladorSplashAd loaded, then plays the fade
                // and leaves after a 400 ms delay.
                public void onAdFailed(String arg0) {
                    findViewById(R.id.tiexuead).setVisibility(View.VISIBLE);
                    jump(view);

                }

                // The skip button only appears once an ad is actually showing.
                public void onAdPresent() {
                    textView_jump.setVisibility(View.VISIBLE);
                    textView_jump.setOnClickListener(new OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            onAdDismissed();

                        }
                    });
                }

                public void onAdClick() {
                }

            };

            // The SplashAd object is not kept; the ad's lifetime is driven only through the
            // listener above.
            new SplashAd(this, adsParent, splashAdListener, adPlaceId, true);
	} else {
		// Without Baidu ads, the launch screen fades, waits 1000 ms after the animation ends, then
		// leaves.
		Bundle bun = this.getIntent().getExtras();
		Animation mAnimation = AnimationUtils.loadAnimation(this, R.anim.alpha);
		view.startAnimation(mAnimation);
		mAnimation.setAnimationListener(new AnimationListener() {

			@Override
			public void onAnimationStart(Animation arg0) {

			}

			@Override
			public void onAnimationRepeat(Animation arg0) {

			}

			@Override
			public void onAnimationEnd(Animation arg0) {
				// Posted on mHandler, so the delayed exit runs on the main thread.
				mHandler.postDelayed(new Runnable() {

					@Override
					public void run() {
						// A saved account JSON string, when present, is reported as a headline
						// menu click and parsed into UserBean before MainActivity starts; a
						// malformed string is only logged.
						String userStr = NewsApplication.getInstance().getPreferenceController().getAccountUserInfo();
						if (StringUtils.isNotEmpty(userStr)) {
							listener = new UmengListener();
							map = new HashMap<String, String>();
							map.put("菜单名称", "头条");
							listener.menuClickListener(StartLogoActivity.this, map);
							JSONObject response;
							try {
								response = new JSONObject(userStr);
								UserBean.parse(response);
							} catch (JSONException e) {
								e.printStackTrace();
							}
						}
						// 跳转到主页
						Intent intent = new Intent(StartLogoActivity.this, MainActivity.class);
						// 获取启动时传入的值
						try {

							// Extras are forwarded only when both Id and ContentType parse as
							// positive ints, e.g. "123" and "2" become int extras 123 and 2; a
							// missing value makes parseInt throw, which is swallowed, so
							// MainActivity opens plainly.
							if (bun != null) {
								String sid = bun.getString("Id");
								String title = bun.getString("Title");
								String stype = bun.getString("ContentType");
								int id = Integer.parseInt(sid);
								int type = Integer.parseInt(stype);
								if (id > 0 && type > 0) {
									intent.putExtra("Id", id);
									intent.putExtra("Title", title);
									intent.putExtra("ContentType", type);
								}
							}
						} catch (Exception ex) {

						}

						// MainActivity is started first so that the ad detail page, when opened,
						// lands on top of it.
						startActivity(intent);
						if (isGalladorAdClick) {
							NewsBean news = new NewsBean();
							news.setSource_url(url);
							news.setTitle(title);
							ActivityJumpControl.getInstance(StartLogoActivity.this).gotoAdDetail(news);
						}
						// Finishing removes the launch screen so Back does not return to it.
						finish();

					}
				}, 1000);

			}
		});
	}
}
	/**
	 * 跳过广告
	 */
	private void jumpWhenCanClick() {
		// Leaves only when the window has focus or a leave was already deferred; otherwise, for
		// example when the user is in another app after tapping the ad, it sets waitingOnRestart
		// and onRestart repeats the call.
		if (this.hasWindowFocus() || waitingOnRestart) {
			Intent i = new Intent(this, MainActivity.class);
			// 获取启动时传入的值
			Bundle bun = this.getIntent().getExtras();
			// Same rule as the animated paths: Id and ContentType must both parse to positive
			// ints, and any parse failure drops all three extras.
			try {
				if (bun != null) {
					int id = Integer.parseInt(bun.getString("Id"));
					int type = Integer.parseInt(bun.getString("ContentType"));
					if (id > 0 && type > 0) {
						i.putExtra("Id", id);
						i.putExtra("Title", bun.getString("Title"));
						i.putExtra("ContentType", type);
					}
				}
			} catch (Exception ex) {

			}
			this.startActivity(i);
			// The house ad detail uses the url and title chosen in showGalladorSplashAd.
			if (isGalladorAdClick) {
				NewsBean news = new NewsBean();
				news.setSource_url(url);
				news.setTitle(title);
				ActivityJumpControl.getInstance(this).gotoAdDetail(news);
			}
			this.finish();
		} else {
			// Because waitingOnRestart is now true, the next call from onRestart proceeds even if
			// the window still lacks focus.
			this.waitingOnRestart = true;
		}
	}

	/**
	 * Fade-out exit used when the Baidu ad fails; it mirrors the no-ad branch of onCreate but
	 * waits 400 ms, and reads the extras once into a final Bundle for use inside the callbacks.
	 */
	private void jump(View view){
		final Bundle bun = this.getIntent().getExtras();
		Animation mAnimation = AnimationUtils.loadAnimation(this, R.anim.alpha);
		view.startAnimation(mAnimation);
		mAnimation.setAnimationListener(new AnimationListener() {

			@Override
			public void onAnimationStart(Animation arg0) {

			}

			@Override
			public void onAnimationRepeat(Animation arg0) {

			}

			@Override
			public void onAnimationEnd(Animation arg0) {
				// Runs on the main thread through mHandler once the fade has ended.
				mHandler.postDelayed(new Runnable() {

					@Override
					public void run() {
						String userStr = NewsApplication.getInstance().getPreferenceController().getAccountUserInfo();
						if (StringUtils.isNotEmpty(userStr)) {
							listener = new UmengListener();
							map = new HashMap<String, String>();
							map.put("菜单名称", "头条");
							listener.menuClickListener(StartLogoActivity.this, map);
							JSONObject response;
							try {
								response = new JSONObject(userStr);
								UserBean.parse(response);
							} catch (JSONException e) {
								e.printStackTrace();
							}
						}
						// 跳转到主页
						Intent intent = new Intent(StartLogoActivity.this, MainActivity.class);
						// 获取启动时传入的值
						try {

							if (bun != null) {
								String sid = bun.getString("Id");
								String title = bun.getString("Title");
								String stype = bun.getString("ContentType");
								int id = Integer.parseInt(sid);
								int type = Integer.parseInt(stype);
								if (id > 0 && type > 0) {
									intent.putExtra("Id", id);
									intent.putExtra("Title", title);
									intent.putExtra("ContentType", type);
								}
							}
						} catch (Exception ex) {

						}

						startActivity(intent);
						if (isGalladorAdClick) {
							NewsBean news = new NewsBean();
							news.setSource_url(url);
							news.setTitle(title);
							ActivityJumpControl.getInstance(StartLogoActivity.this).gotoAdDetail(news);
						}
						finish();

					}
				}, 400);

			}
		});
	}


	@Override
	protected void onRestart() {
		super.onRestart();
		// Completes a leave that jumpWhenCanClick deferred while the window lacked focus.
		if (waitingOnRestart) {
			this.jumpWhenCanClick();
		}
	}

	@Override
	protected String getPageName() {
		return "StartLogoActivity";
	}

	/**
	 * Fetches client settings in the background; when the response's ok field is the string
	 * "true", the parsed config also sets the list-play preference from its video switch, and
	 * parse errors and network errors are ignored.
	 */
	private void getClientConfig() {

		Listener<JSONObject> listener = new Listener<JSONObject>() {
			@Override
			public void onResponse(JSONObject response) {
				// A missing ok field defaults to an empty string, so the equals check safely fails
				// and nothing is stored.
				String ok = JSONUtils.getString(response, "ok", "");
				if (ok.equals("true")) {
					JSONObject jsonObject = JSONUtils.getJSONObject(response, "client_cfg", null);
					try {
						client_cfg = NewsApi.getClientConfig(jsonObject);
						NewsApplication.getInstance().getPreferenceController().setIsListPlay(client_cfg.isVideoOnOff());
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}
		};
		ErrorListener errorListener = new ErrorListener() {

			@Override
			public void onErrorResponse(VolleyError arg0) {

			}
		};
		NewsApi.getClientConfig(listener, errorListener);

	}

	/**
	 * Starts four background ad requests that append to lists held by NewsApplication; responses
	 * arrive in any order, and each is used only when its ok field is the string "true".
	 */
	private void initListAd() {
		ADApi.getListAD(this); // 触发更新方法
		// 刷新列表---
		// 触发更新方法
		{
			Listener<JSONObject> listener = new Listener<JSONObject>() {

				@Override
				public void onResponse(JSONObject response) {
					String ok = JSONUtils.getString(response, "ok", "");
					if (ok.equals("true")) {
						try {
							GalladorADList mList = GalladorADList.parse(response);
							// addAll appends, and this list is not cleared here, so entries
							// already held by the application stay in front of the new ones.
							NewsApplication.getInstance().refershListGalladorAd.addAll(mList.getDataList());
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				}
			};
			ErrorListener errorListener = new ErrorListener() {

				@Override
				public void onErrorResponse(VolleyError error) {

				}
			};
			ADApi.getGalladorAD(this, listener, errorListener);
		}
		// 触发更新方法
		{
			Listener<JSONObject> listener = new Listener<JSONObject>() {

				@Override
				public void onResponse(JSONObject response) {
					String ok = JSONUtils.getString(response, "ok", "");
					if (ok.equals("true")) {
						try {
							GalladorADList mList = GalladorADList.parse(response);
							NewsApplication.getInstance().refershListGalladorRefAd.addAll(mList.getDataList());
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				}
			};
			ErrorListener errorListener = new ErrorListener() {

				@Override
				public void onErrorResponse(VolleyError error) {

				}
			};
			ADApi.getGalladorRefAD(this, listener, errorListener);
		}

		// 内容页广告
		ADApi.getContentAD(this);
		// Only the two content-ad lists are emptied before their requests, so entries from an
		// earlier launch in the same process are not duplicated.
		NewsApplication.getInstance().refershListGalladorContentBigAd.clear();
		NewsApplication.getInstance().refershListGalladorContentSmallAd.clear();
		// 下载大图广告
		{
			Listener<JSONObject> listener = new Listener<JSONObject>() {

				@Override
				public void onResponse(JSONObject response) {
					String ok = JSONUtils.getString(response, "ok", "");
					if (ok.equals("true")) {
						try {
							GalladorADList mList = GalladorADList.parse(response);
							NewsApplication.getInstance().refershListGalladorContentBigAd.addAll(mList.getDataList());
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				}
			};
			ErrorListener errorListener = new ErrorListener() {

				@Override
				public void onErrorResponse(VolleyError arg0) {

				}
			};
			ADApi.getGalladorContentBigAd(this, listener, errorListener);
		}

		// 下载小图广告
		{
			Listener<JSONObject> listener = new Listener<JSONObject>() {

				@Override
				public void onResponse(JSONObject response) {
					String ok = JSONUtils.getString(response, "ok", "");
					if (ok.equals("true")) {
						try {
							GalladorADList mList = GalladorADList.parse(response);
							NewsApplication.getInstance().refershListGalladorContentSmallAd.addAll(mList.getDataList());
							// 判断是否开启小首焦广告
							if (OnLineConfigs.getInstance(StartLogoActivity.this).getGalladorContentSmallAD()) {
								// When the small headline-ad switch is on, the whole small-ad list
								// is inserted at index 0 of refershContentJDAd, ahead of its
								// existing entries.
								NewsApplication.getInstance().refershContentJDAd.addAll(0, NewsApplication.getInstance().refershListGalladorContentSmallAd);
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				}

			};
			ErrorListener errorListener = new ErrorListener() {

				@Override
				public void onErrorResponse(VolleyError arg0) {

				}
			};
			ADApi.getGalladorContentSmallAd(this, listener, errorListener);
		}

	}

	/**
	 * Reads the saved house splash ad JSON, picks one entry from adContent_list, stores its Id,
	 * Title and EventData in the fields, and loads its first image into the tiexuead view; an
	 * empty string, bad JSON or an empty list leaves the fields at their defaults and shows
	 * nothing.
	 */
	private void showGalladorSplashAd() {
            
        String splashAdContent = NewsApplication.getInstance().getPreferenceController().getGalladorSplashAdContent();
        if (StringUtils.isNotEmpty(splashAdContent)) {
            JSONObject jo = null;
            JSONArray ja = null;
            try {
                jo = new JSONObject(splashAdContent);
                ja = jo.getJSONArray("adContent_list");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (jo != null && ja != null && ja.length() > 0) {
                String imagePath = "";
                try {

                    // With several ads one is picked at random, seeded by the current time; for
                    // example 3 entries give index 0, 1 or 2. A single entry is always used as is.
                    if (ja.length() > 1) {
                        Random r = new Random(System.currentTimeMillis());//用系统时间初始化一个种子
                        JSONObject obj = ja.getJSONObject(r.nextInt(ja.length()));
                        id = obj.optString("Id");
                        title = obj.optString("Title");
                        url = obj.optString("EventData");
                        // A JSON null Images value turns into the string "null" and is skipped.
                        if (obj.has("Images")) {
                            String temp = obj.get("Images").toString();
                            if (!"null".equals(temp)) {
                                try {
                                    // Images may be a real JSON array or a string holding one; if
                                    // getJSONArray throws, the string is parsed as an array
                                    // instead, and only its first element is used.
                                    JSONArray clickList = obj.getJSONArray("Images");
                                    if (clickList.length() > 0) {
                                        imagePath = clickList.getString(0);
                                    }
                                } catch (Exception ex) {
                                    JSONArray a = new JSONArray(temp);
                                    if (a.length() > 0) {
                                        imagePath = a.getString(0);
                                    }
                                }

                            }
                        }
                    } else {
                        JSONObject obj = ja.getJSONObject(0);
                        id = obj.optString("Id");
                        title = obj.optString("Title");
                        url = obj.optString("EventData");
                        if (obj.has("Images")) {
                            String temp = obj.get("Images").toString();
                            if (!"null".equals(temp)) {
                                try {
                                    JSONArray clickList = obj.getJSONArray("Images");
                                    if (clickList.length() > 0) {
                                        imagePath = clickList.getString(0);
                                    }
                                } catch (Exception ex) {
                                    JSONArray a = new JSONArray(temp);
                                    if (a.length() > 0) {
                                        imagePath = a.getString(0);
                                    }
                                }

                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Only an image already in the disk cache is loaded from its local file; otherwise
                // it is fetched from the network with the same options.
                if (!StringUtils.isEmpty(imagePath)) {
                    if (!imageLoader.getDiscCache().get(imagePath).exists()) {
                        imageLoader.displayImage(imagePath, (ImageView) findViewById(R.id.tiexuead), options);
                    } else {
                        // The cached file path is wrapped as a file URI so the loader reads it
                        // from disk.
                        String p = imageLoader.getDiscCache().get(imagePath).getPath();
                        String imageUrl = Scheme.FILE.wrap(p);
                        ImageLoadingListener listener = new ImageLoadingListener() {

                            @Override
                            public void onLoadingStarted(String imageUri, View view) {

                            }

                            @Override
                            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

                            }

                            @Override
                            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                                ImageView cImageView = (ImageView) view;
                                if (loadedImage != null) {
                                    cImageView.setImageBitmap(loadedImage);
                                }
                            }

                            @Override
                            public void onLoadingCancelled(String imageUri, View view) {

                            }
                        };
                        ImageView ad = findViewById(R.id.tiexuead);
                        imageLoader.displayImage(imageUrl, ad, options, listener);
                        // Only on this cached path, and only when the ad has an EventData url,
                        // does tapping the image mark the ad as clicked for the exit paths.
                        if (StringUtils.isNotEmpty(url)) {
                            ad.setOnClickListener(new OnClickListener() {

                                @Override
                                public void onClick(View v) {
                                    isGalladorAdClick = true;
                                }
                            });
                        }
                    }
                }

            }
        }
    }

}
