// Stand-in for the Corona engine's CoronaActivity (the engine is not served by a registry).
package com.ansca.corona;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;

import com.naef.jnlua.LuaState;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.function.Consumer;

/**
 * Runs one CoronaRuntime: tells the runtime listeners of each step, and runs the Lua file whose
 * path is the launching Intent's data (no data, no script). Nothing is drawn.
 */
public class CoronaActivity extends Activity {
	private CoronaRuntime runtime;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		CoronaEnvironment.setCoronaActivity(this);
		runtime = new CoronaRuntime();
		tellListeners(listener -> listener.onLoaded(runtime));
		Uri script = getIntent().getData();
		if (script != null) {
			runScript(script.getPath());
		}
		tellListeners(listener -> listener.onStarted(runtime));
	}

	private static void tellListeners(Consumer<CoronaRuntimeListener> step) {
		for (CoronaRuntimeListener listener : CoronaEnvironment.getRuntimeListeners()) {
			step.accept(listener);
		}
	}

	private void runScript(String path) {
		LuaState luaState = runtime.getLuaState();
		try (InputStream in = new FileInputStream(path)) {
			luaState.load(in, path);
		} catch (IOException e) {
			throw new IllegalArgumentException("Cannot read Lua file " + path, e);
		}
		luaState.call(0, 0);
	}

	@Override
	protected void onPause() {
		super.onPause();
		tellListeners(listener -> listener.onSuspended(runtime));
	}

	@Override
	protected void onResume() {
		super.onResume();
		tellListeners(listener -> listener.onResumed(runtime));
	}

	@Override
	protected void onDestroy() {
		tellListeners(listener -> listener.onExiting(runtime));
		runtime.exit();
		if (CoronaEnvironment.getCoronaActivity() == this) {
			CoronaEnvironment.setCoronaActivity(null);
		}
		super.onDestroy();
	}
}
