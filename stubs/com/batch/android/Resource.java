// Stand-in for Batch Unlock's Resource (a server-backed offer service, not rebuilt).
package com.batch.android;

/**
 * A quantity of a consumable, such as coins.
 */
public class Resource {
	private final String reference;
	private final int quantity;

	public Resource(String reference, int quantity) {
		this.reference = reference;
		this.quantity = quantity;
	}

	public String getReference() {
		return reference;
	}

	public int getQuantity() {
		return quantity;
	}
}
