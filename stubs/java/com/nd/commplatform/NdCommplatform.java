/*
 * Stand-in for the 91 platform SDK (com.nd.commplatform), a sign-in and billing service that is
 * not served. Only the members that NDLibs and the activities call: it signs the player in under
 * a uin of its own, takes orders and answers them unpaid unless a test's own call lets payments
 * go through, and logs the pages that the real platform would open.
 */
package com.nd.commplatform;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.nd.commplatform.entry.NdAppInfo;
import com.nd.commplatform.entry.NdBuyInfo;
import com.nd.commplatform.entry.NdPayResultInfo;

import java.util.HashMap;
import java.util.Map;

public class NdCommplatform {

	static final String TAG = "NdCommplatform";

	private static NdCommplatform instance;

	private static long lastUin = 10000;

	private String loginUin;
	private boolean paymentsGoThrough;
	private final Map<String, NdPayResultInfo> orders = new HashMap<String, NdPayResultInfo>();
	private NdMiscCallbackListener.OnSwitchAccountListener switchAccountListener;

	public static synchronized NdCommplatform getInstance() {
		if (instance == null) {
			instance = new NdCommplatform();
		}
		return instance;
	}

	/**
	 * Starts a new session, nobody signed in and no orders, and reports that init is complete.
	 */
	public void ndInit(Activity activity, NdAppInfo appInfo, OnInitCompleteListener listener) {
		Log.i(TAG, "ndInit " + appInfo.getAppId() + " " + appInfo.getAppKey());
		loginUin = null;
		paymentsGoThrough = false;
		orders.clear();
		listener.onComplete(0);
	}

	public void ndSetScreenOrientation(int orientation) {
		Log.i(TAG, "ndSetScreenOrientation " + orientation);
	}

	public void setRestartWhenSwitchAccount(boolean restart) {
		Log.i(TAG, "setRestartWhenSwitchAccount " + restart);
	}

	public void setOnSwitchAccountListener(NdMiscCallbackListener.OnSwitchAccountListener listener) {
		switchAccountListener = listener;
	}

	/**
	 * The platform's side of an account switch: the listener hears the switch's type code.
	 */
	public void switchAccount(int type) {
		switchAccountListener.onSwitchAccount(type);
	}

	/**
	 * The uin signed in, null before ndLogin.
	 */
	public String getLoginUin() {
		return loginUin;
	}

	public void ndLogin(Context context, NdMiscCallbackListener.OnLoginProcessListener listener) {
		Log.i(TAG, "ndLogin");
		// Each call signs in a new uin, 10001 and then 10002 for the life of the process, with no
		// login page; the real platform gives the uin of the account the player signs into.
		loginUin = String.valueOf(++lastUin);
		listener.finishLoginProcess(0);
	}

	public void ndPause(NdPageCallbackListener.OnPauseCompleteListener listener) {
		Log.i(TAG, "ndPause");
		listener.onComplete();
	}

	public void ndExit(NdPageCallbackListener.OnExitCompleteListener listener) {
		Log.i(TAG, "ndExit");
		listener.onComplete();
	}

	public void ndEnterPlatform(int flag, Context context) {
		Log.i(TAG, "ndEnterPlatform");
	}

	public void ndEnterAppBBS(Context context, int flag) {
		Log.i(TAG, "ndEnterAppBBS");
	}

	public void ndUserFeedback(Context context) {
		Log.i(TAG, "ndUserFeedback");
	}

	/**
	 * The platform's side of a payment: whether the orders taken from now on are paid.
	 */
	public void setPaymentsGoThrough(boolean pay) {
		paymentsGoThrough = pay;
	}

	/**
	 * Non-zero for an order that lacks a serial or product id, or whose price or count is not above
	 * zero. Otherwise the order is taken and answered: 0 when paid, else -18003.
	 */
	public int ndUniPayAsyn(NdBuyInfo order, Context context, NdMiscCallbackListener.OnPayProcessListener listener) {
		if (order.getSerial() == null || order.getSerial().length() == 0 || order.getProductId() == null
				|| order.getProductId().length() == 0 || order.getProductPrice() <= 0 || order.getCount() <= 0) {
			return -1;
		}
		// The order is answered at once with no payment page and is kept only in memory until the
		// next ndInit.
		orders.put(order.getSerial(), new NdPayResultInfo(paymentsGoThrough, order.getProductName()));
		listener.finishPayProcess(paymentsGoThrough ? 0 : -18003);
		return 0;
	}

	/**
	 * -19032 for a serial never taken, else 0 with that order's result.
	 */
	public void ndSearchPayResultInfo(String serial, Context context, NdCallbackListener<NdPayResultInfo> callback) {
		// This looks only at orders this stub took since ndInit, while the real platform asks its
		// server.
		NdPayResultInfo info = orders.get(serial);
		callback.callback(info == null ? -19032 : 0, info);
	}
}
