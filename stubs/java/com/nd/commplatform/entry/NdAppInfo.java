/*
 * Stand-in for the 91 platform SDK's app info; see com.nd.commplatform.NdCommplatform.
 */
package com.nd.commplatform.entry;

import android.content.Context;

/**
 * Holds app id, key and an unread context.
 */
public class NdAppInfo {

	private Context ctx;
	private int appId;
	private String appKey;

	public void setCtx(Context ctx) {
		this.ctx = ctx;
	}

	public void setAppId(int appId) {
		this.appId = appId;
	}

	public int getAppId() {
		return appId;
	}

	public void setAppKey(String appKey) {
		this.appKey = appKey;
	}

	public String getAppKey() {
		return appKey;
	}
}
