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
		Actor firework = Menu.button.getParent().getChildren().get(1);
		assertTrue(firework instanceof MenuFirework);
		assertTrue(bursts(firework) > 0);
	}
}
