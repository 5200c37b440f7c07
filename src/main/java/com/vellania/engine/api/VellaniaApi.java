/*
 * Keeps all engine state in static fields, so a process has one engine. FD_InitEngine stores the
 * context and the main listener, and FD_SetGameId stores the account. The icon and window methods
 * build their views from that state, so FD_InitEngine must come before FD_ShowVellaniaIcon.
 * FD_CloseEngine undoes init, removes the icon and closes an open window. Listener calls go out
 * through VellaniaApiDoNotify.
 */
package com.vellania.engine.api;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.vellania.cityholder91.R;
import com.vellania.engine.server.AccountServer;

/**
 * The Vellania engine: its quick-login window, floating icon, game account and listeners. Engine
 * events reach the listeners through VellaniaApiDoNotify.
 */
public class VellaniaApi {

	/**
	 * Package-private, so the tests in this package read and set them directly.
	 */
	static VellaniaApiNotify mVellaniaApiNotify = null;
	static VellaniaApiLoginNotify mVellaniaApiLoginNotify = null;
	static VellaniaApiQuickLoginNotify mVellaniaApiQuickLoginNotify = null;
	static VellaniaApiShowGameProfile mVellaniaApiShowGameProfile = null;

	static Context mContext = null;
	/**
	 * 0 means no background was set, and the window keeps its default.
	 */
	static int mEngineBg = 0;
	static String mGameId = null;
	static String mGameChannel = null;
	static ImageView mIcon = null;
	static AlertDialog mWindow = null;

	/**
	 * The drawable that the engine's window shows as its background.
	 */
	public static void FD_SetEngineBg(int resId) {
		mEngineBg = resId;
	}

	public static void FD_InitEngine(Context context, String appId, VellaniaApiNotify notify) {
		mContext = context;
		mVellaniaApiNotify = notify;
		// The listener is stored before the init notification goes out, so the new listener hears
		// it.
		VellaniaApiDoNotify.FD_DidFinishInitNotification(appId);
	}

	public static void registerShowUserProfileNotify(VellaniaApiShowGameProfile notify) {
		mVellaniaApiShowGameProfile = notify;
	}

	/**
	 * The floating icon lies over the game on the initialised context's window. Before init there
	 * is no window, and nothing is shown.
	 */
	public static void FD_ShowVellaniaIcon() {
		if (mContext == null)
			return;
		// The icon is built and attached only once. Later calls only make it visible again, so
		// repeated shows never add a second view.
		if (mIcon == null) {
			mIcon = new ImageView(mContext);
			mIcon.setImageResource(R.drawable.vellania_icon);
			// The icon goes at the top left of the decor view at its own size. The cast needs the
			// init context to be an Activity.
			ViewGroup decor = (ViewGroup) ((Activity) mContext).getWindow().getDecorView();
			decor.addView(mIcon, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.LEFT));
		}
		mIcon.setVisibility(View.VISIBLE);
	}

	public static void FD_HideVellaniaIcon() {
		if (mIcon != null)
			mIcon.setVisibility(View.GONE);
	}

	/**
	 * 设置游戏账号id与渠道
	 */
	public static void FD_SetGameId(Context context, String game_id, String channel) {
		// Stored as given, null included. The quick-login button sends mGameId.
		mGameId = game_id;
		mGameChannel = channel;
	}

	/**
	 * Login reports the game account and the account that the account server issues; cancel
	 * reports only that. Either closes the window.
	 */
	public static void FD_showQuickLoginView(Context context, VellaniaApiQuickLoginNotify notify) {
		mVellaniaApiQuickLoginNotify = notify;
		// Each call builds a new dialog and replaces both mWindow and the registered listener. The
		// dialog cannot be cancelled, so only its two buttons close it.
		mWindow = new AlertDialog.Builder(context)
				.setTitle(R.string.quick_login_title)
				.setCancelable(false)
				.setPositiveButton(R.string.quick_login, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// AccountServer.quickLogin runs inside the click, and its result goes out
						// as the second argument.
						VellaniaApiDoNotify.FD_DidFinishQuickLogin(mGameId, AccountServer.quickLogin());
					}
				})
				.setNegativeButton(R.string.quick_login_cancel, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						VellaniaApiDoNotify.FD_DidCancelQuickLogin();
					}
				})
				.setOnDismissListener(new DialogInterface.OnDismissListener() {
					@Override
					public void onDismiss(DialogInterface dialog) {
						// Runs after either button closes the window, so the disappear event
						// follows every shown window.
						mWindow = null;
						VellaniaApiDoNotify.vellaniaWindowDidDisappearNotification();
					}
				})
				.create();
		// The background is applied before show, so the window appears with it.
		if (mEngineBg != 0)
			mWindow.getWindow().setBackgroundDrawableResource(mEngineBg);
		mWindow.show();
		VellaniaApiDoNotify.vellaniaWindowDidAppearNotification();
	}

	/**
	 * Removes the icon, closes an open window and drops the listeners.
	 */
	public static void FD_CloseEngine(Context context) {
		// Detaching the icon and clearing the field makes a later show build and attach a new
		// icon.
		if (mIcon != null) {
			((ViewGroup) mIcon.getParent()).removeView(mIcon);
			mIcon = null;
		}
		if (mWindow != null)
			mWindow.dismiss();
		mVellaniaApiNotify = null;
		mVellaniaApiLoginNotify = null;
		mVellaniaApiQuickLoginNotify = null;
		mVellaniaApiShowGameProfile = null;
		// With no context, FD_ShowVellaniaIcon does nothing until the next init.
		mContext = null;
	}
}
