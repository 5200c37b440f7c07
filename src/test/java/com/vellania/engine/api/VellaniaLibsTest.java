/*
 * Sends game commands through VellaniaLibs with a CityHolderActivity running, then checks
 * VellaniaApi's static fields and the messages the game receives. game() and press() drain the
 * main looper after each step, so queued work has finished before the asserts. The activity is
 * destroyed after each test.
 */
package com.vellania.engine.api;

import static com.vellania.GameLog.TO_GAME;
import static com.vellania.GameLog.logged;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;

import com.vellania.cityholder.CityHolderActivity;
import com.vellania.cityholder91.R;
import com.vellania.unity3d.libs.VellaniaLibs;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class VellaniaLibsTest {

	private ActivityController<CityHolderActivity> controller;

	@Before
	public void startTheGame() {
		controller = Robolectric.buildActivity(CityHolderActivity.class).setup();
		// Drops the setup logs, so only the messages caused by the test are counted.
		ShadowLog.clear();
	}

	@After
	public void closeTheGame() {
		controller.pause().stop().destroy();
	}

	private static void game(int command, String param) {
		VellaniaLibs.execute(command, param);
		// Runs everything queued on the main looper, so the command's effects are visible.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static void press(int button) {
		// Clicks a button on the newest dialog. The dismiss and its listeners run during the idle.
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void initLetsAProfilePickReachTheGame() throws Exception {
		JSONObject gameInfo = new JSONObject("{\"account\":\"a1\",\"channelid\":\"2\"}");
		VellaniaApiDoNotify.FD_DidSelectedUserGameInfoNotification("7", "Ann", gameInfo, null);
		// Before command 1001, a profile pick sends the game nothing.
		assertEquals(Collections.emptyList(), logged("UnitySendMessage"));

		// Command 1001 stores the activity as the context and the splash as the engine background,
		// and shows no icon.
		game(1001, "");
		assertSame(controller.get(), VellaniaApi.mContext);
		assertEquals(R.drawable.splash, VellaniaApi.mEngineBg);
		assertNull(VellaniaApi.mIcon);

		VellaniaApiDoNotify.FD_DidSelectedUserGameInfoNotification("7", "Ann", gameInfo, null);
		VellaniaApiDoNotify.FD_DidSelectedUserGameInfoNotification("8", "Bo", null, null);
		// game_id comes from account and game_channel from channelid. A null game info sends both
		// as empty strings.
		assertEquals(Arrays.asList(
				TO_GAME + "{\"command\":1032,\"data\":{\"game_id\":\"a1\",\"game_channel\":\"2\",\"vellania_id\":\"7\",\"vellania_name\":\"Ann\"}}",
				TO_GAME + "{\"command\":1032,\"data\":{\"game_id\":\"\",\"game_channel\":\"\",\"vellania_id\":\"8\",\"vellania_name\":\"Bo\"}}"),
				logged("UnitySendMessage"));
	}

	@Test
	public void gameAccountIsSetOnlyFromAWholeAccount() {
		// Only the first call, which has both fields, sets the account. A missing channel or text
		// that is not JSON leaves it unchanged.
		game(1031, "{\"game_id\":\"g1\",\"game_channel\":\"3\"}");
		game(1031, "{\"game_id\":\"g2\"}");
		game(1031, "g3");

		assertEquals("g1", VellaniaApi.mGameId);
		assertEquals("3", VellaniaApi.mGameChannel);
	}

	@Test
	public void floatingIconShowsAndHidesOnlyAfterInit() {
		// Command 1061 before init makes no icon, because FD_ShowVellaniaIcon needs a context.
		game(1061, "");
		assertNull(VellaniaApi.mIcon);

		game(1001, "");
		game(1061, "");
		assertEquals(View.VISIBLE, VellaniaApi.mIcon.getVisibility());
		// The icon is a direct child of the activity's decor view.
		assertSame(controller.get().getWindow().getDecorView(), VellaniaApi.mIcon.getParent());
		// Command 1062 hides the icon as GONE and leaves it attached.
		game(1062, "");
		assertEquals(View.GONE, VellaniaApi.mIcon.getVisibility());
	}

	@Test
	public void quickLoginSendsTheAccountAndCancelSendsNothing() {
		// Each call opens a quick-login dialog. A positive press sends command 1014 and closes the
		// dialog.
		VellaniaLibs.friendouaccountLogin();
		press(AlertDialog.BUTTON_POSITIVE);
		assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());

		VellaniaLibs.friendouaccountLogin();
		press(AlertDialog.BUTTON_NEGATIVE);

		List<String> sent = logged("UnitySendMessage");
		assertEquals(1, sent.size());
		// \Q and \E quote the fixed text, so its braces and quotes match literally; the game id
		// must be fd@ followed by digits.
		assertTrue(sent.get(0), sent.get(0).matches("\\Q" + TO_GAME + "{\"command\":1014,\"data\":{\"game_id\":\"fd@\\E\\d+\"}}"));
	}

	@Test
	public void engineEventsReachTheRegisteredListeners() {
		final List<String> heard = new ArrayList<String>();
		// Init notifies the new listener at once with the app id, which gives "init 0".
		VellaniaApi.FD_InitEngine(controller.get(), "0", new VellaniaApiNotify() {
			public void FD_AccountUserInfoDidChanged(String gameAccountID) { heard.add("changed " + gameAccountID); }
			public void FD_DidFinishInitNotification(String mInitData) { heard.add("init " + mInitData); }
			public void FD_DidLogOutNotification(String gameAccountID) { heard.add("logout " + gameAccountID); }
			public void FD_DidLoginNotification(String gameAccountID) { heard.add("login " + gameAccountID); }
			public void vellaniaWindowDidAppearNotification() { heard.add("appear"); }
			public void vellaniaWindowDidDisappearNotification() { heard.add("disappear"); }
		});
		VellaniaLibs.friendouaccountLogin();
		// Cancel gives appear and disappear but no login event.
		press(AlertDialog.BUTTON_NEGATIVE);
		// With no login listener registered, the main listener hears this as "login g1".
		VellaniaApiDoNotify.FD_DidFinishLogin("g1");

		VellaniaApi.mVellaniaApiLoginNotify = new VellaniaApiLoginNotify() {
			public void FD_DidFinishLogin(String gameAccountID) { heard.add("finished " + gameAccountID); }
			public void FD_DidCancelLogin() { heard.add("cancelled"); }
		};
		// Once a login listener is set, it takes the login in place of the main listener, so
		// "login g2" is never heard.
		VellaniaApiDoNotify.FD_DidFinishLogin("g2");
		VellaniaApiDoNotify.FD_DidCancelLogin();

		// After close, no listener hears the last three events.
		VellaniaApi.FD_CloseEngine(controller.get());
		VellaniaApiDoNotify.FD_DidFinishLogin("g3");
		VellaniaApiDoNotify.FD_DidLogOutNotification("g3");
		VellaniaApiDoNotify.FD_DidCancelLogin();

		assertEquals(Arrays.asList("init 0", "appear", "disappear", "login g1", "finished g2", "cancelled"), heard);
	}
}
