/*
 * Checks that CityHolderNativeActivity starts the same player and toolbar as CityHolderActivity,
 * with a black player background, an RGB_565 window format and the fullscreen check shared from
 * CityHolderActivityTest.
 */
package com.vellania.cityholder;

import static com.vellania.GameLog.logged;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;

import com.unity3d.player.UnityPlayer;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPowerManager;

@RunWith(RobolectricTestRunner.class)
public class CityHolderNativeActivityTest {

	@Test
	public void startsThePlayerOnNativeActivityIn16BitColourOnBlack() {
		CityHolderNativeActivity activity = Robolectric.buildActivity(CityHolderNativeActivity.class).setup().get();

		View player = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		assertTrue(player instanceof UnityPlayer);
		// The cast expects a ColorDrawable, so any other background fails the test with a
		// ClassCastException.
		assertEquals(Color.BLACK, ((ColorDrawable) player.getBackground()).getColor());
		assertEquals(PixelFormat.RGB_565, activity.getWindow().getAttributes().format);
		assertTrue(CityHolderActivityTest.fullscreen(activity));
		// The same log lines as CityHolderActivity's setup, so both activities start the player in
		// the same way.
		assertEquals(Arrays.asList("init 1 false", "resume"), logged("UnityPlayer"));
		assertEquals(Arrays.asList("show"), logged("NdToolBar"));
		assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
	}
}
