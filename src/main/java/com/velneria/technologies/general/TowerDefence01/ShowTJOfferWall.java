/*
 * Exposes to Lua a function named showTJOfferWall that takes a listener function and opens the
 * Tapjoy offer wall on the UI thread. invoke stores the listener in the Lua registry and builds a
 * dispatcher and a runtime task. It then registers Tapjoy notifiers: when points are earned, the
 * amount is stored and the task calls the listener with it. When the wall closes, the point total
 * is requested through the shared TJVirtualCurrency.
 */
package com.velneria.technologies.general.TowerDefence01;

import android.util.Log;

import com.ansca.corona.CoronaEnvironment;
import com.ansca.corona.CoronaRuntime;
import com.ansca.corona.CoronaRuntimeTask;
import com.ansca.corona.CoronaRuntimeTaskDispatcher;
import com.naef.jnlua.LuaState;
import com.naef.jnlua.LuaType;
import com.naef.jnlua.NamedJavaFunction;
import com.tapjoy.TapjoyConnect;
import com.tapjoy.TapjoyEarnedPointsNotifier;
import com.tapjoy.TapjoyOffersNotifier;
import com.tapjoy.TapjoyViewNotifier;

public class ShowTJOfferWall implements NamedJavaFunction
{
	private static final String LOG_TAG = "Tapjoy";

	/**
	 * These fields are static, so each invoke clears and replaces the task and dispatcher that any
	 * registered earned-points notifier sends.
	 */
	private static CoronaRuntimeTask task = null;
	private static CoronaRuntimeTaskDispatcher dispatcher = null;
	private static TJVirtualCurrency tjvc = new TJVirtualCurrency();

	@Override
	public String getName() 
	{
		return "showTJOfferWall";
	}

	/**
	 * The earned-points notifier writes this just before the task is sent, and the task reads it
	 * as the listener's argument.
	 */
	private int earnedAmount = 0;
	@Override
	public int invoke(final LuaState luaState) 
	{
		try
		{
			task = null;
			dispatcher = null;

			int listenerIndex = 1;

			// Fetch the listener function.
			try
			{
				// If stack index 1 holds no function, the stack trace is logged and invoke returns
				// no values, so no offer wall is shown.
				luaState.checkType(listenerIndex, LuaType.FUNCTION);
			}
			catch(Exception ex)
			{
				// We are here because there is no callback listener function.
				// Return no values.
				ex.printStackTrace();
				return 0;
			}

			// Store the listener function as a "reference key" in the Lua registry.
			luaState.pushValue(listenerIndex);
			// The registry reference keeps the function alive after invoke returns; the task later
			// fetches it and then releases it.
			final int luaFunctionReferenceKey = luaState.ref(LuaState.REGISTRYINDEX);

			// Create a dispatcher for running the Lua listener function on the Corona runtime.
			dispatcher = new CoronaRuntimeTaskDispatcher(luaState);

			CoronaEnvironment.getCoronaActivity().runOnUiThread(new Runnable() 
			{
				@Override
				public void run()
				{
					task = new CoronaRuntimeTask()
					{
						@Override
						public void executeUsing(CoronaRuntime runtime)
						{
							try
							{
								// Fetch the Lua function listener and invoke it.
								LuaState L = runtime.getLuaState();
								// Pushes the listener, frees its registry slot, and then pushes
								// earnedAmount, so call(1,0) runs the listener with one argument
								// and no results.
								L.rawGet(LuaState.REGISTRYINDEX, luaFunctionReferenceKey);
								L.unref(LuaState.REGISTRYINDEX, luaFunctionReferenceKey);
								L.pushInteger(earnedAmount);
								
								L.call(1,0);
							}
							catch (Exception ex) 
							{
								ex.printStackTrace();
							}
						}
					};

					// Set the Tap Points Earned Notification Listener
					if(TapjoyConnect.getTapjoyConnectInstance() != null)
					{
						// Notifiers are set and the wall is shown only when Tapjoy returns an
						// instance; otherwise the listener is never called.
						TapjoyConnect.getTapjoyConnectInstance().setEarnedPointsNotifier(new TapjoyEarnedPointsNotifier() {
							
							@Override
							public void earnedTapPoints(int amount) {
								earnedAmount = amount;
								// The dispatcher queues the task for the Corona runtime rather
								// than calling Lua directly from this notifier.
								dispatcher.send(task);
								Log.w(LOG_TAG, "You've just earned " + earnedAmount + " Tap Points !");
							}
						});	
						
						// Set the view listener
						TapjoyConnect.getTapjoyConnectInstance().setTapjoyViewNotifier(new TapjoyViewNotifier(){
							@Override
							public void viewDidClose(int viewType) 
							{
								// After logging, the point total is requested with tjvc as the
								// notifier, and its callbacks only log the result.
								Log.w(LOG_TAG, "Offerwall has closed.");
								
								// Update point total
								TapjoyConnect.getTapjoyConnectInstance().getTapPoints(tjvc);
							}

							@Override
							public void viewDidOpen(int viewType) 
							{
								Log.w(LOG_TAG, "Offerwall has been shown.");
							}

							@Override
							public void viewWillClose(int viewType) 
							{
								Log.w(LOG_TAG, "Offerwall is about to go away.");
							}

							@Override
							public void viewWillOpen(int viewType) 
							{
								Log.w(LOG_TAG, "Offerwall is about to be shown.");
							}
						});
						
						Log.w(LOG_TAG, "Show TapJoy OfferWall !");
						TapjoyConnect.getTapjoyConnectInstance().showOffers(new TapjoyOffersNotifier() {
							
							@Override
							public void getOffersResponse() {
								Log.w(LOG_TAG, "Show TapJoy Offers Succeeded !");
							}
							
							@Override
							public void getOffersResponseFailed(String error) {
								Log.w(LOG_TAG, "Show TapJoy Offers Error: " + error);
							}
						});
					}
				}
			});
		}
		catch (Exception ex) {
			ex.printStackTrace();
		}

		// Returns zero results to Lua in every case; the earned amount reaches the script only
		// through the listener.
		return 0;
	}

}
