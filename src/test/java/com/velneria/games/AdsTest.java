package com.velneria.games;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import java.util.Arrays;

/** adsInit, the banner and the smartwall, from DinoRun's start. */
@RunWith(GameStart.Runner.class)
@Config(application = com.velneria.games.DinoRun.CoronaApplication.class)
public class AdsTest {
	@Test
	public void adsInitCachesInRotationWithTheGamesKey() throws Exception {
		Play play = new Play(String.join("\n",
				"googleCall.adsInit(2)",
				"googleCall.ads('smartwall', false, say('first'))",
				"googleCall.ads('smartwall', false, say('second'))",
				"googleCall.ads('smartwall', false, say('third'))"));
		assertEquals("first true\nsecond true\nthird true\n", play.printed());
		// Auto cache is turned off before initialize, so initialize loads nothing and every load
		// is an explicit cache. The cache after the second show asks for INTERSTITIAL|VIDEO, so
		// the third smartwall shows VIDEO, because Appodeal.show prefers a loaded video.
		assertEquals(Arrays.asList("location permission check disabled", "auto cache INTERSTITIAL|VIDEO false",
				"initialize YOUR_APPODEAL_APP_KEY", "cache INTERSTITIAL",
				"show INTERSTITIAL", "cache INTERSTITIAL",
				"show INTERSTITIAL", "cache INTERSTITIAL|VIDEO",
				"show VIDEO", "cache INTERSTITIAL"), Play.log("AppodealStub"));
	}

	@Test
	public void adsInitWithoutANumberCachesVideoEveryTime() throws Exception {
		Play play = new Play("googleCall.adsInit('x') googleCall.ads('smartwall', false, say('smartwall'))");
		assertEquals("smartwall true\n", play.printed());
		// subList(3, 6) skips the first three entries and checks that, with a non-number, every
		// cache asks for VIDEO as well.
		assertEquals(Arrays.asList("cache INTERSTITIAL|VIDEO", "show VIDEO", "cache INTERSTITIAL|VIDEO"),
				Play.log("AppodealStub").subList(3, 6));
	}

	@Test
	public void bannerShowsAndHides() throws Exception {
		Play play = new Play(String.join("\n",
				"googleCall.ads('banner', true)",
				"googleCall.ads('banner', false)",
				"googleCall.ads()",
				"googleCall.ads('cache', false, say('cache'))"));
		assertEquals("cache true\n", play.printed());
		// Only the two banner calls reach the stub. ads() without arguments and the 'cache' call
		// log nothing, yet the cache callback still gets true.
		assertEquals(Arrays.asList("show BANNER_BOTTOM", "hide BANNER_BOTTOM"), Play.log("AppodealStub"));
	}

	@Test
	public void smartwallBeforeAdsInitShowsNothing() throws Exception {
		Play play = new Play(String.join("\n",
				"googleCall.ads('smartwall', false, say('before'))",
				"googleCall.ads('banner', true)",
				"googleCall.adsInit(0)",
				"googleCall.ads('smartwall', false, say('after'))"));
		assertEquals("before false\nafter true\n", play.printed());
		// The banner is shown before adsInit's first step, so the banner does not wait for
		// adsInit, while the first smartwall reports false.
		assertEquals(Arrays.asList("show BANNER_BOTTOM", "location permission check disabled"),
				Play.log("AppodealStub").subList(0, 2));
	}
}
