package com.vellania.engine.api;

/**
 * Callbacks the game implements for SDK lifecycle events. VellaniaApiDoNotify calls them only
 * while one is registered.
 */
public interface VellaniaApiNotify {

	/// 通知游戏，当前游戏账号用户帐信息数据发生改变；
	void FD_AccountUserInfoDidChanged(String gameAccountID);

	// / 通知游戏，游戏可以进行后续操作，但无登录
	void FD_DidFinishInitNotification(String mInitData);

	/// 通知游戏，完成登出
	void FD_DidLogOutNotification(String gameAccountID);

	// / SDK登录回调
	void FD_DidLoginNotification(String gameAccountID);
	
	//vellaniaWindow Did Appear Notification
	void vellaniaWindowDidAppearNotification();
		
	//vellaniaWindow Did Disappear Notification
	void vellaniaWindowDidDisappearNotification();

}
