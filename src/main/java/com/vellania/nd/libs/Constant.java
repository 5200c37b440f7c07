/*
 * App id and key that NDLibs.initApp puts into NdAppInfo before SDK init.
 */
package com.vellania.nd.libs;

public class Constant {
	
	public static final int    appID_91Bean    = 0;
	public static final String appKEY_91Bean   = "YOUR_91_APP_KEY";

}
