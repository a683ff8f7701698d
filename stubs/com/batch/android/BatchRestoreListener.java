// Stand-in for Batch Unlock's BatchRestoreListener (a server-backed offer service, not rebuilt).
package com.batch.android;

import java.util.List;

public interface BatchRestoreListener {
	void onRestoreSucceed(List<Feature> features);

	void onRestoreFailed(FailReason reason);
}
