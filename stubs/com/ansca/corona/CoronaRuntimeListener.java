// Stand-in for the Corona engine's CoronaRuntimeListener (the engine is not served by a registry).
package com.ansca.corona;

/**
 * Told of each step of a runtime's life by the CoronaActivity that runs it.
 */
public interface CoronaRuntimeListener {
	void onLoaded(CoronaRuntime runtime);

	void onStarted(CoronaRuntime runtime);

	void onSuspended(CoronaRuntime runtime);

	void onResumed(CoronaRuntime runtime);

	void onExiting(CoronaRuntime runtime);
}
