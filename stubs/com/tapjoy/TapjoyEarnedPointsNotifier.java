// Stand-in for Tapjoy's TapjoyEarnedPointsNotifier (an offer-wall service, not rebuilt).
package com.tapjoy;

public interface TapjoyEarnedPointsNotifier {
	void earnedTapPoints(int amount);
}
