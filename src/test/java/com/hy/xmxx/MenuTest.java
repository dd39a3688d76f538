/*
 * Drives the menu by taps at stage coordinates and checks the outcome by whether a dialog has a
 * parent, by saved settings and by the latest toast. Each test starts from cleared preferences;
 * calling stop then start relaunches the activity but keeps them, to check what lasts across
 * restarts.
 */
package com.hy.xmxx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.hy.xmxx.game.Menu;
import com.hy.xmxx.game.MenuButton;
import com.hy.xmxx.game.MenuFirework;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/**
 * The menu and its dialogs, billing unpaid.
 */
public class MenuTest extends GameTest {

	private Actor hit(float x, float y) {
		return Game.screen.stage.hit(x, y, true);
	}

	@Test
	public void opensOnMenuWithFireworks() throws Exception {
		assertTrue(hit(254, 170) instanceof Button);
		assertTrue(hit(172, 57) instanceof Button);
		run(() -> {});
		// Index 1 is the firework because Menu's constructor adds the background, the fireworks
		// and the buttons in that order; the empty run before it lets the game loop go round once
		// more.
		Actor firework = Menu.button.getParent().getChildren().get(1);
		assertTrue(firework instanceof MenuFirework);
		assertTrue(bursts(firework) > 0);
	}

	@Test
	public void flagMenuButtonDraws() throws Exception {
		run(() -> {
			MenuButton button = new MenuButton(true);
			Game.screen.stage.addActor(button);
			// Stage.draw needs the GL context, so it runs on the game's thread; the test passes
			// when drawing throws nothing.
			Game.screen.stage.draw();
			button.remove();
		});
	}

	@Test
	public void soundButtonTurnsMusicOffAndOn() throws Exception {
		Recorder bgm = new Recorder();
		run(() -> {
			Game.player.stopMusic();
			// With the real music stopped and music_bgm swapped, the Recorder sees each play,
			// pause or stop the sound button causes.
			Game.assets.music_bgm = bgm.music;
			Game.player.playMusic(bgm.music);
		});
		tap(40, 52);
		assertFalse(bgm.playing);
		assertFalse(Game.setting.isPlayerEnabled());
		tap(40, 52);
		assertTrue(bgm.playing);
		assertTrue(Game.setting.isPlayerEnabled());
	}

	@Test
	public void startWithSoundOffPlaysNothing() throws Exception {
		tap(40, 52);
		stop();
		// Only launch clears the preferences, so the relaunch reads the sound-off flag,
		// GameScreen.create disables the Player, and playMusic then does nothing.
		start();
		assertFalse(((Button) hit(40, 52)).isChecked());
		Recorder bgm = new Recorder();
		run(() -> Game.player.playMusic(bgm.music));
		assertFalse(bgm.playing);
	}

	@Test
	public void helpOpensAndCloses() throws Exception {
		tap(102, 52);
		assertNotNull(Menu.help.getParent());
		// 429,494 falls inside the close button's bounds, x 405-453 and y 470-518.
		tap(429, 494);
		assertNull(Menu.help.getParent());
	}

	@Test
	public void backOnMenuLeavesGame() throws Exception {
		controller.get().onBackPressed();
		awaitExit();
	}

	@Test
	public void shopUnpaidAddsNothing() throws Exception {
		tap(272, 57);
		assertNotNull(Menu.shop.getParent());
		tap(240, 275);
		// The shop leaves only through close or its payment callback, so its closing after the buy
		// tap shows the callback ran with a result other than success.
		assertNull(Menu.shop.getParent());
		assertEquals(0, Game.setting.getDiamondAmount());
	}

	@Test
	public void presentGivesDiamondsOnce() throws Exception {
		tap(422, 480);
		tap(240, 195);
		assertNull(Menu.present.getParent());
		assertEquals("领取成功", ShadowToast.getTextOfLatestToast());
		assertEquals(20, Game.setting.getDiamondAmount());
		tap(422, 480);
		assertNull(Menu.present.getParent());
		stop();
		start();
		tap(422, 480);
		assertNull(Menu.present.getParent());
		assertEquals(20, Game.setting.getDiamondAmount());
	}

	@Test
	public void limitedGiftUnpaidAddsNothing() throws Exception {
		tap(382, 55);
		assertNotNull(Menu.xianshilibao.getParent());
		tap(240, 275);
		assertNull(Menu.xianshilibao.getParent());
		assertEquals(0, Game.setting.getDiamondAmount());
		assertEquals(0, Game.setting.getbompAmount());
	}

	@Test
	public void redeemCodeToastsTypedText() throws Exception {
		View field = AndroidLauncher.cdkeyInput.editText;
		tap(272, 57);
		// 240,170 hits the shop's cdkey button (x 140-340, y 140-200); run idles the main looper,
		// so the field's visibility change has landed before it is checked.
		tap(240, 170);
		assertNotNull(Menu.cdkey.getParent());
		assertEquals(View.VISIBLE, field.getVisibility());
		AndroidLauncher.cdkeyInput.editText.setText("abc");
		tap(240, 335);
		assertEquals("输入内容测试:abc", ShadowToast.getTextOfLatestToast());
		assertNull(Menu.cdkey.getParent());
		assertEquals(View.GONE, field.getVisibility());
		tap(240, 170);
		AndroidLauncher.cdkeyInput.editText.setText("");
		tap(240, 335);
		assertEquals("输入内容测试:", ShadowToast.getTextOfLatestToast());
	}
}
