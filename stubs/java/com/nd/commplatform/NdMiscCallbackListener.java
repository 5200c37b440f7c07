/*
 * Stand-in for the 91 platform SDK's account and payment callbacks; see NdCommplatform.
 */
package com.nd.commplatform;

public class NdMiscCallbackListener {

	public interface OnSwitchAccountListener {
		void onSwitchAccount(int type);
	}

	public interface OnLoginProcessListener {
		void finishLoginProcess(int code);
	}

	public interface OnPayProcessListener {
		void finishPayProcess(int code);
	}
}
