/*
 * Posts a fixed notification when a broadcast arrives at one of four set clock times, and does
 * nothing at any other time. onReceive stores the Context in a field and checks the current hour
 * and minute. createNotification then reads that field to build a notification that opens
 * MainActivity.
 */
package com.ixteto.freegiftcodegenerators;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.util.ArrayList;
import java.util.Calendar;

public class AlarmManagerBroadcastReceiver extends BroadcastReceiver {
	public static final String ONE_TIME = "onetime";
	String url;
	private Calendar _calendar;
	private int month, year;
	ArrayList<String> dtEventDate, stMsg;
	Context context;

	@Override
	public void onReceive(Context context, Intent intent) {
		// createNotification reads this field, so it must be set before the time check can call
		// it.
		this.context = context;
		Calendar c = Calendar.getInstance();
		int hour = c.get(Calendar.HOUR_OF_DAY);
		// Matching is to the exact minute: a broadcast at 6:11 or 12:09 posts nothing.
		int min = c.get(Calendar.MINUTE);
		// Notify only at the fixed times of day
		if(hour == 6 && min == 10 || hour == 12 && min == 10 || hour == 18 && min == 10 || hour == 23 && min == 59)
		{
			createNotification();
		}
	}

	private void createNotification() {
		String msgText = "Data Base has been Updated, Get Your Gift Code !!";
		NotificationManager notificationManager = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);
		Intent intent = new Intent(context, MainActivity.class);
		Bitmap image = BitmapFactory.decodeResource(context.getResources(),
				R.drawable.app_icon);
		// Request code 1 with FLAG_CANCEL_CURRENT cancels any earlier matching pending intent
		// before a new one is made.
		PendingIntent pendingIntent = PendingIntent.getActivity(context, 1,
				intent, PendingIntent.FLAG_CANCEL_CURRENT);
		Notification.Builder builder = new Notification.Builder(context);
		// Title and text are left empty; the message appears through the big-text style below.
		builder.setContentTitle("").setContentText("")
				.setSmallIcon(R.drawable.app_icon).setLargeIcon(image)
				.setAutoCancel(true).setPriority(Notification.PRIORITY_HIGH)
				.setContentIntent(pendingIntent);

		// The notification id is fixed at 0, so each posting replaces the previous one instead of
		// stacking.
		Notification notification = new Notification.BigTextStyle(builder)
				.bigText(msgText).build();
		// Show the notification
		notificationManager.notify(0, notification);
	}
}
