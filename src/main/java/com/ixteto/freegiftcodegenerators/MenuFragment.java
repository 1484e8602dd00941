package com.ixteto.freegiftcodegenerators;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.ixteto.Model.Menu_List;

import java.util.ArrayList;

@SuppressLint("ValidFragment")
public class MenuFragment extends Fragment {
	Context mContext;
	MenuAdapter adapter;
	ListView lvMenu;
	ArrayList<Menu_List> menu_data = new ArrayList<Menu_List>();
	public MenuFragment() {

	}

	public MenuFragment(Context mContext) {
		this.mContext = mContext;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		LinearLayout menu_layout = null;

		try {
			if (mContext == null)
				mContext = getActivity();

			menu_layout = (LinearLayout) inflater.inflate(R.layout.menu_list, null);
			initTab(menu_layout);
			menu_data = Utils.Set_Menu_Item();
		} catch (Exception e) {

		}
		return menu_layout;
	}

	private void initTab(LinearLayout menu_layout) {
		adapter = new MenuAdapter(getActivity());
		lvMenu = (ListView) menu_layout.findViewById(R.id.lvMenu);

		lvMenu.setOnItemClickListener(mItemClickListener);
		lvMenu.setAdapter(adapter);
		adapter.addAll(getMenuItem());

	}

	public void restartAnimation() {

	}

	private ArrayList<MenuItem> getMenuItem() {
		ArrayList<MenuItem> menuList = new ArrayList<MenuItem>();
		menuList.add(new MenuItem(MenuItem.Home, R.drawable.ic_home_black));
		menuList.add(new MenuItem(MenuItem.Steam_wallet, R.drawable.menu_steam));
		menuList.add(new MenuItem(MenuItem.Ebay, R.drawable.menu_ebay));
		menuList.add(new MenuItem(MenuItem.iTunes, R.drawable.menu_itune));
		menuList.add(new MenuItem(MenuItem.Spotify, R.drawable.menu_spotify));
		menuList.add(new MenuItem(MenuItem.Amazon, R.drawable.menu_amazon));
		menuList.add(new MenuItem(MenuItem.Play_Station,R.drawable.menu_playstation));
		menuList.add(new MenuItem(MenuItem.Google_Play, R.drawable.menu_googleplay));
		menuList.add(new MenuItem(MenuItem.Game_Stop, R.drawable.menu_gamestop));
		menuList.add(new MenuItem(MenuItem.Game_twist, R.drawable.menu_gametwist));
		menuList.add(new MenuItem(MenuItem.X_Box, R.drawable.menu_xbox));
		menuList.add(new MenuItem(MenuItem.FAQ, R.drawable.faq));
		menuList.add(new MenuItem(MenuItem.CONTACT, R.drawable.contact));
		menuList.add(new MenuItem(MenuItem.TOC, R.drawable.toc));
		return menuList;

	}

	AdapterView.OnItemClickListener mItemClickListener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View v, int position,
				long id) {
			MenuItem item = adapter.getItem(position);
			Menu_List catitem = menu_data.get(position);

			if (item.menuTitle.equalsIgnoreCase("Home")) {

				Intent intent = new Intent(getActivity(), MainActivity.class);
				intent.putExtra("menu_list", catitem);
				intent.putExtra("img_path", R.drawable.ic_home_black);
				getActivity().startActivity(intent);
				MyAnimationUtils.setActivityAnimation(getActivity());
				getActivity().finish();
			}
			if (item.menuTitle.equalsIgnoreCase("Steam Wallet")) {

				Intent intent = new Intent(getActivity(), Select_Code.class);
				intent.putExtra("menu_list", catitem);
				intent.putExtra("img_path", R.drawable.steam);
				getActivity().startActivity(intent);
				MyAnimationUtils.setActivityAnimation(getActivity());
				getActivity().finish();

			}
			if (item.menuTitle.equalsIgnoreCase("eBay")) {

				Intent intent = new Intent(getActivity(), Select_Code.class);
				intent.putExtra("menu_list", catitem);
				intent.putExtra("img_path", R.drawable.ebay);
				getActivity().startActivity(intent);
				MyAnimationUtils.setActivityAnimation(getActivity());
				getActivity().finish();
			}

			if (item.menuTitle.equalsIgnoreCase("iTunes")) {

				Intent intent = new Intent(getActivity(), Select_Code.class);
				intent.putExtra("menu_list", catitem);
				intent.putExtra("img_path", R.drawable.itune);
				getActivity().startActivity(intent);
				MyAnimationUtils.setActivityAnimation(getActivity());
				getActivity().finish();
			}
			if (item.menuTitle.equalsIgnoreCase("Spotify")) {

				Intent intent = new Intent(getActivity(), Select_Code.class);
				intent.putExtra("menu_list", catitem);
				intent.putExtra("img_path", R.drawable.spotify);
				getActivity().startActivity(intent);
				MyAnimationUtils.setActivityAnimation(getActivity());
				getActivity().finish();
			}
			if (item.menuTitle.equalsIgnoreCase("Amazon")) {

				Intent intent = new Intent(getActivity(), Select_Code.class);
				intent.putExtra("menu_list", catitem);
				intent.putExtra("img_path", R.drawable.amazon);
				getActivity().startActivity(intent);
				MyAnimationUtils.setActivityAnimation(getActivity());
				getActivity().finish();
			}
			if (item.menuTitle.equalsIgnoreCase("Play Station")) {

				Intent intent = new Intent(getActivity(), Select_Code.class);
				intent.putExtra("menu_list", catitem);
				intent.putExtra("img_path", R.drawable.play_station);
				getActivity().startActivity(intent);
				MyAnimationUtils.setActivityAnimation(getActivity());
				getActivity().finish();
			}
			if (item.menuTitle.equalsIgnoreCase("Google Play")) {

				Intent intent = new Intent(getActivity(), Select_Code.class);
				intent.putExtra("menu_list", catitem);
				intent.putExtra("img_path", R.drawable.google_play);
				getActivity().startActivity(intent);
				MyAnimationUtils.setActivityAnimation(getActivity());
				getActivity().finish();
			}
			if (item.menuTitle.equalsIgnoreCase("Game Stop")) {

				Intent intent = new Intent(getActivity(), Select_Code.class);
				intent.putExtra("menu_list", catitem);
				intent.putExtra("img_path", R.drawable.game_stop);
				getActivity().startActivity(intent);
				MyAnimationUtils.setActivityAnimation(getActivity());
				getActivity().finish();
			}
			if (item.menuTitle.equalsIgnoreCase("Game twist")) {
				Intent intent = new Intent(getActivity(), Select_Code.class);
				intent.putExtra("menu_list", catitem);
				intent.putExtra("img_path", R.drawable.game_twister);
				getActivity().startActivity(intent);
				MyAnimationUtils.setActivityAnimation(getActivity());
				getActivity().finish();
			}
			if (item.menuTitle.equalsIgnoreCase("XBox")) {
				Intent intent = new Intent(getActivity(), Select_Code.class);
				intent.putExtra("menu_list", catitem);
				intent.putExtra("img_path", R.drawable.xbox);
				getActivity().startActivity(intent);
				MyAnimationUtils.setActivityAnimation(getActivity());
				getActivity().finish();
			}

			if (item.menuTitle.equalsIgnoreCase("FAQ")) {
				Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(
						"http://sample-site.example/faq.html"));
				startActivity(browserIntent);
			}
			if (item.menuTitle.equalsIgnoreCase("TOC")) {
				Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(
						"http://sample-site.example/tos.html"));
				startActivity(browserIntent);
			}

			if (item.menuTitle.equalsIgnoreCase("Contact")) {
				Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(
						"http://sample-site.example/contact.html"));
				startActivity(browserIntent);
			}

		}

	};

	public static class MenuItem {

		public static final String Steam_wallet = "Steam Wallet";
		public static final String Ebay = "eBay";
		public static final String iTunes = "iTunes";
		public static final String Spotify = "Spotify";
		public static final String Amazon = "Amazon";
		public static final String Play_Station = "Play Station";
		public static final String Google_Play = "Google Play";
		public static final String Game_Stop = "Game Stop";
		public static final String Game_twist = "Game twist";
		public static final String X_Box = "XBox";
		public static final String FAQ = "FAQ";
		public static final String CONTACT = "Contact";
		public static final String TOC = "TOC";
		public static final String Home = "Home";

		public String menuTitle;
		public int menuIcon;

		public MenuItem(String title, int icon) {
			this.menuTitle = title;
			this.menuIcon = icon;
		}
	}

}
