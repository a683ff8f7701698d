package com.velneria.technologies.general.TowerDefence02;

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

/**
 * Method used when the Redeem Code item has been collected.
 */
public class RedeemCodeBatch implements NamedJavaFunction {

	/**
	 * Gets the name of the function.
	 * The following name is used to access the function in Lua.
	 */
	@Override
	public String getName() {
		return "redeemCodeBatch";
	}

	public RedeemCodeBatch() {
		
	}

	private static final String LOG_TAG = "RedeemCodeBatch";

	/**
	 * Only these three references are read from an offer. Anything else the offer holds is
	 * ignored.
	 */
	private String featureReference = "REMOVEADS";
	private String resourceReferenceCoins = "COINS";
	private String resourceReferenceDiamond = "DIAMOND";
	
	private String error = null;
	private String reference = "unknown";
	private boolean removeAds = false;
	private int coinsAmount = 0;
	private int diamondAmount = 0;

	/**
	 * This method is executed when the library is imported.
	 *  1st argument is the callback function called after Redemption was completed.
	 *  2nd argument is the Redemption code.
	 */
	@Override
	public int invoke(LuaState L) {
		try {
			// Each call keeps its results in a RedeemCodeBatch of its own, so a failed redemption
			// reports reference "unknown", removeAds false and both amounts 0, and a call made
			// before an earlier one is answered neither resets nor replaces them.
			final RedeemCodeBatch result = new RedeemCodeBatch();
			
			//----- processes callback function

			int luaFunctionStackIndex = 1;
			
			try {
				L.checkType(luaFunctionStackIndex, LuaType.FUNCTION);
			} catch (Exception ex) {
				ex.printStackTrace();
				
				return 0;
			}
			L.pushValue(luaFunctionStackIndex);
			final int luaFunctionReferenceKey = L.ref( LuaState.REGISTRYINDEX );
			
			final CoronaRuntimeTaskDispatcher dispatcher = new CoronaRuntimeTaskDispatcher(L);		
			// The task is built before the code is sent, so both listener outcomes dispatch this
			// call's task. It reads the results when it runs, not when it is built.
			final CoronaRuntimeTask task = new CoronaRuntimeTask() {
				@Override
				public void executeUsing(CoronaRuntime runtime) {
					try {
						LuaState L = runtime.getLuaState();
						L.rawGet( LuaState.REGISTRYINDEX, luaFunctionReferenceKey );
						// The slot is released right after fetching, so the Lua function is called
						// once per invoke.
						L.unref( LuaState.REGISTRYINDEX, luaFunctionReferenceKey );
		
						// Lua receives (error, reference, removeAds, coins, diamonds). error stays
						// null on success.
						L.pushString(result.error);
						L.pushString(result.reference);
						L.pushBoolean(result.removeAds);
						L.pushInteger(result.coinsAmount);
						L.pushInteger(result.diamondAmount);
						
						L.call( 5, 0 );
					} catch (Exception ex) {
						ex.printStackTrace();
					}
				}
			};
			
			// A non-string second argument throws here and is caught below, so no redemption is
			// attempted.
			String code = L.checkString(2);

			Log.w(LOG_TAG, String.format("Redeem Code [%1$s]", code));
			Batch.Unlock.redeemCode(code, new BatchCodeListener() {
				@Override
				public void onRedeemCodeSuccess( String code, Offer offer ) {
					result.reference = offer.getOfferReference();
					for (Feature feature : offer.getFeatures()) {
						if ( featureReference.equals(feature.getReference()) ) {
							result.removeAds = true;
						}
					}

					for (Resource resource : offer.getResources()) {
						if ( resourceReferenceCoins.equals(resource.getReference()) ) {
							// If a reference appears more than once, the last quantity wins.
							// Quantities are not summed.
							result.coinsAmount = resource.getQuantity();
						}
					}

					for (Resource resource : offer.getResources()) {
						if ( resourceReferenceDiamond.equals(resource.getReference()) ) {
							result.diamondAmount = resource.getQuantity();
						}
					}

					Log.w(LOG_TAG, String.format("Redeem Code Success [%1$s]", result.reference));
					
					//----- send event

					dispatcher.send(task);
				}

				@Override
				public void onRedeemCodeFailed( String code, FailReason reason, CodeErrorInfo info ) {
		           	Log.e(LOG_TAG, "Redeem Code Failed: "+code);
		           	Log.e(LOG_TAG, "FailReason = "+(reason == null ? "null" : reason.toString()));
		           	Log.e(LOG_TAG, "CodeErrorInfo = "+(info == null ? "null" : info.getType()));
		           	
		           	 // Missing error info is reported to Lua as "SERVER_ERROR"; otherwise the name
		           	 // of the info's type is sent.
		           	 if (info == null)
		           		 result.error = "SERVER_ERROR";
		           	 else
		           		 result.error = info.getType().toString();
		           	 
		           	//----- send event

					dispatcher.send(task);
				}
			});

		} catch (Exception ex) {
			ex.printStackTrace();
		}

		return 0;
	}

}
