/*
 * Keeps the FriendsShakeHandler whose screen it restores. Clearing mIsShaking is what lets
 * ShakeGuard.canShake return true again.
 */
package com.vellania.friendsmodel;

import android.view.View;

/**
 * Ends a shake: the shake view is shown again and the next shake is allowed.
 */
class ShakeDelayedTask implements Runnable {

	final FriendsShakeHandler handler;

	ShakeDelayedTask(FriendsShakeHandler handler) {
		this.handler = handler;
	}

	@Override
	public void run() {
		handler.shake.mIsShaking = false;
		handler.shake.shakeView.setVisibility(View.VISIBLE);
	}
}
