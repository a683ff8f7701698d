/*
 * Adds the Batch start and redeem-code functions to the googleCall table and calls Batch's destroy
 * hook when the runtime exits, ignoring any exception it throws.
 */
package com.velneria.games.common;

import com.ansca.corona.CoronaEnvironment;
import com.batch.android.Batch;
import com.naef.jnlua.NamedJavaFunction;

public abstract class BatchCoronaApplication extends BaseCoronaApplication {
	
	@Override
	public NamedJavaFunction[] genLuaFunctions(){
		return new NamedJavaFunction[] {
				new AdsInit(),
				new Ads(),
				new StartBatch(),
				new RedeemCodeBatch()
		};
	}
	
	@Override
	public void onExiting() {
		try { 
			Batch.onDestroy(CoronaEnvironment.getCoronaActivity());
		}
		catch(Exception e){}	
	}
}
