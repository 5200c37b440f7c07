/*
 * Reads the shake screen's mIsShaking flag, which ShakeDelayedTask clears to allow the next shake.
 */
package com.vellania.common.util;

import com.vellania.friendsmodel.FriendsShake;

public class ShakeGuard {

	/**
	 * A shake is allowed only when the last one has ended.
	 */
	public static boolean canShake(FriendsShake shake) {
		return !shake.mIsShaking;
	}
}
