/*
 * Routes commands from Unity into VellaniaApi and reports engine results back to Unity through
 * IGS.UnitySendMessage. execute takes an IGS code and a JSON string; engine start is posted to a
 * Handler, while login setup and float-icon calls run on the calling thread. The Context is static
 * and set by the constructor, so an instance must exist before init or any API call, or they
 * receive null.
 */
package com.vellania.unity3d.libs;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.vellania.cityholder91.R;
import com.vellania.engine.api.VellaniaApi;
import com.vellania.engine.api.VellaniaApiQuickLoginNotify;
import com.vellania.engine.api.VellaniaApiShowGameProfile;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VellaniaLibs {
	
	static Context mContext = null;
	
//屏幕方向相关设定
public static int SCREEN_ORIENTATION_SENSOR = 0;
public static int SCREEN_ORIENTATION_LANDSCAPE = 1;
public static int SCREEN_ORIENTATION_PORTRAIT = 2;

//引擎消息时处理消息逻辑
private static int handler_msg_startfriendouengine = 1;
private static int handler_msg_startquicklogin = 6;
private static VellaniaApiNotifyImpl mVellaniaApiNotifyImpl = new VellaniaApiNotifyImpl();
/**
 * Created during static initialisation with the no-argument constructor, so it uses the looper of
 * the thread that first loads this class; other message codes go to the default handling.
 */
private static Handler initVellaniaLibHandler = new Handler() {
	public void handleMessage(Message msg) {
		if (msg.what == handler_msg_startfriendouengine) {
			VellaniaLibs.init();
		} else if (msg.what == handler_msg_startquicklogin) {
			VellaniaLibs.friendouaccountLogin();
		} else {
			super.handleMessage(msg);
		}
	}
};



/**
 * Each construction overwrites the shared Context, so the last instance created wins.
 */
public VellaniaLibs(Context aContext){
	VellaniaLibs.mContext = aContext;
}


public void setScreenOrientation(Context aContext, int aScreenOrientation) {

}
/**
 * 引擎初始化时调用
 */
public static void init() {
	VellaniaApi.FD_SetEngineBg(R.drawable.splash);
	VellaniaApi.FD_InitEngine(mContext, "0", VellaniaLibs.mVellaniaApiNotifyImpl);
	// mVellaniaApiShowGameProfile is declared lower in the class but is already set here, since
	// static initialisation finishes before init can run.
	VellaniaApi.registerShowUserProfileNotify(mVellaniaApiShowGameProfile);
	
	// The icon starts hidden; FDOU_SHOW_FLOAT_ICON shows it.
	VellaniaApi.FD_HideVellaniaIcon();
	
}

public static void GameCallVellaniaLib(String param){
	
}

public static void execute(int command, String param){
	
	// Codes other than these four are ignored, with no reply to Unity.
	switch (command) {
	case IGS.FDOU_ENGINE_INIT:
		initVellaniaLibHandler.sendEmptyMessage(handler_msg_startfriendouengine);
		break;
	case IGS.FDOU_CALL_VELLANIA_LOGIN:
		try {
			// param must be a JSON object with string keys game_id and game_channel:
			// {"game_id":"g1","game_channel":"c2"} leads to GameCallVellaniaLogin("g1","c2"). Bad
			// JSON or a missing key throws JSONException, which is printed, and no game ID is set.
			JSONObject jsonObj = new JSONObject(param);
			String game_channel = jsonObj.getString("game_channel");
			String game_id = jsonObj.getString("game_id");
			GameCallVellaniaLogin(game_id, game_channel);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		break;
	case IGS.FDOU_SHOW_FLOAT_ICON:
		ShowFloatIcon();
		break;
	case IGS.FDOU_HIDE_FLOAT_ICON:
		HideFloatIcon();
		break;
	}
}

/**
 * 调用friendou快速登录窗口
 */
public static void friendouaccountLogin() {
	VellaniaApi.FD_showQuickLoginView(mContext, new VellaniaApiQuickLoginNotify() {  //vellania 调起快速登录窗口
		@Override
		public void FD_DidFinishQuickLogin(String firstValue,
				String accountId) {
			try {
				JSONObject js = new JSONObject();
				// An accountId of 42 sends {"command":1014,"data":{"game_id":"fd@42"}}; firstValue
				// is not used, and cancelling sends nothing.
				js.put("game_id", "fd@" + accountId);
				IGS.UnitySendMessage(IGS.FDOU_LOGIN_ACCOUNTS,
						js.toString());
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		@Override
		public void FD_DidCancelQuickLogin() {
		}
	});
}
/**
 * 设置游戏账号id与渠道
 */
public static void GameCallVellaniaLogin(String game_id, String game_channel) {
	// Concatenating with "" turns a null channel into the text "null".
	VellaniaApi.FD_SetGameId(mContext, game_id, ""+ game_channel);
}

/**
 * 显示浮动精灵
 */
public static void ShowFloatIcon() {
	VellaniaApi.FD_ShowVellaniaIcon();
}

/**
 * 隐藏浮动精灵
 */
public static void HideFloatIcon() {
	VellaniaApi.FD_HideVellaniaIcon();
}

/**
 * 关闭引擎
 */
public static void CloseEngine(){
	VellaniaApi.FD_CloseEngine(mContext);
}

/**
 * game_id查询好友接口
 */
static VellaniaApiShowGameProfile mVellaniaApiShowGameProfile = new VellaniaApiShowGameProfile() {
	/**
	 * aVellaniaId, vellania id, 游戏使用的用户id
	 * aVellaniaName, 用户名称
	 * aGameAccountInfo, JSON串，包含account和channelid
	 * aHistoryAccountList，JSONArray 包含历史账号
	 */
	@Override
	public void FD_DidSelectedUserGameInfoNotification(String aVellaniaId, String aVellaniaName, JSONObject aGameAccountInfo, JSONArray aHistoryAccountList) {
			
			JSONObject js = null;
			String game_id = null;
			String game_channel = null;
			
			try {
				// Both branches send the same four keys; without account info, game_id and
				// game_channel are empty strings. A missing "account" or "channelid" key makes
				// getString throw, and the catch below then sends nothing.
				if(aGameAccountInfo != null){
					game_id = aGameAccountInfo.getString("account");
					game_channel = aGameAccountInfo.getString("channelid");
					js = new JSONObject();
					js.put("game_id", game_id);
					js.put("game_channel", game_channel);
					js.put("vellania_id", aVellaniaId);
					js.put("vellania_name", aVellaniaName);
					IGS.UnitySendMessage(IGS.FDOU_FIND_VELLANIA_GAME_ID,
							js.toString());
				}else{
					game_id = "";
					game_channel = "";
					js = new JSONObject();
					js.put("game_id", game_id);
					js.put("game_channel", game_channel);
					js.put("vellania_id", aVellaniaId);
					js.put("vellania_name", aVellaniaName);
					IGS.UnitySendMessage(IGS.FDOU_FIND_VELLANIA_GAME_ID,
							js.toString());

				}
			} catch (Exception e) {
				e.printStackTrace();
			}
	}
};
}
