/*
 * Shows a redeem-code dialog over the 480x800 area: it draws its title and text backgrounds
 * directly and adds close and lingqu buttons, both of which remove the dialog. The setParent
 * override shows the AndroidLauncher text input while the dialog is attached and hides it once
 * detached, and lingqu echoes that input in a toast before closing.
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

public class MenuCdkey extends Group {

	private Button close;// 关闭
	private Button lingqu;// 领取

	private ClickListener listener;

	private Texture title_bg;// 标题背景
	private Texture title_cdkey;// 标题文字
	private Texture text_bg;// 说明文字背景

	private String text_1 = "请在下方输入获得的兑换码然后点击领取按钮即可取回购买的钻石。";
	private String text_2 = "输入内容测试:";

	private BitmapFont black_font;

	@SuppressWarnings("static-access")
	public MenuCdkey() {
		setBounds(0, 0, 480, 800);

		black_font = Game.assets.black_font;

		title_bg = Game.assets.dialog_title_bg;
		title_cdkey = Game.assets.dialog_title_cdkey;
		text_bg = Game.assets.dialog_text_bg;

		initButton();
	}

	private void initButton() {
		listener = new ClickListener() {
			public void clicked(InputEvent event, float x, float y) {
				Actor actor = event.getListenerActor();
				if (actor == close) {
					remove();
				} else if (actor == lingqu) {
					// The text is read before remove(), which hides the input through setParent.
					String text = AndroidLauncher.cdkeyInput.getText();
					AndroidLauncher.showToast(text_2+text);
					remove();
				}
			}
		};

		TextureRegionDrawable td_close = new TextureRegionDrawable(
				new TextureRegion(Game.assets.dialog_close));
		close = new Button(td_close, td_close);
		close.setBounds(335, 630, 48, 48);
		close.addListener(listener);
		addActor(close);

		TextureRegionDrawable td_lingqu = new TextureRegionDrawable(
				new TextureRegion(Game.assets.dialog_lingqu));
		lingqu = new Button(td_lingqu, td_lingqu);
		lingqu.setBounds(110, 290, 260, 90);
		lingqu.addListener(listener);
		addActor(lingqu);
	}

	public void draw(Batch batch, float parentAlpha) {

		batch.draw(title_bg, 17, 570, 400, 130);
		batch.draw(title_cdkey, 140, 635, 200, 60);
		batch.draw(text_bg, 100, 410, 280, 52);

		
		// setScale changes the shared Game.assets font, so the 0.8 scale stays in effect for any
		// later user of it.
		black_font.setScale(0.8f);
		// Wraps text_1 to 290 pixels wide, starting at y=570.
		black_font.drawWrapped(batch, text_1, 100, 570, 290);

		super.draw(batch, parentAlpha);
	}

	@Override
	protected void setParent(Group parent) {
		super.setParent(parent);
		if (parent == null) {
			AndroidLauncher.fadeCdkeyInput();
		} else {
			AndroidLauncher.showCdkeyInput();
		}
	}
}
