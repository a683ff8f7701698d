/*
 * Exposes a Lua function that takes a number and, on the UI thread, initialises Appodeal with the
 * application's key and that number as the count of interstitial-only caches between combined
 * caches.
 */
package com.velneria.games.common;

import android.util.Log;

import com.ansca.corona.CoronaEnvironment;
import com.naef.jnlua.LuaState;
import com.naef.jnlua.LuaType;
import com.naef.jnlua.NamedJavaFunction;

public class AdsInit implements NamedJavaFunction {
	
    protected String TAG = "Appodeal";
	@Override
	public String getName() {
		return "adsInit";
	}

	@SuppressWarnings("deprecation")
	@Override
	public int invoke(LuaState L) {
        int interstitialCount = 0;
        int luaFunctionStackIndex = 1;
    	try {
    		L.checkType(luaFunctionStackIndex, LuaType.NUMBER);
    		interstitialCount = L.checkInteger(luaFunctionStackIndex);
    	} catch (Exception e) {
	    	Log.d(TAG, "checkType error" + e.toString());
			e.printStackTrace();
			// A missing or non-number argument gives 0, which makes every cache request ask for
			// both interstitial and video.
			interstitialCount = 0;
		}
    	final int count = interstitialCount;
    	CoronaEnvironment.getCoronaActivity().runOnUiThread(new Runnable() {
			@Override
			public void run() {
        		Log.d(TAG, "Initialize Appodeal Standard Banner,appodeal key is " + getAppodealAppKey());
        		AppodealUtil.getInstance().init(getAppodealAppKey(), CoronaEnvironment.getCoronaActivity(), count);
			}
		});
		return 0;
	}
	
    /**
     * Reads the key from the application object, so the app must extend BaseCoronaApplication and
     * have run its onCreate.
     */
    public String getAppodealAppKey() {
    	return BaseCoronaApplication.getInstance().getAppodealAppKey();
    }
}
