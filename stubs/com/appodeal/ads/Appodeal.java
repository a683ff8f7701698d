// Stand-in for the Appodeal ad network (ad services are not rebuilt): no ad is fetched or drawn.
package com.appodeal.ads;

import android.app.Activity;
import android.util.Log;

/**
 * Keeps which ad types are loaded, and logs each step, the banner's show and hide too, under the
 * tag "AppodealStub". Nothing loads before initialize; a cache loads every type it asks for at once.
 */
public final class Appodeal {
	public static final int INTERSTITIAL = 1;
	public static final int VIDEO = 2;
	public static final int BANNER_BOTTOM = 64;

	private static final String TAG = "AppodealStub";

	private static boolean initialized = false;
	private static int autoCache = INTERSTITIAL | VIDEO;
	private static int loaded = 0;
	private static InterstitialCallbacks interstitialCallbacks;
	private static VideoCallbacks videoCallbacks;

	private Appodeal() {
	}

	public static void disableLocationPermissionCheck() {
		Log.d(TAG, "location permission check disabled");
	}

	public static void setAutoCache(int adTypes, boolean enabled) {
		autoCache = enabled ? autoCache | adTypes : autoCache & ~adTypes;
		Log.d(TAG, "auto cache " + names(adTypes) + " " + enabled);
	}

	public static void initialize(Activity activity, String appKey) {
		initialized = true;
		Log.d(TAG, "initialize " + appKey);
		if (autoCache != 0) {
			cache(activity, autoCache);
		}
	}

	public static void setInterstitialCallbacks(InterstitialCallbacks callbacks) {
		interstitialCallbacks = callbacks;
	}

	public static void setVideoCallbacks(VideoCallbacks callbacks) {
		videoCallbacks = callbacks;
	}

	public static void cache(Activity activity, int adTypes) {
		if (!initialized) {
			Log.d(TAG, "cache " + names(adTypes) + " refused: not initialized");
			return;
		}
		Log.d(TAG, "cache " + names(adTypes));
		if ((adTypes & INTERSTITIAL) != 0) {
			loaded |= INTERSTITIAL;
			if (interstitialCallbacks != null) {
				interstitialCallbacks.onInterstitialLoaded(false);
			}
		}
		if ((adTypes & VIDEO) != 0) {
			loaded |= VIDEO;
			if (videoCallbacks != null) {
				videoCallbacks.onVideoLoaded();
			}
		}
	}

	public static boolean isLoaded(int adTypes) {
		return (loaded & adTypes) != 0;
	}

	/** Shows the banner, or a loaded video, else a loaded interstitial; false when none is loaded. */
	public static boolean show(Activity activity, int adTypes) {
		if ((adTypes & BANNER_BOTTOM) != 0) {
			Log.d(TAG, "show " + names(BANNER_BOTTOM));
			return true;
		}
		int shown = (adTypes & VIDEO & loaded) != 0 ? VIDEO : adTypes & INTERSTITIAL & loaded;
		if (shown == 0) {
			Log.d(TAG, "show " + names(adTypes) + " refused: not loaded");
			return false;
		}
		loaded &= ~shown;
		Log.d(TAG, "show " + names(shown));
		if (shown == VIDEO && videoCallbacks != null) {
			videoCallbacks.onVideoShown();
			videoCallbacks.onVideoFinished();
			videoCallbacks.onVideoClosed();
		} else if (shown == INTERSTITIAL && interstitialCallbacks != null) {
			interstitialCallbacks.onInterstitialShown();
			interstitialCallbacks.onInterstitialClosed();
		}
		if ((autoCache & shown) != 0) {
			cache(activity, shown);
		}
		return true;
	}

	public static void hide(Activity activity, int adTypes) {
		Log.d(TAG, "hide " + names(adTypes));
	}

	private static String names(int adTypes) {
		StringBuilder names = new StringBuilder();
		String[] all = {"INTERSTITIAL", "VIDEO", "BANNER_BOTTOM"};
		int[] bits = {INTERSTITIAL, VIDEO, BANNER_BOTTOM};
		for (int i = 0; i < bits.length; i++) {
			if ((adTypes & bits[i]) != 0) {
				names.append(names.length() == 0 ? "" : "|").append(all[i]);
			}
		}
		return names.toString();
	}
}
