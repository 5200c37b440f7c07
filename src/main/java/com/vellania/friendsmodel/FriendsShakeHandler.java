/*
 * Turns a detected shake into a reset of the FriendsShake screen, or into shake.shakeBlockedMsg
 * when ShakeGuard refuses or the screen is paused.
 */
package com.vellania.friendsmodel;

import android.os.Handler;
import android.view.View;

import com.vellania.common.util.ShakeGuard;

class FriendsShakeHandler implements ShakeListener {

	final FriendsShake shake;

	FriendsShakeHandler(FriendsShake shake) {
		this.shake = shake;
	}

	@Override
	public void onShake() {
		if (ShakeGuard.canShake(shake) && !shake.mIsOnPause) {
			shake.resetState();

			shake.gameView.stop();
			shake.clearList();
			if (shake.menu.isOpened()) {
				shake.menu.close();
			}
			shake.shakeView.setVisibility(View.GONE);
			// The rest of the reset runs in ShakeDelayedTask, which gets this handler and runs
			// 2000 ms later.
			new Handler().postDelayed(new ShakeDelayedTask(this), 2000);
		} else {
			shake.SendEmptyMessage(shake.shakeBlockedMsg);
		}

	}

}
