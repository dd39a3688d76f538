/*
 * Free-diamond dialog drawn like the help panel, with a diamond picture and two buttons that share
 * one listener. Claiming credits the saved balance, hides the menu's present icon and stores a
 * flag so the icon stays hidden after a restart, which is what limits the gift to one claim.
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
import com.hy.xmxx.AndroidLauncher;
import com.hy.xmxx.Game;

/**
 * Free-diamond present: lingqu adds 20 diamonds once, and the menu icon goes for good.
 */
public class MenuPresent extends Group {

	private Button close;// 关闭
	private Button lingqu;// 领取

	private Texture shadow;// 阴影
	private Texture dialog_bg;// 对话框背景
	private Texture diamond;

	private ClickListener listener;

	private String text_1 = "免费领取20颗钻石";
	private BitmapFont black_font;

	public MenuPresent() {
		setBounds(0, 0, 480, 800);

		black_font = Game.assets.black_font;
		shadow = Game.assets.dialog_shadow;
		dialog_bg = Game.assets.dialog_bg;
		diamond = Game.assets.prop_diamond;

		initButton();
	}

	private void initButton() {
		listener = new ClickListener() {
			public void clicked(InputEvent event, float x, float y) {
				// getListenerActor is the button the listener was added to, not the child that was
				// hit, which is how the one listener tells close from lingqu.
				Actor actor = event.getListenerActor();
				if (actor == close) {
					remove();
				} else if (actor == lingqu) {
					// Balance first, then both hiding steps, then the toast, which AndroidLauncher
					// posts to the UI thread because this click runs on the game thread; from 0
					// the balance reads 20 afterwards. Menu.button is built after this dialog in
					// Menu's constructor, but it is read only here on a click.
					Game.setting.setDiamondAmount(Game.setting.getDiamondAmount() + 20);
					Menu.button.fadePresent();
					Game.setting.fadePresent();
					AndroidLauncher.showToast("领取成功");
					remove();
				}
			}
		};

		TextureRegionDrawable td_close = new TextureRegionDrawable(
				new TextureRegion(Game.assets.dialog_close));
		close = new Button(td_close, td_close);
		close.setBounds(405, 470, 48, 48);
		close.addListener(listener);
		addActor(close);

		TextureRegionDrawable td_lingqu = new TextureRegionDrawable(
				new TextureRegion(Game.assets.dialog_lingqu));
		lingqu = new Button(td_lingqu, td_lingqu);
		lingqu.setBounds(110, 150, 260, 90);
		lingqu.addListener(listener);
		addActor(lingqu);
	}

	public void draw(Batch batch, float parentAlpha) {
		batch.draw(shadow, 0, 0, 480, 800);
		batch.draw(dialog_bg, 50, 120, 380, 370);
		batch.draw(diamond, 200, 330, 80, 80);

		black_font.setScale(1.2f);
		black_font.draw(batch, text_1, 130, 300);

		super.draw(batch, parentAlpha);
	}
}
