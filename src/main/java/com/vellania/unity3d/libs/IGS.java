/*
 * Defines the integer command codes passed between the Java layer and Unity, plus one helper that
 * wraps a code and its JSON payload into a single string and hands it to Unity.
 * VellaniaLibs.execute switches on some of these codes, and its callbacks send results back
 * through UnitySendMessage.
 */
package com.vellania.unity3d.libs;

import com.unity3d.player.UnityPlayer;

public class IGS {
	//是否启用一起嗨引擎和91引擎, true表示启用, false表示禁用
	public static final boolean 		_FRINDOUENGINE_ENABLE = false;
	public static final boolean 		_ND91_ENGINE_ENABLE = true;
	
	

	public static final int FDOU_ENGINE_INIT     = 1001;                 //friendou初始化
	public static final int FDOU_ENGINE_SUCCEED  = 1002;                 //friendou初始化成功
	public static final int FDOU_ENGINE_FAIL     = 1003;                 //friendou初始化失败
	public static final int FDOU_EXIT_GAME_SHOW  = 1005;                 //显示退出游戏界面
	
	public static final int FDOU_SHOW_CHAT_VIEW			= 1051; //显示聊天界面
	
	
	public static final int FDOU_QUICK_LOGIN_SHOW      =  1011;         //弹出快速登陆界面
	public static final int FDOU_LOGIN_ACCOUNTS            = 1014;      
	public static final int FDOU_CALL_VELLANIA_LOGIN = 1031;
	public static final int FDOU_FIND_VELLANIA_GAME_ID = 1032;
	public static final int FDOU_LOGOUT_ACCOUNTS   =  1020;              //切换账号
	/**
	 * 显示悬浮图标
	 */
	public static final int FDOU_SHOW_FLOAT_ICON = 1061;
	
	/**
	 * 隐藏悬浮图标
	 */
	public static final int FDOU_HIDE_FLOAT_ICON = 1062;
	
    /**
     * Platform identifiers, small values kept apart from the 1000-range command codes.
     */
    public static final int GAME_PLATFORM_VELLANIA  =  1;
    public static final int GAME_PLATFORM_91  =  2;
    
	public static final int FDOU_SHOW_LOGOUT               = 1080;      
	public static final int FDOU_LOGOUT_CALLBACK   =  1081;              //注销账号
	
	
	
	public static final int FDOU_91PAY_GOODS      = 1090;                //91购买商品
	public static final int FDOU_91PAY_CHECK_RESULT   = 1091;
	
	public static final int FDOU_91_BBS   = 1095;
	public static final int FDOU_91_FEEDBACK   = 1096;
	
	public static final int FDOU_APP_BACKGROUND_AWAKE   = 1200;
	
	public static void UnitySendMessage(int igs, String data){
		// data is inserted unquoted, so it must already be valid JSON; null becomes an empty
		// object. Example: (1014, {"game_id":"fd@7"}) gives
		// {"command":1014,"data":{"game_id":"fd@7"}}.
		String sjson = "{\"command\":"+igs+",\"data\":"+(data == null ? "{}" : data)+"}";
		UnityPlayer.UnitySendMessage("VellaniaLib", "VellaniaReceiver", sjson);
	}
	
	

}
