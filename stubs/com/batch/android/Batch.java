// Stand-in for Batch Unlock's Batch entry point (a server-backed offer service, not rebuilt).
package com.batch.android;

import android.app.Activity;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Holds in memory what the service would hold: the codes with their offers and the automatic
 * offers, both empty until a test's own call adds one, the codes already used and the features
 * redeemed so far. Logs each step under the tag "BatchStub".
 */
public final class Batch {
	private static final String TAG = "BatchStub";

	private static Config config;
	private static Activity session;
	private static BatchUnlockListener unlockListener;
	private static final Map<String, Offer> codes = new HashMap<String, Offer>();
	private static final Set<String> usedCodes = new HashSet<String>();
	private static final List<Offer> automaticOffers = new ArrayList<Offer>();
	private static final List<Feature> redeemedFeatures = new ArrayList<Feature>();

	private Batch() {
	}

	public static void setConfig(Config newConfig) {
		config = newConfig;
	}

	public static String getAPIKey() {
		return config == null ? null : config.apiKey;
	}

	/** Starts a session when an API key is set, and hands pending automatic offers to the listener. */
	public static void onStart(Activity activity) {
		String apiKey = getAPIKey();
		if (apiKey == null || apiKey.isEmpty()) {
			Log.w(TAG, "onStart without an API key: no session");
			return;
		}
		session = activity;
		Log.d(TAG, "session started with key " + apiKey);
		Unlock.redeemAutomaticOffers();
	}

	/** Ends the session that activity started. */
	public static void onDestroy(Activity activity) {
		if (session != null && session == activity) {
			session = null;
			Log.d(TAG, "session ended");
		}
	}

	public static final class Unlock {
		private Unlock() {
		}

		public static void setUnlockListener(BatchUnlockListener listener) {
			unlockListener = listener;
		}

		/** Test hook: the service gets a code that unlocks offer. */
		public static void addCode(String code, Offer offer) {
			codes.put(code, offer);
		}

		/** Test hook: the service gets an offer that the next session redeems by itself. */
		public static void addAutomaticOffer(Offer offer) {
			automaticOffers.add(offer);
		}

		private static void redeemAutomaticOffers() {
			while (unlockListener != null && !automaticOffers.isEmpty()) {
				Offer offer = automaticOffers.remove(0);
				redeemedFeatures.addAll(offer.getFeatures());
				Log.d(TAG, "automatic offer " + offer.getOfferReference() + " redeemed");
				unlockListener.onRedeemAutomaticOffer(offer);
			}
		}

		public static void redeemCode(String code, BatchCodeListener listener) {
			if (session == null) {
				Log.w(TAG, "redeemCode " + code + " refused: no session");
				listener.onRedeemCodeFailed(code, FailReason.NOT_STARTED, null);
				return;
			}
			Offer offer = codes.get(code);
			CodeErrorInfo.Type error = offer == null ? CodeErrorInfo.Type.UNKNOWN_CODE
					: usedCodes.contains(code) ? CodeErrorInfo.Type.ALREADY_USED : null;
			if (error != null) {
				Log.w(TAG, "redeemCode " + code + " refused: " + error);
				listener.onRedeemCodeFailed(code, FailReason.CODE_REFUSED, new CodeErrorInfo(error));
				return;
			}
			usedCodes.add(code);
			redeemedFeatures.addAll(offer.getFeatures());
			Log.d(TAG, "redeemCode " + code + " redeemed " + offer.getOfferReference());
			listener.onRedeemCodeSuccess(code, offer);
		}

		/** Hands the listener every feature redeemed so far; fails without a session. */
		public static void restore(BatchRestoreListener listener) {
			if (session == null) {
				Log.w(TAG, "restore refused: no session");
				listener.onRestoreFailed(FailReason.NOT_STARTED);
				return;
			}
			Log.d(TAG, "restore " + redeemedFeatures.size() + " features");
			listener.onRestoreSucceed(new ArrayList<Feature>(redeemedFeatures));
		}
	}
}
