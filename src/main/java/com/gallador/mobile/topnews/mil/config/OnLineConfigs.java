/*
 * Reads remotely served settings through OnlineConfigAgent once, when the single instance is first
 * built, and turns them into typed switches and counts for ad and video features. The constructor
 * fetches each value as a string by key and converts it with StringParseBoolean or StringParseInt.
 * When a value is absent or unusable, the converter falls back to a default given for that key.
 * After the first call, getInstance only replaces the stored Context, so later remote changes
 * never reach this object. The getters return the values fixed at construction.
 */
package com.gallador.mobile.topnews.mil.config;

import android.content.Context;

import com.gallador.mobile.topnews.mil.utils.StringUtils;
import com.umeng.onlineconfig.OnlineConfigAgent;

public class OnLineConfigs {
	
	
	/**
	 * Null until the first getInstance call.
	 */
	private static OnLineConfigs mInstance = null;
	/**
	 * The constructor reassigns every one of these fields, so its fallback values decide the
	 * result, not these initializers; for example, StartPageOnOff and ListPageOnOff end up false
	 * when no remote value is set.
	 */
	private boolean VideoOnOff = true;
	private boolean StartPageOnOff = true;
	private boolean ListPageOnOff = true;
	private boolean ContentPageOnOff = true;
	
	private int ContentIntervalNum = 3;
	private int ListStartPos = 6;
	private int ListIntervalNum  =8;
	private int ListDiscoverPos =4;
	private int OpenIntervalNum = 40;
	private int OpenCannelNum = 3;
	
	private boolean GalladorADOnOff = false;
	private int GalladorADChance = 50;
	private boolean GalladorADIsTop = false;
	private boolean GalladorContentBigAD = false;
	private boolean GalladorContentSmallAD = false;
	
	private OnLineConfigs(Context mContext){
		context = mContext;
		String videoValue = OnlineConfigAgent.getInstance().getConfigParams(context, "VideoOnOff");
		String startPageValue = OnlineConfigAgent.getInstance().getConfigParams(context, "StartPageOnOff");
		String listPageValue = OnlineConfigAgent.getInstance().getConfigParams(context, "ListPageOnOff");
		String contentPageValue = OnlineConfigAgent.getInstance().getConfigParams(context, "ContentPageOnOff");
		
		String listStartValue = OnlineConfigAgent.getInstance().getConfigParams(context, "ListStartPos");
		String listIntervalValue = OnlineConfigAgent.getInstance().getConfigParams(context, "ListIntervalNum");
		String listDiscoverValue = OnlineConfigAgent.getInstance().getConfigParams(context, "ListDiscoverPos");
		String contentIntervalNumValue = OnlineConfigAgent.getInstance().getConfigParams(context, "ContentIntervalNum");
		
		String openIntervalNumValue = OnlineConfigAgent.getInstance().getConfigParams(context, "OpenIntervalNum");
		
		String OpenCannelNumValue = OnlineConfigAgent.getInstance().getConfigParams(context, "OpenCannelNum");
		
		String GalladorADOnOffValue = OnlineConfigAgent.getInstance().getConfigParams(context, "GalladorADOnOff");
		
		String GalladorADChanceValue = OnlineConfigAgent.getInstance().getConfigParams(context, "GalladorADChance");
		
		// The remote key is "GalladorADTop", which differs from the field name.
		String GalladorADIsTopValue = OnlineConfigAgent.getInstance().getConfigParams(context, "GalladorADTop");
		
		String GalladorContentBigADValue = OnlineConfigAgent.getInstance().getConfigParams(context, "GalladorContentBigAD");
		
		String GalladorContentSmallADValue = OnlineConfigAgent.getInstance().getConfigParams(context, "GalladorContentSmallAD");
		
		// Any non-empty remote text other than "true", in any letter case, switches a flag off
		// even when its default is on.
		VideoOnOff = StringParseBoolean(videoValue,true);
		StartPageOnOff = StringParseBoolean(startPageValue,false);
		ListPageOnOff = StringParseBoolean(listPageValue,false);
		ContentPageOnOff = StringParseBoolean(contentPageValue,true);
		
		// A missing or non-numeric value keeps the fallback. For example, a ListStartPos of "abc"
		// gives 6 and "12" gives 12. No range check is made, so zero or negative numbers pass
		// through.
		ListStartPos = StringParseInt(listStartValue,6);
		ListIntervalNum = StringParseInt(listIntervalValue,8);
		ListDiscoverPos  = StringParseInt(listDiscoverValue,4);
		ContentIntervalNum = StringParseInt(contentIntervalNumValue,3);
		
		OpenIntervalNum = StringParseInt(openIntervalNumValue,40);
		
		OpenCannelNum = StringParseInt(OpenCannelNumValue,3);
		
		GalladorADOnOff = StringParseBoolean(GalladorADOnOffValue,false);
		
		GalladorADChance = StringParseInt(GalladorADChanceValue, 50);
		
		GalladorADIsTop = StringParseBoolean(GalladorADIsTopValue,false);
		
		GalladorContentBigAD = StringParseBoolean(GalladorContentBigADValue,false);
		
		GalladorContentSmallAD = StringParseBoolean(GalladorContentSmallADValue,false);
	}
	
	/**
	 * Although declared after the constructor, this null initializer runs before the constructor
	 * body, so the constructor's assignment is the one that stays.
	 */
	private Context context = null;
	
	/**
	 * Returns the default only when StringUtils.isEmpty reports the value empty; otherwise the
	 * result is true exactly when the lowercased text equals "true", so "TRUE" gives true and
	 * "yes" gives false.
	 */
	private boolean StringParseBoolean(String value,boolean defaultvalue){
		boolean returnValue = defaultvalue;
		if(!StringUtils.isEmpty(value)){
			try{
				returnValue = value.toLowerCase().equals("true");
			}catch(Exception e){
				returnValue = defaultvalue;
			}
		}
		return returnValue;
	}
	
	/**
	 * Integer.parseInt throws NumberFormatException on null or non-numeric text, and the catch
	 * turns that into the default, so this method does not throw.
	 */
	private int StringParseInt(String value,int defaultvalue){
		int parsevalue = defaultvalue;
		try{
			parsevalue = Integer.parseInt(value);
		}catch(Exception e){
			parsevalue = defaultvalue;
		}
		return parsevalue;
	}
	
     /**
      * Later calls keep the values parsed on the first call and only swap in the new context.
      */
     public static OnLineConfigs getInstance(Context mContext) {
		if (mInstance == null) {
			mInstance = new OnLineConfigs(mContext);
		} else {
			mInstance.context = mContext;
		}
		return mInstance;
	}
     
     
     //线上配置，视频开关
     public boolean isVideoOnOff(){
    	 return VideoOnOff;
     }
     
     //线上配置,开机启动广告开关
     public boolean isStartPageOnOff(){
    	 return StartPageOnOff;
     }
     
     //线上配置,主列表插入广告开关
     public boolean isListPageOnOff(){
    	 return ListPageOnOff;
     }
     
     //线上配置,详情页插入广告开关
     public boolean isContentPageOnOff(){
    	 return ContentPageOnOff;
     }
     
     public int getListStartPos(){
    	 return ListStartPos;
     }
     
     public int getListIntervalNum(){
    	 return ListIntervalNum;
     }
     
     public int getListDiscoverPos(){
    	 return ListDiscoverPos;
     }
     
     public int getContentIntervalNum(){
    	 return ContentIntervalNum;
     }
     
     public int getOpenIntervalNum(){
    	 return OpenIntervalNum;
     }
     
     public int getOpenCannelNum(){
    	 return OpenCannelNum;
     }
     
     public boolean getGalladorADOnOff(){
    	 return GalladorADOnOff;
     }
     
     public int getGalladorADChance(){
    	 return GalladorADChance;
     }
     
     public boolean getGalladorADIsTop(){
    	 return GalladorADIsTop;
     }
     
     public boolean getGalladorContentBigAD(){
    	 return GalladorContentBigAD;
     }
     
     public boolean getGalladorContentSmallAD(){
    	 return GalladorContentSmallAD;
     }
     
}
