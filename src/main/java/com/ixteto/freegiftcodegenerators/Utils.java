/*
 * Static helpers shared by the app's sliding-menu activities: setting up the sliding menu and its
 * fragment, storing int and long values in the default shared preferences, building the fixed list
 * of menu entries, opening a text share chooser and showing a no-connection dialog. Each
 * preference helper opens the default preferences itself and writes with commit, so a value just
 * set is returned by the next matching get. initSlidingMenu must run before the menu is opened,
 * because the open listener finds its fragment by the tag that initSlidingMenu adds. The dialog
 * lives in one static field that every call to showAlertDialog replaces.
 */
package com.ixteto.freegiftcodegenerators;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.ixteto.Model.Menu_List;

import java.util.ArrayList;

import lib.SlidingMenu;
import lib.app.SlidingFragmentActivity;

public class Utils {
	public final static Object mLock = new Object();

	public static String zoneid_final;
	
	public static String Remaining_try = "Remainng_time";
	public static String First_time = "first_time";
	/**
	 * Overwritten on each showAlertDialog call, including the repeat call made from Retry, so it
	 * always refers to the newest dialog.
	 */
	static AlertDialog alertDialog;
	public static String share_try = "share_remaining";
	
	
	/**
	 * Sets the layout behind the content, configures how the menu slides, scales and fades, then
	 * places a MenuFragment into that layout under the tag "menu".
	 */
	public static void initSlidingMenu(final SlidingFragmentActivity ctx) {
		SlidingMenu sm = ctx.getSlidingMenu();

		ctx.setBehindContentView(R.layout.menu_frame);
		sm.setSlidingEnabled(true);
		sm.setTouchModeAbove(0);

		sm.setMode(0);
		sm.setBehindOffsetRes(R.dimen.slidingmenu_offset);
		sm.setShadowWidthRes(R.dimen.shadow_width);
		sm.setShadowDrawable(R.drawable.shadow);
		sm.setBehindScrollScale(0.25f);
		sm.setFadeDegree(0.25f);
		sm.setOnOpenListener(new SlidingMenu.OnOpenListener() {
			@Override
			public void onOpen() {
				try {
					// The tag must match the one given in the transaction at the end of this
					// method; before that commit has run, the lookup returns null, hence the
					// check.
					final MenuFragment menuFragment = (MenuFragment) ctx.getSupportFragmentManager().findFragmentByTag("menu");
					if (menuFragment != null) {
						menuFragment.restartAnimation();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});

		// commit schedules the transaction rather than running it at once, which is another reason
		// the listener allows a missing fragment.
		ctx.getSupportFragmentManager().beginTransaction()
				.replace(R.id.menu_frame, new MenuFragment(), "menu").commit();
	}


	/**
	 * commit writes synchronously and blocks the caller. The overload is chosen by the argument's
	 * static type, so a key stored as an int must be read with the int getPref; reading it with
	 * the long getPref throws ClassCastException.
	 */
	public static void setPref(final Context c, final String pref, final int val) {
		final SharedPreferences ps = PreferenceManager
				.getDefaultSharedPreferences(c);

		final SharedPreferences.Editor e = ps.edit();
		e.putInt(pref, val);
		e.commit();
	}

	/**
	 * Returns val when the key has never been stored.
	 */
	public static int getPref(final Context c, final String pref, final int val) {
		final SharedPreferences ps = PreferenceManager
				.getDefaultSharedPreferences(c);
		return ps.getInt(pref, val);
	}

	/**
	 * Long counterpart of the int setter; pass a long value, for example 5L, so that this overload
	 * is the one chosen.
	 */
	public static void setPref(final Context c, final String pref, final long val) {
		final SharedPreferences ps = PreferenceManager
				.getDefaultSharedPreferences(c);

		final SharedPreferences.Editor e = ps.edit();
		e.putLong(pref, val);
		e.commit();
	}

	public static long getPref(final Context c, final String pref, final long val) {
		final SharedPreferences ps = PreferenceManager
				.getDefaultSharedPreferences(c);
		return ps.getLong(pref, val);
	}
	/**
	 * Builds one Menu_List per name, in the order of key_name. Index 0 gets empty code and image
	 * lists; indices 1 to 10 get their own labels and drawables; indices 11 to 13 match no branch,
	 * so those entries are added without any setter being called.
	 */
	public static ArrayList<Menu_List> Set_Menu_Item() {
		 String[] key_name={"Home","Steam Wallet","eBay","iTunes","Spotify","Amazon","Play Station","Google Play","Game Stop","Game twist","XBox","FAQ","Contact","TOC"};
		
		 // Read in parallel with key_name by the same index, so both arrays must keep 14 items;
		 // for example i = 7 takes the name at position 7 and the length 20.
		 Integer[] key_lenght={0,15,13,16,10,15,12,20,15,15,25,0,0,0};
		 ArrayList<Menu_List> menu_data = new ArrayList<Menu_List>();
		 System.out.println("Sub_menu "+key_name.length);
		 for(int i=0;i<key_name.length;i++)
		 {
			 System.out.println("Sub_menu_1 "+key_name.length);
			 	Menu_List menu_list=new Menu_List();
				// New lists are made for each entry, so no two entries share a list.
				ArrayList<String> menu_code = new ArrayList<String>();
				ArrayList<Integer> menu_code_image = new ArrayList<Integer>();
				if(i==0)
				{
					
					menu_list.setKey_name(key_name[i]);
					menu_list.setKey_length(key_lenght[i]);
					menu_list.setKey_code(menu_code);
					menu_list.setKey_code_image(menu_code_image);
				}
			 
			 if(i==1)
				{
							
					menu_list.setKey_name(key_name[i]);
					menu_list.setKey_length(key_lenght[i]);
					// The label list and the drawable list are parallel: the label at position n
					// pairs with the image at position n. Most entries have three of each, index 8
					// has two.
					menu_code.add("20");
					menu_code.add("50");
					menu_code.add("100");
					menu_list.setKey_code(menu_code);
					menu_code_image.add(R.drawable.steam_1);
					menu_code_image.add(R.drawable.steam_2);
					menu_code_image.add(R.drawable.steam_3);
					menu_list.setKey_code_image(menu_code_image);
				}
			 if(i==2)
				{
					
					menu_list.setKey_name(key_name[i]);
					menu_list.setKey_length(key_lenght[i]);
					menu_code.add("25");
					menu_code.add("50");
					menu_code.add("100");
					menu_list.setKey_code(menu_code);
					menu_code_image.add(R.drawable.ebay_1);
					menu_code_image.add(R.drawable.ebay_2);
					menu_code_image.add(R.drawable.ebay_3);
					menu_list.setKey_code_image(menu_code_image);
				}
			 if(i==3)
				{
							
					menu_list.setKey_name(key_name[i]);
					menu_list.setKey_length(key_lenght[i]);
					menu_code.add("15");
					menu_code.add("25");
					menu_code.add("50");
					menu_list.setKey_code(menu_code);
					menu_code_image.add(R.drawable.itunes_1);
					menu_code_image.add(R.drawable.itunes_2);
					menu_code_image.add(R.drawable.itunes_3);
					menu_list.setKey_code_image(menu_code_image);
				}
			 if(i==4)
				{
							
					menu_list.setKey_name(key_name[i]);
					menu_list.setKey_length(key_lenght[i]);
					menu_code.add("3 Month");
					menu_code.add("6 Month");
					menu_code.add("12 Month");
					menu_list.setKey_code(menu_code);
					menu_code_image.add(R.drawable.spotify_1);
					menu_code_image.add(R.drawable.spotify_2);
					menu_code_image.add(R.drawable.spotify_3);
					menu_list.setKey_code_image(menu_code_image);
				}
			 if(i==5)
				{
							
					menu_list.setKey_name(key_name[i]);
					menu_list.setKey_length(key_lenght[i]);
					menu_code.add("10");
					menu_code.add("15");
					menu_code.add("25");
					menu_list.setKey_code(menu_code);
					menu_code_image.add(R.drawable.amazon_1);
					menu_code_image.add(R.drawable.amazon_2);
					menu_code_image.add(R.drawable.amazon_3);
					menu_list.setKey_code_image(menu_code_image);
				}
			 if(i==6)
				{
							
					menu_list.setKey_name(key_name[i]);
					menu_list.setKey_length(key_lenght[i]);
					menu_code.add("10");
					menu_code.add("20");
					menu_code.add("50");
					menu_list.setKey_code(menu_code);
					menu_code_image.add(R.drawable.playstation_1);
					menu_code_image.add(R.drawable.playstation_2);
					menu_code_image.add(R.drawable.playstation_3);
					menu_list.setKey_code_image(menu_code_image);
				}
			 if(i==7)
				{
							
					menu_list.setKey_name(key_name[i]);
					menu_list.setKey_length(key_lenght[i]);
					menu_code.add("10");
					menu_code.add("25");
					menu_code.add("50");
					menu_list.setKey_code(menu_code);
					menu_code_image.add(R.drawable.google_play_1);
					menu_code_image.add(R.drawable.google_play_2);
					menu_code_image.add(R.drawable.google_play_3);
					menu_list.setKey_code_image(menu_code_image);
				}
			 if(i==8)
				{
							
					menu_list.setKey_name(key_name[i]);
					menu_list.setKey_length(key_lenght[i]);
					menu_code.add("25");
					menu_code.add("50");
					menu_list.setKey_code(menu_code);
					menu_code_image.add(R.drawable.gamestop1);
					menu_code_image.add(R.drawable.gamestop2);
					menu_list.setKey_code_image(menu_code_image);
				}
			 if(i==9)
				{
							
					menu_list.setKey_name(key_name[i]);
					menu_list.setKey_length(key_lenght[i]);
					menu_code.add("10,000 Twists");
					menu_code.add("50,000 Twists");
					menu_code.add("1,00,000 Twists");
					menu_list.setKey_code(menu_code);
					menu_code_image.add(R.drawable.gametwist1);
					menu_code_image.add(R.drawable.gametwist2);
					menu_code_image.add(R.drawable.gametwist3);
					menu_list.setKey_code_image(menu_code_image);
				}
			 if(i==10)
				{
							
					menu_list.setKey_name(key_name[i]);
					menu_list.setKey_length(key_lenght[i]);
					menu_code.add("25");
					menu_code.add("50");
					menu_code.add("100");
					menu_list.setKey_code(menu_code);
					menu_code_image.add(R.drawable.xbox_1);
					menu_code_image.add(R.drawable.xbox_2);
					menu_code_image.add(R.drawable.xbox_3);
					menu_list.setKey_code_image(menu_code_image);
				}
				// Only the entries with i from 0 to 10 print a name set here.
				System.out.println("key_name "+menu_list.getKey_name());
				menu_data.add(menu_list);
		 }
		
		 return menu_data;
	}
	/**
	 * Sends plain text through the system chooser; the chooser title and the subject are empty.
	 */
	public static void share_code(SlidingFragmentActivity activity)
	{
		// Appending the current time in milliseconds makes the ref value differ for every share.
		String shareBody = "Get Free #Gift #Code of #Amazon #GameStop #SteamWallet #Spotify #GooglePlay #GameTwist #PlayStation #Ebay #iTunes #XBox\n http://shareapp.example/DownloadApp.html?ref="+System.currentTimeMillis();

        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "");
        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
        activity.startActivity(Intent.createChooser(sharingIntent, ""));
	}
	/**
	 * Shows a dialog that the back key and outside taps cannot dismiss, so the user must press one
	 * of its two buttons.
	 */
	public static void showAlertDialog(final SlidingFragmentActivity ctx){
		
 
        alertDialog = new AlertDialog.Builder(ctx).create();
 
        alertDialog.setMessage("No Internet Connection\nPlease check your Internet connection and try again!");
 
        alertDialog.setCancelable(false);
        // Setting Retry Button
        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE,"Retry",new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog,int which) {
                dialog.dismiss();
                
                // On success the activity finishes and starts again from its own intent,
                // rebuilding the screen; otherwise a fresh dialog is shown, and this repeats for
                // as long as there is no connection.
                if (CheckNetworkConnection.isConnectionAvailable(ctx)) {
                	ctx.finish();
                	ctx.startActivity(ctx.getIntent());
                } else {
                	showAlertDialog(ctx);
				}
                            }
        });
 
         // Setting close Button
        alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE,"Cancle",new DialogInterface.OnClickListener() {
 
            public void onClick(DialogInterface dialog,int which) {
                dialog.dismiss();
                // Ends the whole process, not just this activity.
                System.exit(0);
            }
        });
 
        // Showing Alert Message
        alertDialog.show();
 
    }
}
