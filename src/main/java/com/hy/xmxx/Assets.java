/*
 * Every texture, font, sound and music the screens use, each built by a field initializer when
 * GameScreen.create calls new Assets(). The initializers run top to bottom inside that
 * constructor, so Game.files must already be set and the GL context must exist; create assigns
 * Game.files first and builds Assets on the render thread. Screens copy these references in their
 * own constructors, so replacing a field later reaches only code that reads it afresh.
 */
package com.hy.xmxx;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;

/**
 * Every picture, font, sound and music of the game, loaded once from assets/ (image/*.png,
 * sound/*.wav).
 */
public class Assets {

	public Texture bg = texture("bg");// 背景
	public Texture star_blue = texture("star_blue");
	public Texture star_green = texture("star_green");
	public Texture star_purple = texture("star_purple");
	public Texture star_red = texture("star_red");
	public Texture star_yellow = texture("star_yellow");

	public Texture button_start = texture("button_start");
	public Texture button_ctnu = texture("button_ctnu");
	public Texture button_shop = texture("button_shop");
	public Texture button_help = texture("button_help");
	public Texture button_sound_on = texture("button_sound_on");
	public Texture button_sound_off = texture("button_sound_off");
	public Texture button_present = texture("button_present");
	public Texture button_xianshilibao = texture("button_xianshilibao");

	public Texture dialog_shadow = texture("dialog_shadow");
	public Texture dialog_bg = texture("dialog_bg");
	public Texture dialog_close = texture("dialog_close");
	public Texture dialog_lingqu = texture("dialog_lingqu");
	public Texture dialog_xianshi = texture("dialog_xianshi");
	public Texture dialog_title_bg = texture("dialog_title_bg");
	public Texture dialog_title_cdkey = texture("dialog_title_cdkey");
	public Texture dialog_text_bg = texture("dialog_text_bg");
	public Texture dialog_over_title = texture("dialog_over_title");
	public Texture dialog_over_keep = texture("dialog_over_keep");
	public Texture dialog_zanting = texture("dialog_zanting");
	public Texture dialog_pause_back = texture("dialog_pause_back");
	public Texture dialog_pause_keep = texture("dialog_pause_keep");

	public Texture prop_bomb = texture("prop_bomb");
	public Texture prop_paint = texture("prop_paint");
	public Texture prop_rainbow = texture("prop_rainbow");
	public Texture prop_pause = texture("prop_pause");
	public Texture prop_diamond = texture("prop_diamond");
	public Texture prop_diamond_bg = texture("prop_diamond_bg");
	public Texture prop_add = texture("prop_add");
	public Texture numbg = texture("numbg");

	/**
	 * Each font is one shared instance of libGDX's built-in font, and scale is state on that
	 * instance, so every draw sets its own scale first (MenuHelp 0.8, MenuPresent 1.2) instead of
	 * relying on whoever drew last.
	 */
	public BitmapFont black_font = font(Color.BLACK);
	public BitmapFont blue_font = font(Color.BLUE);
	public BitmapFont white_font = font(Color.WHITE);
	public BitmapFont red_font = font(Color.RED);

	/**
	 * Sound loads each clip whole into memory for short effects, while Music streams the long
	 * background track; these fields are public and not final, and MenuTest swaps music_bgm for a
	 * recorder.
	 */
	public Sound sound_fireworks_01 = Gdx.audio.newSound(Game.files.internal("sound/fireworks_01.wav"));
	public Sound sound_fireworks_02 = Gdx.audio.newSound(Game.files.internal("sound/fireworks_02.wav"));
	public Sound sound_fireworks_03 = Gdx.audio.newSound(Game.files.internal("sound/fireworks_03.wav"));
	public Music music_bgm = Gdx.audio.newMusic(Game.files.internal("sound/bgm.wav"));

	/**
	 * Turns a bare name into an internal path, so "bg" becomes image/bg.png; a missing file throws
	 * while Assets is being built.
	 */
	private Texture texture(String name) {
		return new Texture(Game.files.internal("image/" + name + ".png"));
	}

	private BitmapFont font(Color color) {
		BitmapFont font = new BitmapFont();
		font.setColor(color);
		return font;
	}
}
