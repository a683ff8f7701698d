// Stand-in for Batch Unlock's BatchCodeListener (a server-backed offer service, not rebuilt).
package com.batch.android;

public interface BatchCodeListener {
	void onRedeemCodeSuccess(String code, Offer offer);

	void onRedeemCodeFailed(String code, FailReason reason, CodeErrorInfo infos);
}
