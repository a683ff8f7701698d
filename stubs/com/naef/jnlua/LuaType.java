// Stand-in for the Lua binding's LuaType (JNLua is not served by a registry here).
package com.naef.jnlua;

import org.luaj.vm2.LuaValue;

/**
 * The Lua types that the games check their arguments against.
 */
public enum LuaType {
	NUMBER(LuaValue.TNUMBER),
	FUNCTION(LuaValue.TFUNCTION);

	final int luajType;

	LuaType(int luajType) {
		this.luajType = luajType;
	}
}
