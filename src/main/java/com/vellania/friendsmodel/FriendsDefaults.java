package com.vellania.friendsmodel;

/**
 * Defaults of the friends screens.
 */
public class FriendsDefaults {

	/**
	 * The friends order when none is stored.
	 */
	public static final int defaultOrderBy = 0;
}
