package com.velneria.games.common;

import android.util.Log;

import com.ansca.corona.CoronaEnvironment;
import com.ansca.corona.CoronaRuntime;
import com.ansca.corona.CoronaRuntimeTask;
import com.ansca.corona.CoronaRuntimeTaskDispatcher;
import com.batch.android.Batch;
import com.batch.android.BatchRestoreListener;
import com.batch.android.BatchUnlockListener;
import com.batch.android.Config;
import com.batch.android.FailReason;
import com.batch.android.Feature;
import com.batch.android.Offer;
import com.batch.android.Resource;
import com.naef.jnlua.LuaState;
import com.naef.jnlua.LuaType;
import com.naef.jnlua.NamedJavaFunction;

import java.util.List;

/**
 * Initiates Batch.
 */
public class StartBatch implements NamedJavaFunction {

	/**
	 * Gets the name of the function.
	 * The following name is used to access the function in Lua.
	 */
	@Override
	public String getName() {
		// The listener, the config and the API key are all set before Batch.onStart is called with
		// the Corona activity.
		return "StartBatch";
	}

	//----- Batch Settings

	private static final String LOG_TAG = "Batch";

	//----- Corona settings

	private static CoronaRuntimeTaskDispatcher dispatcher = null;
	private static CoronaRuntimeTask startTask = null;
	private static CoronaRuntimeTask restoreTask = null;
	private static int startKey;
	private static int restoreKey;

	//----- Data from Automatically redemption

	private String _reference;
	private List<Feature> _features;
	private List<Resource> _resources;

	/**
	 * This method is executed when the library is imported.
	 *  1st argument is the callback function called after Automatic Redemption was completed.
	 *  2nd argument is the callback function called after Network Restore was completed.
	 *  3rd argument is the API key to be used (string).
	 */
	@Override
	public int invoke(LuaState L) {
		// Every call clears the shared keys, tasks and offer data first, so nothing from an
		// earlier call is delivered through this one.
		try {
			dispatcher = null;
			startTask = null;
			restoreTask = null;
			startKey = 0;
			restoreKey = 0;
			
			_reference = null;
			_features = null;	
			_resources = null;	
			
			//----- processes the callback function

			try {
				// If either argument is not a function, the call returns before Batch is
				// configured or started.
				L.checkType(1, LuaType.FUNCTION);
			} catch (Exception ex) {
				ex.printStackTrace();
				
				return 0;
			}
			L.pushValue(1);
			// ref pops the copy pushed above and keeps the function in the registry, so it is
			// still there when the runtime tasks run.
			startKey = L.ref( LuaState.REGISTRYINDEX );

			try {
				L.checkType(2, LuaType.FUNCTION);
			} catch (Exception ex) {
				ex.printStackTrace();
				
				return 0;
			}
			L.pushValue(2);
			restoreKey = L.ref( LuaState.REGISTRYINDEX );
						
			// The listeners touch Lua only through tasks sent via this dispatcher, which runs them
			// with the Corona runtime's own LuaState.
			dispatcher = new CoronaRuntimeTaskDispatcher(L);		
	
			//----- initiates Batch with API KEY

			Batch.Unlock.setUnlockListener(new BatchUnlockListener() {
				@Override
				public void onRedeemAutomaticOffer(Offer offer) {
					_reference = offer.getOfferReference();
					_features = offer.getFeatures();
					_resources = offer.getResources();

					Log.w(LOG_TAG, String.format("Automatically [%1$s]", _reference));
					
					//----- send event

					startCallback();

				}
			});

			// A non-string third argument throws here. The outer catch logs it and Batch is never
			// started, though both functions are already referenced.
			Batch.setConfig(new Config(L.checkString(3)));

			Log.w(LOG_TAG, String.format("Config: %1$s", Batch.getAPIKey()));
			
			Batch.onStart(CoronaEnvironment.getCoronaActivity());

			//----- restores all purchases from server

			Batch.Unlock.restore(new BatchRestoreListener() {
				@Override
				public void onRestoreFailed(FailReason reason) {
					Log.w(LOG_TAG, "Restore failed: " + reason);
				}
				
				@Override
				public void onRestoreSucceed(List<Feature> features) {
					// A null or empty list is only logged, and the restore function is then never
					// called.
					if ( features != null && features.size() > 0 ) {
						// This replaces any list an automatic offer stored. Each task takes the
						// fields when it is sent, not when it runs.
						_features = features;
						Log.w(LOG_TAG, "Restore success");
						
						//----- send event

						restoreCallback();
					} else {
						Log.w(LOG_TAG, "Restore success, but features list is empty");
					}
				}
			});

		} catch (Exception ex) {
			ex.printStackTrace();
		}

		return 0;
	}

	/**
	 * Called when a new automatic purchase has been purchased
	 * to notify the Lua environment of that new purchase.
	 */
	private void startCallback() {
		// This offer's own data, taken now: a later offer or the restore changes the fields
		// before the task runs.
		final String _reference = this._reference;
		final List<Feature> _features = this._features;
		final List<Resource> _resources = this._resources;
		startTask = new CoronaRuntimeTask() {
			@Override
			public void executeUsing(CoronaRuntime runtime) {
				try {
					LuaState L = runtime.getLuaState();
					// The function stays in the registry, since every automatic offer of the
					// session calls it.
					L.rawGet( LuaState.REGISTRYINDEX, startKey );

					L.pushString(_reference);

					// Lua receives (reference, features, resources). An empty or null list arrives
					// as nil rather than an empty table.
					if ( _features != null && _features.size() > 0 ) {
						L.newTable( 0, _features.size() );
						// results is an absolute index, so it still names the table after each
						// value is pushed. setField pops that value.
						int results = L.getTop();

						for (Feature feature : _features) {
							String value = feature.getValue();
							if (value == null) {
								// Example: features A = "1" and B with no value give {A = "1", B =
								// ""}. A repeated reference keeps the last value.
								value = "";
							}
							
							L.pushString(value);
							L.setField(results, feature.getReference());
						}
					} else {
						L.pushNil();
					}

					if ( _resources != null && _resources.size() > 0 ) {
						L.newTable( 0, _resources.size() );
						int results = L.getTop();

						for (Resource resource : _resources) {
							// Resources map reference to quantity, e.g. {gold = 50}.
							L.pushInteger(resource.getQuantity());
							L.setField(results, resource.getReference());
						}
					} else {
						L.pushNil();
					}

					L.call( 3, 0 );
				} catch (Exception ex) {
					// Errors inside the task, including a failing Lua callback, are only printed.
					ex.printStackTrace();
				}
			}
		};

		dispatcher.send(startTask);
	}

	/**
	 * Called when restore purchase from the server
	 * to notify the Lua environment of that new purchase.
	 */
	private void restoreCallback() {
		// Taken now, as in startCallback: a later automatic offer changes the field before the task
		// runs.
		final List<Feature> _features = this._features;
		restoreTask = new CoronaRuntimeTask() {
			@Override
			public void executeUsing(CoronaRuntime runtime) {
				try {
					LuaState L = runtime.getLuaState();
					L.rawGet( LuaState.REGISTRYINDEX, restoreKey );
					L.unref( LuaState.REGISTRYINDEX, restoreKey );

					if ( _features != null && _features.size() > 0 ) {
						L.newTable( 0, _features.size() );
						int results = L.getTop();

						for (Feature feature : _features) {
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

					L.call( 1, 0 );
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}
		};

		dispatcher.send(restoreTask);
	}

}
