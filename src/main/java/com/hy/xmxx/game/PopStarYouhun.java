/*
 * Diamond shop dialog with a shade, a panel, a diamond picture and three buttons sharing one
 * listener. Close removes it; cdkey stacks the redeem-code dialog on top while the shop stays open
 * beneath; goumai starts a billing request and credits 100 diamonds only when the callback reports
 * success.
 */
package com.hy.xmxx.game;

import cn.cmgame.billing.api.GameInterface;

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
import com.cy.game.stat.CMGameAgent;
import com.hy.xmxx.AndroidLauncher;
import com.hy.xmxx.Game;

/**
 * Diamond shop, in the game and on the menu. goumai bills a pack of 100 diamonds with code "001";
 * cdkey opens the redeem-code dialog on the same parent.
 */
public class PopStarYouhun extends Group {

	private Button close;// 关闭
	private Button goumai;// 购买
	private Button cdkey;// 兑换码

	private Texture shadow;// 阴影
	private Texture dialog_bg;// 对话框背景
	private Texture diamond;

	private ClickListener listener;

	private String text_1 = "购买100颗钻石";
	private BitmapFont black_font;

	public PopStarYouhun() {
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
				Actor actor = event.getListenerActor();
				if (actor == close) {
					remove();
				} else if (actor == cdkey) {
					// The shop is not removed here, so once the redeem dialog closes the shop is
					// still showing, which MenuTest relies on when it taps the cdkey button a
					// second time.
					getParent().addActor(Menu.cdkey);
				} else if (actor == goumai) {
					// Needs AndroidLauncher.context, set in onCreate; the dialog stays on the
					// stage until the callback arrives.
					CMGameAgent.doBilling(AndroidLauncher.context, true, true,
							"001", null, new GameInterface.IPayCallback() {

								@Override
								public void onResult(int paramInt,
										String paramString, Object paramObject) {
									// 支付成功
									if (paramInt == 1) {
										// Through the toolbar when the game screen exists, so
										// it shows the new balance at once.
										if (PopStar.prop != null) {
											PopStar.prop.obtainDiamond(100);
										} else {
											Game.setting.setDiamondAmount(Game.setting.getDiamondAmount() + 100);
										}
										AndroidLauncher.showToast("购买成功");
									}
									// remove runs for every result, so any result other than 1
									// still closes the shop, without credit; MenuTest sees it
									// closed with a balance of 0.
									remove();
								}
							});
				}
			}
		};

		TextureRegionDrawable td_close = new TextureRegionDrawable(
				new TextureRegion(Game.assets.dialog_close));
		close = new Button(td_close, td_close);
		close.setBounds(405, 470, 48, 48);
		close.addListener(listener);
		addActor(close);

		TextureRegionDrawable td_goumai = new TextureRegionDrawable(
				new TextureRegion(Game.assets.dialog_lingqu));
		goumai = new Button(td_goumai, td_goumai);
		goumai.setBounds(110, 230, 260, 90);
		goumai.addListener(listener);
		addActor(goumai);

		TextureRegionDrawable td_cdkey = new TextureRegionDrawable(
				new TextureRegion(Game.assets.dialog_title_cdkey));
		cdkey = new Button(td_cdkey, td_cdkey);
		cdkey.setBounds(140, 140, 200, 60);
		cdkey.addListener(listener);
		addActor(cdkey);
	}

	public void draw(Batch batch, float parentAlpha) {
		batch.draw(shadow, 0, 0, 480, 800);
		batch.draw(dialog_bg, 50, 120, 380, 370);
		batch.draw(diamond, 200, 390, 80, 80);

		black_font.setScale(1.2f);
		black_font.draw(batch, text_1, 130, 370);

		super.draw(batch, parentAlpha);
	}
}
