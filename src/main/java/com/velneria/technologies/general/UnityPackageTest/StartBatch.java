package com.velneria.technologies.general.UnityPackageTest;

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
 * Lua function that starts Batch with an API key, then reports automatic offers and restored
 * features to two Lua callbacks.
 */
public class StartBatch implements NamedJavaFunction {

	@Override
	public String getName() {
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
		// Each call first clears the shared keys, tasks and offer data.
		try {
			dispatcher = null;
			startTask = null;
			restoreTask = null;
			startKey = 0;
			restoreKey = 0;
			
			_reference = null;
			_features = null;	
			_resources = null;	
			
			//----- processes the callback functions

			try {
				// A non-function first or second argument returns before Batch is set up.
				L.checkType(1, LuaType.FUNCTION);
			} catch (Exception ex) {
				ex.printStackTrace();
				
				return 0;
			}
			L.pushValue(1);
			// ref pops the copy and keeps the function in the registry for the tasks that call it.
			startKey = L.ref( LuaState.REGISTRYINDEX );

			try {
				L.checkType(2, LuaType.FUNCTION);
			} catch (Exception ex) {
				ex.printStackTrace();
				
				return 0;
			}
			L.pushValue(2);
			restoreKey = L.ref( LuaState.REGISTRYINDEX );
						
			// All Lua work from the listeners goes through tasks sent via this dispatcher.
			dispatcher = new CoronaRuntimeTaskDispatcher(L);		
	
			//----- initiates Batch API

			Batch.Unlock.setUnlockListener(new BatchUnlockListener() {
				@Override
				public void onRedeemAutomaticOffer(Offer offer) {
					_reference = offer.getOfferReference();
					_features = offer.getFeatures();
					_resources = offer.getResources();

					Log.w(LOG_TAG, String.format("Automatically [%1$s]", _reference));
					startCallback();

				}
			});

			// A non-string third argument throws here. The outer catch logs it and onStart is
			// never reached.
			Batch.setConfig(new Config(L.checkString(3)));

			Log.w(LOG_TAG, String.format("Config: %1$s", Batch.getAPIKey()));
			
			Batch.onStart(CoronaEnvironment.getCoronaActivity());

			Batch.Unlock.restore(new BatchRestoreListener() {
				@Override
				public void onRestoreFailed(FailReason reason) {
					Log.w(LOG_TAG, "Restore failed: " + reason);
				}
				
				@Override
				public void onRestoreSucceed(List<Feature> features) {
					// Only a non-empty list reaches Lua. Otherwise the restore callback is not
					// called.
					if ( features != null && features.size() > 0 ) {
						// This overwrites features stored by an automatic offer. Tasks take the
						// fields when they are sent.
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

					// Lua receives (reference, features, resources), and empty lists become nil.
					L.pushString(_reference);

					if ( _features != null && _features.size() > 0 ) {
						L.newTable( 0, _features.size() );
						// getTop gives an absolute index that stays valid while values are pushed.
						// setField pops each value.
						int results = L.getTop();

						for (Feature feature : _features) {
							String value = feature.getValue();
							if (value == null) {
								// A feature without a value maps to "", e.g. {A = "1", B = ""}. A
								// repeated reference keeps the last value.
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
							L.pushInteger(resource.getQuantity());
							L.setField(results, resource.getReference());
						}
					} else {
						L.pushNil();
					}

					L.call( 3, 0 );
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}
		};

		dispatcher.send(startTask);
	}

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
