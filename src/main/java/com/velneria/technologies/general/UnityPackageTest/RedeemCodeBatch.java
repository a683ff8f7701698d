package com.velneria.technologies.general.UnityPackageTest;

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

import java.util.List;

/**
 * Lua function that redeems a Batch code and reports the offer's reference, features and resources
 * to a Lua callback.
 */
public class RedeemCodeBatch implements NamedJavaFunction {

	@Override
	public String getName() {
		return "RedeemCodeBatch";
	}

	public RedeemCodeBatch() {
		
	}

	private static final String LOG_TAG = "Batch";

	private List<Feature> _features;
	private List<Resource> _resources;
	private String _reference;
	private String _error = null;

	/**
	 * This method is executed when the library is imported.
	 *  1st argument is the callback function called after Redemption was completed.
	 *  2nd argument is the Redemption code.
	 */
	@Override
	public int invoke(LuaState L) {
		try {
			// Each call keeps its results in a RedeemCodeBatch of its own, so a failure passes nil
			// features and resources instead of data from an earlier redemption, and a call made
			// before an earlier one is answered neither resets nor replaces them.
			final RedeemCodeBatch result = new RedeemCodeBatch();
			
			//----- processes the callback function

			final int luaFunctionStackIndex = 1;
			
			try {
				L.checkType(luaFunctionStackIndex, LuaType.FUNCTION);
			} catch (Exception ex) {
				ex.printStackTrace();
				
				return 0;
			}
			L.pushValue(luaFunctionStackIndex);
			final int luaFunctionReferenceKey = L.ref( LuaState.REGISTRYINDEX );
			
			final CoronaRuntimeTaskDispatcher dispatcher = new CoronaRuntimeTaskDispatcher(L);		
			// Built before redeemCode so both listener outcomes dispatch this call's task. The
			// results are read when it runs.
			final CoronaRuntimeTask task = new CoronaRuntimeTask() {
				@Override
				public void executeUsing(CoronaRuntime runtime) {
					try {
						LuaState L = runtime.getLuaState();
						L.rawGet( LuaState.REGISTRYINDEX, luaFunctionReferenceKey );
						// The slot is released right after fetching, so the callback runs once per
						// invoke.
						L.unref( LuaState.REGISTRYINDEX, luaFunctionReferenceKey );
		
						// Lua receives (error, reference, features, resources). On success error
						// is nil; on failure reference is nil.
						if (result._error == null) {
							L.pushNil(); 
							L.pushString(result._reference);
						} else {
							L.pushString(result._error);
							L.pushNil();
						}
						
						
						// Empty or null lists reach Lua as nil. Features map reference to value,
						// with a missing value becoming "". Resources map reference to quantity.
						if ( result._features != null && result._features.size() > 0 ) {
							L.newTable( 0, result._features.size() );
							int results = L.getTop();
		
							for (Feature feature : result._features) {
								String value = feature.getValue();
								if (value == null) {
									value = "";
								}
								
								L.pushString(value);
								L.setField(results, feature.getReference());
							}
						} else {
							L.pushNil();
						}
		
						if ( result._resources != null && result._resources.size() > 0 ) {
							L.newTable( 0, result._resources.size() );
							int results = L.getTop();
		
							for (Resource resource : result._resources) {
								L.pushInteger(resource.getQuantity());
								L.setField(results, resource.getReference());
							}
						} else {
							L.pushNil();
						}
		
						L.call( 4, 0 );
					} catch (Exception ex) {
						ex.printStackTrace();
					}
				}
			};
			
			// A non-string second argument throws here. The outer catch logs it and no code is
			// redeemed.
			String code = L.checkString(2);

			Log.w(LOG_TAG, String.format("Redeem Code [%1$s]", code));
			Batch.Unlock.redeemCode(code, new BatchCodeListener() {
				@Override
				public void onRedeemCodeSuccess( String code, Offer offer ) {
					result._reference = offer.getOfferReference();
					result._features = offer.getFeatures();
					result._resources = offer.getResources();

					Log.w(LOG_TAG, String.format("Redeem Code Success [%1$s]", result._reference));
					
					//----- send event

					dispatcher.send(task);
				}

				@Override
				public void onRedeemCodeFailed( String code, FailReason reason, CodeErrorInfo info ) {
		           	Log.e(LOG_TAG, "Redeem Code Failed: "+code);
		           	Log.e(LOG_TAG, "FailReason = "+(reason == null ? "null" : reason.toString()));
		           	Log.e(LOG_TAG, "CodeErrorInfo = "+(info == null ? "null" : info.getType()));
		           	
		           	 // Missing error info becomes "SERVER_ERROR"; otherwise the name of the info's
		           	 // type is sent.
		           	 if (info == null)
		           		 result._error = "SERVER_ERROR";
		           	 else
		           		 result._error = info.getType().toString();
		           	 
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
