package com.velneria.games;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.Collections;

/**
 * Each game, started as the start starts it, has in googleCall exactly the functions that its code
 * lists; a game that uses Batch ends the Batch session when its runtime exits.
 */
@RunWith(GameStart.Runner.class)
public class StartsTest {
	private static final String ADS = "ads adsInit";
	private static final String BATCH = "StartBatch redeemCodeBatch";
	/**
	 * Names appear in the order Lua's table.sort gives strings, which compares bytes, so
	 * StartBatch, starting with an uppercase letter, comes before every lowercase name.
	 */
	private static final String ADS_AND_BATCH = "StartBatch ads adsInit redeemCodeBatch";
	private static final String TOWER_DEFENCE = "StartBatch ads adsInit redeemCodeBatch showTJOfferWall";

	private static void assertStart(String functions, boolean usesBatch) throws Exception {
		// StartBatch is called only when the game defines it, so games without Batch leave the
		// BatchStub log empty.
		Play play = new Play(String.join("\n",
				"local names = {}",
				"for name in pairs(googleCall) do names[#names + 1] = name end",
				"table.sort(names)",
				"print(table.concat(names, ' '))",
				"if googleCall.StartBatch then googleCall.StartBatch(say('offer'), say('restore'), 'KEY') end"));
		assertEquals(functions + "\n", play.printed());
		// Destroying the activity tells the runtime listeners onExiting and exits the runtime. The
		// expected "session ended" entry is logged only by Batch.onDestroy, so that call must
		// happen during this shutdown.
		play.game.pause().stop().destroy();
		// No automatic offers are added here, so restore reports 0 features.
		assertEquals(usesBatch ? Arrays.asList("session started with key KEY", "restore 0 features", "session ended")
				: Collections.emptyList(), Play.log("BatchStub"));
	}

	@Test
	@Config(application = cn.ixbenix.games.castlewar.CoronaApplication.class)
	public void castlewar() throws Exception {
		assertStart(BATCH, true);
	}

	@Test
	@Config(application = com.gs.games.MonsterMania.CoronaApplication.class)
	public void monsterMania() throws Exception {
		assertStart(BATCH, true);
	}

	@Test
	@Config(application = com.velneria.games.ActionHeroesSpecialAgent.CoronaApplication.class)
	public void actionHeroesSpecialAgent() throws Exception {
		assertStart(ADS, false);
	}

	@Test
	@Config(application = com.velneria.games.BulbmanRun.CoronaApplication.class)
	public void bulbmanRun() throws Exception {
		assertStart(ADS_AND_BATCH, true);
	}

	@Test
	@Config(application = com.velneria.games.DinoRun.CoronaApplication.class)
	public void dinoRun() throws Exception {
		assertStart(ADS, false);
	}

	@Test
	@Config(application = com.velneria.games.hidenseek.CoronaApplication.class)
	public void hidenseek() throws Exception {
		assertStart(ADS, false);
	}

	@Test
	@Config(application = com.velneria.games.juicefactory.CoronaApplication.class)
	public void juicefactory() throws Exception {
		assertStart(ADS, false);
	}

	@Test
	@Config(application = com.velneria.games.lostrobot.CoronaApplication.class)
	public void lostrobot() throws Exception {
		assertStart(ADS, false);
	}

	@Test
	@Config(application = com.velneria.games.numnums.CoronaApplication.class)
	public void numnums() throws Exception {
		assertStart(ADS, false);
	}

	@Test
	@Config(application = com.velneria.games.zombiecar.CoronaApplication.class)
	public void zombiecar() throws Exception {
		assertStart(ADS, false);
	}

	@Test
	@Config(application = com.velneria.technologies.general.RooftopAdventure.CoronaApplication.class)
	public void rooftopAdventure() throws Exception {
		assertStart(ADS_AND_BATCH, true);
	}

	@Test
	@Config(application = com.velneria.technologies.general.TowerDefence01.CoronaApplication.class)
	public void towerDefence01() throws Exception {
		// TowerDefence01 has the offer wall but no Batch functions, so it is the only game checked
		// with its own list rather than a shared constant.
		assertStart("ads adsInit showTJOfferWall", false);
	}

	@Test
	@Config(application = com.velneria.technologies.general.TowerDefence02.CoronaApplication.class)
	public void towerDefence02() throws Exception {
		// TowerDefence02 and ZombieCar03 share the fullest list: Batch, ads and the offer wall
		// together.
		assertStart(TOWER_DEFENCE, true);
	}

	@Test
	@Config(application = com.velneria.technologies.general.ZombieCar03.CoronaApplication.class)
	public void zombieCar03() throws Exception {
		assertStart(TOWER_DEFENCE, true);
	}

	@Test
	@Config(application = com.velneria.technologies.general.UnityPackageTest.CoronaApplication.class)
	public void unityPackageTest() throws Exception {
		assertStart(BATCH, true);
	}
}
