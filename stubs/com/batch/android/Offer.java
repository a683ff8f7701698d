// Stand-in for Batch Unlock's Offer (a server-backed offer service, not rebuilt).
package com.batch.android;

import java.util.List;

/**
 * What a code or an automatic offer unlocks.
 */
public class Offer {
	private final String offerReference;
	private final List<Feature> features;
	private final List<Resource> resources;

	public Offer(String offerReference, List<Feature> features, List<Resource> resources) {
		this.offerReference = offerReference;
		this.features = features;
		this.resources = resources;
	}

	public String getOfferReference() {
		return offerReference;
	}

	public List<Feature> getFeatures() {
		return features;
	}

	public List<Resource> getResources() {
		return resources;
	}
}
