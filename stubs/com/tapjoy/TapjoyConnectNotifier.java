// Stand-in for Tapjoy's TapjoyConnectNotifier (an offer-wall service, not rebuilt).
package com.tapjoy;

public interface TapjoyConnectNotifier {
	void connectSuccess();

	void connectFail();
}
