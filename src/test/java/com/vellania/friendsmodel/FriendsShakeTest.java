/*
 * Feeds the ShakeDetector of a live FriendsShake accelerometer samples, advancing the main
 * looper's clock between them. Checks the screen reset, the 2 s delay and the blocked toast. Setup
 * fills the list and opens the drawer so that a reset can be seen. It also sends a still sample,
 * so later samples have one before them.
 */
package com.vellania.friendsmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.Sensor;
import android.os.Looper;
import android.view.View;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

/**
 * ShakeDetector reads System.currentTimeMillis: instrumenting its package puts it on the test's clock.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.vellania.friendsmodel")
public class FriendsShakeTest {

	private ActivityController<FriendsShake> controller;
	private FriendsShake screen;

	@Before
	public void openTheScreen() {
		controller = Robolectric.buildActivity(FriendsShake.class).setup();
		screen = controller.get();
		screen.listAdapter.add("friend");
		screen.menu.open();
		sample(0, 100);
	}

	/**
	 * An accelerometer sample of x, ms after the last one.
	 */
	private void sample(float x, long ms) {
		// Advancing the looper moves the clock that ShakeDetector reads, and so sets the gap since
		// the previous sample.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
		screen.shakeDetector.onSensorChanged(SensorEventBuilder.newBuilder()
				.setSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER))
				.setValues(new float[] { x, 0, 9.8f }).build());
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void aShakeResetsTheScreenUntilTwoSecondsLater() {
		// x going from 0 to 60 within 100 ms is a shake: the view is hidden, the drawer closed and
		// the list emptied.
		sample(60, 100);
		assertEquals(View.GONE, screen.shakeView.getVisibility());
		assertFalse(screen.menu.isOpened());
		assertEquals(0, screen.listAdapter.getCount());

		// At 1900 ms the view is still hidden. The next 100 ms reach 2 s, and ShakeDelayedTask
		// shows the view again.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
		assertEquals(View.GONE, screen.shakeView.getVisibility());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		assertEquals(View.VISIBLE, screen.shakeView.getVisibility());
		assertNull(ShadowToast.getLatestToast());
	}

	@Test
	public void aShakeDuringAShakeOrWhilePausedIsBlocked() {
		sample(60, 100);
		// The swing from 60 back to 0 during the shake is a second shake, and it is blocked with
		// the toast.
		sample(0, 100);
		assertEquals("请稍后再摇", ShadowToast.getTextOfLatestToast());

		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		screen.listAdapter.add("friend");
		// While paused, a shake is blocked as well: a second toast appears, and the view and list
		// stay as they are.
		controller.pause();
		sample(0, 100);
		sample(60, 100);
		assertEquals(2, ShadowToast.shownToastCount());
		assertEquals(View.VISIBLE, screen.shakeView.getVisibility());
		assertEquals(1, screen.listAdapter.getCount());
	}

	@Test
	public void slowOrTooCloseSamplesAreNoShake() {
		// x going from 0 to 15 is no shake, and the jump to 60 only 50 ms later is not one either.
		sample(15, 100);
		sample(60, 50);

		assertEquals(View.VISIBLE, screen.shakeView.getVisibility());
		assertEquals(1, screen.listAdapter.getCount());
		assertNull(ShadowToast.getLatestToast());
	}
}
