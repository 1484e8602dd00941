/*
 * Shows the chosen coupon and limits code generation to a pool of ten tries. The pool refills once
 * six whole minutes have passed since generation was requested with a full pool. The count and the
 * window start live in shared preferences under Utils.Remaining_try and Utils.First_time. onCreate
 * and onResume both compare elapsed minutes against that window. Once it has passed they refill
 * the pool; with no tries left they disable generation and run a countdown. When the countdown
 * ends, the screen relaunches itself with the same intent, so the checks run again.
 */
package com.ixteto.freegiftcodegenerators;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.NativeExpressAdView;

import java.util.concurrent.TimeUnit;

import lib.app.SlidingFragmentActivity;

public class Card_Process extends SlidingFragmentActivity implements
		Animation.AnimationListener {
	ImageView iv_coupen_code;
	Button btn_gift_code, btn_generate_code;
	Animation animBlink;
	int img_path;
	String selected_company;
	int code_length;
	TextView tv_remaining_chance, tv_timer;
	int remaining_try;
	SlidingFragmentActivity ctx;
	LinearLayout linear_share;
	CountDownTimer timer;
	private InterstitialAd mInterstitialAd;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.card_process);
		ctx = this;

		// A missing connection only raises a dialog; the rest of setup still runs.
		if (!CheckNetworkConnection.isConnectionAvailable(ctx)) {
			Utils.showAlertDialog(ctx);
		}
		NativeExpressAdView adView = (NativeExpressAdView) this
				.findViewById(R.id.adView);
		AdRequest request = new AdRequest.Builder().build();
		adView.loadAd(request);

		mInterstitialAd = new InterstitialAd(ctx);
		mInterstitialAd
				.setAdUnitId(getResources().getString(R.string.ad_unit_id));
		mInterstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				Log.e("", "Ad Load");
				displayInterstitial();
			}

			@Override
			public void onAdFailedToLoad(int errorCode) {
				Log.e("", "Ad fail");
			}
		});
		Utils.initSlidingMenu(ctx);
		Intent ii = getIntent();
		img_path = ii.getIntExtra("coupen_image", 0);
		selected_company = ii.getStringExtra("selected_company");
		code_length = ii.getIntExtra("code_length", 0);
		// init sets the coupon image from img_path, so it must run after the extras are read.
		init();
		animBlink = AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.blink);
		animBlink.setAnimationListener(this);
		btn_gift_code.setAnimation(animBlink);
		// A count never written yet reads as 10, a full pool.
		remaining_try = Utils.getPref(ctx, Utils.Remaining_try, 10);
		System.out.println("RemainingTry Card " + remaining_try);
		long current_time = System.currentTimeMillis();
		// A First_time of 0 means no window has started; the elapsed time is then huge, and the
		// branch below refills the pool.
		long lasttime = Utils.getPref(ctx, Utils.First_time, 0L);
		long diffrence = (current_time - lasttime);
		// Countdown target is six minutes after First_time, when the tries come back. For example,
		// with First_time 3 minutes ago this gives 3 minutes.
		long remaining_time = (lasttime + 360000) - current_time;
		// Whole minutes elapsed, rounded down: 5 min 59 s gives 5, so a refill needs at least six
		// full minutes.
		int min = (int) (diffrence / (60 * 1000));
		if (min > 5) {
			Utils.setPref(ctx, Utils.Remaining_try, 10);
			btn_gift_code.setVisibility(View.GONE);
			btn_generate_code.setEnabled(true);
			tv_timer.setVisibility(View.GONE);
		} else if (min < 6 && remaining_try == 0) {
			// Elapsed time here is under six minutes, so remaining_time is between 0 and 360000
			// ms. For example, First_time 4 min 30 s ago gives 90000 ms. With tries still left,
			// neither branch runs and no view changes.
			btn_generate_code.setEnabled(false);
			btn_gift_code.setVisibility(View.VISIBLE);
			timer_tv(remaining_time);
		}
	}

	public void init() {
		iv_coupen_code = (ImageView) findViewById(R.id.iv_selected_coupen);
		tv_remaining_chance = (TextView) findViewById(R.id.tv_remaining_chance);
		btn_gift_code = (Button) findViewById(R.id.btn_get_instance_gift);
		btn_generate_code = (Button) findViewById(R.id.btn_generate_code);
		tv_timer = (TextView) findViewById(R.id.tv_timer);
		iv_coupen_code.setImageResource(img_path);
		// The label shows the stored count at setup; onResume and each timer tick refresh it.
		remaining_try = Utils.getPref(ctx, Utils.Remaining_try, 10);
		tv_remaining_chance.setText("( " + remaining_try
				+ " chance remaining)");
		
		
		  
		btn_generate_code.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				nextactivity();
			}
		});
		// Starts loading an interstitial, which its listener shows once ready, and opens
		// Share_Apps without waiting for it.
		btn_gift_code.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				AdRequest adRequest1 = new AdRequest.Builder().build();
				// Begin loading your interstitial.
				mInterstitialAd.loadAd(adRequest1);
				Intent ii = new Intent(ctx, Share_Apps.class);				
				startActivity(ii);
			}
		});
		Button btnMenu = (Button) findViewById(R.id.btnMenu);
		btnMenu.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				getSlidingMenu().showMenu(true);
			}
		});
		linear_share = (LinearLayout) findViewById(R.id.linear_share);
		linear_share.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Utils.share_code(ctx);

			}
		});
	}

	public void nextactivity() {
		// A full pool means no try has been used yet, so this tap starts the six-minute window.
		// The count itself is not changed here.
		if (remaining_try == 10) {
			Utils.setPref(ctx, Utils.First_time,
					System.currentTimeMillis());
		}
		
		// With no tries left nothing launches; only the countdown restarts from the stored window
		// start.
		if (remaining_try < 1) {
			long current_time = System.currentTimeMillis();
			long lasttime = Utils.getPref(ctx, Utils.First_time, 0L);
			long remaining_time = (lasttime + 360000) - current_time;
			timer_tv(remaining_time);
		} else {
			
			// Passes on the same three extras this screen received.
			Intent ii = new Intent(this, Get_Generate_Code.class);
			ii.putExtra("coupen_image", img_path);
			ii.putExtra("selected_company", selected_company);
			ii.putExtra("code_length", code_length);
			startActivity(ii);
		}
	}

	@Override
	public void onAnimationEnd(Animation animation) {
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	protected void onResume() {
		super.onResume();
		long current_time = System.currentTimeMillis();
		long lasttime = Utils.getPref(ctx, Utils.First_time, 0L);
		long diffrence = (current_time - lasttime);
		// Reloads the stored count so the checks and label use the current preference value, not
		// the one read in onCreate.
		remaining_try = Utils.getPref(ctx, Utils.Remaining_try, 10);
		int min = (int) (diffrence / (60 * 1000));
		long remaining_time = (lasttime + 360000) - current_time;
		if (min > 5) {
			Utils.setPref(ctx, Utils.Remaining_try, 10);
			// The field is set as well, so the label below shows 10 and nextactivity sees a full
			// pool.
			remaining_try = 10;
			btn_generate_code.setEnabled(true);
			btn_gift_code.setVisibility(View.GONE);
			tv_timer.setVisibility(View.GONE);
		} else if (min < 6 && remaining_try == 0) {
			timer_tv(remaining_time);
			btn_generate_code.setEnabled(false);
			btn_gift_code.setVisibility(View.VISIBLE);
		}
		tv_remaining_chance.setText("( " + remaining_try
				+ " chance remaining)");
	}

	/** The countdown stops while the screen is away; onResume starts it again. */
	@Override
	protected void onPause() {
		super.onPause();
		if (timer != null)
			timer.cancel();
	}

	/**
	 * Ticks once a second. Each call replaces the running timer with a new one.
	 */
	public void timer_tv(Long remaining_time) {
		if (timer != null)
			timer.cancel();
		timer = new CountDownTimer(remaining_time, 1000) {

			public void onTick(long millisUntilFinished) {

				// Shows minutes and seconds within the hour: 90000 ms gives sec 90, minute 1 and
				// second 30, displayed as "Try After 1 : 30 time".
				long sec = millisUntilFinished / 1000;
				int minute = (int) (TimeUnit.SECONDS.toMinutes(sec) - (TimeUnit.SECONDS
						.toHours(sec)) * 60);
				int second = (int) (TimeUnit.SECONDS.toSeconds(sec) - (TimeUnit.SECONDS
						.toMinutes(sec)) * 60);
				tv_timer.setVisibility(View.VISIBLE);
				tv_timer.setText("Try After " + minute + " : " + second
						+ " time");
				// Rereads the count on each tick so the label follows the stored value while the
				// countdown runs.
				remaining_try = Utils.getPref(ctx, Utils.Remaining_try, 10);
				tv_remaining_chance.setText("( " + remaining_try
						+ " chance remaining)");
			}

			// Restart the screen when the countdown ends, once the tries are back
			public void onFinish() {
				// Reusing getIntent keeps the coupon extras for the new instance, whose onCreate
				// runs the window check again.
				Intent intent = getIntent();
				finish();
				startActivity(intent);
			}

		}.start();
	}
	
	/**
	 * Shows the ad only when a load has completed, and otherwise does nothing.
	 */
	public void displayInterstitial() {
		if (mInterstitialAd.isLoaded()) {
			mInterstitialAd.show();
		}
	}
	
}
