/*
 * Bridges Unity and the NdCommplatform SDK. Unity sends JSON commands to GameCallVellaniaLib,
 * execute turns each known command into a message for a static Handler, and the handler makes the
 * SDK calls for login, exit, platform pages, payment and order lookup. Login and payment results
 * go back to Unity through IGS.UnitySendMessage, and other outcomes appear only as toasts or SDK
 * pages. The static methods share mContext and m91Uin, so an NDLibs must be built with an Activity
 * as context before any command arrives.
 */
package com.vellania.nd.libs;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.os.Process;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.vellania.unity3d.libs.IGS;
import com.nd.commplatform.NdCallbackListener;
import com.nd.commplatform.NdCommplatform;
import com.nd.commplatform.NdMiscCallbackListener;
import com.nd.commplatform.NdPageCallbackListener;
import com.nd.commplatform.OnInitCompleteListener;
import com.nd.commplatform.entry.NdAppInfo;
import com.nd.commplatform.entry.NdBuyInfo;
import com.nd.commplatform.entry.NdPayResultInfo;
import com.nd.commplatform.gc.widget.NdToolBar;
import com.unity3d.player.UnityPlayer;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public class NDLibs {

	/**
	 * Shared by every static method and set by the constructor. It is cast to Activity in several
	 * places, so it must be one.
	 */
	static Context mContext = null;
	/**
	 * Last login uin read from the SDK. Null means no one was logged in at that read.
	 */
	static String m91Uin = null;
	private NdToolBar toolBar;
	private View mView = null;

	/**
	 * 异步线程初始化
	 */
	private HandlerThread mSDKSetupThread;

	/**
	 * Message codes for initNdLibsHandler. handleMessage tells them apart only by what, so each
	 * must differ from the others.
	 */
	private static int handler_msg_ngexitgame = 1;
	private static int handler_msg_nglogin = 2;
	private static int handler_msg_nglogout = 3;
	private static int handler_msg_ngPay = 4;
	private static int handler_msg_ngPayCheck = 5;
	private static int handler_msg_ngbbs = 6;
	private static int handler_msg_nguserfeedback = 7;

	public NDLibs(Context aContext, View view) {
		mContext = aContext;
		mView = view;
		init();
	}

	/**
	 * Builds {"command":igs,"data":...} for the VellaniaReceiver method on the VellaniaLib object.
	 * data is inserted as raw text, so it must already be valid JSON, and null becomes {}.
	 * Example: 1014 with {"a":1} gives {"command":1014,"data":{"a":1}}.
	 */
	public static void UnitySendMessage(int igs, String data) {
		String sjson = "{\"command\":";
		sjson += igs;
		sjson += ",\"data\":";
		sjson += (data == null ? "{}" : data);
		sjson += "}";

		UnityPlayer.UnitySendMessage(
				"VellaniaLib", "VellaniaReceiver", sjson);

	}

	/**
	 * Expects {"command":int,"data":...}. A missing or null data field becomes an empty string,
	 * which the commands that parse data reject, printing the trace. If the outer JSON fails to
	 * parse, execute is skipped and the log shows the raw input.
	 */
	public static void GameCallVellaniaLib(String json) {
		JSONObject jsonObj = null;
		try {
			jsonObj = new JSONObject(json);

			int command = 0;
			String data = "";
			command = jsonObj.getInt("command");
			if (!jsonObj.isNull("data")) {
				data = jsonObj.getString("data");
			}
			execute(command, data);

		} catch (JSONException e1) {
			e1.printStackTrace();
		}

		Log.e("unity3d_call", jsonObj != null ? jsonObj.toString() : json);
	}

	public static void execute(int commandID, String json) {
		switch (commandID) {
		case IGS.FDOU_EXIT_GAME_SHOW: {
			initNdLibsHandler.sendEmptyMessage(handler_msg_ngexitgame);
			break;
		}
		case IGS.FDOU_QUICK_LOGIN_SHOW: {
			initNdLibsHandler.sendEmptyMessage(handler_msg_nglogin);
			break;
		}
		case IGS.FDOU_SHOW_LOGOUT: {
			initNdLibsHandler.sendEmptyMessage(handler_msg_nglogout);
			break;
		}
		// Example:
		// {"serial":"s1","product_id":"p1","product_name":"Gem","product_price":"6.0","count":2,"desc":"d"}
		// becomes an order priced 6.0 with count 2. Any missing key throws JSONException and no
		// message is sent.
		case IGS.FDOU_91PAY_GOODS: {
			try {
				JSONObject mData = new JSONObject(json);

				String serial = mData.getString("serial");
				String product_id = mData.getString("product_id");
				String product_name = mData.getString("product_name");

				String product_price = mData.getString("product_price");
				int count = mData.getInt("count");

				String desc = mData.getString("desc");

				NdBuyInfo order = new NdBuyInfo();
				order.setSerial(serial);
				order.setProductId(product_id);
				order.setProductName(product_name);
				order.setProductPrice(Double.parseDouble(product_price));
				order.setCount(count);
				order.setPayDescription(desc);

				Message msg = new Message();
				msg.what = handler_msg_ngPay;
				msg.obj = order;
				initNdLibsHandler.sendMessage(msg);

			} catch (JSONException e) {
				e.printStackTrace();
			}
			break;
		}
		// Only serial is read. checkResult shows the lookup result as a toast and sends nothing
		// back to Unity.
		case IGS.FDOU_91PAY_CHECK_RESULT: {
			try {
				JSONObject mData = new JSONObject(json);
				String serial = mData.getString("serial");
				Message msg = new Message();
				msg.what = handler_msg_ngPayCheck;
				msg.obj = serial;
				initNdLibsHandler.sendMessage(msg);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			break;
		}
		case IGS.FDOU_91_BBS: {
			initNdLibsHandler.sendEmptyMessage(handler_msg_ngbbs);
			break;
		}
		case IGS.FDOU_91_FEEDBACK: {
			initNdLibsHandler.sendEmptyMessage(handler_msg_nguserfeedback);
			break;
		}

		default:
			break;
		}
	}

	/**
	 * Built when the class loads, so it is bound to the looper of the thread that loaded NDLibs,
	 * and every SDK call that execute queues runs there. Unmatched codes fall through to the
	 * default handling.
	 */
	private static Handler initNdLibsHandler = new Handler() {

		public void handleMessage(android.os.Message msg) {
			if (msg.what == handler_msg_ngexitgame) {
				showExitGame();
			} else if (msg.what == handler_msg_nglogin) {
				accountLogin();
			} else if (msg.what == handler_msg_nglogout) {
				showSocial();
			} else if (msg.what == handler_msg_ngPay) {
				NdBuyInfo info = (NdBuyInfo) msg.obj;
				pay(info);
			} else if (msg.what == handler_msg_ngPayCheck) {
				String serial = (String) msg.obj;
				checkResult(serial);
			} else if (msg.what == handler_msg_ngbbs) {
				show91BBS();
			} else if (msg.what == handler_msg_nguserfeedback) {
				showUserFeedBack();
			} else {
				super.handleMessage(msg);
			}
		};
	};

	/**
	 * Posts initSDK to a Handler so it runs after the constructor returns rather than inside it.
	 * The thread started here is stopped by onDestroy.
	 */
	private void init() {
		mSDKSetupThread = new HandlerThread("init[sdk]", Process.THREAD_PRIORITY_BACKGROUND);
		mSDKSetupThread.start();
		Handler mInitHandler = new Handler();
		mInitHandler.post(new Runnable() {
			@Override
			public void run() {
				initSDK();
			}
		});
	}

	private void initSDK() {

		initApp();
		initSwitchAccountListener();
	}

	private void initApp() {

		// Runs once the SDK finishes initialising. Only then is the given view set as the
		// activity's content and the toolbar created, and toolBar stays null until this point,
		// which onDestroy allows for.
		OnInitCompleteListener mOnInitCompleteListener = new OnInitCompleteListener() {

			@Override
			protected void onComplete(int ndFlag) {
				((Activity) mContext).setContentView(mView);
				toolBar = NdToolBar.create(mContext, 2);
				toolBar.show();
			}
		};
		
		NdAppInfo appInfo = new NdAppInfo();
		appInfo.setCtx(mContext);
		// 以下为91平台索取的常量数据
		appInfo.setAppId(Constant.appID_91Bean);
		appInfo.setAppKey(Constant.appKEY_91Bean);
		NdCommplatform.getInstance().ndInit((Activity) mContext, appInfo, mOnInitCompleteListener);
		NdCommplatform.getInstance().ndSetScreenOrientation(1);
	}

	private void initSwitchAccountListener() {
		NdCommplatform.getInstance().setRestartWhenSwitchAccount(true);
		NdCommplatform.getInstance().setOnSwitchAccountListener(new NdMiscCallbackListener.OnSwitchAccountListener() {

			@Override
			public void onSwitchAccount(int type) {
				// Every switch type shows a toast, and only types -50 and -51 also delete the
				// saved user-name file.
				if (type == -50) {
					Toast.makeText(mContext, "玩家将要注销帐号", Toast.LENGTH_SHORT).show();
					deletedatafile();
				} else if (type == -51) {
					Toast.makeText(mContext, "游戏将重新启动", Toast.LENGTH_SHORT).show();
					deletedatafile();
				} else if (type == 0) // 切换后的新登录ID
				{
					Toast.makeText(mContext, "新帐号登录成功", Toast.LENGTH_SHORT).show();
				} else if (type == -12)
				{
					Toast.makeText(mContext, "取消帐号登录", Toast.LENGTH_SHORT).show();
				} else {
					Toast.makeText(mContext, "帐号登录失败", Toast.LENGTH_SHORT).show();
				}
			}
		});
	}

	/**
	 * Both fields are set to null after release, so a second call does nothing.
	 */
	public void onDestroy() {
		if (toolBar != null) {
			toolBar.recycle();
			toolBar = null;
		}
		if (mSDKSetupThread != null) {
			mSDKSetupThread.quit();
			mSDKSetupThread = null;
		}
	}

	/**
	 * Removes key_user_name from the app's external files folder. When that folder is null or the
	 * file is absent, nothing is deleted.
	 */
	private void deletedatafile() {
		File data = mContext.getExternalFilesDir(null);
		if (data != null && data.exists()) {
			File file = new File(data, "key_user_name");
			if (file.exists()) {
				file.delete();
			}
		}
	}

	/**
	 * When the SDK already reports a uin, it is sent to Unity at once. Otherwise the login flow
	 * opens and reports only when it ends with code 0. Example: uin 12345 gives
	 * {"game_id":"91@12345"} under FDOU_LOGIN_ACCOUNTS.
	 */
	public static void accountLogin() {
		
		m91Uin = NdCommplatform.getInstance().getLoginUin();
		
		if (m91Uin == null) {
			NdMiscCallbackListener.OnLoginProcessListener l = new NdMiscCallbackListener.OnLoginProcessListener() {
				@Override
				public void finishLoginProcess(int code) {
					// Only code 0 reaches Unity. The cancel branch and all other codes send
					// nothing.
					if (code == 0) 
					{
						String tip = "登录成功";
						tip += NdCommplatform.getInstance().getLoginUin();

						try {
							JSONObject js = new JSONObject();
							js.put("game_id", "91@" + NdCommplatform.getInstance().getLoginUin());
							IGS.UnitySendMessage(IGS.FDOU_LOGIN_ACCOUNTS, js.toString());
						} catch (JSONException e) {
							e.printStackTrace();
						}

					} else if (code == -12) {
						// login cancelled by the user
					} else {
						String tip = "登录失败，错误代码：";
						tip += code;
					}
				}
			};

			NdCommplatform.getInstance().ndLogin(mContext, l);
		} else {
			try {
				JSONObject js = new JSONObject();
				js.put("game_id", "91@" + m91Uin);
				IGS.UnitySendMessage(IGS.FDOU_LOGIN_ACCOUNTS, js.toString());
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Starts the SDK login with a listener that ignores the result, so nothing reaches Unity and
	 * the page that was asked for is not opened afterwards.
	 */
	public static void accountLoginGeneral() {
		NdMiscCallbackListener.OnLoginProcessListener l = new NdMiscCallbackListener.OnLoginProcessListener() {
			@Override
			public void finishLoginProcess(int code) {
					
			}
		};

		NdCommplatform.getInstance().ndLogin(mContext, l);
	}
	
	/**
	 * The activity is finished only in the exit page's completion callback, after a long toast.
	 */
	public static void showExitGame() {

		// 显示游戏退出页
		NdCommplatform.getInstance().ndExit(new NdPageCallbackListener.OnExitCompleteListener(mContext) {
			@Override
			public void onComplete() {
				Toast.makeText(mContext, "退出", Toast.LENGTH_LONG).show();
				((Activity) mContext).finish();
			}
		});

	}

	public static void showSocial() {
		// 显示平台首页
		NdCommplatform.getInstance().ndEnterPlatform(0, mContext);

	}

	/**
	 * Refreshes m91Uin, then opens the board only for a logged-in user. Otherwise it starts a
	 * login, and the board must be asked for again afterwards.
	 */
	public static void show91BBS() {
		m91Uin = NdCommplatform.getInstance().getLoginUin();

		if (m91Uin != null) {
			NdCommplatform.getInstance().ndEnterAppBBS(mContext, 0);
		} else {
			accountLoginGeneral();
		}
	}



	/**
	 * Same login check as show91BBS, but opens the feedback page.
	 */
	public static void showUserFeedBack(){
		m91Uin = NdCommplatform.getInstance().getLoginUin();

		if (m91Uin != null) {
			NdCommplatform.getInstance().ndUserFeedback(mContext);
		} else {
			accountLoginGeneral();
		}
	}

	/**
	 * A null order is ignored. A nonzero immediate return code only flags rejected order data, and
	 * the outcome arrives in finishPayProcess.
	 */
	public static void pay(NdBuyInfo order) {

		if (order != null) {
			// 支付，serial为产品流水号
			int errorCode = NdCommplatform.getInstance().ndUniPayAsyn(order, mContext, new NdMiscCallbackListener.OnPayProcessListener() {
				@Override
				public void finishPayProcess(int code) {
					if (code == 0) {
						Toast.makeText(mContext, "购买成功", Toast.LENGTH_SHORT).show();
					} else if (code == -18003) {
						Toast.makeText(mContext, "购买失败", Toast.LENGTH_SHORT).show();
					} else if (code == -18004) {
						Toast.makeText(mContext, "取消购买", Toast.LENGTH_SHORT).show();
					} else if (code == -6004) {
						Toast.makeText(mContext, "订单已提交，充值短信已发送", Toast.LENGTH_SHORT).show();
					} else if (code == -4004) {
						Toast.makeText(mContext, "订单已提交", Toast.LENGTH_SHORT).show();
					} else {
						String tip = "购买失败";
						tip += code;
						Toast.makeText(mContext, tip, Toast.LENGTH_SHORT).show();
					}
					
					// Only code 0 counts as paid, and every other code sends pay_state 0, even
					// those with their own toast. Example: code -18004 shows its toast and sends
					// {"pay_state":0} under FDOU_91PAY_CHECK_RESULT.
					int pay_state = code == 0?1:0;
					
					try {
						JSONObject js = new JSONObject();
						js.put("pay_state", pay_state);
						IGS.UnitySendMessage(IGS.FDOU_91PAY_CHECK_RESULT, js.toString());
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			});
			if (errorCode != 0) {
				Toast.makeText(mContext, "您输入的商品信息格式不正确", Toast.LENGTH_SHORT).show();
			}

		}
	}

	/**
	 * A null, empty or whitespace-only serial is refused with a toast before any SDK call. The
	 * query result is only shown as a toast, with the goods name when the order was paid.
	 */
	public static void checkResult(String serial) {

		// 产品流水号不能为空
		if (serial == null || serial.trim().equals("".trim())) {
			Toast.makeText(mContext, "订单号不能为空", Toast.LENGTH_SHORT).show();
			return;
		}
		NdCallbackListener<NdPayResultInfo> callback = new NdCallbackListener<NdPayResultInfo>() {
			@Override
			public void callback(int responseCode, NdPayResultInfo t) {

				if (responseCode == 0) // 查询成功
				{
					if (t.isSuccess()) // 订单支付成功
					{
						Toast.makeText(mContext, "订单支付成功,商品名称为：" + t.getGoodsName(), Toast.LENGTH_SHORT).show();

					} else {
						Toast.makeText(mContext, "订单支付失败", Toast.LENGTH_SHORT).show();

					}
				} else if (responseCode == -19032) // 无此订单
				{
					Toast.makeText(mContext, "无此订单", Toast.LENGTH_SHORT).show();
				} else // 其他查询失败
				{
					Toast.makeText(mContext, "查询失败，错误码：" + responseCode, Toast.LENGTH_SHORT).show();
				}
			}
		};
		NdCommplatform.getInstance().ndSearchPayResultInfo(serial, mContext, callback);
	}

}
