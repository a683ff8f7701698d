// Stand-in for Batch Unlock's Config (a server-backed offer service, not rebuilt).
package com.batch.android;

public class Config {
	final String apiKey;

	public Config(String apiKey) {
		this.apiKey = apiKey;
	}
}
