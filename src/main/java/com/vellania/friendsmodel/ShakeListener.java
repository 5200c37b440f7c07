/*
 * Single callback that ShakeDetector calls when motion passes its threshold.
 */
package com.vellania.friendsmodel;

public interface ShakeListener {
	
	public void onShake();
}
