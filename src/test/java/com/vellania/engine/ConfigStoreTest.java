/*
 * Checks ConfigStore against the friendouconfig table of its shared DatabaseHelper. Some setters
 * create the single row, and update-only setters change nothing until that row exists. With no
 * row, the getters return fixed defaults. -1 is never stored for the message settings. rows()
 * counts rows through queryConfig.
 */
package com.vellania.engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import com.vellania.friendsmodel.FriendsDefaults;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ConfigStoreTest {

	private ConfigStore config;

	/**
	 * The store and its database outlive a test: each test starts from an empty table.
	 */
	@Before
	public void openTheStore() {
		config = ConfigStore.getInstance(RuntimeEnvironment.getApplication());
		// Deletes every row straight through the database, so each test starts from the no-row
		// defaults.
		config.database.getWritableDatabase().delete("friendouconfig", null, null);
	}

	private int rows() {
		Cursor cursor = config.queryConfig();
		int rows = cursor.getCount();
		// Closed here, so repeated counts leave no cursor open.
		cursor.close();
		return rows;
	}

	@Test
	public void settingsAreReadBackFromASingleRow() {
		config.setScreenOrientation(2);
		// 1234567890123 is larger than the int maximum of 2147483647, so reading it back shows the
		// time is kept as a long.
		config.setRemindUpdateTime(1234567890123L);
		config.setNearbyInfo("near");
		config.setFriendsOrderBy(3);
		config.setVersionCode("1.2");
		config.setMessageRemind(1);
		config.setStatus(false);
		// A null notify count id reads back as "0", the same value as with no row.
		config.setNotifyCountId(null);
		config.setHaveLoadChattingList();
		config.setBeAddNeedVerify(true);

		// All ten writes land in one row.
		assertEquals(1, rows());
		assertEquals(2, config.getScreenOrientation());
		assertEquals(1234567890123L, config.getRemindUpdateTime());
		assertEquals("near", config.getNearbyInfo());
		assertEquals(3, config.getFriendsOrderBy());
		assertEquals("1.2", config.getVersionCode());
		assertEquals(1, config.getMessageRemind());
		assertFalse(config.getStatus());
		assertEquals("0", config.getNotifyCountId());
		assertTrue(config.hasLoadChattingList());
		// Never set here, so it reads as not loaded.
		assertFalse(config.hasLoadBlacklist());
		assertTrue(config.isBeAddNeedVerify());
	}

	@Test
	public void defaultsWithNoRow() {
		// With no row: message remind is -1, need-login and status are true, notify count id is
		// "0", strings are null, numbers are 0 and the other flags are false.
		assertEquals(0, rows());
		assertEquals(0, config.getScreenOrientation());
		assertEquals(0, config.getRemindUpdateTime());
		assertNull(config.getNearbyInfo());
		assertEquals(FriendsDefaults.defaultOrderBy, config.getFriendsOrderBy());
		assertEquals(0, config.getSyncContactTime());
		assertTrue(config.isNeedLogin());
		assertNull(config.getVersionCode());
		assertEquals(-1, config.getMessageRemind());
		assertEquals(0, config.getMessageVibration());
		assertTrue(config.getStatus());
		assertEquals("0", config.getNotifyCountId());
		assertFalse(config.hasLoadChattingList());
		assertFalse(config.hasLoadBlacklist());
		assertFalse(config.isBeAddNeedVerify());
		assertFalse(config.hasShowWelcome());
	}

	@Test
	public void updateOnlySettersNeedARow() {
		// With no row, these three writes are dropped.
		config.setSyncContactTime(5);
		config.setNeedLogin(false);
		config.setHaveShowWelcome();
		assertEquals(0, rows());
		assertEquals(0, config.getSyncContactTime());
		assertTrue(config.isNeedLogin());
		assertFalse(config.hasShowWelcome());

		// setStatus(true) creates the row and turns isNeedLogin false. After that, the three
		// update-only writes take effect.
		config.setStatus(true);
		assertFalse(config.isNeedLogin());
		config.setSyncContactTime(5);
		config.setNeedLogin(true);
		config.setHaveShowWelcome();
		assertEquals(5, config.getSyncContactTime());
		assertTrue(config.isNeedLogin());
		assertTrue(config.hasShowWelcome());
		assertEquals(1, rows());
	}

	@Test
	public void minusOneIsNeverWritten() {
		// A -1 write is skipped whether or not a row exists.
		config.setMessageRemind(-1);
		config.setMessageVibration(-1);
		config.setMessagePush(-1);
		assertEquals(0, rows());

		config.setMessageRemind(2);
		config.setMessageVibration(1);
		config.setMessageRemind(-1);
		config.setMessageVibration(-1);
		config.setMessagePush(-1);
		// The stored 2 and 1 survive the later -1 writes.
		assertEquals(2, config.getMessageRemind());
		assertEquals(1, config.getMessageVibration());
		assertEquals(1, rows());
	}
}
