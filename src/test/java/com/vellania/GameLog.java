/*
 * Gathers, in the order they were logged, the messages that Robolectric's ShadowLog captured under
 * one tag. TO_GAME is the prefix of each message the game receives.
 */
package com.vellania;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.shadows.ShadowLog;

/**
 * What the stand-ins logged under a tag: the game's messages under "UnitySendMessage".
 */
public class GameLog {

	public static final String TO_GAME = "VellaniaLib.VellaniaReceiver ";

	public static List<String> logged(String tag) {
		List<String> messages = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			messages.add(item.msg);
		}
		return messages;
	}
}
