package com.hy.xmxx.game;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.hy.xmxx.Game;

/**
 * Level, target and score under the top bar, and one prompt line at y 650. A level ends when the
 * board has no move left: the bonus for few stars left is added, then the next level starts or the
 * game-over dialog shows. Zero-size, so taps pass through to the board.
 */
public class PopStarScore extends Actor {

	int level;// 关卡
	int score;// 分数
	private String prompt;// 提示

	private BitmapFont white_font;

	public PopStarScore() {
		white_font = Game.assets.white_font;
	}

	// 目标分数
	int getTarget() {
		return 1000 + (level - 1) * 2000;
	}

	public void reset() {
		level = 0;
		score = 0;
		prompt = null;
	}

	// 下一关
	public void start() {
		level++;
		Game.setting.saveLevel(level);
		PopStar.starWorld.deal();
		showPrompt("关卡" + level + " 目标" + getTarget() + "分");
	}

	public void forcedPass() {
		start();
	}

	public void pop(int count) {
		score += 5 * count * count;
		showPrompt(count + "连消 " + 5 * count * count + "分");
	}

	public void end(int left) {
		if (left < 10) {
			score += 2000 - 20 * left * left;
		}
		if (score >= getTarget()) {
			PopStar.firework.add(3);
			start();
		} else {
			getParent().addActor(PopStar.over);
		}
	}

	private void showPrompt(String prompt) {
		PopStar.prop.fadePrompt();
		this.prompt = prompt;
	}

	public void fadePrompt() {
		prompt = null;
	}

	public void saveData() {
		Game.setting.saveLevel(level);
		Game.setting.saveScore(score);
	}

	public void loadSaveData() {
		level = Game.setting.getSaveLevel();
		score = Game.setting.getSaveScore();
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		white_font.setScale(1.0f);
		white_font.draw(batch, "关卡:" + level + "  目标:" + getTarget(), 20, 740);
		white_font.draw(batch, "分数:" + score, 20, 710);
		if (prompt != null) {
			white_font.setScale(1.2f);
			white_font.draw(batch, prompt, 40, 650);
		}
	}
}
