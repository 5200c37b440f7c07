/*
 * Stand-in for the Vellania engine's account server, a sign-in service that can't be had here.
 * It issues a new account id for each quick login, and does nothing else.
 */
package com.vellania.engine.server;

public class AccountServer {

	private static long lastAccount = 100000;

	public static synchronized String quickLogin() {
		return String.valueOf(++lastAccount);
	}
}
