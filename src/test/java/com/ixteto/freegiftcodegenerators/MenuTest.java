/*
 * Robolectric tests of the side menu and the home screen's other actions: the menu button shows a
 * 14-row list whose rows open a brand screen or a web page, Back closes an open menu without
 * finishing the activity, the offline alert appears again after its positive button, and the share
 * row offers a plain-text chooser with the app link. The menu here is the stubbed SlidingMenu, so
 * being shown means its view is visible.
 */
package com.ixteto.freegiftcodegenerators;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.ListView;

import com.ixteto.Model.Menu_List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

	/**
	 * Clicks the real button so MainActivity's listener runs, then idles so any posted work has
	 * run before lvMenu is looked up.
	 */
	private static ListView openMenu(MainActivity activity) {
		activity.findViewById(R.id.btnMenu).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		return (ListView) activity.findViewById(R.id.lvMenu);
	}

	@Test
	public void menuOpensWithItsRowsAndJumps() {
		MainActivity activity = MainActivityTest.start();
		ListView menu = openMenu(activity);
		// isShown is true only when the list and all its parents, the menu included, are visible.
		assertTrue(menu.isShown());
		assertEquals(14, menu.getAdapter().getCount());

		// performItemClick passes position and id straight to the list's item listener; position 2
		// is the eBay row.
		menu.performItemClick(menu.getChildAt(2), 2, 2);
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(Select_Code.class.getName(), next.getComponent().getClassName());
		assertEquals("eBay", ((Menu_List) next.getSerializableExtra("menu_list")).getKey_name());

		// Row 11 need not be laid out, so no row view is passed; it opens the FAQ page in a
		// browser.
		menu.performItemClick(null, 11, 11);
		next = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, next.getAction());
		assertEquals("http://sample-site.example/faq.html", next.getDataString());
	}

	@Test
	public void backClosesTheMenuOnly() {
		MainActivity activity = MainActivityTest.start();
		ListView menu = openMenu(activity);
		// Goes through the stub activity's onBackPressed, which closes an open menu instead of
		// finishing.
		activity.onBackPressed();
		assertFalse(menu.isShown());
		assertFalse(activity.isFinishing());
	}

	@Test
	public void offlineScreenAsksAgainOnRetry() {
		Context context = RuntimeEnvironment.getApplication();
		// With no active network, isConnectionAvailable reports offline when the screen starts.
		shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
				.setActiveNetworkInfo(null);
		MainActivityTest.start();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(shadowOf(dialog).getMessage().toString().startsWith("No Internet Connection"));
		// Pressing the positive button while still offline must raise a new dialog, not leave the
		// old one.
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		AlertDialog again = ShadowAlertDialog.getLatestAlertDialog();
		assertNotSame(dialog, again);
		assertTrue(again.isShowing());
	}

	@Test
	public void shareOffersTheAppLink() {
		MainActivity activity = MainActivityTest.start();
		activity.findViewById(R.id.linear_share).performClick();
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The chooser carries the actual send intent in EXTRA_INTENT.
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("http://shareapp.example/DownloadApp.html"));
	}
}
