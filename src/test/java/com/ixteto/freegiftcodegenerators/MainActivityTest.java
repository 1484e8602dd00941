/*
 * Robolectric tests of the home screen: the grid holds the ten brands in order, a tile tap opens
 * Select_Code with that brand's Menu_List and image, and the minute alarm that MainActivity
 * schedules posts the update notice only when the clock reads 6:10. The alarm test shifts the
 * JVM's default time zone so that the real current time falls on a chosen minute, fires the stored
 * PendingIntent by hand, and restores the zone afterwards. start is shared with MenuTest.
 */
package com.ixteto.freegiftcodegenerators;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.GridView;
import android.widget.TextView;

import com.ixteto.Model.Menu_List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.Calendar;
import java.util.List;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/**
	 * Launches through the package's launcher intent, as a home-screen tap would, and drains the
	 * main looper so posted UI work has run before any assertion.
	 */
	static MainActivity start() {
		Context context = RuntimeEnvironment.getApplication();
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	@Test
	public void startShowsTheTenBrands() {
		GridView grid = (GridView) start().findViewById(R.id.gv_category);
		assertEquals(10, grid.getAdapter().getCount());
		assertEquals("Steam Wallet", title(grid, 0));
		assertEquals("XBox", title(grid, 9));
	}

	/**
	 * Asks the adapter for a fresh view rather than a laid-out child, so the check does not depend
	 * on which rows the grid has laid out.
	 */
	private static String title(GridView grid, int position) {
		return ((TextView) grid.getAdapter().getView(position, null, grid)
				.findViewById(R.id.tv_title)).getText().toString();
	}

	@Test
	public void tileTapOpensThatBrand() {
		MainActivity activity = start();
		GridView grid = (GridView) activity.findViewById(R.id.gv_category);
		// getChildAt only returns laid-out tiles; after start, child 1 is the second tile, eBay.
		grid.getChildAt(1).performClick();
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(Select_Code.class.getName(), next.getComponent().getClassName());
		assertEquals("eBay", ((Menu_List) next.getSerializableExtra("menu_list")).getKey_name());
		assertEquals(R.drawable.ebay, next.getIntExtra("img_path", 0));
	}

	@Test
	public void alarmBringsTheNoticeOnlyAtItsMinutes() throws Exception {
		MainActivity activity = start();
		ShadowAlarmManager alarms = shadowOf((AlarmManager) activity.getSystemService(Context.ALARM_SERVICE));
		ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
		// The interval checks that MainActivity's one-minute repeat was scheduled.
		assertEquals(60 * 1000, alarm.getIntervalMs());
		NotificationManager notices = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
		TimeZone zone = TimeZone.getDefault();
		try {
			// 6:11 first, to show that a minute next to the target posts nothing.
			fireAt(alarm, 6, 11);
			assertEquals(0, shadowOf(notices).size());
			fireAt(alarm, 6, 10);
			List<Notification> posted = shadowOf(notices).getAllNotifications();
			assertEquals(1, posted.size());
			assertEquals("Data Base has been Updated, Get Your Gift Code !!",
					posted.get(0).extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString());
			// The notice's tap must reopen the home screen.
			Intent tap = shadowOf(posted.get(0).contentIntent).getSavedIntent();
			assertEquals(MainActivity.class.getName(), tap.getComponent().getClassName());
		} finally {
			// Restored even when an assertion fails, because fireAt changes the JVM-wide default
			// zone that later tests in the same process would read.
			TimeZone.setDefault(zone);
		}
	}

	/** Makes now fall on hour:minute of the default time zone, then fires the alarm. */
	private static void fireAt(ShadowAlarmManager.ScheduledAlarm alarm, int hour, int minute) throws Exception {
		// Waits out the last seconds of a minute so the minute cannot roll over between setting
		// the zone and the receiver reading the clock.
		while (Calendar.getInstance().get(Calendar.SECOND) > 55) {
			Thread.sleep(1000);
		}
		// Milliseconds since midnight UTC, because epoch time counts whole 86,400,000 ms days.
		long now = System.currentTimeMillis() % (24 * 3600000L);
		// Worked example: target 6:10 is 22,200,000 ms; at 16:00 UTC now is 57,600,000, and
		// (22,200,000 − 57,600,000 + 172,800,000) % 86,400,000 = 51,000,000, which is 14 h 10 min.
		// The added 48 h keeps the dividend positive, since now is always under 24 h.
		long offset = ((hour * 60 + minute) * 60000L - now + 48 * 3600000L) % (24 * 3600000L);
		// Offsets over 12 h are folded to the negative side: 51,000,000 becomes −35,400,000, and
		// 16:00 − 9 h 50 min is still 6:10, while the offset stays within ±12 h.
		if (offset > 12 * 3600000L) {
			offset -= 24 * 3600000L;
		}
		// The int cast loses nothing, because the offset lies within ±12 h.
		TimeZone.setDefault(new SimpleTimeZone((int) offset, "test"));
		assertNotNull(alarm.operation);
		// send delivers the broadcast; the idle after it lets the receiver's main-thread work run.
		alarm.operation.send();
		shadowOf(Looper.getMainLooper()).idle();
		// Confirms that local time really sat on the target minute while the receiver ran.
		assertTrue(Calendar.getInstance().get(Calendar.MINUTE) == minute);
	}
}
