/*
 * Prop toolbar with bomb, paint and rainbow buttons, plus pause, diamond-balance and add buttons
 * along the top. Bomb and paint toggle propType, which other code reads through getPropType() to
 * decide what a star tap does, and they show a prompt line. Rainbow acts at once through
 * starWorld. The balance is cached in diamondAmount but re-read from Game.setting before every
 * spend, gain or reset. When the balance is under five, prop clicks add PopStar.youhun to the
 * parent instead.
 */
package com.hy.xmxx.game;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.hy.xmxx.Game;

class PopStarProp extends Group {

	/**
	 * Values held by propType and returned by getPropType().
	 */
	public final static int prop_normal = 0;
	public final static int prop_bomb = 1;
	public final static int prop_paint = 2;
	public final static int prop_rainbow = 3;

	private Button bomb;// 炸弹
	private Button paint;// 变色
	private Button rainbow;
	private Button pause;// 暂停
	private Button diamond;// 钻石展示
	private Button add;
	private Button numbg1;
	private Button numbg2;
	private Button numbg3;
	private ClickListener listener;

	/**
	 * Cached balance used for the >=5 checks in the listener and for the number drawn each frame;
	 * spendDiamond, obtainDiamond and reset refresh it from Game.setting.
	 */
	private long diamondAmount = 0;
	private int propType;// 0表示无道具、1表示炸弹、2表示变色
	/**
	 * One prompt actor is reused for every prop: setDetails and setX retarget it, and fadePrompt()
	 * removes it.
	 */
	private PropPrompt prompt = new PropPrompt();

	public static Button numbgadd1;
	public static Button numbgadd2;
	public static Button numbgadd3;

	private int bombAmount = 0;
	private int paintAmount = 0;
	private int rainbowAmount = 0;

	private BitmapFont white_font;
	private BitmapFont red_font;
	private Texture diamond_bg;
	private Texture prop_add;

	public PopStarProp() {
		setBounds(0, 0, 480, 48);

		diamondAmount = Game.setting.getDiamondAmount();

		white_font = Game.assets.white_font;
		red_font = Game.assets.red_font;
		diamond_bg = Game.assets.prop_diamond_bg;
		prop_add = Game.assets.prop_add;

		initButton();
	}

	private void initButton() {

		listener = new ClickListener() {

			@Override
			public void clicked(InputEvent event, float x, float y) {
				Actor actor = event.getListenerActor();
				// A second click on the active prop returns to normal and hides the prompt.
				// Otherwise, with at least 5 cached diamonds, the prop becomes active. This check
				// does not spend anything.
				if (actor == bomb) {
				
					if (PopStar.starWorld.starsAlive()) {
						if (propType == prop_bomb) {

							propType = prop_normal;
							fadePrompt();

						} else if(diamondAmount>=5){
							
							propType = prop_bomb;
							prompt.setDetails("炸掉3×3星星");
							prompt.setX(115);

							// Hides the score's prompt, so only one prompt line shows at a time.
							PopStar.score.fadePrompt();
							addActor(prompt);

						}
						else{
							// getParent() requires the toolbar to be attached to a group when it
							// is clicked.
							getParent().addActor(PopStar.youhun);
						}

					}
				} else if (actor == paint) {

					if (PopStar.starWorld.starsAlive()) {

						if (propType == prop_paint) {

							propType = prop_normal;
							fadePrompt();

						} else if(diamondAmount>=5){

							propType = prop_paint;
							prompt.setDetails("选择需要变色的星星");
							prompt.setX(40);

							PopStar.score.fadePrompt();
							addActor(prompt);

						}
						else{
							getParent().addActor(PopStar.youhun);
						}
					}
				} else if (actor == rainbow) {
					if (PopStar.starWorld.starsAlive()) {

						if(diamondAmount>=5){

						propType = prop_rainbow;
						prompt.setDetails("旋转花费5颗钻石");
						prompt.setX(75);

						PopStar.score.fadePrompt();
						addActor(prompt);
						
						// Unlike bomb and paint, rainbow takes effect right away instead of
						// waiting for a star tap.
						PopStar.starWorld.rainbowClearStars();
						}
						else{
							getParent().addActor(PopStar.youhun);
						}

					}
				} else if (actor == pause) {
					// Pause goes through the same path as the back key.
					Game.onBackPressed();
				}
				else if(actor == diamond){
					getParent().addActor(PopStar.youhun);
				}
				else if(actor == add){
					getParent().addActor(PopStar.youhun);
				}
			}
		};

		TextureRegionDrawable drawable = new TextureRegionDrawable(new TextureRegion(
				Game.assets.prop_bomb));
		bomb = new Button(drawable, drawable);
		bomb.addListener(listener);
		bomb.setBounds(80, 7, 75, 75);
		addActor(bomb);

		drawable = new TextureRegionDrawable(new TextureRegion(
				Game.assets.prop_paint));
		paint = new Button(drawable, drawable);
		paint.addListener(listener);
		paint.setBounds(200, 7, 75, 75);
		addActor(paint);

		drawable = new TextureRegionDrawable(new TextureRegion(
				Game.assets.prop_rainbow));
		rainbow = new Button(drawable, drawable);
		rainbow.addListener(listener);
		rainbow.setBounds(320, 7, 75, 75);
		addActor(rainbow);

		drawable = new TextureRegionDrawable(new TextureRegion(
				Game.assets.prop_pause));
		pause = new Button(drawable, drawable);
		pause.addListener(listener);
		pause.setBounds(430, 750, 48, 48);
		addActor(pause);
		
		drawable = new TextureRegionDrawable(new TextureRegion(Game.assets.prop_diamond));
		diamond = new Button(drawable, drawable);
		diamond.addListener(listener);
		diamond.setBounds(280, 750, 40, 40);
		addActor(diamond);
		
		drawable = new TextureRegionDrawable(new TextureRegion(Game.assets.prop_add));
		add = new Button(drawable, drawable);
		add.addListener(listener);
		add.setBounds(365, 750, 40, 40);
		addActor(add);

		drawable = new TextureRegionDrawable(new TextureRegion(
				Game.assets.numbg));
		numbg1 = new Button(drawable, drawable);
		// The count badges have no listener, so they only serve as backgrounds for the numbers
		// drawn in draw().
		numbg1.setBounds(80, 60, 20, 20);
		addActor(numbg1);

		drawable = new TextureRegionDrawable(new TextureRegion(
				Game.assets.numbg));
		numbg2 = new Button(drawable, drawable);
		numbg2.setBounds(200, 60, 20, 20);
		addActor(numbg2);

		drawable = new TextureRegionDrawable(new TextureRegion(
				Game.assets.numbg));
		numbg3 = new Button(drawable, drawable);
		numbg3.setBounds(320, 60, 20, 20);
		addActor(numbg3);
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);

		white_font.setScale(0.7f);
		// Example: 150 diamonds gives "150", length 3, so x = 323; the offset grows by only one
		// pixel per digit.
		white_font.draw(batch, "" + diamondAmount, 320 + String.valueOf(diamondAmount).length(), 780);
		red_font.setScale(0.4f);
		// Prop counts are read from Game.setting every frame; a zero count draws the add icon over
		// the badge instead of a number.
		if (Game.setting.getbompAmount()==0) {
			batch.draw(prop_add, 80, 60, 20, 20);
		}
		else {
			red_font.draw(batch, "" +Game.setting.getbompAmount(), 84, 76);
        }
		if (Game.setting.getpaintAmount()==0) {
			batch.draw(prop_add, 200, 60, 20, 20);
		}
		else {
			red_font.draw(batch, "" +Game.setting.getpaintAmount() ,204, 76);
		}
		if (Game.setting.getrainbowAmount()==0) {
			batch.draw(prop_add, 320, 60, 20, 20);
		}
		else {
			red_font.draw(batch, "" +Game.setting.getrainbowAmount(), 324, 76);
		}
	}

	class PropPrompt extends Actor {

		private String details = "";

		@Override
		public void draw(Batch batch, float parentAlpha) {
			// white_font is shared with the outer draw(), so its scale is set again on every call.
			// y is fixed at 650; only x changes per prop.
			white_font.setScale(1.2f);
			white_font.draw(batch, details, getX(), 650);
		}

		public void setDetails(String details) {
			this.details = details;
		}
	}

	public void fadePrompt() {
		prompt.remove();
	}

	public int getPropType() {
		return propType;
	}

	// 道具类的花费钻石
	public boolean spendDiamond(int count) {
		// Re-reads the stored balance first, so the spend sees changes made elsewhere. Example:
		// with 7 stored and count 5, it stores 2 and returns true. With 3 stored, the balance is
		// left unchanged, youhun is shown and it returns false.
		boolean flag = false;

		diamondAmount = Game.setting.getDiamondAmount();
		if (diamondAmount >= count) {
			diamondAmount -= count;
			Game.setting.setDiamondAmount(diamondAmount);
			flag = true;
		}
		else{
			getParent().addActor(PopStar.youhun);
		}
		return flag;
	}

	// 积攒钻石
	public void obtainDiamond(int count) {
		// Reads the stored value before adding, so the gain is applied to the current balance
		// rather than a stale cache.
		diamondAmount = Game.setting.getDiamondAmount();
		diamondAmount += count;
		Game.setting.setDiamondAmount(diamondAmount);
	}

	/**
	 * Resyncs the cached balance, cancels any active prop and hides its prompt.
	 */
	public void reset() {
		diamondAmount = Game.setting.getDiamondAmount();
		propType = prop_normal;
		fadePrompt();
	}

	/**
	 * Clears the active prop but, unlike reset(), leaves the prompt showing.
	 */
	public void setPropTypeToNormal() {
		propType = prop_normal;
	}

}
