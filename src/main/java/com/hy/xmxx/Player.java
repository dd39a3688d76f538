package com.hy.xmxx;

import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;

/**
 * Plays the music and the sounds, and nothing while the sound is off.
 */
public class Player {

	private boolean enabled = true;// 声音开关
	private Music music;// 正在播放的音乐

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public void playMusic(Music music) {
		if (enabled) {
			this.music = music;
			music.setLooping(true);
			music.play();
		}
	}

	public void stopMusic() {
		if (music != null) {
			music.stop();
			music = null;
		}
	}

	public void playSound(Sound sound) {
		if (enabled) {
			sound.play();
		}
	}

	public void pause() {
		if (music != null) {
			music.pause();
		}
	}

	public void resume() {
		if (music != null) {
			music.play();
		}
	}
}
