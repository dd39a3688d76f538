/*
 * Plays a looping firework show: every 0.8 seconds act() takes an effect from one of five colour
 * pools and places it at a random point near the top of the screen. draw() then advances and
 * renders each live effect, dropping it once it completes; the actor itself has zero bounds.
 */
package com.hy.xmxx.game;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEffectPool;
import com.badlogic.gdx.graphics.g2d.ParticleEffectPool.PooledEffect;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.SnapshotArray;
import com.hy.xmxx.Game;

public class MenuFirework extends Actor {

	/**
	 * Starts at the 0.8 threshold so the first act() spawns an effect at once.
	 */
	private float duration = 0.8f;

	private ParticleEffect effect_blue;
	private ParticleEffect effect_green;
	private ParticleEffect effect_purple;
	private ParticleEffect effect_red;
	private ParticleEffect effect_yellow;

	private ParticleEffectPool effectPool_blue;
	private ParticleEffectPool effectPool_green;
	private ParticleEffectPool effectPool_purple;
	private ParticleEffectPool effectPool_red;
	private ParticleEffectPool effectPool_yellow;

	private SnapshotArray<PooledEffect> particleChildren = new SnapshotArray<PooledEffect>(true, 4,
			ParticleEffectPool.PooledEffect.class);

	public MenuFirework() {

		setBounds(0, 0, 0, 0);

		effect_blue = new ParticleEffect();
		effect_green = new ParticleEffect();
		effect_purple = new ParticleEffect();
		effect_red = new ParticleEffect();
		effect_yellow = new ParticleEffect();

		effect_blue.load(Game.files.internal("particle/firework_blue"), Game.files.internal("particle"));
		effect_green.load(Game.files.internal("particle/firework_green"), Game.files.internal("particle"));
		effect_purple.load(Game.files.internal("particle/firework_purple"), Game.files.internal("particle"));
		effect_red.load(Game.files.internal("particle/firework_red"), Game.files.internal("particle"));
		effect_yellow.load(Game.files.internal("particle/firework_yellow"), Game.files.internal("particle"));

		// Initial capacity 1, and at most 5 free effects kept per colour.
		effectPool_blue = new ParticleEffectPool(effect_blue, 1, 5);
		effectPool_green = new ParticleEffectPool(effect_green, 1, 5);
		effectPool_purple = new ParticleEffectPool(effect_purple, 1, 5);
		effectPool_red = new ParticleEffectPool(effect_red, 1, 5);
		effectPool_yellow = new ParticleEffectPool(effect_yellow, 1, 5);

	}

	private ParticleEffectPool.PooledEffect randomParticleEffectColor() {
		ParticleEffectPool.PooledEffect effect = null;
		// MathUtils.random(int,int) includes both ends, so each of the five colours has a
		// one-in-five chance.
		switch (MathUtils.random(1, 5)) {
		case 1:
			effect = effectPool_blue.obtain();
			break;
		case 2:
			effect = effectPool_green.obtain();
			break;
		case 3:
			effect = effectPool_purple.obtain();
			break;
		case 4:
			effect = effectPool_red.obtain();
			break;
		case 5:
			effect = effectPool_yellow.obtain();
			break;
		default:
			effect = effectPool_blue.obtain();
			break;
		}
		return effect;
	}

	private void randomPlaySound() {
		MathUtils.random(1, 3);
	}

	// 展现一个随机的动画特效
	private void showRandomParticleEffect() {
		ParticleEffectPool.PooledEffect effect = randomParticleEffectColor();
		// x in 40..440 and y in 570..760 of the 480x800 layout keep the bursts in the upper part
		// of the screen.
		effect.setPosition(MathUtils.random(40, 440), MathUtils.random(570, 760));
		particleChildren.add(effect);
	}

	@Override
	public void act(float delta) {

		super.act(delta);
		// Accumulated time: at 60 fps about 48 frames pass between spawns, and any overshoot past
		// 0.8 is dropped by the reset to 0.
		duration += delta;
		if (duration >= 0.8f) {
			showRandomParticleEffect();
			randomPlaySound();
			duration = 0;
		}
	}

	@SuppressWarnings("static-access")
	@Override
	public void draw(Batch batch, float parentAlpha) {
		// begin() hands out a snapshot, so removing a finished effect inside the loop does not
		// shift the entries being iterated; end() releases it.
		PooledEffect[] effects = particleChildren.begin();
		for (int i = 0, n = particleChildren.size; i < n; i++) {
			PooledEffect effect = effects[i];
			// Effects are updated here with the frame delta, not in act(), so they only advance
			// while the actor is drawn.
			effect.draw(batch, Game.graphics.getDeltaTime());
			if (effect.isComplete()) {
				particleChildren.removeValue(effect, true);
			}
		}
		particleChildren.end();
	}

}
