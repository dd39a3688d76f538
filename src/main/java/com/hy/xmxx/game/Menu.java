package com.hy.xmxx.game;

import com.hy.xmxx.Game;
import com.hy.xmxx.GameScreen;

/**
 * Menu screen: the background, fireworks and the menu buttons. Its dialogs are static so that the
 * buttons can open them, and they are rebuilt after exit.
 */
public class Menu extends GameScreen.MultiScreen {

	private static Menu screen;

	public static MenuButton button;// 菜单按钮
	public static MenuPresent present;// 免费钻石
	public static PopStarYouhun shop;// 商店
	public static MenuHelp help;// 帮助
	public static MenuXianshilibao xianshilibao;// 限时礼包
	public static MenuCdkey cdkey;// 兑换码

	private Menu() {
		present = new MenuPresent();
		shop = new PopStarYouhun();
		help = new MenuHelp();
		xianshilibao = new MenuXianshilibao();
		cdkey = new MenuCdkey();
		button = new MenuButton();

		addActor(new PopStarBg());
		addActor(new MenuFirework());
		addActor(button);
	}

	public static void exit() {
		screen = null;
	}

	public static void showScreen() {
		if (screen == null) {
			screen = new Menu();
		}
		Game.screen.setScreen(screen);
	}
}
