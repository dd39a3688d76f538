package com.hy.xmxx;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.hy.xmxx.game.Menu;
import com.hy.xmxx.game.PopStar;

/**
 * The ApplicationListener that libGDX runs: one 480x800 stage showing one screen at a time, the
 * menu first.
 */
public class GameScreen implements ApplicationListener {

	public Stage stage;
	private MultiScreen current;// 当前画面
	private boolean pause;// 暂停时画面不动

	@Override
	public void create() {
		Game.screen = this;
		Game.files = Gdx.files;
		Game.graphics = Gdx.graphics;
		Game.setting = new Setting();
		Game.assets = new Assets();
		Game.player = new Player();

		stage = new Stage(new StretchViewport(480, 800));
		Gdx.input.setInputProcessor(stage);

		Game.player.setEnabled(Game.setting.isPlayerEnabled());
		Game.player.playMusic(Game.assets.music_bgm);
		Menu.showScreen();
	}

	public void setScreen(MultiScreen screen) {
		if (current != null) {
			current.remove();
		}
		current = screen;
		stage.addActor(screen);
	}

	public void setPause(boolean pause) {
		this.pause = pause;
	}

	public void onBackPressed() {
		current.onBackPressed();
	}

	@Override
	public void render() {
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		if (!pause) {
			stage.act();
		}
		stage.draw();
	}

	@Override
	public void resize(int width, int height) {
		stage.getViewport().update(width, height, true);
	}

	@Override
	public void pause() {
		current.pause();
	}

	@Override
	public void resume() {
	}

	/**
	 * The screens are static, so they are dropped here and a new start builds them anew.
	 */
	@Override
	public void dispose() {
		PopStar.exit();
		Menu.exit();
	}

	/**
	 * A screen: back leaves the game, and going to the background does nothing, unless it says
	 * otherwise.
	 */
	public static class MultiScreen extends Group {

		public void onBackPressed() {
			Gdx.app.exit();
		}

		public void pause() {
		}
	}
}
