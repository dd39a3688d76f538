/*
 * Game-over dialog that offers to continue for five diamonds, with a ten-second countdown.
 * Pressing the keep button or letting the countdown reach zero calls spendDiamond(5). On success
 * it forces the level as passed and removes the dialog. The close button removes the dialog and
 * returns to the menu. setParent() restores the countdown every time the dialog is attached or
 * detached.
 */
package com.hy.xmxx.game;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.hy.xmxx.Game;

public class PopStarOver extends Group {

	private Button close;
	private Button keep;
	private ClickListener listener;

	/**
	 * duration holds the exact remaining seconds; time is its truncated whole part, drawn as "N秒",
	 * and it also stops the countdown once it is 0.
	 */
	private float duration = 10;
	private int time = 10;
	private String text_1 = "继续通关打爆机！";
	private String text_2 = "挑战一次需要五个钻石。";

	private BitmapFont white_font;
	private BitmapFont black_font;

	private Texture shadow;
	private Texture over_bg;
	private Texture title;

	public PopStarOver() {
		setBounds(0, 0, 480, 800);

		white_font = Game.assets.white_font;
		black_font = Game.assets.black_font;

		shadow = Game.assets.dialog_shadow;
		over_bg = Game.assets.dialog_bg;
		title = Game.assets.dialog_over_title;

		initButton();

	}

	private void initButton() {
		listener = new ClickListener() {

			@Override
			public void clicked(InputEvent event, float x, float y) {
				Actor actor = event.getListenerActor();
				if (actor == close) {
					remove();
					Menu.showScreen();
				} else if (actor == keep) {
					// Zeroing time stops the countdown in act(), so a later automatic spend cannot
					// follow this click.
					time = 0;
					if (PopStar.prop.spendDiamond(5)) {
						PopStar.score.forcedPass();
						remove();
					}
				}
			}
		};

		TextureRegionDrawable drawable = new TextureRegionDrawable(
				new TextureRegion(Game.assets.dialog_close));
		close = new Button(drawable, drawable);
		close.setBounds(405, 470, 48, 48);
		close.addListener(listener);
		addActor(close);

		drawable = new TextureRegionDrawable(new TextureRegion(
				Game.assets.dialog_over_keep));
		keep = new Button(drawable, drawable);
		keep.setBounds(84, 145, 312, 106);
		keep.addListener(listener);
		addActor(keep);
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		// Example: duration falls from 10 by each frame delta. Once it drops below 1.0, the cast
		// gives 0 and the automatic spend runs once, because act() skips this block afterwards.
		if (time != 0) {
			duration -= delta;
			time = (int) duration;

			if(time == 0){
				if (PopStar.prop.spendDiamond(5)) {
					PopStar.score.forcedPass();
					remove();
				}
			}
		}
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {

		batch.draw(shadow, 0, 0, 480, 800);
		batch.draw(over_bg, 50, 120, 380, 370);
		batch.draw(title, 103, 380, 274, 228);

		black_font.setScale(1.4f);
		black_font.drawWrapped(batch, text_1, 160, 360, 200);

		// Buttons are drawn after the title text and before the countdown and price labels, so
		// those labels appear on top of the keep button.
		super.draw(batch, parentAlpha);
		
		black_font.setScale(1.0f);
		black_font.draw(batch, time + "秒", 325, 215);
		white_font.setScale(0.5f);
		white_font.draw(batch, text_2, 160, 145);

	}

	@Override
	protected void setParent(Group parent) {
		super.setParent(parent);

		// Runs on both add and remove, so showing the dialog again restarts the full ten seconds.
		duration = 10;
		time = 10;
	}

}
