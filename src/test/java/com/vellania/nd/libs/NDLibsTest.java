/*
 * Sends JSON commands through NDLibs.GameCallVellaniaLib with a CityHolderActivity running, and
 * checks the game messages, NdCommplatform calls and toasts that follow. order() builds a purchase
 * command for a given serial and count. Payments fail until setPaymentsGoThrough(true) is called.
 */
package com.vellania.nd.libs;

import static com.vellania.GameLog.TO_GAME;
import static com.vellania.GameLog.logged;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.nd.commplatform.NdCommplatform;
import com.vellania.cityholder.CityHolderActivity;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NDLibsTest {

	private CityHolderActivity activity;

	@Before
	public void startTheGame() {
		activity = Robolectric.buildActivity(CityHolderActivity.class).setup().get();
		ShadowLog.clear();
	}

	private static void game(String json) {
		NDLibs.GameCallVellaniaLib(json);
		// Runs queued main-thread work, so toasts and messages exist before the asserts.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static String order(String serial, int count) {
		return "{\"command\":1090,\"data\":{\"serial\":\"" + serial + "\",\"product_id\":\"p1\",\"product_name\":\"Gem\","
				+ "\"product_price\":\"6.0\",\"count\":" + count + ",\"desc\":\"gems\"}}";
	}

	@Test
	public void loginSendsThe91GameIdAndReusesTheSignedInUin() {
		game("{\"command\":1011}");
		String uin = NdCommplatform.getInstance().getLoginUin();
		// A second login, with null data, reuses the signed-in uin: there is only one ndLogin and
		// two identical messages.
		game("{\"command\":1011,\"data\":null}");

		// game_id is the prefix 91@ followed by the platform's uin.
		String loggedIn = TO_GAME + "{\"command\":1014,\"data\":{\"game_id\":\"91@" + uin + "\"}}";
		assertEquals(Arrays.asList(loggedIn, loggedIn), logged("UnitySendMessage"));
		assertEquals(Arrays.asList("ndLogin"), logged("NdCommplatform"));
	}

	@Test
	public void payTellsTheGameItsStateAndCheckToastsTheResult() {
		game(order("s1", 1));
		// A failed payment sends pay_state 0, and a check of its serial reports the failure.
		assertEquals("购买失败", ShadowToast.getTextOfLatestToast());
		game("{\"command\":1091,\"data\":{\"serial\":\"s1\"}}");
		assertEquals("订单支付失败", ShadowToast.getTextOfLatestToast());

		NdCommplatform.getInstance().setPaymentsGoThrough(true);
		game(order("s2", 2));
		assertEquals("购买成功", ShadowToast.getTextOfLatestToast());
		game("{\"command\":1091,\"data\":{\"serial\":\"s2\"}}");
		assertEquals("订单支付成功,商品名称为：Gem", ShadowToast.getTextOfLatestToast());

		assertEquals(Arrays.asList(TO_GAME + "{\"command\":1091,\"data\":{\"pay_state\":0}}",
				TO_GAME + "{\"command\":1091,\"data\":{\"pay_state\":1}}"), logged("UnitySendMessage"));
	}

	@Test
	public void badOrdersAndQueriesAreRefused() {
		// A count of 0 is refused before any order exists, so a check of s3 finds no order.
		game(order("s3", 0));
		assertEquals("您输入的商品信息格式不正确", ShadowToast.getTextOfLatestToast());
		game("{\"command\":1091,\"data\":{\"serial\":\"s3\"}}");
		assertEquals("无此订单", ShadowToast.getTextOfLatestToast());
		// A serial of only spaces is refused as empty.
		game("{\"command\":1091,\"data\":{\"serial\":\"  \"}}");
		assertEquals("订单号不能为空", ShadowToast.getTextOfLatestToast());
		assertEquals(3, ShadowToast.shownToastCount());

		// An order with fields missing and a truncated JSON string are dropped with no toast, no
		// message and no platform call.
		game("{\"command\":1090,\"data\":{\"serial\":\"s4\",\"product_id\":\"p1\"}}");
		game("{\"command\":1011");
		assertEquals(3, ShadowToast.shownToastCount());
		assertEquals(Collections.emptyList(), logged("UnitySendMessage"));
		assertEquals(Collections.emptyList(), logged("NdCommplatform"));
	}

	@Test
	public void exitPageClosesTheGame() {
		// Command 1005 shows a toast and finishes the activity.
		game("{\"command\":1005}");

		assertEquals("退出", ShadowToast.getTextOfLatestToast());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void platformPagesOpenAndCommunityPagesNeedALogin() {
		game("{\"command\":1080}");
		game("{\"command\":1095}");
		game("{\"command\":1096}");
		// The first 1095 only logs in. After that login, 1096 opens feedback and the same 1095
		// opens the BBS.
		game("{\"command\":1095}");
		assertEquals(Arrays.asList("ndEnterPlatform", "ndLogin", "ndUserFeedback", "ndEnterAppBBS"), logged("NdCommplatform"));
		assertFalse(activity.isFinishing());
	}
}
