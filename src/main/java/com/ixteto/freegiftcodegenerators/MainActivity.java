/*
 * Builds the home screen: a grid of brand tiles, a button that opens the side menu, a share row, a
 * native ad slot, and an alert when no network is connected. The grid adapter is given
 * Utils.Set_Menu_Item's list together with img_array, so a change to one must match the other.
 * Every creation also schedules a repeating wake-up broadcast to AlarmManagerBroadcastReceiver.
 */
package com.ixteto.freegiftcodegenerators;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.NativeExpressAdView;
import com.ixteto.adapter.Main_Cat_Adapter;

import lib.app.SlidingFragmentActivity;

public class MainActivity extends SlidingFragmentActivity {
	GridView gv_category;
	SlidingFragmentActivity ctx;
	// the brand images in Utils.Set_Menu_Item's order, as MenuFragment passes them
	Integer[] img_array = { R.drawable.steam, R.drawable.ebay, R.drawable.itune,
			R.drawable.spotify, R.drawable.amazon, R.drawable.play_station,
			R.drawable.google_play, R.drawable.game_stop,
			R.drawable.game_twister, R.drawable.xbox };

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		// Kept in a field so the anonymous click listeners below can hand the activity to Utils.
		ctx = this;

		// The check only warns: the ad, grid and listeners below are still set up when offline.
		if (!CheckNetworkConnection.isConnectionAvailable(ctx)) {
			Utils.showAlertDialog(ctx);
		}
		NativeExpressAdView adView = (NativeExpressAdView) findViewById(R.id.adView);
		AdRequest request = new AdRequest.Builder().build();
		adView.loadAd(request);

		Utils.initSlidingMenu(ctx);
		gv_category = (GridView) findViewById(R.id.gv_category);
		gv_category.setAdapter(new Main_Cat_Adapter(ctx, Utils.Set_Menu_Item(),
				img_array));

		Button btnMenu = (Button) findViewById(R.id.btnMenu);
		btnMenu.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				getSlidingMenu().showMenu(true);
			}
		});
		LinearLayout linear_share = (LinearLayout) findViewById(R.id.linear_share);
		linear_share.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Utils.share_code(ctx);
			}
		});

		// Once a minute, so that the receiver meets its fixed minutes
		AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
		Intent intent = new Intent(ctx, AlarmManagerBroadcastReceiver.class);
		// Request code 0 with the same intent gives an equal PendingIntent on every start, so
		// AlarmManager replaces the earlier alarm instead of adding another.
		PendingIntent pendingIntent = PendingIntent.getBroadcast(ctx, 0, intent, 0);
		// RTC_WAKEUP with the current time fires the first broadcast at once and wakes the device
		// for each later one.
		alarmManager.setRepeating(AlarmManager.RTC_WAKEUP,
				System.currentTimeMillis(), 60 * 1000, pendingIntent);
	}
}
