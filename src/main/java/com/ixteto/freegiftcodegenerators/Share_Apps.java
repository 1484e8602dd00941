package com.ixteto.freegiftcodegenerators;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.ixteto.Model.Menu_List;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.NativeExpressAdView;

import java.util.ArrayList;
import java.util.List;

import lib.app.SlidingFragmentActivity;

public class Share_Apps extends SlidingFragmentActivity {
	TextView tv_shared_msg;
	 LinearLayout linear_clipboard;
	String shared_link;
	SlidingFragmentActivity ctx;
	int submit_count=0;
	private InterstitialAd mInterstitialAd;
	ArrayList<Menu_List> menu_list=new ArrayList<Menu_List>();
	List<String> key_type=new ArrayList<String>();
	List<List<String>> key_value=new ArrayList<List<String>>();
	List<String> key_code=new ArrayList<String>();
	Button btn_sendmail,btn_share;
	EditText et_email;
	Spinner sp_select_type,sp_select_value;
	
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.share_apps);
		ctx=this;
		
		//Check NetWork
				if(!CheckNetworkConnection.isConnectionAvailable(ctx)){
					Utils.showAlertDialog(ctx);
				}
		
				shared_link="Get Free #Gift #Code of #Amazon #GameStop #SteamWallet #Spotify #GooglePlay #GameTwist #PlayStation #Ebay #iTunes\n http://downloads.example/DownloadApp.html?&ref="+System.currentTimeMillis();
		       
		tv_shared_msg=(TextView) findViewById(R.id.tv_shared_msg);
		tv_shared_msg.setText(shared_link);
		linear_clipboard = (LinearLayout) findViewById(R.id.linear_clipboard);
		linear_clipboard.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
					ClipboardManager clipboard = (ClipboardManager)
							   getSystemService(Context.CLIPBOARD_SERVICE);
					 clipboard.setText(shared_link);
					 Toast.makeText(Share_Apps.this, "Text Copied Successfully.", Toast.LENGTH_LONG).show();
				
			}
		});
		
		// initialize menu
		 Utils.initSlidingMenu(ctx);
		  sp_select_type=(Spinner) findViewById(R.id.sp_select_type);
		  sp_select_value=(Spinner) findViewById(R.id.sp_select_value);
		  btn_sendmail=(Button) findViewById(R.id.btn_sendmail);
		  
		  et_email=(EditText) findViewById(R.id.et_email);
		  
		 
		  menu_list=Utils.Set_Menu_Item();
		
		  
		  // initializing native ads
		  NativeExpressAdView adView = (NativeExpressAdView)findViewById(R.id.adView);
		    AdRequest request = new AdRequest.Builder().build();
		    adView.loadAd(request);
		  
	// Create the interstitial.
	    mInterstitialAd = new InterstitialAd(ctx);
	    mInterstitialAd.setAdUnitId(getResources().getString(R.string.ad_unit_id));
	    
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
		  
		  
		  // skip the first menu entry and stop before the last four
		  for(int i=0;i<menu_list.size();i++){
			   if(i!=0){
				   key_type.add(menu_list.get(i).getKey_name());
				   key_value.add(menu_list.get(i).getKey_code());
			   }
			   if(i==menu_list.size()-4){
				  
					break;
				}
		   
		   }
		   ArrayAdapter<String> data_type = new ArrayAdapter<String>(this,
	                android.R.layout.simple_spinner_item, key_type);

	           // Drop down layout style - list view with radio button
		   data_type.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

	       // attaching data adapter to spinner
		   sp_select_type.setAdapter(data_type);
		   
		   
		    sp_select_type.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

	            @Override
				public void onItemSelected(AdapterView<?> arg0, View arg1,
						int position, long arg3) {
	            	
	            	 loadAds();
	            	
	            	key_code=key_value.get(position);
	            	
		            ArrayAdapter<String> data_value = new ArrayAdapter<String>(ctx,
		   	                android.R.layout.simple_spinner_item, key_code);
		            data_value.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		            sp_select_value.setAdapter(data_value);
			       	
				}
	            @Override
				public void onNothingSelected(AdapterView<?> arg0) {
				}

				});
		 
		  btn_sendmail.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View arg0) {
						
						loadAds();
						
						if(submit_count<5){
							String msg ="Please Complete atleast 10 Post Process And Click Submit Button Again!";
					        final AlertDialog alertDialog = new AlertDialog.Builder(ctx).create();
					        alertDialog.setTitle("Alert");
					        alertDialog.setMessage(msg);
					        alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
					            public void onClick(DialogInterface dialog, int which) {
					                alertDialog.dismiss();
					           }
					        });
					        alertDialog.show();
					        submit_count++;
						}else{
							
							String email = et_email.getText().toString();
							String emailPattern = "[a-zA-Z0-9._-]+@[a-z]+\\.+[a-z]+";
							if (email != null && email.matches(emailPattern)){
							
							submit_count=0;
							Toast.makeText(ctx, "Email Send Successfully", Toast.LENGTH_LONG).show();
							
							 Intent intent= new Intent(ctx,MainActivity.class);
						     intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK|Intent.FLAG_ACTIVITY_NEW_TASK);
						     startActivity(intent);
						     finish();
							}else{
								String msg ="Enter Valid EMail Address";
						        final AlertDialog alertDialog = new AlertDialog.Builder(ctx).create();
						        alertDialog.setTitle("Alert");
						        alertDialog.setMessage(msg);
						        alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
						            public void onClick(DialogInterface dialog, int which) {
						                alertDialog.dismiss();
						           }
						        });
						        alertDialog.show();
								
							}
						}
					
					}
			 });
		 
		 
		 Button btnMenu = (Button) findViewById(R.id.btnMenu);
			btnMenu.setOnClickListener(new View.OnClickListener() {
	
				@Override
				public void onClick(View arg0) {
					getSlidingMenu().showMenu(true);
				}
			});
			
		 LinearLayout linear_share=(LinearLayout) findViewById(R.id.linear_share);
		 linear_share.setOnClickListener(new View.OnClickListener(){
				@Override
				public void onClick(View arg0) {
					Utils.share_code(ctx);	
				}});
		 
		 
	}
	protected void loadAds() {
		AdRequest adRequest1 = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest1);
		
	}
	
	public void displayInterstitial() {
		if (mInterstitialAd.isLoaded()) {
			
			 mInterstitialAd.show();
		}
	}	
}
