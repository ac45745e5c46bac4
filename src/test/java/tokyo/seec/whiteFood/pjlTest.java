/*
 * Robolectric tests for the pjl splash activity check four behaviours: the drawable it shows in
 * each orientation, that it starts the player activity and finishes after 3000 ms of main-looper
 * time, that Back does not finish it, and how a stored "kp" value picks the next activity. Helpers
 * build the activity, advance the looper and read the class name of the next started activity. The
 * tests share the static fields of a, so they must be reset between tests.
 */
package tokyo.seec.whiteFood;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.a;
import android.view.KeyEvent;
import android.view.ViewGroup;
import java.time.Duration;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import tokyo.seec.whiteFood.pj.R;

@RunWith(RobolectricTestRunner.class)
public class pjlTest {
	static final String PLAYER = "com.unity3d.player.UnityPlayerNativeActivity";

	/**
	 * a.k is static and outlives a test, so resetting it stops route's true value from leaking
	 * into later tests.
	 */
	@After
	public void restore() {
		a.k = false;
	}

	static ActivityController<pjl> start() {
		return Robolectric.buildActivity(pjl.class).setup();
	}

	static void idle(int ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	static String next(pjl p) {
		return shadowOf(p).getNextStartedActivity().getComponent().getClassName();
	}

	/**
	 * The fields of a and the "kp" preference in "pj8data" are set before setup so that pjl sees
	 * them on creation, and idling 3000 ms lets its delayed hand-off run.
	 */
	static ActivityController<pjl> route(int kp) {
		a.k = true;
		a.st = 0;
		RuntimeEnvironment.getApplication().getSharedPreferences("pj8data", 0).edit().putInt("kp", kp).commit();
		ActivityController<pjl> c = start();
		idle(3000);
		return c;
	}

	static int splash() {
		// The content view's first child is the layout, and the background of that layout's first
		// child holds the splash drawable.
		ViewGroup llt = (ViewGroup) ((ViewGroup) start().get().findViewById(android.R.id.content)).getChildAt(0);
		return shadowOf(llt.getChildAt(0).getBackground()).getCreatedFromResId();
	}

	@Test
	public void splashShowsPj0InPortraitAndPj1InLandscape() {
		assertEquals(R.drawable.pj0, splash());
		RuntimeEnvironment.setQualifiers("land");
		assertEquals(R.drawable.pj1, splash());
	}

	@Test
	public void handsOverToThePlayerAfter3000ms() {
		pjl p = start().get();
		// 2900 ms is just short of the delay, and the further 100 ms reaches 3000.
		idle(2900);
		assertNull(shadowOf(p).getNextStartedActivity());
		idle(100);
		assertEquals(PLAYER, next(p));
		assertTrue(p.isFinishing());
	}

	@Test
	public void backKeyLeavesTheSplashOpen() {
		pjl p = start().get();
		p.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		p.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertFalse(p.isFinishing());
	}

	@Test
	public void c2dMessageIsADeclaredPermission() throws Exception {
		assertEquals("tokyo.seec.whiteFood", RuntimeEnvironment.getApplication().getPackageManager()
				.getPermissionInfo(Manifest.permission.C2D_MESSAGE, 0).packageName);
	}

	@Test
	public void savedKpOpensItsAdActivityAndTheReturnLeadsToThePlayer() {
		// Character kp - 1 names the expected class: kp 3 gives index 2, 'z', so com.pujia.z.
		String classes = "yxzvu";
		for (int kp = 1; kp <= 5; kp++) {
			ActivityController<pjl> c = route(kp);
			assertEquals("com.pujia." + classes.charAt(kp - 1), next(c.get()));
			assertEquals(2, a.st);
			assertFalse(c.get().isFinishing());
			// A pause and resume simulates coming back from that activity.
			c.pause().resume();
			assertEquals(PLAYER, next(c.get()));
			assertTrue(c.get().isFinishing());
		}
	}

	@Test
	public void kp5BeforeSdk3AndKpsWithNoClassGoToThePlayer() {
		// "pujiasdkver" is set to 2, so kp 5 no longer gets its own class.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
				.getInternalMutablePackageInfo("tokyo.seec.whiteFood").applicationInfo.metaData.putInt("pujiasdkver", 2);
		int[] kps = {5, 6, 0};
		// kp 5 and 6 leave a.st at 2, while kp 0 keeps the 0 that route set.
		int[] st = {2, 2, 0};
		for (int i = 0; i < 3; i++) {
			pjl p = route(kps[i]).get();
			assertEquals(PLAYER, next(p));
			assertEquals(st[i], a.st);
			assertTrue(p.isFinishing());
		}
	}
}
