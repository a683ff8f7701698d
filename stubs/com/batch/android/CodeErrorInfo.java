// Stand-in for Batch Unlock's CodeErrorInfo (a server-backed offer service, not rebuilt).
package com.batch.android;

/**
 * Why a code was refused.
 */
public class CodeErrorInfo {
	public enum Type {
		UNKNOWN_CODE,
		ALREADY_USED
	}

	private final Type type;

	CodeErrorInfo(Type type) {
		this.type = type;
	}

	public Type getType() {
		return type;
	}
}
