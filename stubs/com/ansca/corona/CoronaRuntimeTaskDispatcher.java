// Stand-in for the Corona engine's CoronaRuntimeTaskDispatcher (the engine is not served by a registry).
package com.ansca.corona;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.naef.jnlua.LuaState;

/**
 * Runs tasks later on the main thread with the runtime of a Lua state; a task sent after that
 * runtime has exited is dropped.
 */
public class CoronaRuntimeTaskDispatcher {
	private final LuaState luaState;

	public CoronaRuntimeTaskDispatcher(LuaState luaState) {
		this.luaState = luaState;
	}

	public void send(final CoronaRuntimeTask task) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				CoronaRuntime runtime = CoronaRuntime.of(luaState);
				if (runtime == null) {
					Log.w("Corona", "Runtime has exited; task dropped");
				} else {
					task.executeUsing(runtime);
				}
			}
		});
	}
}
