/*
 * Stand-in for the 91 platform SDK's floating toolbar; see com.nd.commplatform.NdCommplatform.
 * It draws nothing and logs what the real toolbar would do.
 */
package com.nd.commplatform.gc.widget;

import android.content.Context;
import android.util.Log;

public class NdToolBar {

	static final String TAG = "NdToolBar";

	/**
	 * The place is ignored here; the real toolbar docks at that place.
	 */
	public static NdToolBar create(Context context, int place) {
		return new NdToolBar();
	}

	public void show() {
		Log.i(TAG, "show");
	}

	public void recycle() {
		Log.i(TAG, "recycle");
	}
}
