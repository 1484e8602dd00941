/*
 * Small working replacement for the sliding-menu library's SlidingFragmentActivity (outside code
 * that no registry serves): a support-v4 FragmentActivity that carries a SlidingMenu over its
 * content. setBehindContentView puts the layout into the menu and attaches the menu to the
 * window, so fragment transactions find the views of that layout. Back closes an open menu.
 */
package lib.app;

import android.support.v4.app.FragmentActivity;
import android.view.ViewGroup;

import lib.SlidingMenu;

public class SlidingFragmentActivity extends FragmentActivity {
	private SlidingMenu slidingMenu;

	public SlidingMenu getSlidingMenu() {
		// Made on first use; the library makes it in onCreate and throws if setBehindContentView
		// was never called.
		if (slidingMenu == null) {
			slidingMenu = new SlidingMenu(this);
		}
		return slidingMenu;
	}

	public void setBehindContentView(int layoutResId) {
		SlidingMenu menu = getSlidingMenu();
		menu.setMenu(getLayoutInflater().inflate(layoutResId, null));
		if (menu.getParent() == null) {
			addContentView(menu, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT));
		}
	}

	@Override
	public void onBackPressed() {
		if (slidingMenu != null && slidingMenu.isMenuShowing()) {
			slidingMenu.showContent();
		} else {
			super.onBackPressed();
		}
	}
}
