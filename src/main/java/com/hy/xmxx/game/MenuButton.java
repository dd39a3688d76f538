/*
 * Builds the main menu's button layer, a 480x800 group of start, continue, shop, help and sound
 * buttons plus two image actors, all wired to one shared ClickListener that branches on which
 * actor it belongs to. Start and continue hand off to PopStar.showScreen, while shop, help and the
 * two image actors attach a prebuilt Menu dialog to this group's parent. The sound button's
 * checked state follows Game.setting and drives Game.player, and the start button and present
 * actor pulse forever.
 */
package com.hy.xmxx.game;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.ParallelAction;
import com.badlogic.gdx.scenes.scene2d.actions.RepeatAction;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.hy.xmxx.Game;

public class MenuButton extends Group {

	private Texture present;// 免费钻石
	private Texture xianshilibao;// 限时礼包

	private Button start;// 开始新游戏
	private Button ctnu;// 继续游戏
	private Button shop;// 商店
	private Button help;// 帮助
	private Button sound;// 声音

	private Actor presentActor;// 免费钻石
	private Actor xianshilibaoActor;// 限时礼包

	private ClickListener listener;
	
	private RepeatAction totalAction;

	public MenuButton() {
		setBounds(0, 0, 480, 800);
		present = Game.assets.button_present;
		xianshilibao = Game.assets.button_xianshilibao;
		initButton();
	}

	/**
	 * Same layout as the no-argument constructor, but Menu.present is also added on top at once,
	 * so that dialog is already open when the menu appears.
	 */
	public MenuButton(Boolean flag) {
		setBounds(0, 0, 480, 800);
		present = Game.assets.button_present;
		xianshilibao = Game.assets.button_xianshilibao;
		initButton();
		addActor(Menu.present);
	}

	private void initButton() {
		// getListenerActor() returns the actor this listener was added to, not the child that was
		// hit, so the identity checks below pick the control.
		listener = new ClickListener() {
			public void clicked(InputEvent event, float x, float y) {
				Actor actor = event.getListenerActor();
				if (actor == start) {
					PopStar.showScreen(PopStar.Mode_NewGame);
				} else if (actor == ctnu) {
					PopStar.showScreen(PopStar.Mode_CtnuGame);
				} else if (actor == shop) {
					getParent().addActor(Menu.shop);
				} else if (actor == help) {
					getParent().addActor(Menu.help);
				} else if (actor == sound) {
					// Button's own listener, added in its constructor before this one, has already
					// flipped the checked state, so isChecked here is the new state: checked means
					// sound on.
					if (sound.isChecked()) {
						Game.player.setEnabled(true);
						Game.player.playMusic(Game.assets.music_bgm);
						Game.setting.setPlayerEnabled(true);
					} else {
						Game.player.setEnabled(false);
						Game.player.stopMusic();
						Game.setting.setPlayerEnabled(false);
					}
				} else if (actor == presentActor) {
					System.out.println("ishere");
					getParent().addActor(Menu.present);
				} else if (actor == xianshilibaoActor) {
					System.out.println("ishere");
					getParent().addActor(Menu.xianshilibao);
				}
			}
		};

		TextureRegionDrawable td_start = new TextureRegionDrawable(
				new TextureRegion(Game.assets.button_start));
		start = new Button(td_start, td_start);

		TextureRegionDrawable td_ctnu = new TextureRegionDrawable(
				new TextureRegion(Game.assets.button_ctnu));
		ctnu = new Button(td_ctnu, td_ctnu);

		TextureRegionDrawable td_shop = new TextureRegionDrawable(
				new TextureRegion(Game.assets.button_shop));
		shop = new Button(td_shop, td_shop);

		TextureRegionDrawable td_help = new TextureRegionDrawable(
				new TextureRegion(Game.assets.button_help));
		help = new Button(td_help, td_help);

		TextureRegionDrawable td_soff = new TextureRegionDrawable(
				new TextureRegion(Game.assets.button_sound_off));
		TextureRegionDrawable td_son = new TextureRegionDrawable(
				new TextureRegion(Game.assets.button_sound_on));
		// Off image for up and down, on image for checked, so the picture follows the sound state.
		sound = new Button(td_soff, td_soff, td_son);

		if (Game.setting.isPlayerEnabled()) {
			sound.setChecked(true);
		}

		presentActor = new Actor() {
			@SuppressWarnings("static-access")
			public void draw(Batch batch, float parentAlpha) {
				batch.draw(present, getX(), getY(), getWidth(), getHeight());
			}
		};

		xianshilibaoActor = new Actor() {
			@SuppressWarnings("static-access")
			public void draw(Batch batch, float parentAlpha) {
				batch.draw(xianshilibao, getX(), getY(), getWidth(), getHeight());
			}
		};

		// Shrinks 104x94 to 83x75 while moving (370,420) to (380.5,429.5), so the centre stays at
		// (422,467) and the image pulses in place, one second each way.
		ParallelAction action_present1 = Actions.parallel(
				Actions.sizeTo(83, 75, 1),Actions.moveTo(380.5f, 429.5f, 1) );
		ParallelAction action_present2 = Actions.parallel(
				Actions.sizeTo(104, 94, 1),
				Actions.moveTo(370, 420, 1));
		presentActor.addAction(Actions.forever( Actions.sequence(action_present1,action_present2)));

		// Width goes 268 to 248 while x goes 120 to 130.5, so the button narrows roughly about its
		// centre; height and y stay fixed.
		ParallelAction action_1 = Actions.parallel(
				Actions.sizeTo(248, 80, 0.8f),
				Actions.moveTo(130.5f, 130, 0.8f));
		ParallelAction action_2 = Actions.parallel(
				Actions.sizeTo(268, 80, 0.8f),
				Actions.moveTo(120, 130, 0.8f));
		start.addAction(Actions.forever(Actions.sequence(action_1, action_2)));



		// Actions only run from act(), so these bounds are the starting frame that the pulses
		// animate from.
		start.setBounds(120, 130, 268, 80);
		ctnu.setBounds(120, 10, 104, 94);
		shop.setBounds(220, 10, 104, 94);
		help.setBounds(70, 20, 64, 64);
		sound.setBounds(10, 20, 64, 64);
		presentActor.setBounds(370, 420, 104, 94);
		xianshilibaoActor.setBounds(330, 10, 104, 90);


		start.addListener(listener);
		ctnu.addListener(listener);
		shop.addListener(listener);
		help.addListener(listener);
		sound.addListener(listener);
		presentActor.addListener(listener);
		xianshilibaoActor.addListener(listener);

		addActor(start);
		addActor(ctnu);
		addActor(shop);
		addActor(help);
		addActor(sound);
		// The present actor is attached only when settings allow it; fadePresent takes it off
		// again.
		if(Game.setting.showPresent())
		addActor(presentActor);
		addActor(xianshilibaoActor);

	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
	}
	public void fadePresent(){
		presentActor.remove();
	}

}
