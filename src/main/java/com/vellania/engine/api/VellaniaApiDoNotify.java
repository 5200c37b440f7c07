/*
 * Forwards SDK events to four static listener fields on VellaniaApi: a general one, a login one, a
 * quick-login one and a game-profile one. Each field is read when the event arrives, so setting or
 * clearing a listener affects the next event. Only a finished login falls back to another
 * listener.
 */
package com.vellania.engine.api;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Static bridge from SDK events to the listeners held in VellaniaApi. Each method drops its event
 * without error when the matching listener is null.
 */
public class VellaniaApiDoNotify {

	public static void FD_AccountUserInfoDidChanged(String gameAccountID) {
		
		if(VellaniaApi.mVellaniaApiNotify!=null){
			VellaniaApi.mVellaniaApiNotify.FD_AccountUserInfoDidChanged(gameAccountID);
		}
	}

	/**
	 * Cancelling has no fallback: with no login listener the event is dropped, even if a general
	 * listener is set.
	 */
	public static void FD_DidCancelLogin() {
		if(VellaniaApi.mVellaniaApiLoginNotify!=null)
			VellaniaApi.mVellaniaApiLoginNotify.FD_DidCancelLogin();
	}
	
	public static void FD_DidCancelQuickLogin() {
		if(VellaniaApi.mVellaniaApiQuickLoginNotify!=null)
			VellaniaApi.mVellaniaApiQuickLoginNotify.FD_DidCancelQuickLogin();
	}

	public static void FD_DidFinishInitNotification(String userInfo) {
		
		if(VellaniaApi.mVellaniaApiNotify!=null)
			VellaniaApi.mVellaniaApiNotify.FD_DidFinishInitNotification(userInfo);
	}

	/**
	 * With no login listener, the same account id goes to the general listener as
	 * FD_DidLoginNotification, so a finished login reaches at most one of the two.
	 */
	public static void FD_DidFinishLogin(String gameAccountID) {
		
		if(VellaniaApi.mVellaniaApiLoginNotify!=null)
			VellaniaApi.mVellaniaApiLoginNotify.FD_DidFinishLogin(gameAccountID);
		else
			FD_DidLoginNotification(gameAccountID);
	}
	
	/**
	 * fdData goes to the quick-login listener as received, and there is no general fallback.
	 */
	public static void FD_DidFinishQuickLogin(String gameAccountID,String fdData) {
		
		if(VellaniaApi.mVellaniaApiQuickLoginNotify!=null)
			VellaniaApi.mVellaniaApiQuickLoginNotify.FD_DidFinishQuickLogin(gameAccountID, fdData);
	}

	public static void FD_DidLogOutNotification(String userInfo) {
		
		if(VellaniaApi.mVellaniaApiNotify!=null)
			VellaniaApi.mVellaniaApiNotify.FD_DidLogOutNotification(userInfo);
	}

	public static void FD_DidLoginNotification(String gameAccountID) {
		
		if(VellaniaApi.mVellaniaApiNotify!=null)
			VellaniaApi.mVellaniaApiNotify.FD_DidLoginNotification(gameAccountID);
	}	
	/**
	 * The JSON objects are passed as given, so the listener receives the same instances the caller
	 * holds.
	 */
	public static void FD_DidSelectedUserGameInfoNotification(String gameAccountID,String userID,JSONObject gameInfo,JSONArray mutualFriends) {
		if(VellaniaApi.mVellaniaApiShowGameProfile!=null)
			VellaniaApi.mVellaniaApiShowGameProfile.FD_DidSelectedUserGameInfoNotification(gameAccountID, userID, gameInfo, mutualFriends);
	}

	public static void vellaniaWindowDidAppearNotification() {
		
		if(VellaniaApi.mVellaniaApiNotify!=null)
			VellaniaApi.mVellaniaApiNotify.vellaniaWindowDidAppearNotification();
	}

	public static void vellaniaWindowDidDisappearNotification() {
		
		if(VellaniaApi.mVellaniaApiNotify!=null)
			VellaniaApi.mVellaniaApiNotify.vellaniaWindowDidDisappearNotification();
	}

}
