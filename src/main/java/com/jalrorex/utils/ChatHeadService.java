/*
 * Floats a face icon over other apps and, every two seconds, checks which app is in front. When
 * that app matches one of the listed messaging packages, the icon is shown and the dialog's list
 * view is told the package; otherwise the icon is shrunk to zero size and hidden. onCreate
 * inflates the list and head-button view once and hosts it in a bottom dialog, and onDestroy stops
 * the polling, removes the icon and dismisses the dialog.
 */
package com.jalrorex.utils;

import android.app.ActivityManager;
import android.app.Dialog;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.IBinder;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.jalrorex.s.CustomListView;
import com.jalrorex.ui.ChatHeadCallback;
import com.jalrorex.ui.StickerView;

import java.util.List;

import stickomeme.meme.generator.R;

public class ChatHeadService extends Service implements ChatHeadCallback,
		ListItemListener {
	WindowManager windowManager;
	ImageView chatHead;
	private int dialogWidth = 200;
	private ImageView headButton;
	Dialog dialog;
	WindowManager.LayoutParams layoutParams;
	View contentView;
	CustomListView listView;
	/**
	 * Matching is by substring in this order, and the first entry contained in a name wins.
	 */
	static String[] messagingApps = { "com.kakao.talk", "com.android.mms",
			"com.whatsapp", "com.facebook.orca",
			"com.facebook.katana", "com.google.android.talk",
			"com.tencent.mm", "com.viber.voip", "jp.naver.line.android",
			"com.bsb.hike", "com.bbm" };
	Context context;

	@Override
	public void setBGColor(int color) {
	}

	/**
	 * Returns the index of the first package contained in the name, or -1;
	 * "com.whatsapp.Conversation" gives 2.
	 */
	private int indexOfMessagingApp(String runningTaskActName) {
		for (int i = 0; i < messagingApps.length; i++) {
			if (runningTaskActName.contains(messagingApps[i])) {
				return i;
			}
		}
		return -1;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	/**
	 * Last matched package; it stays set after the icon hides.
	 */
	String currentPackage = "";
	Handler handler;

	@Override
	public void onCreate() {
		super.onCreate();
		context = this;
		windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
		contentView = ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE))
				.inflate(R.layout.activity_main_chath, null);
		listView = (CustomListView) contentView
				.findViewById(R.id.custom_list);
		// Item callbacks from the list come back to this service through ListItemListener.
		listView.setListner(this);

		// setupDialog, called next, makes contentView the dialog's content, so the view and its
		// listeners must exist before it runs.
		headButton = (ImageView) contentView.findViewById(R.id.chat_head);
		headButton.setOnClickListener(new ChatHeadClickListener(this));
		// Prepare the dialog
		setupDialog();

		chatHead = new ImageView(context);
		chatHead.setImageResource(R.drawable.face);
		// TYPE_PHONE lets the icon draw above other apps, and FLAG_NOT_FOCUSABLE leaves key input
		// to the app underneath.
		layoutParams = new WindowManager.LayoutParams(
				WindowManager.LayoutParams.WRAP_CONTENT,
				WindowManager.LayoutParams.WRAP_CONTENT,
				WindowManager.LayoutParams.TYPE_PHONE,
				WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
				PixelFormat.TRANSLUCENT);
		layoutParams.gravity = Gravity.TOP;
		layoutParams.x = 0;
		layoutParams.y = 0;

		chatHead.setOnTouchListener(new ChatHeadTouchListener(this));

		// The icon is added visible; the first check, queued right after, decides whether it stays
		// that way.
		windowManager.addView(chatHead, layoutParams);

		// Created in onCreate, so it runs on the service's main thread.
		handler = new ChatHeadHandler(this);

		// 1000 starts the periodic foreground check
		handler.sendEmptyMessage(1000);

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		System.out.println("fore   ======onDestroy =====");
		// Any code other than 1000 stops the loop; 1001 is used here.
		handler.sendEmptyMessage(1001);
		windowManager.removeView(chatHead);
		dialog.dismiss();

	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// START_STICKY asks the system to recreate the service after it is killed, and onCreate
		// then adds the icon and restarts polling.
		return START_STICKY;
	}

	/**
	 * Run by ChatHeadHandler every two seconds; only the top task is requested.
	 */
	final void checkForegroundApp() {
		ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);

		List<ActivityManager.RunningTaskInfo> tasks = activityManager
				.getRunningTasks(1);
		// With no task info, the icon is hidden only when it is visible and all three objects
		// exist; otherwise nothing changes.
		if (tasks.size() == 0) {
			if (chatHead != null && chatHead.getVisibility() == View.VISIBLE
					&& layoutParams != null && windowManager != null) {
				chatHead.setVisibility(View.GONE);
				// Zero width and height keep the hidden window from taking space; the show
				// branches restore WRAP_CONTENT.
				layoutParams.width = 0;
				layoutParams.height = 0;
				layoutParams.dimAmount = 0;
				windowManager.updateViewLayout(chatHead, layoutParams);

			}

			return;
		}

		ActivityManager.RunningTaskInfo topTask = tasks.get(0);
		// This placeholder matches no package, so a task without a top activity can only show the
		// icon through the process check.
		String runningTaskActName = "undefinedtask";

		if (topTask != null && topTask.topActivity != null) {
			runningTaskActName = topTask.topActivity.getClassName();
		}
		List<ActivityManager.RunningAppProcessInfo> processes = activityManager
				.getRunningAppProcesses();
		// The first running process is checked first when it is in the foreground, with the top
		// activity's class name as the fallback. Either match is ignored while the dialog is open,
		// so the head stays in its current state.
		if (processes != null
				&& processes.size() > 0
				&& processes.get(0).importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
				&& indexOfMessagingApp(processes.get(0).processName) != -1
				&& dialog != null
				&& !dialog.isShowing()) {
			// The lookup repeats the one in the condition and gives the same index.
			currentPackage = messagingApps[indexOfMessagingApp(processes.get(0).processName)];
			listView.setPacakegeName(currentPackage);

			System.out.println("packege is hh" + currentPackage);
			chatHead.setVisibility(View.VISIBLE);
			layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
			layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

			windowManager.updateViewLayout(chatHead, layoutParams);
		} else if (indexOfMessagingApp(runningTaskActName) != -1
				&& dialog != null
				&& !dialog.isShowing()) {
			currentPackage = messagingApps[indexOfMessagingApp(runningTaskActName)];
			listView.setPacakegeName(currentPackage);
			chatHead.setVisibility(View.VISIBLE);
			layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
			layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

			windowManager.updateViewLayout(chatHead, layoutParams);
		} else {
			// Reached when neither check matches, and also whenever the dialog is null or showing,
			// so an open dialog hides the icon on the next poll.
			chatHead.setVisibility(View.GONE);
			layoutParams.width = 0;
			layoutParams.height = 0;
			layoutParams.dimAmount = 0;
			windowManager.updateViewLayout(chatHead, layoutParams);

		}
	}

	@Override
	public StickerView getItemAt(float x, float y) {
		return null;
	}

	/**
	 * The dialog uses TYPE_PHONE so a service can show it over other apps; it sits at the bottom
	 * at full width, and a touch outside closes it.
	 */
	private void setupDialog() {

		// Create Custom Dialog
		dialog = new Dialog(context);
		dialog.getWindow().setType(
				WindowManager.LayoutParams.TYPE_PHONE);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().setGravity(Gravity.BOTTOM);
		dialog.setContentView(contentView);
		dialog.setCanceledOnTouchOutside(true);
		dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
				WindowManager.LayoutParams.WRAP_CONTENT);
		dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;

		dialog.getWindow().setBackgroundDrawable(
				new ColorDrawable(0xFF0000));
		// Overwrites the default of 200 with the screen width in pixels, so a 1080-pixel-wide
		// screen gives 1080.
		dialogWidth = context.getResources().getDisplayMetrics().widthPixels;
	}

	@Override
	public void dismissDialog() {
		dialog.dismiss();

	}

}
