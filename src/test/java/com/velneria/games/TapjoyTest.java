/*
 * Checks TowerDefence01's Tapjoy link: the connect made while the game loads, and the points that
 * showTJOfferWall hands to its Lua callback. Points are awarded before Play starts the game.
 */
package com.velneria.games;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.tapjoy.TapjoyConnect;
import com.velneria.technologies.general.TowerDefence01.AppConstants;
import com.velneria.technologies.general.TowerDefence01.ConnectTJ;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.Collections;

/** Tapjoy connects at load and showTJOfferWall reports earned points, from TowerDefence01's start. */
@RunWith(GameStart.Runner.class)
@Config(application = com.velneria.technologies.general.TowerDefence01.CoronaApplication.class)
public class TapjoyTest {
	@Test
	public void offerWallReportsEarnedPointsOnce() throws Exception {
		TapjoyConnect.awardTapPoints(25);
		Play play = new Play(String.join("\n",
				"googleCall.showTJOfferWall()",
				"googleCall.showTJOfferWall(say('earned'))",
				"googleCall.showTJOfferWall(say('again'))"));
		assertTrue(ConnectTJ.isConnected());
		assertEquals("earned 25\n", play.printed());
		// Three calls give two opened and closed pairs in the log, and only one callback prints,
		// with the 25 points awarded before the start.
		assertEquals(Arrays.asList("connected as " + AppConstants.TJ_APP_ID, "offer wall opened", "offer wall closed",
				"offer wall opened", "offer wall closed"), Play.log("TapjoyStub"));
		assertTrue(Play.log("TJVirtualCurrency").get(0).endsWith("Tap Points: 25"));
	}

	@Test
	public void failedConnectShowsNothing() throws Exception {
		// This is set before Play because the connect runs as the game loads. With an empty id the
		// connect is refused and no wall ever opens.
		AppConstants.TJ_APP_ID = "";
		Play play = new Play("googleCall.showTJOfferWall(say('earned'))");
		assertFalse(ConnectTJ.isConnected());
		assertEquals("", play.printed());
		assertEquals(Collections.singletonList("connect refused: app id and secret key are required"),
				Play.log("TapjoyStub"));
	}
}
