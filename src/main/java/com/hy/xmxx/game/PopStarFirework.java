/*
 * Queues firework bursts and shows them one at a time, at most one every 0.6 seconds. add() only
 * raises a pending count. act() turns one pending burst into a pooled particle effect at a random
 * spot and plays a random firework sound. draw() advances and renders every live effect and drops
 * each one once it finishes. The actor has zero bounds, so effect positions are plain stage
 * coordinates.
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

public class PopStarFirework extends Actor {

	/**
	 * Seconds since the last burst; starting at 0.6 lets the first queued burst fire on the very
	 * next act().
	 */
	private float duration = 0.6f;
	/**
	 * Bursts requested through add() that have not been shown yet.
	 */
	private int waitShowSum = 0;
	/**
	 * Ordered snapshot array, so draw() can remove finished effects while it iterates the begin()
	 * copy.
	 */
	private SnapshotArray<PooledEffect> particleChildren = new SnapshotArray<PooledEffect>(
			true, 4, PooledEffect.class);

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

	public PopStarFirework() {
		setBounds(0, 0, 0, 0);

		effect_blue = new ParticleEffect();
		effect_green = new ParticleEffect();
		effect_purple = new ParticleEffect();
		effect_red = new ParticleEffect();
		effect_yellow = new ParticleEffect();

		effect_blue.load(Game.files.internal("particle/firework_blue"),
				Game.files.internal("particle"));
		effect_green.load(Game.files.internal("particle/firework_green"),
				Game.files.internal("particle"));
		effect_purple.load(Game.files.internal("particle/firework_purple"),
				Game.files.internal("particle"));
		effect_red.load(Game.files.internal("particle/firework_red"),
				Game.files.internal("particle"));
		effect_yellow.load(Game.files.internal("particle/firework_yellow"),
				Game.files.internal("particle"));

		// Each pool starts with 1 effect and keeps at most 5 freed copies of its template.
		effectPool_blue = new ParticleEffectPool(effect_blue, 1, 5);
		effectPool_green = new ParticleEffectPool(effect_green, 1, 5);
		effectPool_purple = new ParticleEffectPool(effect_purple, 1, 5);
		effectPool_red = new ParticleEffectPool(effect_red, 1, 5);
		effectPool_yellow = new ParticleEffectPool(effect_yellow, 1, 5);
	}

	private PooledEffect randomParticleEffectColor() {
		PooledEffect effect;
		// MathUtils.random(int, int) includes both ends, so 1..5 cover the five colours and the
		// default branch is never reached.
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
		switch (MathUtils.random(1, 3)) {
		case 1:
			Game.player.playSound(Game.assets.sound_fireworks_01);
			break;
		case 2:
			Game.player.playSound(Game.assets.sound_fireworks_02);
			break;
		case 3:
			Game.player.playSound(Game.assets.sound_fireworks_03);
			break;
		}
	}

	private void showRandomParticleEffect() {
		PooledEffect effect = randomParticleEffectColor();
		// x is 40..440 and y is 570..760, which places bursts in the upper part of the 480x800
		// layout used by the dialogs.
		effect.setPosition(MathUtils.random(40, 440),
				MathUtils.random(570, 760));
		particleChildren.add(effect);
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		
		duration += delta;
		// Example: after add(3), bursts appear at about 0, 0.6 and 1.2 seconds. duration keeps
		// growing while nothing is queued, so the next add() fires on the following frame.
		if (duration >= 0.6f && waitShowSum > 0) {
			showRandomParticleEffect();
			randomPlaySound();
			// Reset to zero rather than reduced by 0.6, so leftover time is dropped and at most
			// one burst fires per frame.
			duration = 0;
			waitShowSum--;
		}
	}
	
	public void add(int count) {
		waitShowSum += count;
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		PooledEffect[] effects = particleChildren.begin();
		for (int i = 0, n = particleChildren.size; i < n; i++) {
			PooledEffect effect = effects[i];
			// Effects are stepped here with the global frame delta rather than in act(), so their
			// speed does not depend on the delta passed to act().
			effect.draw(batch, Game.graphics.getDeltaTime());
			// Removal by identity; the snapshot keeps effects[] and n stable for the rest of this
			// loop.
			if (effect.isComplete())
				particleChildren.removeValue(effect, true);
		}
		particleChildren.end();
	}
}
