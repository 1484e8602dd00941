/*
 * Fills the side menu's list rows from MenuFragment.MenuItem entries, each row an icon and a title
 * inflated from menu_list_item.
 */
package com.ixteto.freegiftcodegenerators;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

public class MenuAdapter extends ArrayAdapter<MenuFragment.MenuItem> {

	public MenuAdapter(Context context) {
		// A layout id of 0 is never used because getView below inflates its own row.
		super(context, 0);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Recycled rows are reused, so both the icon and the title must be set on every call to
		// clear the old row's values.
		if (convertView == null) {
			convertView = LayoutInflater.from(getContext()).inflate(
					R.layout.menu_list_item, parent, false);
		}
		MenuFragment.MenuItem item = getItem(position);
		((ImageView) convertView.findViewById(R.id.iv_menu_icon))
				.setImageResource(item.menuIcon);
		((TextView) convertView.findViewById(R.id.tv_menu_title))
				.setText(item.menuTitle);
		return convertView;
	}
}
