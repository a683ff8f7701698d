/*
 * Exposes a Lua function that shows or hides the bottom banner or shows a full-screen ad. It takes
 * a type string, an optional visibility flag and an optional callback. invoke reads the arguments
 * on the Lua thread, then posts a runnable to the UI thread that calls AppodealUtil. When a
 * callback was given, its result goes back to the Lua runtime as a task through a dispatcher, so
 * the callback runs later, not during invoke.
 */
package com.velneria.games.common;

import android.util.Log;

import com.ansca.corona.CoronaEnvironment;
import com.ansca.corona.CoronaRuntime;
import com.ansca.corona.CoronaRuntimeTask;
import com.ansca.corona.CoronaRuntimeTaskDispatcher;
import com.naef.jnlua.LuaState;
import com.naef.jnlua.LuaType;
import com.naef.jnlua.NamedJavaFunction;

public class Ads implements NamedJavaFunction {
	
    private String TAG = "Appodeal";
    private String adType = "";
    /**
     * Kept between calls: if argument 2 is not a boolean, isVisible holds the value from an
     * earlier call, so ads("banner") with no flag repeats the last show or hide.
     */
    private boolean isVisible = false;
    private boolean adResult = true;
	
	@Override
	public String getName() {
		return "ads";
	}

	@SuppressWarnings("deprecation")
	@Override
	public int invoke(LuaState L) {
        try {
            if (! L.isString(1)) {
                return 0;
            }
            adType = L.toString(1);
            if (L.isBoolean(2)) {
                isVisible = L.toBoolean(2);
            }
        }
        catch (Exception e) {
    	    Log.d(TAG, "Exception in parsing Ads params");
            e.printStackTrace();
        }
        boolean hasFunction = true;
    	// The callback is argument 3; when it is absent or not a function, checkType throws and
    	// the call goes on without a callback.
    	int luaFunctionStackIndex = 3;
        try {
			L.checkType(luaFunctionStackIndex, LuaType.FUNCTION);
		} catch (Exception e) {
			e.printStackTrace();
			hasFunction = false;
		}
		// Each call sends only its own callback, with the result of that call.
		final boolean[] sentResult = new boolean[1];
		CoronaRuntimeTask task = null;
		CoronaRuntimeTaskDispatcher dispatcher = null;
		if (hasFunction) {
			L.pushValue(luaFunctionStackIndex);
	    	// ref pops the copied function and pins it in the registry so it survives until the
	    	// task runs; the task unrefs it before calling, so each key is used once.
	    	final int luaFunctionReferenceKey = L.ref(LuaState.REGISTRYINDEX);
		    dispatcher = new  CoronaRuntimeTaskDispatcher(L);
		    task = new  CoronaRuntimeTask() {
		        @Override
		        public void executeUsing(CoronaRuntime runtime) {
		            try {
		                LuaState luaState = runtime.getLuaState();
		                luaState.rawGet(LuaState.REGISTRYINDEX, luaFunctionReferenceKey);
		                luaState.unref(LuaState.REGISTRYINDEX, luaFunctionReferenceKey);
		                luaState.pushBoolean(sentResult[0]);
		                luaState.call(1, 0);
		            }
		            catch (Exception ex) {
		                ex.printStackTrace();
		            }
		        }
		    };
		}
		// Appodeal calls run on the UI thread, and the Lua callback is sent back to the runtime
		// through the dispatcher. The runnable acts on this call's own type, visibility and task,
		// whenever it runs.
		final String callType = adType;
		final boolean callVisible = isVisible;
		final CoronaRuntimeTask callTask = task;
		final CoronaRuntimeTaskDispatcher callDispatcher = dispatcher;
		CoronaEnvironment.getCoronaActivity().runOnUiThread(new Runnable() {
			@Override
			public void run() {
        		// Reset before each dispatch so "cache" and "banner" report true; only "smartwall"
        		// can report false, when nothing was loaded or the show call failed.
        		adResult = true;
        		if ("cache".equals(callType)) {
        			Log.d(TAG, "Cache SmartWall for Corona Call");
        		} else if ("banner".equals(callType)) {
        			if (callVisible) {
        				AppodealUtil.getInstance().ShowStandardBanner();
        			} else {
        				AppodealUtil.getInstance().HideStandardBanner();
        			}
        		} else if ("smartwall".equals(callType)) {
        			Log.d(TAG, "Show SmartWall");
        			adResult = AppodealUtil.getInstance().showInterstitial();
        			Log.d(TAG, "adResult is " + adResult);
        		}
        		if (callTask != null) {
        			sentResult[0] = adResult;
        			callDispatcher.send(callTask);
        		}
			}
		});
		
		return 0;
	}

}
