/*
 * Hosts the Unity player inside a NativeActivity, drawing through the player's own view rather
 * than the native surface. onCreate creates the player before the superclass runs, gives the
 * window surface back, sets a 16-bit window format and full screen, and initialises the player. It
 * then sets the player's view as the content and creates VellaniaLibs, NDLibs and a full wake
 * lock. Pause, resume and destroy drive the player, the lock and the helpers in the same way as in
 * the plain activity host. onStop and onResume share the isActive flag to detect a return from the
 * background, which sends IGS.FDOU_APP_BACKGROUND_AWAKE and opens the NdCommplatform pause page.
 */
package com.vellania.cityholder;

import android.app.ActivityManager;
import android.app.NativeActivity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.PowerManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.vellania.nd.libs.NDLibs;
import com.vellania.unity3d.libs.VellaniaLibs;
import com.vellania.unity3d.libs.IGS;
import com.nd.commplatform.NdCommplatform;
import com.nd.commplatform.NdPageCallbackListener;
import com.unity3d.player.UnityPlayer;

import java.util.List;

public class CityHolderNativeActivity extends NativeActivity
{
	protected UnityPlayer mUnityPlayer;
    
    static Context mContext = null;
    VellaniaLibs mfriendou_libs = null;
    NDLibs	mnd_libs = null;
    PowerManager powerManager = null;
    PowerManager.WakeLock wakeLock = null;
    

	
    // Setup activity layout
    @Override protected void onCreate (Bundle savedInstanceState)
    {
    	// The player is created before super.onCreate, so it already exists while NativeActivity
    	// sets up its window.
    	mUnityPlayer = new UnityPlayer(this);
    	mContext = this;
    	
    	// A window feature can only be requested before content is added, which is why this call
    	// comes ahead of super.onCreate and setContentView.
    	this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		
    	super.onCreate(savedInstanceState);
    	
    	// NativeActivity takes the window surface in onCreate; hand it back so the Unity view can draw
		this.getWindow().takeSurface(null);
    	
    	this.setTheme(android.R.style.Theme_NoTitleBar_Fullscreen);
    	
		// RGB_565 is a 16-bit pixel format, in line with init being called without 32-bit colour
		// below.
		this.getWindow().setFormat(PixelFormat.RGB_565);
    	
    	
    	if (mUnityPlayer.getSettings().getBoolean("hide_status_bar", true))
			    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				            WindowManager.LayoutParams.FLAG_FULLSCREEN);

		// gles_mode defaults to 1 when the player settings lack it.
		int glesMode = mUnityPlayer.getSettings().getInt("gles_mode", 1);
		boolean trueColor8888 = false;
		mUnityPlayer.init(glesMode, trueColor8888);
		
		
		View playerView = mUnityPlayer.getView();
		// A black background shows behind the player view until it draws its first frame.
		playerView.setBackgroundResource(android.R.color.black);
		
		
		setContentView(playerView);
		playerView.requestFocus();
		
		mfriendou_libs = new VellaniaLibs(this);
		mnd_libs = new NDLibs(this,  mUnityPlayer.getView());
		
		powerManager = (PowerManager) this.getSystemService(Context.POWER_SERVICE);
		
		// The lock is created unheld; only onResume acquires it and only onPause releases it.
		wakeLock = powerManager.newWakeLock(PowerManager.FULL_WAKE_LOCK, "My Lock");
		
		
		
    }
	
    
    
    @Override protected void onDestroy ()
    {
    	super.onDestroy();
    	
    	// The player quits before the two helpers are shut down and nulled; a null check guards
    	// each helper.
    	mUnityPlayer.quit();

    	if(mfriendou_libs != null)
    	{
    		mfriendou_libs.CloseEngine();
    		mfriendou_libs=null;
    	}
    	if(mnd_libs != null)
    	{
    		mnd_libs.onDestroy();
    		mnd_libs = null;
    	}
    	
    }
    
    // Pause Unity
    @Override protected void onPause()
    {
		super.onPause();
		mUnityPlayer.pause();
		// Each release pairs with the acquire in onResume, which keeps this reference-counted lock
		// balanced.
		wakeLock.release();
    }
    
	/**
	 * The flag starts true, so the first resume after creation does not send the wake message.
	 */
	boolean isActive = true;
    // Resume Unity
    @Override protected void onResume()
    {
		super.onResume();
		mUnityPlayer.resume();
		wakeLock.acquire();
		
		// The flag is false only when onStop found the app's process out of the foreground, for
		// example after Home was pressed.
		if(isActive == false)
		{
			isActive = true;
			
			IGS.UnitySendMessage(IGS.FDOU_APP_BACKGROUND_AWAKE, null);
			
			// Asks NdCommplatform to show its pause page; once that completes, a long toast is
			// shown on this activity.
			NdCommplatform.getInstance().ndPause(new NdPageCallbackListener.OnPauseCompleteListener(this) {
				@Override
				public void onComplete() {
					Toast.makeText(CityHolderNativeActivity.this, "退出暂停页", Toast.LENGTH_LONG).show();
				}
			});
		}
    }
	@Override protected void onStop ()
	{
		super.onStop();
		
		// A stop caused by another activity of this app leaves the process foreground, so the flag
		// stays true and no wake message follows.
		if(!isAppOnForeground())
		{
			isActive = false;
		}
	}
	/**
	 * Returns true only when a running process named exactly like the package has
	 * IMPORTANCE_FOREGROUND; a null process list counts as background.
	 */
	public boolean isAppOnForeground() {
		// Returns a list of application processes that are running on the
		// device

		boolean isAppOnForeground = false;
		ActivityManager activityManager = (ActivityManager) getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
		String packageName = getApplicationContext().getPackageName();
		List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
		if (appProcesses == null)
			return isAppOnForeground;

		for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
			// The name of the process that this object is associated with.
			if (appProcess.processName.equals(packageName)
					&& appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
				isAppOnForeground = true;
				break;
			}
		}
		return isAppOnForeground;
	}
    /**
     * Only key presses are routed to the player here; key releases still go through
     * NativeActivity's own handling.
     */
    @Override public boolean onKeyDown(int keyCode, KeyEvent event)
    {
    	return mUnityPlayer.onKeyDown(keyCode, event);
    }
    /**
     * The framework handles the change first, then the player receives the same configuration.
     */
    @Override public void onConfigurationChanged(Configuration newConfig)
    {
		super.onConfigurationChanged(newConfig);
	    mUnityPlayer.configurationChanged(newConfig);
    }
    
    @Override public void onWindowFocusChanged(boolean hasFocus)
    {
		super.onWindowFocusChanged(hasFocus);
	    mUnityPlayer.windowFocusChanged(hasFocus);
    }

}
