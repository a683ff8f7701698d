// Stand-in for the Lua binding's LuaState (JNLua is not served by a registry here); LuaJ runs the Lua.
package com.naef.jnlua;

import org.luaj.vm2.Globals;
import org.luaj.vm2.LuaError;
import org.luaj.vm2.LuaTable;
import org.luaj.vm2.LuaValue;
import org.luaj.vm2.Varargs;
import org.luaj.vm2.lib.VarArgFunction;
import org.luaj.vm2.lib.jse.JsePlatform;

import java.io.InputStream;
import java.util.ArrayList;

/**
 * A Lua state with the value stack that JNLua code expects. Positive indexes count from the bottom
 * of the current call's frame, negative ones from the top, and REGISTRYINDEX names the registry.
 */
public class LuaState {
	public static final int REGISTRYINDEX = -10000;

	private final Globals globals = JsePlatform.standardGlobals();
	private final LuaTable registry = new LuaTable();
	private final ArrayList<LuaValue> stack = new ArrayList<LuaValue>();
	/** Stack position of the current Java function call's first argument; 0 outside any call. */
	private int base = 0;

	private LuaValue get(int index) {
		if (index == REGISTRYINDEX) {
			return registry;
		}
		int position = index > 0 ? base + index - 1 : stack.size() + index;
		return position >= base && position < stack.size() ? stack.get(position) : LuaValue.NIL;
	}

	private void push(LuaValue value) {
		stack.add(value);
	}

	private LuaValue popValue() {
		if (stack.size() <= base) {
			throw new LuaError("stack underflow");
		}
		return stack.remove(stack.size() - 1);
	}

	// ---- Loading and calling

	/** Compiles a chunk and pushes it as a function. */
	public void load(InputStream inputStream, String chunkname) {
		push(globals.load(inputStream, "=" + chunkname, "bt", globals));
	}

	/** Calls the function below the argCount arguments on top, leaving returnCount results (-1: all). */
	public void call(int argCount, int returnCount) {
		LuaValue[] args = new LuaValue[argCount];
		for (int i = argCount - 1; i >= 0; i--) {
			args[i] = popValue();
		}
		Varargs results = popValue().invoke(LuaValue.varargsOf(args));
		int count = returnCount < 0 ? results.narg() : returnCount;
		for (int i = 1; i <= count; i++) {
			push(results.arg(i));
		}
	}

	/** Makes global table moduleName of the functions and leaves it on the stack. */
	public void register(String moduleName, NamedJavaFunction[] functions) {
		LuaTable table = new LuaTable();
		for (NamedJavaFunction function : functions) {
			table.set(function.getName(), wrap(function));
		}
		globals.set(moduleName, table);
		push(table);
	}

	private LuaValue wrap(final NamedJavaFunction function) {
		return new VarArgFunction() {
			@Override
			public Varargs invoke(Varargs args) {
				int callerBase = base;
				base = stack.size();
				try {
					for (int i = 1; i <= args.narg(); i++) {
						push(args.arg(i));
					}
					int count = function.invoke(LuaState.this);
					LuaValue[] results = new LuaValue[count];
					for (int i = 0; i < count; i++) {
						results[i] = get(i - count);
					}
					return LuaValue.varargsOf(results);
				} finally {
					stack.subList(base, stack.size()).clear();
					base = callerBase;
				}
			}
		};
	}

	public void getGlobal(String name) {
		push(globals.get(name));
	}

	// ---- Stack

	public int getTop() {
		return stack.size() - base;
	}

	public void pop(int count) {
		for (int i = 0; i < count; i++) {
			popValue();
		}
	}

	public void pushValue(int index) {
		push(get(index));
	}

	public void pushNil() {
		push(LuaValue.NIL);
	}

	public void pushBoolean(boolean b) {
		push(LuaValue.valueOf(b));
	}

	public void pushInteger(int n) {
		push(LuaValue.valueOf(n));
	}

	public void pushString(String s) {
		push(s == null ? LuaValue.NIL : LuaValue.valueOf(s));
	}

	public void newTable(int arrayCount, int recordCount) {
		push(new LuaTable(arrayCount, recordCount));
	}

	// ---- Reading and checking values

	public boolean isBoolean(int index) {
		return get(index).isboolean();
	}

	public boolean isString(int index) {
		return get(index).isstring();
	}

	public boolean toBoolean(int index) {
		return get(index).toboolean();
	}

	public String toString(int index) {
		LuaValue value = get(index);
		return value.isstring() ? value.tojstring() : null;
	}

	public void checkType(int index, LuaType type) {
		LuaValue value = get(index);
		if (value.type() != type.luajType) {
			throw new LuaError("bad argument #" + index + " (" + type.name().toLowerCase()
					+ " expected, got " + value.typename() + ")");
		}
	}

	public int checkInteger(int index) {
		return get(index).checkint();
	}

	public String checkString(int index) {
		return get(index).checkjstring();
	}

	// ---- Tables and references

	/** Pops a value and sets it as field key of the table at index. */
	public void setField(int index, String key) {
		LuaValue table = get(index);
		table.set(key, popValue());
	}

	/** Pushes table[key] of the table at index, without metamethods. */
	public void rawGet(int index, int key) {
		push(get(index).rawget(key));
	}

	/** Pops a value into the table at index under a free integer key, and returns that key. */
	public int ref(int index) {
		LuaValue table = get(index);
		LuaValue value = popValue();
		if (value.isnil()) {
			return -1;
		}
		int key = 1;
		while (!table.rawget(key).isnil()) {
			key++;
		}
		table.rawset(key, value);
		return key;
	}

	public void unref(int index, int key) {
		get(index).rawset(key, LuaValue.NIL);
	}
}
