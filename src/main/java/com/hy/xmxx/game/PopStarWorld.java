package com.hy.xmxx.game;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.IntArray;
import com.hy.xmxx.Game;

/**
 * The 10x10 board of 48 px stars over y 90-570. A tap pops the group of one colour joined to the
 * star, or uses the chosen prop on it; stars then fall and empty columns close up to the left.
 * Cells are numbered column by column from the bottom left (column x 10 + row), and hold 0 when
 * empty, else a colour from 1 to 5; a saved board is the same cells as a string of digits.
 */
public class PopStarWorld extends Actor {

	int[] stars = new int[100];// 星星
	private Texture[] textures;// 五种颜色

	public PopStarWorld() {
		setBounds(0, 90, 480, 480);
		textures = new Texture[] { Game.assets.star_blue, Game.assets.star_green,
				Game.assets.star_purple, Game.assets.star_red, Game.assets.star_yellow };

		addListener(new ClickListener() {
			public void clicked(InputEvent event, float x, float y) {
				touchStar((int) (x / 48) * 10 + (int) (y / 48));
			}
		});
	}

	private void touchStar(int i) {
		if (stars[i] == 0) {
			return;
		}
		int propType = PopStar.prop.getPropType();
		if (propType == PopStarProp.prop_bomb) {
			if (PopStar.prop.spendDiamond(5)) {
				// 炸掉3×3星星
				for (int c = Math.max(i / 10 - 1, 0); c <= Math.min(i / 10 + 1, 9); c++) {
					for (int r = Math.max(i % 10 - 1, 0); r <= Math.min(i % 10 + 1, 9); r++) {
						stars[c * 10 + r] = 0;
					}
				}
			}
			PopStar.prop.reset();
		} else if (propType == PopStarProp.prop_paint) {
			if (PopStar.prop.spendDiamond(5)) {
				stars[i] = stars[i] % 5 + 1;
			}
			PopStar.prop.reset();
		} else {
			int n = popGroup(i);
			if (n < 2) {
				return;
			}
			PopStar.score.pop(n);
		}
		fall();
		checkEnd();
	}

	/**
	 * Removes the group of the star's colour joined to it, if it has two stars or more, and
	 * returns its size.
	 */
	private int popGroup(int i) {
		int color = stars[i];
		IntArray group = new IntArray();
		group.add(i);
		stars[i] = 0;
		for (int k = 0; k < group.size; k++) {
			int j = group.get(k);
			int[] next = { j - 10, j + 10, j % 10 > 0 ? j - 1 : -1, j % 10 < 9 ? j + 1 : -1 };
			for (int n : next) {
				if (n >= 0 && n < 100 && stars[n] == color) {
					stars[n] = 0;
					group.add(n);
				}
			}
		}
		if (group.size < 2) {
			stars[i] = color;
		}
		return group.size;
	}

	// 星星下落，空列左移
	private void fall() {
		int[] old = stars;
		stars = new int[100];
		int column = 0;
		for (int c = 0; c < 10; c++) {
			int row = 0;
			for (int r = 0; r < 10; r++) {
				if (old[c * 10 + r] != 0) {
					stars[column * 10 + row++] = old[c * 10 + r];
				}
			}
			if (row > 0) {
				column++;
			}
		}
	}

	private void checkEnd() {
		if (!starsAlive()) {
			int left = 0;
			for (int star : stars) {
				if (star != 0) {
					left++;
				}
			}
			PopStar.score.end(left);
		}
	}

	public void rainbowClearStars() {
		if (PopStar.prop.spendDiamond(5)) {
			for (int i = 0; i < 100; i++) {
				if (stars[i] != 0) {
					stars[i] = MathUtils.random(1, 5);
				}
			}
		}
		PopStar.prop.setPropTypeToNormal();
		checkEnd();
	}

	// 发一盘新的星星
	public void deal() {
		for (int i = 0; i < 100; i++) {
			stars[i] = MathUtils.random(1, 5);
		}
	}

	public void reset() {
		stars = new int[100];
	}

	public boolean starsAlive() {
		return alive(getStars());
	}

	/**
	 * True while two stars of one colour touch in the board string, that is while a move is left.
	 */
	public static boolean alive(String stars) {
		for (int i = 0; i < stars.length(); i++) {
			char star = stars.charAt(i);
			if (star != '0' && ((i % 10 < 9 && stars.charAt(i + 1) == star)
					|| (i + 10 < stars.length() && stars.charAt(i + 10) == star))) {
				return true;
			}
		}
		return false;
	}

	private String getStars() {
		StringBuilder builder = new StringBuilder();
		for (int star : stars) {
			builder.append(star);
		}
		return builder.toString();
	}

	public void saveData() {
		Game.setting.saveStars(getStars());
	}

	public void loadSaveData() {
		String saved = Game.setting.getSaveStars();
		for (int i = 0; i < saved.length(); i++) {
			stars[i] = saved.charAt(i) - '0';
		}
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		for (int i = 0; i < 100; i++) {
			if (stars[i] != 0) {
				batch.draw(textures[stars[i] - 1], getX() + i / 10 * 48, getY() + i % 10 * 48, 48, 48);
			}
		}
	}
}
