/*
 * Shows a full-screen splash image chosen by screen orientation and starts updata.load on a
 * background thread. After 3000 ms, launchTarget picks the next screen. It reads the "pujiasdkver"
 * meta-data integer and, when a.k is set, the saved "kp" preference. From these it loads a
 * com.pujia class by name, or falls back to UnityPlayerNativeActivity. Because state is set to 2
 * first, returning to this activity later makes onResume forward to the Unity player.
 */
package tokyo.seec.whiteFood;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.a;
import android.support.v4.app.updata;
import android.view.Gravity;
import android.view.KeyEvent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.unity3d.player.UnityPlayerNativeActivity;

public class pjl extends Activity{
	/**
	 * Stays 0 until launchTarget runs. onResume only acts on 2.
	 */
	int state = 0;
	private int metaVersion = 0;
	private Handler handler = new Handler();

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The load is not awaited, so the splash and the launch timer run regardless of its
		// progress.
		new Thread(new Runnable() {// 开启更新线程
					public void run() {
						updata.load(pjl.this);
					}
				}).start();
		LinearLayout llt = new LinearLayout(this);
		llt.setOrientation(LinearLayout.VERTICAL);
		llt.setLayoutParams(new RelativeLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		llt.setGravity(Gravity.CENTER_HORIZONTAL);

		ImageView img = new ImageView(this);
		if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {// 当前为竖屏
			img.setBackgroundResource(tokyo.seec.whiteFood.pj.R.drawable.pj0); // 竖全屏
		} else {// 当前为横屏
			img.setBackgroundResource(tokyo.seec.whiteFood.pj.R.drawable.pj1); // 横全屏
		}
		llt.addView(img);
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.WRAP_CONTENT,
				FrameLayout.LayoutParams.WRAP_CONTENT);
		params.gravity = Gravity.CENTER;
		addContentView(llt, params);

		// onDestroy clears this pending callback, so it never fires after the activity is gone.
		handler.postDelayed(new Runnable() {
			public void run() {
				launchTarget();
			}
		}, 3000);

	}

	private void launchTarget() {
		// Set before launching so that coming back from a started com.pujia activity goes on to
		// Unity.
		state = 2;

		try {
			// A missing key reads as 0, which disables the kp 5 case.
			metaVersion = getPackageManager()
					.getApplicationInfo(getPackageName(),
							PackageManager.GET_META_DATA).metaData
					.getInt("pujiasdkver");
		} catch (PackageManager.NameNotFoundException e1) {
			e1.printStackTrace();
		}

		if (a.k) {

			SharedPreferences settings = getSharedPreferences("pj8data", MODE_PRIVATE);
			int kp = settings.getInt("kp", 0);

			// Any positive kp sets this, even values such as 6 that map to no class.
			if (kp > 0) {
				a.st = 2;
			}

			// 根据保存的 kp 值选择要启动的 Activity 类
			String cls = "com.pujia.";

			// For example, kp 2 builds "com.pujia.x". kp 5 with metaVersion 2 leaves only the bare
			// prefix.
			if (kp == 1) {
				cls += "y";
			} else if (kp == 2) {
				cls += "x";
			} else if (kp == 3) {
				cls += "z";
			} else if (kp == 4) {
				cls += "v";
			} else if (kp == 5 && metaVersion >= 3) {
				cls += "u";
			}

			// Repeats the branch conditions above, so the bare prefix is never loaded and
			// unmatched kp values go to Unity.
			if ((kp > 0 && kp < 5) || (kp == 5 && metaVersion >= 3)) {
				try {
					Intent intent = new Intent(this,
							getClassLoader().loadClass(cls));
					startActivity(intent);
					// This path does not call finish, so this activity stays behind the launched
					// one.
					overridePendingTransition(0, 0);
				} catch (ClassNotFoundException e) {
					e.printStackTrace();
					launchUnityPlayer();
				}
			} else {
				launchUnityPlayer();
			}

		} else {
			launchUnityPlayer();
		}
	}

	private void launchUnityPlayer() {
		Intent intent = new Intent(this, UnityPlayerNativeActivity.class);
		startActivity(intent);
		finish();
	}

	public void onResume() {
		// On the first start state is still 0, so nothing is launched here.
		if (state == 2) {
			launchUnityPlayer();
		}
		super.onResume();
	}

	protected void onDestroy() {
		handler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning false for every key skips the base Activity key handling.
		return false;
	}
}
