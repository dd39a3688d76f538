package com.hy.xmxx;

import com.badlogic.gdx.Files;
import com.badlogic.gdx.Graphics;

/**
 * What every screen reaches: the assets, the setting, the sound player and the screen manager,
 * filled by GameScreen.create.
 */
public class Game {

	public static Assets assets;// 资源
	public static Setting setting;// 设置与存档
	public static Player player;// 声音
	public static GameScreen screen;// 画面管理
	public static Files files;
	public static Graphics graphics;

	/**
	 * The back key, and the in-game pause button, go to the screen on show.
	 */
	public static void onBackPressed() {
		screen.onBackPressed();
	}
}
