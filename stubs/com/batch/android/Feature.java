// Stand-in for Batch Unlock's Feature (a server-backed offer service, not rebuilt).
package com.batch.android;

/**
 * An unlocked feature; its value may be null.
 */
public class Feature {
	private final String reference;
	private final String value;

	public Feature(String reference, String value) {
		this.reference = reference;
		this.value = value;
	}

	public String getReference() {
		return reference;
	}

	public String getValue() {
		return value;
	}
}
