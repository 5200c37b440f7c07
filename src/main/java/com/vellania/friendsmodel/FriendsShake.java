/*
 * Builds the shake screen's views and list in onCreate, and hands the screen to a
 * FriendsShakeHandler set as the ShakeDetector's listener. ShakeDelayedTask reaches the screen
 * through handler.shake and writes its fields directly. mIsShaking is the state they share:
 * resetState sets it, the delayed task clears it and ShakeGuard reads it.
 */
package com.vellania.friendsmodel;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.ArrayAdapter;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SlidingDrawer;
import android.widget.Toast;

import com.vellania.cityholder91.R;

/**
 * The friends shake screen. A ShakeDetector reports shakes to a FriendsShakeHandler, which resets
 * the screen; ShakeDelayedTask ends each shake 2 s later.
 */
public class FriendsShake extends Activity {

	/**
	 * The only message code that the handler below acts on.
	 */
	final int shakeBlockedMsg = 1;

	/** True between onPause and onResume. */
	boolean mIsOnPause = false;

	/** True from an allowed shake until its ShakeDelayedTask has run. */
	public boolean mIsShaking = false;

	ImageView shakeView;
	Chronometer gameView;
	SlidingDrawer menu;
	ListView list;
	ArrayAdapter<String> listAdapter;
	ShakeDetector shakeDetector;

	/**
	 * A Handler built with no Looper uses the Looper of the thread that creates it. An activity is
	 * created on the main thread, so a message sent from any thread shows the toast there.
	 */
	private final Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == shakeBlockedMsg) {
				Toast.makeText(FriendsShake.this, R.string.shake_blocked, Toast.LENGTH_SHORT).show();
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.friends_shake);
		shakeView = findViewById(R.id.shakeView);
		gameView = findViewById(R.id.gameView);
		menu = findViewById(R.id.menu);
		list = findViewById(R.id.list);
		listAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1);
		list.setAdapter(listAdapter);

		shakeDetector = new ShakeDetector(this);
		shakeDetector.setListener(new FriendsShakeHandler(this));
	}

	@Override
	protected void onResume() {
		super.onResume();
		mIsOnPause = false;
	}

	@Override
	protected void onPause() {
		super.onPause();
		mIsOnPause = true;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		shakeDetector.unregister();
	}

	/**
	 * A shake begins: ShakeGuard allows no other until it ends.
	 */
	void resetState() {
		mIsShaking = true;
	}

	void clearList() {
		// The adapter is the list view's only data, so this empties the list on screen.
		listAdapter.clear();
	}

	void SendEmptyMessage(int what) {
		handler.sendEmptyMessage(what);
	}
}
