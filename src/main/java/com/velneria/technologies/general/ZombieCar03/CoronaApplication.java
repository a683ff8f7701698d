/*
 * Supplies the BaseCoronaApplication hooks for this app in the same way as TowerDefence02: it
 * connects to Tapjoy once loaded, lists the Lua-callable Java functions, returns the Appodeal key,
 * and shuts Batch down when exiting.
 */
package com.velneria.technologies.general.ZombieCar03;

import com.ansca.corona.CoronaActivity;
import com.ansca.corona.CoronaEnvironment;
import com.batch.android.Batch;
import com.naef.jnlua.NamedJavaFunction;
import com.velneria.games.common.Ads;
import com.velneria.games.common.AdsInit;
import com.velneria.games.common.BaseCoronaApplication;
import com.velneria.games.common.RedeemCodeBatch;
import com.velneria.games.common.StartBatch;

public class CoronaApplication extends BaseCoronaApplication 
{
	@Override
	public void connectOnLoad() 
	{
		// The activity is read again inside the UI-thread runnable, and a null activity means
		// ConnectTJ.connect is not called.
		CoronaEnvironment.getCoronaActivity().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				CoronaActivity activity = CoronaEnvironment.getCoronaActivity();
				if(activity != null)
				{
					com.velneria.technologies.general.TowerDefence01.ConnectTJ.connect(activity);
				}
			}
		});
	}

	@Override
	public NamedJavaFunction[] genLuaFunctions()
	{
		// Reuses the TowerDefence01 offer-wall function alongside the common ad and Batch
		// functions.
		return new NamedJavaFunction[] {
			// Tell Corona to load new plugins here. Link in Java classes below
			new AdsInit(),
			new Ads(),
			new StartBatch(),
			new RedeemCodeBatch(),
			new com.velneria.technologies.general.TowerDefence01.ShowTJOfferWall()
		};
	}

	@Override
	public String getAppodealAppKey() 
	{
		return "YOUR_APPODEAL_APP_KEY";
	}

	@Override
	public void onExiting() 
	{
		// Exceptions thrown by Batch.onDestroy are caught and ignored, so they do not interrupt
		// exit.
		try {
			Batch.onDestroy(CoronaEnvironment.getCoronaActivity());
        } catch (Exception ex) {
			/* ignore */
        }
	}
}
