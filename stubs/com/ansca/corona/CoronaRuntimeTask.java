// Stand-in for the Corona engine's CoronaRuntimeTask (the engine is not served by a registry).
package com.ansca.corona;

/**
 * Work that a CoronaRuntimeTaskDispatcher runs with its runtime.
 */
public interface CoronaRuntimeTask {
	void executeUsing(CoronaRuntime runtime);
}
