/*
 * Implements each callback it overrides with an empty body, so login, logout, initialisation,
 * window and account-change events are accepted and ignored; VellaniaLibs passes one shared static
 * instance to FD_InitEngine.
 */
package com.vellania.unity3d.libs;

import com.vellania.engine.api.VellaniaApiNotify;

/**
 * 此类主要用于接收FriendouEngine状态通知，使用者可以根据具体项目的需求实现当中的一些方法。
 * @note: 不要忘了在Init Engine的时侯, 将FriendouApiNotify的class传入，
 */
public class VellaniaApiNotifyImpl implements VellaniaApiNotify {
	/**
	 * 登录完成后的通知消息
	 * @param aVellaniaAccount Vellania Account
	 */
	@Override
	public void FD_DidLoginNotification(String aVellaniaAccount) {
	}

	@Override
	public void vellaniaWindowDidAppearNotification() {
		/** 当全屏窗口交互窗口出现后的通知方法  */
	}

	@Override
	public void vellaniaWindowDidDisappearNotification() {
		/** 当全屏窗口交互窗口消失后的通知方法 */
	}


	/** VellaniaAPI接口初始化完成 */
	@Override
	public void FD_DidFinishInitNotification(String account) {
	}

	
	/** 当前用户退出时的通知 */
	@Override
	public void FD_DidLogOutNotification(String userInfo) {
	}

	/** 当前用户完善或者修改用户信息时的通知，建议重新同步本地资料数据 */
	@Override
	public void FD_AccountUserInfoDidChanged(String userInfo) {

	}

}
