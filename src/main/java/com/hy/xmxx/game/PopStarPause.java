/*
 * Pause dialog whose presence on the stage controls the pause state. setParent() pauses audio and
 * the screen when the dialog gains a parent, and resumes both when it is removed. Because of that,
 * the buttons only need to remove the dialog. The back button also calls Game.screen.pause() and
 * switches to the menu.
 */
package com.hy.xmxx.game;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.hy.xmxx.Game;

public class PopStarPause extends Group {

	private Button close;
	private Button keep;
	private Button keep_circle;
	private Button back;
	private ClickListener listener;

	private Texture shadow;
	private Texture pause_bg;

	public PopStarPause() {
		setBounds(0, 0, 480, 800);

		shadow = Game.assets.dialog_shadow;
		pause_bg = Game.assets.dialog_zanting;

		initButton();
	}

	private void initButton() {
		listener = new ClickListener() {

			@Override
			public void clicked(InputEvent event, float x, float y) {
				Actor actor = event.getListenerActor();
				if (actor == close) {
					// Removing the dialog triggers setParent(null), which resumes audio and
					// unpauses the screen.
					PopStarPause.this.remove();
				} else if (actor == keep_circle) {
					PopStarPause.this.remove();
				} else if (actor == keep) {
					PopStarPause.this.remove();
				} else if (actor == back) {
					// Runs before remove(), so it happens ahead of the resume done in
					// setParent(null).
					Game.screen.pause();
					PopStarPause.this.remove();
					Menu.showScreen();
				}

			}
		};

		TextureRegionDrawable drawable = new TextureRegionDrawable(
				new TextureRegion(Game.assets.dialog_close));
		close = new Button(drawable, drawable);
		close.setBounds(395, 530, 48, 48);
		close.addListener(listener);
		addActor(close);

		drawable = new TextureRegionDrawable(new TextureRegion(
				Game.assets.dialog_pause_back));
		back = new Button(drawable, drawable);
		back.setBounds(65, 260, 164, 64);
		back.addListener(listener);
		addActor(back);

		drawable = new TextureRegionDrawable(new TextureRegion(
				Game.assets.dialog_pause_keep));
		keep = new Button(drawable, drawable);
		keep.setBounds(251, 260, 164, 64);
		keep.addListener(listener);
		addActor(keep);
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		batch.draw(shadow, 0, 0, 480, 800);
		// The background is drawn at the texture's own size, with its corner at (50, 250).
		batch.draw(pause_bg, 50, 250);

		super.draw(batch, parentAlpha);
	}

	@Override
	protected void setParent(Group parent) {
		super.setParent(parent);
		// A null parent means the dialog has just been removed from its group.
		if (parent == null) {
			Game.player.resume();
			Game.screen.setPause(false);
		} else {
			Game.player.pause();
			Game.screen.setPause(true);
		}
	}

}
