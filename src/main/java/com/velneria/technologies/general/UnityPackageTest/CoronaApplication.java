package com.velneria.technologies.general.UnityPackageTest;

import android.app.Application;

import com.ansca.corona.CoronaEnvironment;
import com.ansca.corona.CoronaRuntime;
import com.ansca.corona.CoronaRuntimeListener;
import com.batch.android.Batch;
import com.naef.jnlua.LuaState;
import com.naef.jnlua.NamedJavaFunction;
import com.velneria.games.common.RedeemCodeBatch;
import com.velneria.games.common.StartBatch;

/**
 * Hooks the Corona runtime directly through a runtime listener and exposes only the Batch
 * functions to Lua, under the table "googleCall".
 */
public class CoronaApplication extends Application 
{
	@Override
	public void onCreate() 
	{
		 // Register a handler for Corona runtime events.
        CoronaEnvironment.addRuntimeListener(new CoronaRuntimeEventHandler());
	}
	
	private class CoronaRuntimeEventHandler implements CoronaRuntimeListener 
	{

		@Override
		public void onLoaded(CoronaRuntime runtime) 
		{
			CoronaEnvironment.getCoronaActivity().runOnUiThread(new Runnable() {

				@Override
				public void run() {
				}
				
			});
			
			// The Corona runtime is loaded (but not running yet).
            // Get the Corona runtime's Lua state.
                        LuaState luaState = runtime.getLuaState();

			// Create an array of Lua named Java functions that we'll register with Lua.
			NamedJavaFunction[] luaFunctions = new NamedJavaFunction[]
				{
					new StartBatch(),
					new RedeemCodeBatch()
				};

			// Register functions that we exported above to Lua as "googleCall".
			luaState.register("googleCall", luaFunctions);
			// register leaves the new "googleCall" table on the Lua stack. Popping it keeps the
			// stack balanced for the runtime.
			luaState.pop(1);
				
			
		}

		@Override
		public void onStarted(CoronaRuntime runtime) 
		{
		}

		@Override
		public void onSuspended(CoronaRuntime runtime) 
		{
		}

		@Override
		public void onResumed(CoronaRuntime runtime) 
		{
		}

		@Override
		public void onExiting(CoronaRuntime runtime) 
		{
			// Batch shutdown failures are ignored so runtime exit never throws.
			try {
				Batch.onDestroy(CoronaEnvironment.getCoronaActivity());
	        } catch (Exception ex) {
	        	/* ignore */
	        }
		}
		
	}
}
