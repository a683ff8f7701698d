// Stand-in for the Lua binding's NamedJavaFunction (JNLua is not served by a registry here).
package com.naef.jnlua;

/**
 * A Java function that Lua calls by name. invoke reads its arguments from the LuaState's stack and
 * returns how many values from the top of the stack it returns to Lua.
 */
public interface NamedJavaFunction {
	String getName();

	int invoke(LuaState luaState);
}
