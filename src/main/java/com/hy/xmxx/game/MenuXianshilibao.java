/*
 * Shows a purchase dialog over a full-screen shadow: close simply removes it, while the pulsing
 * lingqu button starts a billing request. On a success result the dialog closes, the present actor
 * is dropped from the menu and from settings, and the stored diamonds and three prop counts go up.
 * Any other result only closes the dialog.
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
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.ParallelAction;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.cy.game.stat.CMGameAgent;
import com.hy.xmxx.AndroidLauncher;
import com.hy.xmxx.Game;

public class MenuXianshilibao extends Group {

	private Button close;// 关闭
	private Button lingqu;// 领取

	private Texture dialog_bg;// 对话框背景
	private Texture diamond;

	private ClickListener listener;

	private Texture shadow;// 阴影

	private String text_1 = "点击领取需要信息费0.1元(不含通信费)";
	private BitmapFont blue_font;
	private BitmapFont black_font;

	@SuppressWarnings("static-access")
	public MenuXianshilibao() {
		setBounds(0, 0, 480, 800);

		black_font = Game.assets.black_font;
		blue_font = Game.assets.blue_font;
		shadow = Game.assets.dialog_shadow;
		dialog_bg = Game.assets.dialog_xianshi;
		diamond = Game.assets.prop_diamond;

		initButton();
	}

	private void initButton() {
		listener = new ClickListener() {
			public void clicked(InputEvent event, float x, float y) {
				Actor actor = event.getListenerActor();
				if (actor == close) {
					remove();
				} else if (actor == lingqu) {
					// Billing runs with the fixed code "002"; its outcome arrives later in
					// onResult, so nothing changes until then.
					CMGameAgent.doBilling(AndroidLauncher.context, true, true,
							"002", null, new GameInterface.IPayCallback() {

								@Override
								public void onResult(int paramInt,
										String paramString, Object paramObject) {
									switch (paramInt) {
									// 支付成功
									case 1:
										// Result 1 is success: the present actor leaves the menu,
										// settings record it as gone, and the dialog closes before
										// rewards are granted.
										Menu.button.fadePresent();
										Menu.button.fadePresent();
										Game.setting.fadePresent();
										remove();
										AndroidLauncher.showToast("领取成功");
										// Rewards are read-modify-write on settings: 50 diamonds
										// become 250, and the bomb, paint and rainbow counts each
										// rise by one.
										long amount = Game.setting.getDiamondAmount();
										Game.setting.setDiamondAmount(amount + 200);

										long bomb = Game.setting.getbompAmount();
										long paint = Game.setting.getpaintAmount();
										long rainbow = Game.setting.getrainbowAmount();
										Game.setting.setbompAmount(bomb + 1);
										Game.setting.setpaintAmount(paint + 1);
										Game.setting.setrainbowAmount(rainbow + 1);
										AndroidLauncher.getInstance().order(0);
										break;
									// 支付失败 // 支付取消或其他失败
									case 2:
										// Result 2, like any other non-success value, closes the
										// dialog with no reward.
										remove();
										break;
									default:
										remove();
										break;
									}
								}
							});
				}
			}
		};

		TextureRegionDrawable td_close = new TextureRegionDrawable(
				new TextureRegion(Game.assets.dialog_close));
		close = new Button(td_close, td_close);
		close.setBounds(395, 630, 48, 48);
		close.addListener(listener);
		addActor(close);

		TextureRegionDrawable td_lingqu = new TextureRegionDrawable(
				new TextureRegion(Game.assets.dialog_lingqu));
		lingqu = new Button(td_lingqu, td_lingqu);

		// The button alternates between 244 and 260 wide every 0.5 s, shifting x by 10.5 so it
		// pulses near its centre; the setBounds below is the starting frame.
		ParallelAction action_1 = Actions.parallel(
				Actions.sizeTo(244, 90, 0.5f),Actions.moveTo(120.5f, 230, 0.5f) );
		ParallelAction action_2 = Actions.parallel(
				Actions.sizeTo(260, 90, 0.5f),Actions.moveTo(110, 230, 0.5f));
		lingqu.addAction(Actions.forever( Actions.sequence(action_1,action_2)));

		lingqu.setBounds(110, 230, 260, 90);
		lingqu.addListener(listener);
		addActor(lingqu);
	}

	public void draw(Batch batch, float parentAlpha) {
		// The shadow covers the whole 480x800 area first, then the dialog image is drawn at
		// (50,200) at its own texture size, and the buttons draw last on top.
		batch.draw(shadow, 0, 0, 480, 800);
		batch.draw(dialog_bg, 50, 200);

		super.draw(batch, parentAlpha);
	}
}
