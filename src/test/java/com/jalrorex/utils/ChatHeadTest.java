/*
 * Drives ChatHeadService under Robolectric. inFront fakes the foreground process and top activity
 * through the shadow ActivityManager, then moves the main looper on so a check in the service
 * runs. The tests then read chatHead visibility, layoutParams, currentPackage and dialog to see
 * how the head follows the app in front, how a drag moves it and where a tapped sticker is sent.
 */
package com.jalrorex.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.app.ActivityManager.RunningTaskInfo;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import java.time.Duration;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import stickomeme.meme.generator.R;

@RunWith(RobolectricTestRunner.class)
public class ChatHeadTest {
	private final Application app = RuntimeEnvironment.getApplication();
	/**
	 * JUnit makes a new instance for each test method, so each test gets its own freshly created
	 * service.
	 */
	private final ServiceController<ChatHeadService> controller = Robolectric
			.buildService(ChatHeadService.class).create();
	private final ChatHeadService service = controller.get();

	/** Puts the process and the top activity in front, then lets one check run. */
	private void inFront(String process, String topActivity) {
		RunningAppProcessInfo info = new RunningAppProcessInfo(process, 1, null);
		info.importance = RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
		RunningTaskInfo task = new RunningTaskInfo();
		task.topActivity = new ComponentName("any", topActivity);
		ActivityManager manager = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
		shadowOf(manager).setProcesses(Collections.singletonList(info));
		shadowOf(manager).setTasks(Collections.singletonList(task));
		// Time moves on the main looper's clock rather than in real time, so the check runs
		// without sleeping.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
	}

	private void touch(int action, float x, float y) {
		service.chatHead.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
	}

	@Test
	public void headShowsOverMessagingAppsOnly() {
		// With com.whatsapp in front the head shows. An unknown process hides it unless its top
		// activity belongs to com.viber.voip, which then becomes currentPackage.
		inFront("com.whatsapp", "some.Activity");
		assertEquals(View.VISIBLE, service.chatHead.getVisibility());
		inFront("other.app", "other.Activity");
		assertEquals(View.GONE, service.chatHead.getVisibility());
		inFront("other.app", "com.viber.voip.Chat");
		assertEquals(View.VISIBLE, service.chatHead.getVisibility());
		assertEquals("com.viber.voip", service.currentPackage);
		// While the dialog shows, the head is hidden and its width set to 0, even with a messaging
		// app in front.
		service.dialog.show();
		inFront("com.whatsapp", "com.viber.voip.Chat");
		assertEquals(View.GONE, service.chatHead.getVisibility());
		assertEquals(0, service.layoutParams.width);

		// After destroy the dialog is closed, the head is detached, and later checks keep it GONE.
		controller.destroy();
		assertFalse(service.dialog.isShowing());
		assertFalse(service.chatHead.isAttachedToWindow());
		inFront("com.whatsapp", "some.Activity");
		assertEquals(View.GONE, service.chatHead.getVisibility());
	}

	@Test
	public void headIsDraggedAndATapOpensTheDialog() {
		// The drag moves layoutParams by the finger's travel: (60 - 10, 90 - 10) gives x 50 and y
		// 80. An UP that ends a move does not open the dialog.
		touch(MotionEvent.ACTION_DOWN, 10, 10);
		touch(MotionEvent.ACTION_MOVE, 60, 90);
		touch(MotionEvent.ACTION_UP, 60, 90);
		assertEquals(50, service.layoutParams.x);
		assertEquals(80, service.layoutParams.y);
		assertFalse(service.dialog.isShowing());

		// DOWN and UP at one point count as a tap and show the dialog. Clicking chat_head inside
		// contentView closes it.
		touch(MotionEvent.ACTION_DOWN, 60, 90);
		touch(MotionEvent.ACTION_UP, 60, 90);
		assertTrue(service.dialog.isShowing());
		service.contentView.findViewById(R.id.chat_head).performClick();
		assertFalse(service.dialog.isShowing());
	}

	@Test
	public void tappedStickerIsSentToTheAppInFront() {
		// With com.whatsapp in front, tapping item 30 starts an ACTION_SEND limited to that
		// package, carrying a stream extra, and closes the dialog.
		inFront("com.whatsapp", "some.Activity");
		service.dialog.show();
		service.listView.performItemClick(null, 30, 30);
		Intent sent = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, sent.getAction());
		assertEquals("com.whatsapp", sent.getPackage());
		assertNotNull(sent.getParcelableExtra(Intent.EXTRA_STREAM));
		assertFalse(service.dialog.isShowing());
	}

	@Test
	public void receiverAnswersOnlyTheStickerRequest() {
		// Of the two broadcasts only shree_ganesh_get_stickers gets an answer. The list holds both
		// sent intents plus one reply at index 2 that carries StickerManager.stickersData.
		app.sendBroadcast(new Intent("other_action"));
		app.sendBroadcast(new Intent("shree_ganesh_get_stickers"));
		shadowOf(Looper.getMainLooper()).idle();
		List<Intent> sent = shadowOf(app).getBroadcastIntents();
		assertEquals(3, sent.size());
		assertEquals("shree_ganesh_send_stickers", sent.get(2).getAction());
		assertEquals(StickerManager.stickersData, sent.get(2).getSerializableExtra("extra_stickers_data"));
	}
}
