/*
 * Wraps the Appodeal SDK behind one shared instance: init stores the activity, turns off automatic
 * caching and requests the first cache, and the close callbacks request the next one.
 * showInterstitial, hideInterstitial and showVideo do nothing until init has stored an activity,
 * while the banner methods use the current Corona activity.
 */
package com.velneria.games.common;

import android.app.Activity;
import android.util.Log;

import com.ansca.corona.CoronaEnvironment;
import com.appodeal.ads.Appodeal;
import com.appodeal.ads.InterstitialCallbacks;
import com.appodeal.ads.VideoCallbacks;

public class AppodealUtil {
	private Activity activity;
	private int interstitialCount = 1;
	private final String TAG = "Appodeal";
	/**
	 * Counts interstitial-only cache requests since the last combined one; doCache resets it.
	 */
	private int iCount = 0;
	
	private static AppodealUtil instance;
	
	public static AppodealUtil getInstance() {
		if (instance == null) {
			instance = new AppodealUtil();
		}
		return instance;
	}
	public AppodealUtil() {
	}
	/**
	 * With interstitialCount 2, successive calls cache interstitial, interstitial, then
	 * interstitial plus video (iCount back to 0), and repeat; with a count of 0 or less every call
	 * caches both.
	 */
	public void doCache(Activity activity) {
		if (iCount < interstitialCount) {
			Appodeal.cache(activity, Appodeal.INTERSTITIAL);
			iCount++;
		} else {
			Appodeal.cache(activity, Appodeal.INTERSTITIAL | Appodeal.VIDEO);
			iCount = 0;
		}
	}
	public void init(String appKey, Activity activity, int count) {
		this.activity = activity;
		this.interstitialCount = count;
    	Appodeal.disableLocationPermissionCheck();
    	// Automatic caching is off, so ads load only when doCache runs: here, after a close, or
    	// when nothing is loaded at show time.
    	Appodeal.setAutoCache(Appodeal.INTERSTITIAL | Appodeal.VIDEO, false);
		Appodeal.initialize(activity, appKey);
		this.doCache(this.activity);
		Appodeal.setInterstitialCallbacks(new InterstitialCallbacks() {
	        @Override
	        public void onInterstitialLoaded(boolean isPrecache) {
				Log.d(TAG, "--onInterstitialLoaded");
	        }
	        @Override
	        public void onInterstitialFailedToLoad() {
		    	Log.d(TAG, "--onInterstitialFailedToLoad");
	        }
	        @Override
	        public void onInterstitialShown() {
	        	Log.d(TAG, "--onInterstitialShown");
	        }
	        @Override
	        public void onInterstitialClicked() {
	        	Log.d(TAG, "--onInterstitialClicked");
	        }
	        @Override
	        public void onInterstitialClosed() {
	        	Log.d(TAG, "--onInterstitialClosed");
	        	doCache(activity);
	        }
	    });
	    Appodeal.setVideoCallbacks(new VideoCallbacks() {
	        @Override
	        public void onVideoFinished() {
				Log.d(TAG, "--onVideoFinished");
			}
			@Override
			public void onVideoLoaded() {
				Log.d(TAG, "--onVideoLoaded");

			}
			@Override
			public void onVideoFailedToLoad() {
				Log.d(TAG, "--onVideoFailedToLoad");
			}
			@Override
			public void onVideoShown() {
				Log.d(TAG, "--onVideoShown");
			}
			@Override
			public void onVideoClosed() {
	        	doCache(activity);
			}
	    });
	}
	/**
	 * Prefers a loaded video over a loaded interstitial; when neither is loaded it asks for a new
	 * cache and returns false, so the Lua callback receives false.
	 */
	public boolean showInterstitial() {
		boolean result = false;
		if (activity != null) {
			if (Appodeal.isLoaded(Appodeal.VIDEO)) {
				result = Appodeal.show(activity, Appodeal.VIDEO);
				Log.d(TAG, "--show VIDEO result is " + result);
    		} else if (Appodeal.isLoaded(Appodeal.INTERSTITIAL)) {
    			result = Appodeal.show(activity, Appodeal.INTERSTITIAL);
    			Log.d(TAG, "--show INTERSTITIAL result is " + result);
        	} else {
        		doCache(activity);
        	}
		}
		return result;
	}
	
	public void hideInterstitial() {
		if (activity != null) {
			Appodeal.hide(activity, Appodeal.INTERSTITIAL | Appodeal.VIDEO);
		}
	}
	
	public void showVideo() {
		if (activity != null) {
    		Appodeal.show(activity, Appodeal.VIDEO);
		}
	}
	
    public void ShowStandardBanner() {
    	Appodeal.show(CoronaEnvironment.getCoronaActivity(), Appodeal.BANNER_BOTTOM);
    	Log.d(TAG, "Show Appodeal Standard Banner");
    }
    
    public void HideStandardBanner() {
    	Appodeal.hide(CoronaEnvironment.getCoronaActivity(), Appodeal.BANNER_BOTTOM);
    }
}
