package com.hy.xmxx;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeTrue;
import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import android.os.Looper;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.SnapshotArray;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Starts AndroidLauncher under Robolectric from cleared preferences, and runs code and taps on the
 * game's thread. Skipped where libGDX 1.5.5 has no native library (Arm).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTest {

	protected ActivityController<AndroidLauncher> controller;

	@Before
	public void launch() throws Exception {
		String arch = System.getProperty("os.arch");
		assumeTrue(arch.equals("amd64") || arch.equals("x86_64"));
		new File(System.getProperty("user.home"), ".prefs/xmxx").delete();
		start();
	}

	protected void start() throws Exception {
		controller = Robolectric.buildActivity(AndroidLauncher.class).setup();
		run(() -> {});
	}

	@After
	public void stop() throws Exception {
		if (controller != null) {
			controller.pause().stop().destroy();
			awaitExit();
		}
	}

	/** Waits for the game's loop to end. */
	protected static void awaitExit() throws Exception {
		for (Thread thread : Thread.getAllStackTraces().keySet()) {
			if (thread.getName().equals("HeadlessApplication")) {
				thread.join(20000);
				assertFalse("the game's loop still runs", thread.isAlive());
			}
		}
	}

	/** Runs code on the game's thread between frames, then what it posted to the UI thread. */
	protected void run(Runnable code) throws Exception {
		CountDownLatch done = new CountDownLatch(1);
		Throwable[] error = new Throwable[1];
		Gdx.app.postRunnable(() -> {
			try {
				code.run();
			} catch (Throwable e) {
				error[0] = e;
			}
			done.countDown();
		});
		assertTrue("the game's thread stopped", done.await(20, TimeUnit.SECONDS));
		if (error[0] != null) {
			throw new AssertionError(error[0]);
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** A tap at stage coordinates, through the Stage's own input. */
	protected void tap(float x, float y) throws Exception {
		run(() -> {
			int screenY = Gdx.graphics.getHeight() - 1 - (int) y;
			Game.screen.stage.touchDown((int) x, screenY, 0, 0);
			Game.screen.stage.touchUp((int) x, screenY, 0, 0);
		});
	}

	/** The firework bursts that an actor is showing. */
	protected static int bursts(Actor firework) throws Exception {
		Field field = firework.getClass().getDeclaredField("particleChildren");
		field.setAccessible(true);
		return ((SnapshotArray<?>) field.get(firework)).size;
	}

	/** A Music that records whether it plays. */
	public static class Recorder implements InvocationHandler {

		public boolean playing;
		public final Music music = (Music) Proxy.newProxyInstance(Music.class.getClassLoader(),
				new Class<?>[] { Music.class }, this);

		public Object invoke(Object proxy, Method method, Object[] args) {
			String name = method.getName();
			if (name.equals("play") || name.equals("pause") || name.equals("stop")) {
				playing = name.equals("play");
			}
			return null;
		}
	}
}
