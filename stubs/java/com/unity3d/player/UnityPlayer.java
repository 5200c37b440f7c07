/*
 * Stand-in for the Unity engine's player (com.unity3d.player.UnityPlayer), a host program that is
 * not rebuilt here. It is a plain view with only the members that the activities, IGS and NDLibs
 * call; each call and each message sent to the game is written to the Android log.
 */
package com.unity3d.player;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

public class UnityPlayer extends FrameLayout {

	static final String TAG = "UnityPlayer";

	public UnityPlayer(Context context) {
		super(context);
	}

	/**
	 * The app's manifest meta-data, empty when there is none.
	 */
	public Bundle getSettings() {
		try {
			Bundle metaData = getContext().getPackageManager().getApplicationInfo(
					getContext().getPackageName(), PackageManager.GET_META_DATA).metaData;
			return metaData != null ? metaData : new Bundle();
		} catch (PackageManager.NameNotFoundException e) {
			return new Bundle();
		}
	}

	public void init(int glesMode, boolean trueColor8888) {
		Log.i(TAG, "init " + glesMode + " " + trueColor8888);
	}

	public View getView() {
		return this;
	}

	public void pause() {
		Log.i(TAG, "pause");
	}

	public void resume() {
		Log.i(TAG, "resume");
	}

	public void quit() {
		Log.i(TAG, "quit");
	}

	public void configurationChanged(Configuration newConfig) {
		Log.i(TAG, "configurationChanged " + newConfig.orientation);
	}

	public void windowFocusChanged(boolean hasFocus) {
		Log.i(TAG, "windowFocusChanged " + hasFocus);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		Log.i(TAG, "onKeyDown " + keyCode);
		return true;
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		Log.i(TAG, "onKeyUp " + keyCode);
		return true;
	}

	/**
	 * What the game's GameObject receives: "gameObject.method message".
	 */
	public static void UnitySendMessage(String gameObject, String methodName, String message) {
		// This only writes to the log, unlike Unity, which calls the named method on the
		// GameObject with the message.
		Log.i("UnitySendMessage", gameObject + "." + methodName + " " + message);
	}
}
