// Stand-in for Tapjoy's TapjoyConnect (an offer-wall service, not rebuilt): no wall is drawn.
package com.tapjoy;

import android.content.Context;
import android.util.Log;

import java.util.Hashtable;

/**
 * The connection to the offer wall. The user's point total stays in memory and grows only when a
 * test awards points; nobody uses the wall, so it closes as soon as it opens. Logs under the tag
 * "TapjoyStub".
 */
public class TapjoyConnect {
	private static final String TAG = "TapjoyStub";
	private static final int OFFER_WALL_VIEW = 0;

	private static TapjoyConnect instance;
	private static int pointTotal = 0;
	private static int reportedTotal = 0;

	private TapjoyEarnedPointsNotifier earnedPointsNotifier;
	private TapjoyViewNotifier viewNotifier;

	private TapjoyConnect() {
	}

	public static void requestTapjoyConnect(Context context, String appId, String secretKey,
			Hashtable<String, Object> flags, TapjoyConnectNotifier notifier) {
		if (appId == null || appId.isEmpty() || secretKey == null || secretKey.isEmpty()) {
			Log.w(TAG, "connect refused: app id and secret key are required");
			notifier.connectFail();
			return;
		}
		instance = new TapjoyConnect();
		Log.d(TAG, "connected as " + appId);
		notifier.connectSuccess();
	}

	/** The connection, or null before a connect succeeded. */
	public static TapjoyConnect getTapjoyConnectInstance() {
		return instance;
	}

	/** Test hook: the user earns points on the wall. */
	public static void awardTapPoints(int amount) {
		pointTotal += amount;
	}

	public void setEarnedPointsNotifier(TapjoyEarnedPointsNotifier notifier) {
		earnedPointsNotifier = notifier;
	}

	public void setTapjoyViewNotifier(TapjoyViewNotifier notifier) {
		viewNotifier = notifier;
	}

	public void showOffers(TapjoyOffersNotifier notifier) {
		Log.d(TAG, "offer wall opened");
		if (viewNotifier != null) {
			viewNotifier.viewWillOpen(OFFER_WALL_VIEW);
			viewNotifier.viewDidOpen(OFFER_WALL_VIEW);
		}
		notifier.getOffersResponse();
		Log.d(TAG, "offer wall closed");
		if (viewNotifier != null) {
			viewNotifier.viewWillClose(OFFER_WALL_VIEW);
			viewNotifier.viewDidClose(OFFER_WALL_VIEW);
		}
	}

	/** Tells the earned-points notifier what was earned since the last report, then the total. */
	public void getTapPoints(TapjoyNotifier notifier) {
		int earned = pointTotal - reportedTotal;
		reportedTotal = pointTotal;
		if (earned > 0 && earnedPointsNotifier != null) {
			earnedPointsNotifier.earnedTapPoints(earned);
		}
		notifier.getUpdatePoints("Tap Points", pointTotal);
	}
}
