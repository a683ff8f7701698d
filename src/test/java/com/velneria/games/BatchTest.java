package com.velneria.games;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.batch.android.Batch;
import com.batch.android.Feature;
import com.batch.android.Offer;
import com.batch.android.Resource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import java.util.Arrays;

/** StartBatch and redeemCodeBatch, from castlewar's and BulbmanRun's starts. */
@RunWith(GameStart.Runner.class)
public class BatchTest {
	@Test
	@Config(application = cn.ixbenix.games.castlewar.CoronaApplication.class)
	public void startBatchHandsOnTheAutomaticOfferAndRestores() throws Exception {
		Batch.Unlock.addAutomaticOffer(new Offer("REF",
				Arrays.asList(new Feature("A", "1"), new Feature("B", null)),
				Arrays.asList(new Resource("gold", 50))));
		Batch.Unlock.addAutomaticOffer(new Offer("REF2", Arrays.asList(new Feature("C", "3")), null));
		Play play = new Play("googleCall.StartBatch(say('offer'), say('restore'), 'KEY')");
		// Offers arrive in the order they were added. A null feature value reaches Lua as an empty
		// string and a null resource list as nil, and restore gets the features of both offers in
		// one table.
		assertEquals("offer \"REF\" {A=\"1\",B=\"\"} {gold=50}\noffer \"REF2\" {C=\"3\"} nil\n"
				+ "restore {A=\"1\",B=\"\",C=\"3\"}\n", play.printed());
		assertEquals("KEY", Batch.getAPIKey());
	}

	@Test
	@Config(application = cn.ixbenix.games.castlewar.CoronaApplication.class)
	public void startBatchWithoutAKeyStartsNothing() throws Exception {
		Batch.Unlock.addAutomaticOffer(new Offer("REF", Arrays.asList(new Feature("A", "1")), null));
		Play play = new Play("googleCall.StartBatch(say('offer'), say('restore'), {})");
		assertEquals("", play.printed());
		// With a table in place of the key, no session starts, so no offer or restore callback
		// runs and the stub holds no API key.
		assertNull(Batch.getAPIKey());
	}

	@Test
	@Config(application = com.velneria.games.BulbmanRun.CoronaApplication.class)
	public void redeemCodeBatchReportsTheOfferOrTheError() throws Exception {
		Batch.Unlock.addCode("CODE", new Offer("REF", Arrays.asList(new Feature("REMOVEADS", null)),
				Arrays.asList(new Resource("COINS", 10), new Resource("GEM", 5))));
		Play play = new Play(String.join("\n",
				"local redeem = googleCall.redeemCodeBatch",
				"redeem(function(...)",
				"  say('before')(...)",
				"  googleCall.StartBatch(say('offer'), say('restore'), 'KEY')",
				"  redeem(nil, 'CODE')",
				"  redeem(function(...)",
				"    say('unknown')(...)",
				"    redeem(function(...)",
				"      say('code')(...)",
				"      redeem(say('again'), 'CODE')",
				"    end, 'CODE')",
				"    redeem(say('other'), 'NOPE')",
				"  end, 'NOPE')",
				"end, 'CODE')"));
		// The order shows that results reach Lua as later tasks: 'other' is queued before the
		// 'code' callback runs, so it prints before 'again', which that callback queues. The call
		// with a nil callback must leave CODE unused, since a later redeem of CODE still succeeds.
		assertEquals(String.join("\n",
				"before \"SERVER_ERROR\" \"\" false 0 0",
				"unknown \"UNKNOWN_CODE\" \"\" false 0 0",
				"code \"\" \"REF\" true 10 5",
				"other \"UNKNOWN_CODE\" \"\" false 0 0",
				"again \"ALREADY_USED\" \"\" false 0 0",
				""), play.printed());
	}
}
