/*
 * Registered by registerShowUserProfileNotify and cleared by FD_CloseEngine. The tests pass null
 * for both JSON arguments.
 */
package com.vellania.engine.api;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A player picked in the engine's profiles, with that player's game account info.
 */
public interface VellaniaApiShowGameProfile {

	void FD_DidSelectedUserGameInfoNotification(String aVellaniaId, String aVellaniaName, JSONObject aGameAccountInfo, JSONArray aHistoryAccountList);
}
