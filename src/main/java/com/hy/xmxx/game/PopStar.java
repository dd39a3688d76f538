/*
 * Runs the game screen as one lazily created instance whose parts sit in static fields that other
 * classes reach. showScreen builds it on first use, switches to it and starts a stage in new or
 * continue mode, and exit() drops the instance so the next call builds fresh parts.
 */
package com.hy.xmxx.game;

import com.hy.xmxx.Game;
import com.hy.xmxx.GameScreen;

public class PopStar extends GameScreen.MultiScreen {

	private static PopStar screen;
	
	public static PopStarBg bg;// 背景
	public static PopStarFirework firework;// 特效
	public static PopStarWorld starWorld;// 星星
	public static PopStarScore score;// 分数
	public static PopStarProp prop;// 道具
	public static PopStarPause pause;// 暂停
	public static PopStarOver over;// 结束
	public static PopStarYouhun youhun;//爱心

	public static int Mode_NewGame = 0;
	public static int Mode_CtnuGame = 1;

	
	
	private PopStar() {

		super();

		bg = new PopStarBg();
		firework = new PopStarFirework();
		starWorld = new PopStarWorld();
		prop = new PopStarProp();
		score = new PopStarScore();
		pause = new PopStarPause();
		over = new PopStarOver();
		youhun = new PopStarYouhun();

		// Only these five are attached here, and the order sets draw order, background first;
		// pause, over and youhun are attached later.
		addActor(bg);
		addActor(firework);
		addActor(starWorld);
		addActor(prop);
		addActor(score);


	}

	public static void exit() {

		screen = null;
	}

	public static void showScreen(int mode) {
		if (screen == null) {
			screen = new PopStar();
		}
		Game.screen.setScreen(screen);
		screen.start(mode);
	}



	// 监听back健
	@Override
	public void onBackPressed() {

		// Back opens pause only when neither pause nor youhun is showing; otherwise it removes
		// pause.
		if (pause.getParent() == null && youhun.getParent() == null) {
			addActor(pause);
		} else {
			pause.remove();
		}
	}

	// 监听切后台
	@Override
	public void pause() {

		score.saveData();
		starWorld.saveData();
	}

	// 章节开始
	public void start(int mode) {

		score.reset();
		starWorld.reset();
		prop.reset();

		if (mode == Mode_NewGame) {

			Game.setting.saveLevel(0);
			score.start();
		} else if (mode == Mode_CtnuGame) {

			// Saved level 0 means nothing to resume, so continue starts fresh; saved level 3 with
			// no live grid loads the score, then starts.
			if (Game.setting.getSaveLevel() == 0) {
				score.start();
			} else {
				if (Game.setting.starGridAlive()) {
					starWorld.loadSaveData();
					score.loadSaveData();
				} else {
					score.loadSaveData();
					score.start();
				}
			}
		}
	}

}
