/*
 * Displays a generated code with its coupon image and lets the user copy it. It also decides where
 * regeneration leads, based on the shared try pool. It reads the same Remaining_try and First_time
 * preferences as Card_Process. If the window has passed it refills the pool; if no tries are left
 * it disables regeneration and runs a countdown that relaunches this screen. Several taps also
 * start loading an interstitial that shows itself once loaded.
 */
package com.ixteto.freegiftcodegenerators;

import android.content.ClipboardManager;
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
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.NativeExpressAdView;

import java.util.concurrent.TimeUnit;

import lib.app.SlidingFragmentActivity;

public class Code_Success extends SlidingFragmentActivity implements
		Animation.AnimationListener {
	TextView tv_success, tv_remaining_chance, tv_timer;
	String code;
	Animation animBlink;
	ImageView iv_image;
	SlidingFragmentActivity ctx;
	LinearLayout linear_code;
	int remaining_try;
	TextView tv_success_code;
	int img_path;
	Button btn_gift_code, btn_regenrate_code;
	String selected_company;
	CountDownTimer timer;
	private InterstitialAd mInterstitialAd;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.code_success);
		ctx = this;
		Utils.initSlidingMenu(ctx);

		linear_code = (LinearLayout) findViewById(R.id.linear_code);
		tv_success_code = (TextView) findViewById(R.id.tv_success_code);
		// Copies whatever the code view shows at tap time; tv_success below is the same view and
		// is filled with the code from the intent.
		linear_code.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				AdRequest adRequest1 = new AdRequest.Builder().build();
				// Begin loading your interstitial.
				mInterstitialAd.loadAd(adRequest1);
				// This is the android.content ClipboardManager, whose setText stores plain text.
				ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
				clipboard.setText(tv_success_code.getText().toString());
				Toast.makeText(ctx, "Copied text Successfully",
						Toast.LENGTH_LONG).show();
			}
		});

		// A missing connection only raises a dialog; the screen is still built.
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
		
		// Link all button & textviews with java objects
		tv_success = (TextView) findViewById(R.id.tv_success_code);
		tv_remaining_chance = (TextView) findViewById(R.id.tv_remaining_chance);
		btn_gift_code = (Button) findViewById(R.id.btn_get_instance_gift);
		btn_regenrate_code = (Button) findViewById(R.id.btn_generate_code);
		iv_image = (ImageView) findViewById(R.id.iv_image);
		tv_timer = (TextView) findViewById(R.id.tv_timer);
		Intent ii = getIntent();
		code = ii.getStringExtra("code");
		// The image arrives under "img_path", while Card_Process reads it under "coupen_image".
		img_path = ii.getIntExtra("img_path", 0);
		selected_company = ii.getStringExtra("selected_company");
		tv_success.setText(code);
		remaining_try = Utils.getPref(ctx, Utils.Remaining_try, 10);
		tv_remaining_chance.setText("( " + remaining_try + " chance remaining )");
		animBlink = AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.blink);
		animBlink.setAnimationListener(this);
		btn_gift_code.setAnimation(animBlink);
		iv_image.setImageResource(img_path);
		
		btn_regenrate_code.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				AdRequest adRequest1 = new AdRequest.Builder().build();
				// Begin loading your interstitial.
				mInterstitialAd.loadAd(adRequest1);
				// The count is reread on each tap rather than taken from the field set in
				// onCreate.
				remaining_try = Utils.getPref(ctx, Utils.Remaining_try, 10);
				// With no tries left, it returns to Card_Process with the image under the key that
				// screen reads, in a cleared task, and closes this screen.
				if (remaining_try < 1) {
					Toast.makeText(ctx, "Try after some time",
							Toast.LENGTH_LONG).show();
					Intent ii = new Intent(ctx, Card_Process.class);
					ii.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
							| Intent.FLAG_ACTIVITY_CLEAR_TASK);
					ii.putExtra("coupen_image", img_path);
					ii.putExtra("selected_company", selected_company);
					startActivity(ii);
					finish();

				} else {
					// With tries left, it restarts MainActivity in a cleared task and closes this
					// screen.
					Intent ii = new Intent(ctx, MainActivity.class);
					ii.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
							| Intent.FLAG_ACTIVITY_CLEAR_TASK);
					startActivity(ii);
					finish();
				}

			}
		});

		// Same window check as Card_Process: six or more whole minutes since First_time refills
		// the pool.
		long current_time = System.currentTimeMillis();
		long lasttime = Utils.getPref(ctx, Utils.First_time, 0L);
		long diffrence = (current_time - lasttime);
		remaining_try = Utils.getPref(ctx, Utils.Remaining_try, 10);
		int min = (int) (diffrence / (60 * 1000));
		long remaining_time = (lasttime + 360000) - current_time;
		if (min > 5) {
			Utils.setPref(ctx, Utils.Remaining_try, 10);
			// The label is written directly because the field still holds the old count.
			tv_remaining_chance.setText("( 10 chance remaining )");
			btn_regenrate_code.setEnabled(true);
			tv_timer.setVisibility(View.GONE);
		} else if (min < 6 && remaining_try == 0) {
			// Only an empty pool locks the button. Elapsed time here is under six minutes, so
			// remaining_time is between 0 and 360000 ms.
			btn_regenrate_code.setEnabled(false);
			timer_tv(remaining_time);
		}
		LinearLayout linear_share = (LinearLayout) this
				.findViewById(R.id.linear_share);
		linear_share.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Utils.share_code(ctx);

			}
		});
		
		// As in Card_Process, this starts loading an interstitial and opens Share_Apps at once.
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

	public void displayInterstitial() {
		if (mInterstitialAd.isLoaded()) {
			mInterstitialAd.show();
		}
	}

	@Override
	protected void onDestroy() {
		// Cancelling here keeps onFinish from relaunching the screen after it is destroyed.
		super.onDestroy();
		if (timer != null)
			timer.cancel();
	}

	/**
	 * Same countdown as in Card_Process. It ticks once a second and relaunches this screen when
	 * it ends, but here it does not refresh the tries label.
	 */
	public void timer_tv(Long remaining_time) {
		timer = new CountDownTimer(remaining_time, 1000) {

			public void onTick(long millisUntilFinished) {
				// Same formatting as in Card_Process: 150000 ms gives sec 150, displayed as 2 :
				// 30.
				long sec = millisUntilFinished / 1000;
				int minute = (int) (TimeUnit.SECONDS.toMinutes(sec) - (TimeUnit.SECONDS
						.toHours(sec)) * 60);
				int second = (int) (TimeUnit.SECONDS.toSeconds(sec) - (TimeUnit.SECONDS
						.toMinutes(sec)) * 60);
				tv_timer.setVisibility(View.VISIBLE);
				tv_timer.setText("Try After " + minute + " : " + second
						+ " time");
				// This reread only updates the field; no view shows it.
				remaining_try = Utils.getPref(ctx, Utils.Remaining_try, 10);
			}

			// Restart the screen when the countdown ends, once the tries are back
			public void onFinish() {
				// Relaunching with the same intent carries the code, image and company extras over
				// to the new instance.
				Intent intent = getIntent();
				finish();
				startActivity(intent);
			}

		}.start();
	}

}
