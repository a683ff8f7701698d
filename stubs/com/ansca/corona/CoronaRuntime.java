// Stand-in for the Corona engine's CoronaRuntime (the engine is not served by a registry).
package com.ansca.corona;

import com.naef.jnlua.LuaState;

import java.util.HashMap;
import java.util.Map;

/**
 * One run of the engine with its Lua state, from the activity's creation to its exit.
 */
public class CoronaRuntime {
	private static final Map<LuaState, CoronaRuntime> running = new HashMap<LuaState, CoronaRuntime>();

	private final LuaState luaState = new LuaState();

	CoronaRuntime() {
		running.put(luaState, this);
	}

	public LuaState getLuaState() {
		return luaState;
	}

	/** The running runtime of a Lua state, or null once it has exited. */
	static CoronaRuntime of(LuaState luaState) {
		return running.get(luaState);
	}

	void exit() {
		running.remove(luaState);
	}
}
