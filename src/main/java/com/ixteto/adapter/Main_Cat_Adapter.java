/*
 * Turns a list of menu entries and an image array into list rows, and opens Select_Code when a row
 * is tapped. getView inflates or reuses a row, fills it from catItems and img_array, and attaches
 * a click listener. That listener starts loading an interstitial ad and launches the screen with
 * the entry and image as extras. The ad's load callback shows it, so it appears only after loading
 * finishes.
 */
package com.ixteto.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixteto.Model.Menu_List;
import com.ixteto.freegiftcodegenerators.R;
import com.ixteto.freegiftcodegenerators.Select_Code;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

public class Main_Cat_Adapter extends BaseAdapter {
	Context context;
	ArrayList<Menu_List> catItems;
	Integer[] img_array;
	private InterstitialAd mInterstitialAd;

	public Main_Cat_Adapter(Context context, ArrayList<Menu_List> catItems,
			Integer[] img_array) {
		this.context = context;
		this.catItems = catItems;
		this.img_array = img_array;
		// One interstitial serves every tap. Its listener shows it as soon as a load completes,
		// and a failed load is only logged.
		mInterstitialAd = new InterstitialAd(context);
		mInterstitialAd
				.setAdUnitId(context.getResources().getString(R.string.ad_unit_id));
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

	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		LayoutInflater mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// A recycled row already carries its ViewHolder as its tag, so the view lookups run only
		// for newly inflated rows.
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.main_cat_list_item, null);
			holder = new ViewHolder();
			holder.txtTitle = (TextView) convertView.findViewById(R.id.tv_title);
			holder.imageView = (ImageView) convertView
					.findViewById(R.id.iv_cat_image);
			convertView.setTag(holder);
		} else
			holder = (ViewHolder) convertView.getTag();

		// Rows are offset by one in catItems but not in img_array: position 0 shows the name of
		// entry 1 with image 0.
		Menu_List catItem = (Menu_List) getItem(position+1);
		holder.txtTitle.setText(catItem.getKey_name());
		holder.txtTitle.setMaxLines(2);
		holder.txtTitle.setEllipsize(TextUtils.TruncateAt.END);
		holder.imageView.setImageResource(img_array[position]);
		convertView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The launch below does not wait for this load to finish; onAdLoaded shows the ad
				// once it is ready.
				loadAds();
				Menu_List catItem = (Menu_List) getItem(position+1);
				Intent ii = new Intent(context,Select_Code.class);				
				ii.putExtra("img_path", img_array[position]);		
				ii.putExtra("menu_list", catItem);		
				context.startActivity(ii);
			}
		});

		return convertView;
	}

	private class ViewHolder {
		TextView txtTitle;
		ImageView imageView;
	}

	@Override
	public int getCount() {
		// There are four fewer rows than entries: with 10 entries the list shows 6 rows,
		// displaying entries 1 to 6.
		return catItems.size() - 4;
	}

	@Override
	public Object getItem(int position) {
		return catItems.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Menu_List does not override equals, so indexOf finds the first slot holding that same
		// object.
		return catItems.indexOf(getItem(position));
	}
	protected void loadAds() {

		// Create ad request.
		AdRequest adRequest1 = new AdRequest.Builder().build();

		// Begin loading your interstitial.
		mInterstitialAd.loadAd(adRequest1);

	}

	// Invoke displayInterstitial() when you are ready to display an
	// interstitial.
	public void displayInterstitial() {
		if (mInterstitialAd.isLoaded()) {
			mInterstitialAd.show();
		}
	}
}
