/*
 * Application base that, on creation, records itself as the shared instance and registers a Corona
 * runtime listener. When the runtime loads, the functions from genLuaFunctions are registered as a
 * Lua table named googleCall. Subclasses supply the Appodeal key and may replace the function list
 * or the onExiting and connectOnLoad hooks.
 */
package com.velneria.games.common;

import android.app.Application;
import android.os.Handler;

import com.ansca.corona.CoronaEnvironment;
import com.ansca.corona.CoronaRuntime;
import com.ansca.corona.CoronaRuntimeListener;
import com.naef.jnlua.LuaState;
import com.naef.jnlua.NamedJavaFunction;

public abstract class BaseCoronaApplication extends Application {
	
	public Handler handler;
	
	protected static BaseCoronaApplication instance;

    protected  static BaseCoronaApplication getInstance() {
        return BaseCoronaApplication.instance;
    }
    
    @Override
    public void onCreate() {
        // Set before the runtime loads, so AdsInit can read the key through getInstance.
        BaseCoronaApplication.instance = this;
        CoronaEnvironment.addRuntimeListener(new CoronaRuntimeEventHandler());
		
    }
    
    public NamedJavaFunction[] genLuaFunctions(){
    	return new NamedJavaFunction[] {
    			new AdsInit(),
    			new Ads(),
		};
    }
    
    public abstract String getAppodealAppKey();
    
	private class CoronaRuntimeEventHandler implements CoronaRuntimeListener {
        @Override
        public void onLoaded(CoronaRuntime runtime) {
        	connectOnLoad();
            LuaState L = runtime.getLuaState();
            NamedJavaFunction[] luaFunctions = genLuaFunctions();
            L.register("googleCall", luaFunctions);
            // register leaves the new module table on the Lua stack; pop removes it so the stack
            // is as before.
            L.pop(1);
        }
        

        @Override
        public void onStarted(CoronaRuntime runtime){}

        @Override
        public void onSuspended(CoronaRuntime runtime){}

        @Override
        public void onResumed(CoronaRuntime runtime){}

        @Override
        public void onExiting(CoronaRuntime runtime){
        	BaseCoronaApplication.this.onExiting();
        }
    }
    
    public void onExiting(){		
	}

	public void connectOnLoad(){
		
	}
    
}
