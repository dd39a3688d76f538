package com.hy.xmxx.game;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.hy.xmxx.Game;

/**
 * Full-screen background picture, under the menu and under the game screen.
 */
public class PopStarBg extends Actor {

	private Texture bg;// 背景

	public PopStarBg() {
		setBounds(0, 0, 480, 800);
		bg = Game.assets.bg;
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		batch.draw(bg, 0, 0, 480, 800);
	}
}
