/*
 * Starts the app's screens from whichever Activity last registered itself, putting into each
 * Intent the extras the target screen reads. One shared instance holds that Activity in mOwner.
 * getInstance creates it on first use and otherwise only swaps the owner, so a caller should call
 * getInstance(this) right before a goto method; otherwise the new screen is started from, and any
 * finish call closes, the previously registered Activity. Detail screens take either a whole
 * NewsBean under "news" or a numeric id and title, and the boolean "isid" tells them which form
 * was sent.
 */
package com.gallador.mobile.topnews.mil.assistant;

import android.app.Activity;
import android.content.Intent;

import com.gallador.mobile.topnews.mil.api.bean.NewsBean;
import com.gallador.mobile.topnews.mil.api.bean.NewsDetailBean;
import com.gallador.mobile.topnews.mil.ui.activity.AccountSettingActivity;
import com.gallador.mobile.topnews.mil.ui.activity.AdDetailActivity;
import com.gallador.mobile.topnews.mil.ui.activity.DetailViewActivity;
import com.gallador.mobile.topnews.mil.ui.activity.ImagePagerFlowActivity;
import com.gallador.mobile.topnews.mil.ui.activity.LoginMianActivity;
import com.gallador.mobile.topnews.mil.ui.activity.LoginMobileActivity;
import com.gallador.mobile.topnews.mil.ui.activity.MainActivity;
import com.gallador.mobile.topnews.mil.ui.activity.MobileCodePwdActivity;
import com.gallador.mobile.topnews.mil.ui.activity.MobileCodePwdInputActivity;
import com.gallador.mobile.topnews.mil.ui.activity.MobileFindInputActivity;
import com.gallador.mobile.topnews.mil.ui.activity.MobileInputActivity;
import com.gallador.mobile.topnews.mil.ui.activity.MoreAppListActivity;
import com.gallador.mobile.topnews.mil.ui.activity.MyCollectListActivity;
import com.gallador.mobile.topnews.mil.ui.activity.NewMainActivity;
import com.gallador.mobile.topnews.mil.ui.activity.NewsDetailActivity;
import com.gallador.mobile.topnews.mil.ui.activity.NoticeListActivity;
import com.gallador.mobile.topnews.mil.ui.activity.NoticeSystemListActivity;
import com.gallador.mobile.topnews.mil.ui.activity.ProfileDetailActivity;
import com.gallador.mobile.topnews.mil.ui.activity.SearchResultActivity;
import com.gallador.mobile.topnews.mil.ui.activity.SettingActivity;
import com.gallador.mobile.topnews.mil.ui.activity.TopicDetailActivity;
import com.gallador.mobile.topnews.mil.ui.activity.VideoDetailActivity;

public class ActivityJumpControl {
	/**
	 * Lazily created by getInstance and never reset, so every caller shares it.
	 */
	private static ActivityJumpControl mInstance = null;
	/**
	 * The Activity used both as the Intent context and as the one that calls startActivity and
	 * finish; it is replaced on each getInstance call.
	 */
	private Activity mOwner = null;

	private ActivityJumpControl(Activity owner) {
		mOwner = owner;
	}

	/**
	 * Returns the same object every time, and the owner passed in replaces any earlier one. For
	 * example, if screen A calls getInstance(A) and then screen B calls getInstance(B), the stored
	 * owner becomes B for all later jumps.
	 */
	public static ActivityJumpControl getInstance(Activity owner) {
		if (mInstance == null) {
			mInstance = new ActivityJumpControl(owner);
		} else {
			mInstance.mOwner = owner;
		}
		return mInstance;
	}

	public void gotoMianActivity() {
		Intent intent = new Intent(mOwner, MainActivity.class);
		mOwner.startActivity(intent);
		// Finishing the owner removes it from the back stack, so pressing Back on the main screen
		// does not return to the screen that launched it.
		mOwner.finish();
	}
	
	public void gotoNewMianActivity() {
		Intent intent = new Intent(mOwner, NewMainActivity.class);
		mOwner.startActivity(intent);
		// Same pattern as gotoMianActivity: start NewMainActivity, then close the current owner.
		mOwner.finish();
	}
	
	
	public void gotoLoginMobileActivity() {
		Intent intent = new Intent(mOwner, LoginMobileActivity.class);
		mOwner.startActivity(intent);
	}
	
	public void gotoLoginMianActivity() {
		Intent intent = new Intent(mOwner, LoginMianActivity.class);
		mOwner.startActivity(intent);
	}
	
	public void gotoMobileInputActivity() {
		Intent intent = new Intent(mOwner, MobileInputActivity.class);
		mOwner.startActivity(intent);
	}
	
	public void gotoMobileCodePassWordActivity() {
		Intent intent = new Intent(mOwner, MobileCodePwdActivity.class);
		mOwner.startActivity(intent);
	}
	
	public void gotoMobileCodePwdInputActivity() {
		Intent intent = new Intent(mOwner, MobileCodePwdInputActivity.class);
		mOwner.startActivity(intent);
	}
	
	public void gotoMobileFindPassWordActivity() {
		Intent intent = new Intent(mOwner, MobileFindInputActivity.class);
		mOwner.startActivity(intent);
	}
	
	public void gotoProfileDetailActivity() {
		Intent intent = new Intent(mOwner, ProfileDetailActivity.class);
		mOwner.startActivity(intent);
	}
	
	public void gotoAccountActivity() {
		Intent intent = new Intent(mOwner, AccountSettingActivity.class);
		mOwner.startActivity(intent);
	}
	
	
	public void gotoSettingActivity() {
		Intent intent = new Intent(mOwner, SettingActivity.class);
		mOwner.startActivity(intent);
	}
	
	
	public void gotoMyCollectListActivity() {
		Intent intent = new Intent(mOwner, MyCollectListActivity.class);
		mOwner.startActivity(intent);
	}
	
	public void gotoMoreAppActivity() {
		Intent intent = new Intent(mOwner, MoreAppListActivity.class);
		mOwner.startActivity(intent);
	}
	
	/**
	 * With "isid" true, only "newsID" and "title" are sent. The NewsBean overload below sends
	 * "isid" false and the whole bean under "news" instead.
	 */
	public void gotoNewsDetail(int newsID, String newsTitle) {
		Intent intent = new Intent(mOwner, NewsDetailActivity.class);
		intent.putExtra("isid", true);
		intent.putExtra("newsID", newsID);
		intent.putExtra("title", newsTitle);
		mOwner.startActivity(intent);
	}
	
	public void gotoNewsDetail(NewsBean news) {
		Intent intent = new Intent(mOwner, NewsDetailActivity.class);
		intent.putExtra("isid", false);
		intent.putExtra("news", news);
		mOwner.startActivity(intent);
	}
	
	/**
	 * Builds exactly the same Intent as gotoNewsDetail(NewsBean).
	 */
	public void gotoNewsDetailActivity(NewsBean news) {
		Intent intent = new Intent(mOwner, NewsDetailActivity.class);
		intent.putExtra("isid", false);
		intent.putExtra("news", news);
		mOwner.startActivity(intent);
	}
	
	/**
	 * Unlike the NewsDetailActivity jumps, no "isid" flag is sent, and DetailViewActivity receives
	 * only the bean.
	 */
	public void gotoNewsDetailView(NewsBean news){
		Intent intent = new Intent(mOwner, DetailViewActivity.class);
		intent.putExtra("news", news);
		mOwner.startActivity(intent);
	}
	
	public void gotoSearchResult(String mKeyWord) {
		Intent intent = new Intent(mOwner, SearchResultActivity.class);
		intent.putExtra("keyword", mKeyWord);
		mOwner.startActivity(intent);
	}
	
	/**
	 * "FromPost" is fixed to true here, and "currentImageUrl" and the full NewsDetailBean are sent
	 * along with it.
	 */
	public void gotoImagePager(String currentImageUrl,NewsDetailBean news) {
		Intent intent = new Intent(mOwner, ImagePagerFlowActivity.class);
		intent.putExtra("FromPost", true);
		intent.putExtra("currentImageUrl", currentImageUrl);
		intent.putExtra("newsDetail", news);
		mOwner.startActivity(intent);
	}
	
	
	/**
	 * Topic and video detail jumps come in the same two forms as the news detail ones, using the
	 * same "isid", "news", "newsID" and "title" keys.
	 */
	public void gotoTopicDetail(NewsBean news) {
		Intent intent = new Intent(mOwner, TopicDetailActivity.class);
		intent.putExtra("isid", false);
		intent.putExtra("news", news);
		mOwner.startActivity(intent);
	}
	
	public void gotoTopicDetail(int newsID, String newsTitle) {
		Intent intent = new Intent(mOwner, TopicDetailActivity.class);
		intent.putExtra("isid", true);
		intent.putExtra("newsID", newsID);
		intent.putExtra("title", newsTitle);
		mOwner.startActivity(intent);
	}
	
	public void gotoVideoDetail(NewsBean news){
		Intent intent = new Intent(mOwner, VideoDetailActivity.class);
		intent.putExtra("isid", false);
		intent.putExtra("news", news);
		mOwner.startActivity(intent);
	}
	
	public void gotoVideoDetail(int newsID, String newsTitle) {
		Intent intent = new Intent(mOwner, VideoDetailActivity.class);
		intent.putExtra("isid", true);
		intent.putExtra("newsID", newsID);
		intent.putExtra("title", newsTitle);
		mOwner.startActivity(intent);
	}
	
	/**
	 * Sends the bean without an "isid" flag, like gotoNewsDetailView.
	 */
	public void gotoAdDetail(NewsBean news){
		Intent intent = new Intent(mOwner, AdDetailActivity.class);
		intent.putExtra("news", news);
		mOwner.startActivity(intent); 
	}
	
	/**
	 * Like the account and settings jumps, these carry no extras and leave the owner open, so Back
	 * returns to it.
	 */
	public void gotoNoticeList(){
		Intent intent = new Intent(mOwner, NoticeListActivity.class);
		mOwner.startActivity(intent);
	}
	
	public void gotoNoticeSystemList(){
		Intent intent = new Intent(mOwner, NoticeSystemListActivity.class);
		mOwner.startActivity(intent);
	}
}
