/*
 * Starts a Tapjoy connection for a Corona activity and records the outcome in a static flag that
 * isConnected reports. The flag stays false until Tapjoy calls back with success, and a later
 * failure callback sets it back to false.
 */
package com.velneria.technologies.general.TowerDefence01;

import android.util.Log;

import com.ansca.corona.CoronaActivity;
import com.tapjoy.TapjoyConnect;
import com.tapjoy.TapjoyConnectNotifier;

import java.util.Hashtable;

public class ConnectTJ 
{	
	private static final String LOG_TAG = "Tapjoy";
	private static boolean isConnected = false;
	public static boolean isConnected()
	{
		return isConnected;
	}
	
	public static void connect(CoronaActivity activity)
	{
		// With a null activity, connect returns without making a request, so the flag keeps its
		// previous value.
		if(activity != null)
		{
			Hashtable<String, Object> connectFlags = new Hashtable<String, Object>();
			connectFlags.put("enable_logging", "true");
			
			TapjoyConnect.requestTapjoyConnect(activity, AppConstants.TJ_APP_ID,
					AppConstants.TJ_SECRET_KEY, connectFlags, new TapjoyConnectNotifier(){

				@Override
				public void connectSuccess() 
				{
					Log.w(LOG_TAG, "Connect TapJoy Successfully !");
					isConnected = true;
				}

				@Override
				public void connectFail() 
				{
					Log.w(LOG_TAG, "Failed to connect TapJoy !");
					isConnected = false;
				}
				
			});
		}
	}
}
