// Stand-in for Tapjoy's TapjoyOffersNotifier (an offer-wall service, not rebuilt).
package com.tapjoy;

public interface TapjoyOffersNotifier {
	void getOffersResponse();

	void getOffersResponseFailed(String error);
}
