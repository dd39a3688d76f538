/*
 * Runs the purchase flows with CMGameAgent.doBilling replaced by a Robolectric shadow that answers
 * every order as paid, at once and on the calling thread. Each test taps through the GameTest
 * harness, then checks that the shop popup was detached and that Game.setting holds the bought
 * diamonds and props. instrumentedPackages lets Robolectric shadow a class in com.cy.game.stat.
 */
package com.hy.xmxx.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Context;

import cn.cmgame.billing.api.GameInterface;

import com.cy.game.stat.CMGameAgent;
import com.hy.xmxx.Game;
import com.hy.xmxx.GameTest;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLog;

/**
 * Purchases with the billing set to paid, by a shadow of the tests alone.
 */
@Config(shadows = PaidTest.PaidBilling.class, instrumentedPackages = "com.cy.game.stat")
public class PaidTest extends GameTest {

	@Implements(CMGameAgent.class)
	public static class PaidBilling {

		@Implementation
		public static void doBilling(Context context, boolean repeated, boolean useSms,
				String billingIndex, String cpParam, GameInterface.IPayCallback callback) {
			// Result code 1 is the paid case of IPayCallback, so the game's success branch runs
			// before doBilling returns.
			callback.onResult(1, billingIndex, null);
		}
	}

	@Test
	public void shopOnMenuAddsDiamonds() throws Exception {
		tap(272, 57);
		tap(240, 275);
		assertNull(Menu.shop.getParent());
		assertEquals(100, Game.setting.getDiamondAmount());
	}

	@Test
	public void shopInGameShowsDiamonds() throws Exception {
		tap(254, 170);
		tap(385, 770);
		tap(240, 275);
		assertNull(PopStar.youhun.getParent());
		assertEquals(100, Game.setting.getDiamondAmount());
		tap(117, 44);
		assertEquals(PopStarProp.prop_bomb, PopStar.prop.getPropType());
	}

	@Test
	public void limitedGiftGivesDiamondsAndProps() throws Exception {
		// Clearing the log makes get(0) below the first AndroidLauncher entry written during this
		// test.
		ShadowLog.clear();
		tap(382, 55);
		tap(240, 275);
		assertNull(Menu.xianshilibao.getParent());
		// The gift yields 200 diamonds and one of each prop, against 100 for the plain shop
		// purchase.
		assertEquals(200, Game.setting.getDiamondAmount());
		assertEquals(1, Game.setting.getbompAmount());
		assertEquals(1, Game.setting.getpaintAmount());
		assertEquals(1, Game.setting.getrainbowAmount());
		// Once bought, the gift is no longer offered.
		assertFalse(Game.setting.showPresent());
		tap(422, 480);
		assertNull(Menu.present.getParent());
		assertEquals("order 0", ShadowLog.getLogsForTag("AndroidLauncher").get(0).msg);
	}
}
