/*
 * Exposes a Lua function that redeems a Batch code: argument 1 is the callback and argument 2 the
 * code string. The Batch listener fills a per-call result holder and sends a task through the
 * dispatcher. That task calls the Lua callback on the runtime with five values: error, offer
 * reference, remove-ads flag, coin amount and diamond amount.
 */
package com.velneria.games.common;

import android.util.Log;

import com.ansca.corona.CoronaRuntime;
import com.ansca.corona.CoronaRuntimeTask;
import com.ansca.corona.CoronaRuntimeTaskDispatcher;
import com.batch.android.Batch;
import com.batch.android.BatchCodeListener;
import com.batch.android.CodeErrorInfo;
import com.batch.android.FailReason;
import com.batch.android.Feature;
import com.batch.android.Offer;
import com.batch.android.Resource;
import com.naef.jnlua.LuaState;
import com.naef.jnlua.LuaType;
import com.naef.jnlua.NamedJavaFunction;

import java.util.Arrays;
import java.util.List;

public class RedeemCodeBatch implements NamedJavaFunction {
	private static final String LOG_TAG = "Batch";
	
	/**
	 * References are matched exactly, so case and spelling must match these entries; a feature or
	 * resource outside all three lists is ignored.
	 */
	private static final List<String> featureReference_RemoveAds = Arrays.asList("REMOVEAD", "REMOVEADS");
	private static final List<String> resourceReference_Coin = Arrays.asList("COIN", "COINS", "GOLD", "GOLDS");
	private static final List<String> resourceReference_Diamond = Arrays.asList("DIAMOND", "DIAMONDS", "GEM", "GEMS");
	
	/**
	 * An empty error string means the code was redeemed; the failure path sets it to an error type
	 * name or SERVER_ERROR.
	 */
	private String error = "";//success
	private String reference = "";
	private boolean removeAds = false;
	private int coinsAmount = 0;
	private int diamondsAmount = 0;
	
	@Override
	public String getName() {
		return "redeemCodeBatch";
	}
	
	@Override
	public int invoke(LuaState L) {
		// Each call keeps its results in a RedeemCodeBatch of its own, with its own task and
		// dispatcher, so a call made before an earlier one is answered neither resets nor
		// replaces them.
		try {
			final RedeemCodeBatch result = new RedeemCodeBatch();

			Log.d(LOG_TAG, "Redeem Code invoke");
			
			int luaFunctionStackIndex = 1;
			try {
				L.checkType(luaFunctionStackIndex, LuaType.FUNCTION);
			} catch (Exception e) {
				Log.d(LOG_TAG, "checkType error" + e.toString());
				e.printStackTrace();
				// Without a function there is nowhere to report, so the call returns before any
				// registry reference or Batch request is made.
				return 0;
			}
			Log.d(LOG_TAG, "Redeem Code invoke2");
			
			L.pushValue(luaFunctionStackIndex);
			// The copied function is pinned in the registry until the task runs; the task reads it
			// and unrefs it, so each reference is used once.
			final int luaFunctionReferenceKey = L.ref(LuaState.REGISTRYINDEX);
			
			final CoronaRuntimeTaskDispatcher dispatcher = new CoronaRuntimeTaskDispatcher(L);
		    final CoronaRuntimeTask task = new  CoronaRuntimeTask() {
		        @Override
		        public void executeUsing(CoronaRuntime runtime) {
		            try {
		                LuaState luaState = runtime.getLuaState();
		                luaState.rawGet(LuaState.REGISTRYINDEX, luaFunctionReferenceKey);
		                luaState.unref(LuaState.REGISTRYINDEX, luaFunctionReferenceKey);
		                
		                luaState.pushString(result.error);
		                luaState.pushString(result.reference);
		                luaState.pushBoolean(result.removeAds);
		                luaState.pushInteger(result.coinsAmount);
		                luaState.pushInteger(result.diamondsAmount);
		                // The callback gets five arguments in this fixed order, and its return
		                // values are discarded.
		                luaState.call(5, 0);
		            }
		            catch (Exception ex) {
		                Log.e(LOG_TAG, "Redeem Code executeUsing error: " + ex.toString());
		                ex.printStackTrace();
		            }
		        }
		    };
		    
		    // checkString throws if argument 2 is not a string; the outer catch then logs it and
		    // the Lua callback is never called.
		    final String code = L.checkString(2);
		    Log.d(LOG_TAG, String.format("Redeem Code [%1$s]", code));
		    
		    Batch.Unlock.redeemCode(code, new BatchCodeListener() {
		    	
		    	@Override
		    	public void onRedeemCodeSuccess(String code, Offer offer) {
		    		result.reference = offer.getOfferReference();
		    		for (Feature feature : offer.getFeatures()) {
		    			String featureRef = feature.getReference();

		    			if (featureReference_RemoveAds.contains(featureRef)) {
		    				result.removeAds = true;
		    			}
		    		}
		    		
		    		// If several matching resources appear, the last one's quantity wins, since
		    		// each match overwrites rather than adds: COIN 10 then GOLD 5 gives 5 coins.
		    		for (Resource resource : offer.getResources()) {
		    			String resourceRef = resource.getReference();
		    			int quantity = resource.getQuantity();
		    			if (resourceReference_Coin.contains(resourceRef)) {
		    				result.coinsAmount = quantity;
		    			} 
		    			if (resourceReference_Diamond.contains(resourceRef)) {
		    				result.diamondsAmount = quantity;
		    			}
		    		}
		    		Log.e(LOG_TAG, "Redeem Code Success: "+result.reference);
					dispatcher.send(task);
		    	}
		    	
		    	@Override
		    	public void onRedeemCodeFailed(String code, FailReason reason, CodeErrorInfo infos) {
		    		Log.e(LOG_TAG, "Redeem Code Failed: " + code);

		    		Log.e(LOG_TAG, "FailReason = " + (reason == null ? "null" : reason.toString()));

		    		Log.e(LOG_TAG, "CodeErrorInfo = " + (infos == null ? "null" : infos.getType()));
					
					// On failure the reference stays empty, removeAds stays false and both amounts
					// stay 0, so the callback can rely on error alone.
					result.error = infos == null ? "SERVER_ERROR" : infos.getType().toString();
		    		
					dispatcher.send(task);
		    	}
		    });
		    
		}
		catch (Exception e) {
            Log.e(LOG_TAG, "Redeem Code error: "+e.toString());
			e.printStackTrace();
    	}
		
		return 0;
	}
	
}
