// Stand-in for the Appodeal ad network's VideoCallbacks (ad services are not rebuilt).
package com.appodeal.ads;

public interface VideoCallbacks {
	void onVideoLoaded();

	void onVideoFailedToLoad();

	void onVideoShown();

	void onVideoFinished();

	void onVideoClosed();
}
