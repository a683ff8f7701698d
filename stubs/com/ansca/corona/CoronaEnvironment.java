// Stand-in for the Corona engine's CoronaEnvironment (the engine is not served by a registry).
package com.ansca.corona;

import java.util.ArrayList;
import java.util.List;

/**
 * Process-wide engine state: the runtime listeners and the current CoronaActivity.
 */
public final class CoronaEnvironment {
	private static final List<CoronaRuntimeListener> listeners = new ArrayList<CoronaRuntimeListener>();
	private static CoronaActivity coronaActivity;

	private CoronaEnvironment() {
	}

	public static void addRuntimeListener(CoronaRuntimeListener listener) {
		listeners.add(listener);
	}

	public static CoronaActivity getCoronaActivity() {
		return coronaActivity;
	}

	static void setCoronaActivity(CoronaActivity activity) {
		coronaActivity = activity;
	}

	static List<CoronaRuntimeListener> getRuntimeListeners() {
		return new ArrayList<CoronaRuntimeListener>(listeners);
	}
}
