// Stand-in for Batch Unlock's BatchUnlockListener (a server-backed offer service, not rebuilt).
package com.batch.android;

public interface BatchUnlockListener {
	void onRedeemAutomaticOffer(Offer offer);
}
