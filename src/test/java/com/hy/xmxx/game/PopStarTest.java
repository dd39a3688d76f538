/*
 * Drives the game screen through GameTest taps with billing left unpaid. Most tests seed a level,
 * score and board through continueWith, which writes them to Game.setting inside run and taps
 * continue. stars() then reads the board back for comparison. Board strings hold columns of ten
 * cells each, bottom cell first, with 0 as empty and digits 1 to 5 as colours.
 */
package com.hy.xmxx.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.hy.xmxx.Game;
import com.hy.xmxx.GameTest;

import org.junit.Test;

/**
 * The game screen, from the menu's start and continue buttons; billing unpaid.
 */
public class PopStarTest extends GameTest {

	/** Saves a level, a score and a board of columns from the bottom, then taps continue. */
	private void continueWith(int level, int score, String... columns) throws Exception {
		// Left-justifies to 100 characters and turns the padding into empty cells, so "12" becomes
		// "12" followed by 98 zeros.
		String stars = String.format("%-100s", String.join("", columns)).replace(' ', '0');
		run(() -> {
			Game.setting.saveLevel(level);
			Game.setting.saveScore(score);
			Game.setting.saveStars(stars);
		});
		tap(172, 57);
	}

	private void tapStar(int column, int row) throws Exception {
		// Cells are 48 pixels square and start 90 pixels down; adding 24 hits the cell centre, so
		// (2, 0) taps (120, 138).
		tap(column * 48 + 24, 90 + row * 48 + 24);
	}

	private String stars() {
		StringBuilder builder = new StringBuilder();
		for (int star : PopStar.starWorld.stars) {
			builder.append(star);
		}
		// Trailing empty cells are trimmed so assertions name only the occupied prefix; a full
		// board still gives 100 characters.
		return builder.toString().replaceAll("0+$", "");
	}

	private void takePresent() throws Exception {
		tap(422, 480);
		tap(240, 195);
	}

	@Test
	public void newGame() throws Exception {
		tap(254, 170);
		assertNotNull(PopStar.bg.getStage());
		assertEquals(1, PopStar.score.level);
		assertEquals(0, PopStar.score.score);
		assertEquals(1000, PopStar.score.getTarget());
		assertEquals(100, stars().replace("0", "").length());
		assertEquals(1, Game.setting.getSaveLevel());
	}

	@Test
	public void popGroupFallsAndCloses() throws Exception {
		// Tapping (0, 0) pops the adjacent pair of 1s. Column 0 drops to "22", and column 1
		// empties and closes, shifting the 3s and the 4 one column left.
		continueWith(1, 0, "1220000000", "1000000000", "3300000000", "4000000000");
		tapStar(0, 0);
		assertEquals("220000000033000000004", stars());
		assertEquals(20, PopStar.score.score);
		// After the shift, (2, 0) holds a lone 4, which does not pop, so board and score stay
		// unchanged.
		tapStar(2, 0);
		assertEquals("220000000033000000004", stars());
		assertEquals(20, PopStar.score.score);
	}

	@Test
	public void levelPassed() throws Exception {
		continueWith(1, 0, "11");
		tapStar(0, 0);
		assertEquals(2, PopStar.score.level);
		// 2020 is the 20 for the pair plus 2000 added when the board is cleared.
		assertEquals(2020, PopStar.score.score);
		assertEquals(3000, PopStar.score.getTarget());
		assertEquals(100, stars().length());
		// An empty run lets one more frame pass so the firework can emit.
		run(() -> {});
		assertTrue(bursts(PopStar.firework) > 0);
	}

	@Test
	public void levelLost() throws Exception {
		// Alternating colours leave no pair after the first pop, so the level ends at score 20
		// below the 1000 target.
		continueWith(1, 0, "1123232323", "3232323232");
		tapStar(0, 0);
		assertEquals(1, PopStar.score.level);
		assertEquals(20, PopStar.score.score);
		assertNotNull(PopStar.over.getParent());
	}

	@Test
	public void propsSpendDiamonds() throws Exception {
		// The present gives 20 diamonds; each prop use below costs 5: 20, 15, 10, 5, 0.
		takePresent();
		tap(254, 170);
		tap(117, 44);
		tapStar(5, 5);
		assertEquals(91, stars().replace("0", "").length());
		assertEquals(15, Game.setting.getDiamondAmount());
		int color = PopStar.starWorld.stars[0];
		tap(237, 44);
		tapStar(0, 0);
		// Painting moves a colour to the next one, wrapping, so 5 becomes 1 and 2 becomes 3.
		assertEquals(color % 5 + 1, PopStar.starWorld.stars[0]);
		assertEquals(10, Game.setting.getDiamondAmount());
		String before = stars();
		tap(357, 44);
		assertEquals(5, Game.setting.getDiamondAmount());
		// Mapping every colour to 1 shows that the rainbow changes colours but keeps which cells
		// are filled.
		assertEquals(before.replaceAll("[1-5]", "1"), stars().replaceAll("[1-5]", "1"));
		assertEquals(PopStarProp.prop_normal, PopStar.prop.getPropType());
		tap(117, 44);
		tapStar(0, 0);
		assertEquals(0, Game.setting.getDiamondAmount());
		before = stars();
		tap(237, 44);
		// With 0 diamonds, painting leaves the board as it was and opens the youhun popup.
		tapStar(0, 0);
		assertEquals(before, stars());
		assertNotNull(PopStar.youhun.getParent());
	}

	@Test
	public void pauseStopsAndResumes() throws Exception {
		continueWith(1, 0, "1123232323", "3232323232", "44");
		Recorder bgm = new Recorder();
		run(() -> {
			Game.player.stopMusic();
			Game.player.playMusic(bgm.music);
		});
		tap(454, 774);
		assertNotNull(PopStar.pause.getParent());
		assertFalse(bgm.playing);
		// While paused, board taps are ignored and the score stays 0.
		tapStar(0, 0);
		assertEquals(0, PopStar.score.score);
		tap(333, 292);
		assertNull(PopStar.pause.getParent());
		assertTrue(bgm.playing);
		controller.get().onBackPressed();
		// The back press is handled on a later frame, hence the empty run before checking.
		run(() -> {});
		assertNotNull(PopStar.pause.getParent());
		tap(419, 554);
		assertNull(PopStar.pause.getParent());
		tapStar(0, 0);
		controller.get().onBackPressed();
		tap(147, 292);
		assertNull(PopStar.bg.getStage());
		assertNotNull(Menu.button.getStage());
		assertTrue(bgm.playing);
		assertEquals(20, Game.setting.getSaveScore());
		// Column 0 lost its two 1s, leaving "23232323" and two empties, followed by the untouched
		// columns.
		assertEquals("2323232300323232323244", Game.setting.getSaveStars().replaceAll("0+$", ""));
	}

	@Test
	public void gameOverWithoutDiamonds() throws Exception {
		continueWith(1, 0, "1123232323", "3232323232");
		tapStar(0, 0);
		// Advancing the game-over popup by 10 seconds lets it bring up the youhun popup.
		run(() -> PopStar.over.act(10));
		assertNotNull(PopStar.youhun.getParent());
		tap(429, 494);
		assertNull(PopStar.youhun.getParent());
		tap(240, 198);
		assertNotNull(PopStar.youhun.getParent());
		tap(429, 494);
		tap(429, 494);
		assertNull(PopStar.over.getParent());
		assertNotNull(Menu.button.getStage());
	}

	@Test
	public void gameOverKeepWithDiamonds() throws Exception {
		takePresent();
		continueWith(1, 0, "1123232323", "3232323232");
		tapStar(0, 0);
		tap(240, 198);
		assertNull(PopStar.over.getParent());
		// Keeping the game after a loss costs 5 of the 20 diamonds.
		assertEquals(15, Game.setting.getDiamondAmount());
		assertEquals(2, PopStar.score.level);
		assertEquals(100, stars().length());
	}

	@Test
	public void continueGame() throws Exception {
		tap(172, 57);
		assertEquals(1, PopStar.score.level);
		assertEquals(100, stars().length());
		tap(454, 774);
		tap(147, 292);
		continueWith(3, 500, "1122000000", "3400000000");
		tapStar(0, 0);
		tap(454, 774);
		tap(147, 292);
		tap(172, 57);
		assertEquals(3, PopStar.score.level);
		assertEquals(520, PopStar.score.score);
		assertEquals("220000000034", stars());
		tap(454, 774);
		tap(147, 292);
		continueWith(2, 700, "12");
		// The level stays 3 despite the saved 2, while the score 700 is taken from the save and a
		// full board replaces the two-star one.
		assertEquals(3, PopStar.score.level);
		assertEquals(700, PopStar.score.score);
		assertEquals(100, stars().length());
	}

	@Test
	public void leavingTheAppSaves() throws Exception {
		continueWith(1, 0, "1122");
		tapStar(0, 0);
		// Pausing the controller posts listener.pause to the game loop; the empty run executes it
		// before the save is read.
		controller.pause();
		run(() -> {});
		assertEquals(20, Game.setting.getSaveScore());
		assertEquals("22", Game.setting.getSaveStars().replaceAll("0+$", ""));
	}

	@Test
	public void shopInGameUnpaidAddsNothing() throws Exception {
		tap(254, 170);
		tap(385, 770);
		assertNotNull(PopStar.youhun.getParent());
		// An unpaid purchase still closes the popup but adds no diamonds.
		tap(240, 275);
		assertNull(PopStar.youhun.getParent());
		assertEquals(0, Game.setting.getDiamondAmount());
	}
}
