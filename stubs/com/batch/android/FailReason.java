// Stand-in for Batch Unlock's FailReason (a server-backed offer service, not rebuilt).
package com.batch.android;

public enum FailReason {
	/** No session is running: Batch.onStart was not called with an API key. */
	NOT_STARTED,
	/** The code was refused; the CodeErrorInfo tells why. */
	CODE_REFUSED
}
