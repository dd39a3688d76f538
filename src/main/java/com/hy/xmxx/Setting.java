/*
 * Settings, the saved game and item counts sit in one Preferences store named "xmxx"; each setter
 * writes and flushes at once, and each getter supplies the default used before anything is saved.
 */
package com.hy.xmxx;

import java.util.Collections;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.hy.xmxx.game.PopStarWorld;

/**
 * Settings, balances and the saved game, kept in libGDX Preferences and flushed on every change.
 */
public class Setting {

	private Preferences prefs = Gdx.app.getPreferences("xmxx");

	/**
	 * Preferences.put(Map) picks the stored type from the value's boxed class, so an int argument
	 * is stored as an Integer and a long as a Long; each getter must read the type it was saved
	 * as, such as getInteger for "level" and getLong for "diamond".
	 */
	private void put(String key, Object value) {
		prefs.put(Collections.singletonMap(key, value));
		prefs.flush();
	}

	public void saveLevel(int level) {
		put("level", level);
	}

	public int getSaveLevel() {
		return prefs.getInteger("level", 0);
	}

	public void saveScore(int score) {
		put("score", score);
	}

	public int getSaveScore() {
		return prefs.getInteger("score", 0);
	}

	/**
	 * The board, a digit a cell as PopStarWorld numbers them.
	 */
	public void saveStars(String stars) {
		put("stars", stars);
	}

	public String getSaveStars() {
		return prefs.getString("stars", "");
	}

	/**
	 * True when the saved board still has a move.
	 */
	public boolean starGridAlive() {
		return PopStarWorld.alive(getSaveStars());
	}

	public boolean isPlayerEnabled() {
		return prefs.getBoolean("player", true);
	}

	public void setPlayerEnabled(boolean enabled) {
		put("player", enabled);
	}

	public boolean showPresent() {
		return prefs.getBoolean("present", true);
	}

	public void fadePresent() {
		put("present", false);
	}

	public long getDiamondAmount() {
		return prefs.getLong("diamond", 0);
	}

	public void setDiamondAmount(long amount) {
		put("diamond", amount);
	}

	/**
	 * Reads the "bomb" key; like the other item counts it starts at 0.
	 */
	public long getbompAmount() {
		return prefs.getLong("bomb", 0);
	}

	public void setbompAmount(long amount) {
		put("bomb", amount);
	}

	public long getpaintAmount() {
		return prefs.getLong("paint", 0);
	}

	public void setpaintAmount(long amount) {
		put("paint", amount);
	}

	public long getrainbowAmount() {
		return prefs.getLong("rainbow", 0);
	}

	public void setrainbowAmount(long amount) {
		put("rainbow", amount);
	}
}
