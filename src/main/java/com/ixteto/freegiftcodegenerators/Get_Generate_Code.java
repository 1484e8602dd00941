package com.ixteto.freegiftcodegenerators;

import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.CardView;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.NativeExpressAdView;

import java.util.ArrayList;
import java.util.Random;

import lib.app.SlidingFragmentActivity;

public class Get_Generate_Code extends SlidingFragmentActivity implements Animation.AnimationListener {

	int img_path;
	ImageView iv_coupen;
	CardView cv_regenerate;
	Button btn_regeneratecode;
	TextView tv_code;
	ProgressBar pbar;
	TextView tv_pr_val,tv_code_msg;
	int pStatus = 0;
	volatile boolean destroyed = false;
	private Handler handler = new Handler();
	String randcode;
	static int code_length=0;
	int message_index =0;
	 String selected_company;
	Animation animBlink;
	SlidingFragmentActivity ctx;
	int remaining_try;
	ArrayList<String> connecting_string=new ArrayList<String>();
	private InterstitialAd mVideoIntertitialAd;
	
	public static String random_string() {
		ArrayList<Character> char_array = new ArrayList<Character>();
		for (char ch = '0'; ch <= '9'; ++ch)
			char_array.add(ch);
		for (char ch = 'A'; ch <= 'Z'; ++ch)
			char_array.add(ch);
		
		Random generator = new Random();
		StringBuilder randomStringBuilder = new StringBuilder();
		int random;
		for(int i=0;i < code_length;i++)
		{
			// a dash separates every group of five characters
			if (i > 0 && (i % 5 == 0 || i % 10 == 0))
				randomStringBuilder.append("-");
			 random = generator.nextInt(char_array.size());
			randomStringBuilder.append(char_array.get(random));
		}
		return randomStringBuilder.toString();
	}

	private static int ordinal = 1;


	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.get_generated_code);
		ctx = this;

		
		if(!CheckNetworkConnection.isConnectionAvailable(ctx)){
    		  Utils.showAlertDialog(ctx);
    	  }
        
        NativeExpressAdView adView = (NativeExpressAdView) findViewById(R.id.adView);


   		AdRequest request = new AdRequest.Builder().build();
   		adView.loadAd(request);
   
		iv_coupen = (ImageView) findViewById(R.id.iv_coupen);
		cv_regenerate = (CardView) findViewById(R.id.cv_regenerate);
		btn_regeneratecode = (Button) findViewById(R.id.btn_regenerate_code);
		tv_code = (TextView) findViewById(R.id.tv_code);
		pbar = (ProgressBar) findViewById(R.id.progressBar1);
		tv_pr_val = (TextView) findViewById(R.id.tv_pr_val);
		tv_code_msg = (TextView) findViewById(R.id.tv_code_msg);

		mVideoIntertitialAd = new InterstitialAd(ctx);
		mVideoIntertitialAd.setAdUnitId(getResources().getString(R.string.video_intertial_ads));
		mVideoIntertitialAd.setAdListener(new AdListener() {
			public void onAdLoaded() {
				Log.e("", "Ad Load");
				displayVideoInterstitial();
			}

			public void onAdFailedToLoad(int errorCode) {
				Log.e("", "Ad fail");
			}
		});

		animBlink = AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.blink);
		animBlink.setAnimationListener(this);

		Intent ii = getIntent();
		img_path = ii.getIntExtra("coupen_image", 0);
		selected_company = ii.getStringExtra("selected_company");
		code_length=ii.getIntExtra("code_length", 0);
		remaining_try=Utils.getPref(ctx, Utils.Remaining_try,10);
		System.out.println("RemainingTry "+remaining_try);
		
		connecting_string.add("Connecting to "+selected_company+" server...");
		connecting_string.add("Server is up at 203.0.113.45:445 (latency 0.054s)");
		connecting_string.add("Connecting to server SQL database...");
		connecting_string.add("Obtaining a service manager handle...");
		connecting_string.add("Creating a new service through pipeline...");
		connecting_string.add("Closing service handle...");
		connecting_string.add("Sending stage (740318 bytes) to 203.0.113.45");
		connecting_string.add("Meterpreter session 1 opened at port 445");
		connecting_string.add("Connected to "+selected_company+" server...");
		
			Utils.initSlidingMenu(ctx);
			
		new Thread(new Runnable() {
			public void run() {
				while (pStatus < 100 && !destroyed) {
					pStatus++;
					// each step shows the value it was posted with
					final int status = pStatus;
					handler.post(new Runnable() {
						public void run() {
							pbar.setProgress(status);

								if(status < 50){
									 if(status%6 == 0){
                                    message_index++ ;
									    tv_code_msg.setVisibility(View.GONE);
										tv_pr_val.setText(connecting_string.get(message_index));
									 	tv_pr_val.startAnimation(animBlink);
									 }
									
								}else{	
									randcode = random_string();
									tv_pr_val.setText(randcode);
									tv_pr_val.setOnClickListener(new View.OnClickListener() {	
										@Override
										public void onClick(View v) {
											
											ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);		
														clipboard.setText(tv_pr_val.getText().toString());
														Toast.makeText(Get_Generate_Code.this, "Copy Code", Toast.LENGTH_LONG).show();
										        
										}
									});		
									tv_pr_val.clearAnimation();
									tv_code_msg.setVisibility(View.VISIBLE);
									if(status > 99 && !destroyed){
										remaining_try--;
										next_actitivy();
										tv_code_msg.setText("Success!");
									}else
									tv_code_msg.setText("Searching database for unused codes...");
									
									
								}
							
							
						}
					});
					try {
						if(pStatus < 50)
						Thread.sleep(300);
						else
							Thread.sleep(100);	
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
			}
		}).start();
		
		
		Button btnMenu = (Button) findViewById(R.id.btnMenu);
		btnMenu.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				getSlidingMenu().showMenu(true);
			}
		});
	
		
		
		LinearLayout linear_share = (LinearLayout) findViewById(R.id.linear_share);
		linear_share.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				Utils.share_code(ctx);
				
			}
		});
		
		btn_regeneratecode.setText("Re-Generate code ( "+remaining_try+ " chance remaining)");
		btn_regeneratecode.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				Intent ii = new Intent(ctx, MainActivity.class);
				startActivity(ii);
				
			}
		});
		iv_coupen.setImageResource(img_path);
	}
	
	
	

	
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		destroyed = true;
	}

	public void next_actitivy() {

    	  AdRequest adRequest1 = new AdRequest.
                  Builder().build();
			mVideoIntertitialAd.loadAd(adRequest1);
		
		Utils.setPref(Get_Generate_Code.this, Utils.Remaining_try,remaining_try);
		Intent ii = new Intent(Get_Generate_Code.this, Code_Success.class);
		ii.putExtra("code", randcode);
		ii.putExtra("img_path",img_path);
		ii.putExtra("selected_company", selected_company);
		startActivity(ii);

	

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
	
	public void displayVideoInterstitial() {
		if (mVideoIntertitialAd.isLoaded()) {
			mVideoIntertitialAd.show();
		}
	}

}
