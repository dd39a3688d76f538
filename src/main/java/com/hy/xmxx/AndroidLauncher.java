package com.hy.xmxx;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;

/**
 * The Activity Android starts: the game's view with the redeem-code field over it, hidden until
 * MenuCdkey shows it. Toasts, the field and the back key cross between the UI and game threads
 * here.
 */
public class AndroidLauncher extends AndroidApplication {

	public static Context context;// 计费用
	public static CdkeyInput cdkeyInput;// 兑换码输入框
	private static AndroidLauncher instance;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		instance = this;
		context = this;

		FrameLayout layout = new FrameLayout(this);
		layout.addView(initializeForView(new GameScreen(), new AndroidApplicationConfiguration()));
		cdkeyInput = new CdkeyInput(new EditText(this));
		cdkeyInput.editText.setMinEms(10);
		cdkeyInput.editText.setVisibility(View.GONE);
		layout.addView(cdkeyInput.editText, new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
		setContentView(layout);
	}

	public static AndroidLauncher getInstance() {
		return instance;
	}

	public static void showCdkeyInput() {
		setCdkeyVisibility(View.VISIBLE);
	}

	public static void fadeCdkeyInput() {
		setCdkeyVisibility(View.GONE);
	}

	private static void setCdkeyVisibility(final int visibility) {
		instance.runOnUiThread(new Runnable() {
			public void run() {
				cdkeyInput.editText.setVisibility(visibility);
			}
		});
	}

	public static void showToast(final String text) {
		instance.runOnUiThread(new Runnable() {
			public void run() {
				Toast.makeText(instance, text, Toast.LENGTH_SHORT).show();
			}
		});
	}

	/**
	 * Records a paid order by its gift number.
	 */
	public void order(int index) {
		Log.i("AndroidLauncher", "order " + index);
	}

	@Override
	public void onBackPressed() {
		Gdx.app.postRunnable(new Runnable() {
			public void run() {
				Game.onBackPressed();
			}
		});
	}

	/**
	 * The redeem-code field, read as a String.
	 */
	public static class CdkeyInput {

		final EditText editText;

		CdkeyInput(EditText editText) {
			this.editText = editText;
		}

		public String getText() {
			return editText.getText().toString();
		}
	}
}
