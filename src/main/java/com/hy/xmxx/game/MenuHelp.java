/*
 * Full-screen help dialog with a shade, a panel, two wrapped rule texts and a close button that
 * takes it off the stage; Menu keeps one static instance of it.
 */
package com.hy.xmxx.game;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.hy.xmxx.Game;

/**
 * Help dialog with the rules of the game; the close button removes it.
 */
public class MenuHelp extends Group {

	private Button close;// 关闭

	private Texture shadow;// 阴影
	private Texture dialog_bg;// 对话框背景

	/**
	 * These texts state the rules PopStarScore codes, 5·n·n points a pop and a bonus under 10
	 * stars left, so a change to the scoring needs both.
	 */
	private String text_1 = "点击两颗或以上相连的同色星星即可消除，一次消除n颗得5×n×n分。";
	private String text_2 = "没有可消除的星星时本关结束，剩余星星少于10颗有额外奖励，达到目标分数进入下一关。";
	private BitmapFont black_font;

	public MenuHelp() {
		// Covering the whole 480x800 stage lets the group itself take taps that miss the close
		// button, so the menu underneath gets none while the dialog shows.
		setBounds(0, 0, 480, 800);

		black_font = Game.assets.black_font;
		shadow = Game.assets.dialog_shadow;
		dialog_bg = Game.assets.dialog_bg;

		TextureRegionDrawable td_close = new TextureRegionDrawable(
				new TextureRegion(Game.assets.dialog_close));
		close = new Button(td_close, td_close);
		close.setBounds(405, 470, 48, 48);
		close.addListener(new ClickListener() {
			public void clicked(InputEvent event, float x, float y) {
				remove();
			}
		});
		addActor(close);
	}

	public void draw(Batch batch, float parentAlpha) {
		batch.draw(shadow, 0, 0, 480, 800);
		batch.draw(dialog_bg, 50, 120, 380, 370);

		black_font.setScale(0.8f);
		black_font.drawWrapped(batch, text_1, 80, 440, 320);
		black_font.drawWrapped(batch, text_2, 80, 320, 320);

		super.draw(batch, parentAlpha);
	}
}
