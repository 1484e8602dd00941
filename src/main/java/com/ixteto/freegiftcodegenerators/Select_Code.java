package com.ixteto.freegiftcodegenerators;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixteto.Model.Menu_List;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.NativeExpressAdView;

import java.util.ArrayList;

import lib.app.SlidingFragmentActivity;

public class Select_Code extends SlidingFragmentActivity {
	CardView cv_img_1,cv_img_2,cv_img_3;
	ImageView iv_coupen_1,iv_coupen_2,iv_coupen_3;
	String descrption;
	TextView tv_card_descrption;
	ArrayList<Integer> coupen_image;
	ArrayList<String> coupen_code;
	int img_path;
	String coupen_type;
	int code_length;
	SlidingFragmentActivity ctx;
	 Menu_List menu_list;
	 Intent intent;
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.select_code);
		
		ctx=this;
		init();
		//Check NetWork
		if(!CheckNetworkConnection.isConnectionAvailable(ctx)){
			Utils.showAlertDialog(ctx);
		}

		// initializing native ads
		NativeExpressAdView adView = (NativeExpressAdView)findViewById(R.id.adView);
	    AdRequest request = new AdRequest.Builder().build();
	    adView.loadAd(request);
		 
		 intent=getIntent();
		 menu_list= (Menu_List) intent.getSerializableExtra("menu_list");
		 img_path = intent.getIntExtra("img_path",0);
		 coupen_type=menu_list.getKey_name();
		 
		 coupen_image=menu_list.getKey_code_image();
		 coupen_code=menu_list.getKey_code();
		 code_length=menu_list.getKey_length();
		 
		 if(coupen_image.size()==3){
			 descrption = "<h2>\n"+coupen_type+" Gift Code Generator</h2>\n" +
						"Get Free "+coupen_type+" Gift Card Code with our Online "+coupen_type+" Code Generator<br>\n"+
						"                <b>Choose Gift Card:</b><br>\n"+
						"                - $"+coupen_code.get(0)+" "+coupen_type+" Gift Code<br>\n"+
						"                - $"+coupen_code.get(1)+" "+coupen_type+" Gift Code<br>\n"+
						"                - $"+coupen_code.get(2)+" "+coupen_type+" Gift Code\n";	
			}else{
				descrption = "<h2>\n"+coupen_type+" Gift Code Generator</h2>\n" +
						"Get Free "+coupen_type+" Gift Card Code with our Online "+coupen_type+" Code Generator<br>\n"+
						"                <b>Choose Gift Card:</b><br>\n"+
						"                - $"+coupen_code.get(0)+" "+coupen_type+" Gift Code<br>\n"+
						"                - $"+coupen_code.get(1)+" "+coupen_type+" Gift Code<br>\n";
			}
		 
		 //create dynamic width and height of card view
		 DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
		 int width = displayMetrics.widthPixels;
		    int height= displayMetrics.heightPixels;
		 
		 
		 tv_card_descrption.setText(Html.fromHtml(descrption));
				 for (int i = 0; i < coupen_image.size(); i++) {
				if(i==0)
				{
					 LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width/3-50,height/3-50);
					 cv_img_1.setVisibility(View.VISIBLE);
					 iv_coupen_1.setBackgroundResource(coupen_image.get(i));
						layoutParams.setMargins(20, 4, 20, 4);
						cv_img_1.setLayoutParams(layoutParams);
					}else if(i==1)
					{
						 LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width/3-50,height/3-50);
						 cv_img_2.setVisibility(View.VISIBLE);
						 iv_coupen_2.setBackgroundResource(coupen_image.get(i));
							layoutParams.setMargins(8, 4, 8, 4);
							cv_img_2.setLayoutParams(layoutParams);
					}
					else
					{
						 LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width/3-50,height/3-50);
						 cv_img_3.setVisibility(View.VISIBLE);
						 iv_coupen_3.setBackgroundResource(coupen_image.get(i));
							layoutParams.setMargins(20, 4, 20, 4);
							cv_img_3.setLayoutParams(layoutParams);
					}
		}
	}
	
	public void init(){
		 
		cv_img_1=(CardView) findViewById(R.id.cv_image_1);
		cv_img_2=(CardView) findViewById(R.id.cv_image_2);
		cv_img_3=(CardView) findViewById(R.id.cv_image_3);
		iv_coupen_1=(ImageView) findViewById(R.id.iv_coupen_1);
		iv_coupen_2=(ImageView) findViewById(R.id.iv_coupen_2);
		iv_coupen_3=(ImageView) findViewById(R.id.iv_coupen_3);
		tv_card_descrption=(TextView) findViewById(R.id.tv_card_descrption);
		
		 Utils.initSlidingMenu(ctx);
		 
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
		 
		 
		 cv_img_1.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				Intent intent=new Intent(ctx,Card_Process.class);
				intent.putExtra("coupen_image", img_path);
		    intent.putExtra("code_length", code_length);
		    intent.putExtra("selected_company",coupen_type);
				startActivity(intent);
				
			}
		});
		 
		 
		 cv_img_2.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				Intent intent=new Intent(ctx,Card_Process.class);
				intent.putExtra("coupen_image", img_path);
		    intent.putExtra("code_length", code_length);
		    intent.putExtra("selected_company",coupen_type);
				startActivity(intent);
			}
		});
		 
		 
		 cv_img_3.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				Intent intent=new Intent(ctx,Card_Process.class);
				intent.putExtra("coupen_image", img_path);
		    intent.putExtra("code_length", code_length);
		    intent.putExtra("selected_company",coupen_type);
				startActivity(intent);
				
			}
		});
		
	}
}
