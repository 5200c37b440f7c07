/*
 * Drives CityHolderActivity through Robolectric lifecycles and checks its effects through the log
 * lines of UnityPlayer, NdCommplatform and NdToolBar, which GameLog.logged reads back. The exact
 * lists asserted after setup show that the logs start empty for each test. inForeground controls
 * what the process list reports when the activity returns, and fullscreen reads the window's
 * layout flags.
 */
package com.vellania.cityholder;

import static com.vellania.GameLog.TO_GAME;
import static com.vellania.GameLog.logged;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.nd.commplatform.NdCommplatform;
import com.unity3d.player.UnityPlayer;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CityHolderActivityTest {

	static boolean fullscreen(android.app.Activity activity) {
		// Tests the FLAG_FULLSCREEN bit. CityHolderNativeActivityTest uses it as well.
		return (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0;
	}

	/**
	 * Sets the process list to one process, this app's, at foreground or cached importance, so
	 * getRunningAppProcesses reports only that.
	 */
	private static void inForeground(boolean foreground) {
		Context app = RuntimeEnvironment.getApplication();
		ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo();
		process.processName = app.getPackageName();
		process.importance = foreground ? ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
				: ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
		shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(process));
	}

	@Test
	public void startsThePlayerFullscreenWithThe91Toolbar() {
		ActivityController<CityHolderActivity> controller = Robolectric.buildActivity(CityHolderActivity.class).setup();
		CityHolderActivity activity = controller.get();

		ViewGroup content = activity.findViewById(android.R.id.content);
		assertTrue(content.getChildAt(0) instanceof UnityPlayer);
		assertTrue(fullscreen(activity));
		// The 1 is the value used when no gles_mode meta-data is set; the next test sets 2 and
		// sees it.
		assertEquals(Arrays.asList("init 1 false", "resume"), logged("UnityPlayer"));
		assertEquals(Arrays.asList("ndInit 0 YOUR_91_APP_KEY", "ndSetScreenOrientation 1", "setRestartWhenSwitchAccount true"),
				logged("NdCommplatform"));
		assertEquals(Arrays.asList("show"), logged("NdToolBar"));
		// The wake lock is held while the activity is resumed and is released on pause.
		assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());

		controller.pause();
		assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
	}

	@Test
	public void glesModeSettingReachesThePlayer() {
		Context app = RuntimeEnvironment.getApplication();
		Bundle settings = new Bundle();
		settings.putInt("gles_mode", 2);
		// The meta-data is set before setup, because the player is initialised during setup.
		shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData = settings;

		Robolectric.buildActivity(CityHolderActivity.class).setup();

		assertEquals("init 2 false", logged("UnityPlayer").get(0));
	}

	@Test
	public void backFromBackgroundWakesTheGameAndShowsThePausePage() {
		ActivityController<CityHolderActivity> controller = Robolectric.buildActivity(CityHolderActivity.class).setup();
		// A plain start sends the game nothing.
		assertEquals(0, logged("UnitySendMessage").size());

		inForeground(true);
		// A return while the process still counts as foreground also sends nothing.
		controller.pause().stop().restart().start().resume();
		assertEquals(0, logged("UnitySendMessage").size());

		inForeground(false);
		controller.pause().stop().restart().start().resume();
		// Only a return from the cached state sends command 1200 with empty data, pauses
		// NdCommplatform and shows the toast.
		assertEquals(Arrays.asList(TO_GAME + "{\"command\":1200,\"data\":{}}"), logged("UnitySendMessage"));
		assertTrue(logged("NdCommplatform").contains("ndPause"));
		assertEquals("退出暂停页", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void keysConfigurationAndFocusGoToThePlayerAndDestroyQuitsIt() {
		ActivityController<CityHolderActivity> controller = Robolectric.buildActivity(CityHolderActivity.class).setup();
		CityHolderActivity activity = controller.get();
		// Drops the setup logs, so only the calls below are checked.
		ShadowLog.clear();

		// Both key handlers return true, and the activity is not finishing afterwards.
		assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertTrue(activity.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK)));
		Configuration landscape = new Configuration(activity.getResources().getConfiguration());
		landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
		controller.configurationChange(landscape);
		controller.windowFocusChanged(false);
		assertFalse(activity.isFinishing());
		controller.pause().stop().destroy();

		// KEYCODE_BACK is 4 and ORIENTATION_LANDSCAPE is 2, the numbers in these lines. Destroy
		// quits the player and recycles the toolbar.
		assertEquals(Arrays.asList("onKeyDown 4", "onKeyUp 4", "configurationChanged 2", "windowFocusChanged false",
				"pause", "quit"), logged("UnityPlayer"));
		assertEquals(Arrays.asList("recycle"), logged("NdToolBar"));
	}

	@Test
	public void accountSwitchCodesToastAndLogoutDeletesTheUserFile() throws Exception {
		CityHolderActivity activity = Robolectric.buildActivity(CityHolderActivity.class).setup().get();
		// otherFile, in the same directory, shows that only the file named key_user_name is
		// deleted.
		File userFile = new File(activity.getExternalFilesDir(null), "key_user_name");
		File otherFile = new File(activity.getExternalFilesDir(null), "other");
		NdCommplatform platform = NdCommplatform.getInstance();

		// Each switch code pairs with the toast at the same index.
		int[] codes = { -50, -51, 0, -12, -100 };
		String[] toasts = { "玩家将要注销帐号", "游戏将重新启动", "新帐号登录成功", "取消帐号登录", "帐号登录失败" };
		for (int i = 0; i < codes.length; i++) {
			// Recreated each round, because earlier codes may have deleted it. createNewFile
			// returns false when the file already exists.
			assertTrue(userFile.createNewFile() || userFile.exists());
			otherFile.createNewFile();
			platform.switchAccount(codes[i]);
			assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
			// Only -50 and -51 delete the user file; 0, -12 and -100 leave it in place.
			assertEquals(codes[i] == -50 || codes[i] == -51, !userFile.exists());
			assertTrue(otherFile.exists());
		}
	}
}
