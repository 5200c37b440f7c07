/*
 * Held in VellaniaApi.mVellaniaApiLoginNotify, which VellaniaApi never sets and FD_CloseEngine
 * clears.
 */
package com.vellania.engine.api;

/**
 * Login results, reached through VellaniaApiDoNotify while one is registered.
 */
public interface VellaniaApiLoginNotify {

	void FD_DidFinishLogin(String gameAccountID);

	void FD_DidCancelLogin();
}
