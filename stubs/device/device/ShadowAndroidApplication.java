/*
 * Stand-in for the device's GL surface: a Robolectric shadow of libGDX's AndroidApplication, which
 * cannot start under Robolectric (its graphics need EGL and Android's GL JNI). initializeForView
 * runs the listener on libGDX's headless backend instead, with a GL20 that draws
 * nothing, and a 480x800 screen. The Activity's lifecycle is handed on to the game.
 */
package device;

import static org.robolectric.util.reflector.Reflector.reflector;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.IntBuffer;

import android.app.Activity;
import android.view.View;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.graphics.GL20;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

@Implements(AndroidApplication.class)
public class ShadowAndroidApplication extends ShadowActivity {

	private HeadlessApplication app;
	private ApplicationListener listener;

	@Implementation
	public View initializeForView(ApplicationListener listener, AndroidApplicationConfiguration config) {
		start(listener);
		return new View(realActivity);
	}

	private void start(final ApplicationListener listener) {
		this.listener = listener;
		Gdx.gl = Gdx.gl20 = (GL20) Proxy.newProxyInstance(GL20.class.getClassLoader(),
				new Class<?>[] { GL20.class }, new InvocationHandler() {
					// Ids and statuses are 1, so shaders, programs and textures count as made.
					public Object invoke(Object proxy, Method method, Object[] args) {
						String name = method.getName();
						if (name.startsWith("glGet") && name.endsWith("iv"))
							for (Object arg : args)
								if (arg instanceof IntBuffer)
									((IntBuffer) arg).put(((IntBuffer) arg).position(), 1);
						Class<?> type = method.getReturnType();
						if (type == int.class)
							return name.equals("glGetError") ? 0 : 1;
						if (type == boolean.class)
							return false;
						return type == String.class ? "" : null;
					}
				});
		app = new HeadlessApplication(listener);
		app.postRunnable(new Runnable() {
			public void run() {
				listener.resize(480, 800);
			}
		});
	}

	@Implementation
	protected void onResume() {
		reflector(ActivityReflector.class, realActivity).onResume();
		post(false);
	}

	@Implementation
	protected void onPause() {
		reflector(ActivityReflector.class, realActivity).onPause();
		post(true);
	}

	@Implementation
	protected void onDestroy() {
		reflector(ActivityReflector.class, realActivity).onDestroy();
		if (app != null)
			app.exit();
	}

	private void post(final boolean pause) {
		if (app != null)
			app.postRunnable(new Runnable() {
				public void run() {
					if (pause)
						listener.pause();
					else
						listener.resume();
				}
			});
	}

	@ForType(Activity.class)
	interface ActivityReflector {
		@Direct
		void onResume();

		@Direct
		void onPause();

		@Direct
		void onDestroy();
	}
}
