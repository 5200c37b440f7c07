/*
 * FD_showQuickLoginView registers it. The window's two buttons lead to its two methods, and
 * FD_CloseEngine clears it.
 */
package com.vellania.engine.api;

/**
 * Quick-login window results, reached through VellaniaApiDoNotify while one is registered.
 */
public interface VellaniaApiQuickLoginNotify {

	/// 快速登录完成: 游戏账号, vellania账号
	void FD_DidFinishQuickLogin(String gameAccountID, String accountId);

	void FD_DidCancelQuickLogin();
}
