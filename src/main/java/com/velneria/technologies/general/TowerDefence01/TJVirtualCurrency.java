/*
 * Receives the result of a Tapjoy point-total request and only logs it. On success it logs the
 * currency name and total, and on failure it logs the error text. ShowTJOfferWall passes its
 * shared instance when the offer wall closes.
 */
package com.velneria.technologies.general.TowerDefence01;

import android.util.Log;

import com.tapjoy.TapjoyNotifier;

public class TJVirtualCurrency implements TapjoyNotifier 
{
	private static final String LOG_TAG = "TJVirtualCurrency";

	@Override
	public void getUpdatePoints(String currencyName, int pointTotal) 
	{
		Log.w(LOG_TAG, "getTapPoints succeeded \ngetUpdatePoints returned \n" +
				currencyName + ": " + pointTotal);
	}

	@Override
	public void getUpdatePointsFailed(String error) 
	{
		Log.w(LOG_TAG, "getTapPoints failed with error: " + error +
				"\nUnable to retrieve tap points from server.");
	}
}
