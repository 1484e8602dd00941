/*
 * Robolectric tests of Select_Code, the per-brand screen with up to three gift-card tiles and a
 * description listing their values. Each test builds the screen's intent from a
 * Utils.Set_Menu_Item entry and an image, as the home grid does, then checks which tiles are
 * visible, the description text and the extras handed to Card_Process when a tile is tapped.
 */
package com.ixteto.freegiftcodegenerators;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SelectCodeTest {

	/** Opens a brand's screen as the home grid does, with its menu_list and img_path. */
	private static Select_Code open(int brand, int image) {
		// The menu_list extra is the Set_Menu_Item entry at the given index; the tests below rely
		// on index 1 being Steam Wallet and index 8 Game Stop.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), Select_Code.class)
				.putExtra("menu_list", Utils.Set_Menu_Item().get(brand))
				.putExtra("img_path", image);
		return Robolectric.buildActivity(Select_Code.class, intent).setup().get();
	}

	private static int visible(Select_Code activity, int id) {
		// Returns the raw visibility constant, so callers compare it with View.VISIBLE or
		// View.GONE.
		return activity.findViewById(id).getVisibility();
	}

	@Test
	public void brandShowsItsThreeCardsAndOpensCardProcess() {
		Select_Code activity = open(1, R.drawable.steam);
		assertEquals(View.VISIBLE, visible(activity, R.id.cv_image_1));
		assertEquals(View.VISIBLE, visible(activity, R.id.cv_image_2));
		assertEquals(View.VISIBLE, visible(activity, R.id.cv_image_3));
		String text = ((TextView) activity.findViewById(R.id.tv_card_descrption)).getText().toString();
		assertTrue(text.contains("Steam Wallet Gift Code Generator"));
		// All three dollar values must appear in the one description text.
		assertTrue(text.contains("$20 Steam Wallet") && text.contains("$50 Steam Wallet") && text.contains("$100 Steam Wallet"));

		// The image extra echoes img_path from the intent, so the steam drawable given to open
		// must come back as coupen_image.
		activity.findViewById(R.id.cv_image_3).performClick();
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(Card_Process.class.getName(), next.getComponent().getClassName());
		assertEquals(R.drawable.steam, next.getIntExtra("coupen_image", 0));
		assertEquals(15, next.getIntExtra("code_length", 0));
		assertEquals("Steam Wallet", next.getStringExtra("selected_company"));
	}

	@Test
	public void gameStopShowsTwoCards() {
		Select_Code activity = open(8, R.drawable.game_stop);
		assertEquals(View.VISIBLE, visible(activity, R.id.cv_image_2));
		// GONE rather than INVISIBLE: a brand with two values takes the third tile out of the
		// layout.
		assertEquals(View.GONE, visible(activity, R.id.cv_image_3));
		String text = ((TextView) activity.findViewById(R.id.tv_card_descrption)).getText().toString();
		// Game Stop's two values must both be listed in the description.
		assertTrue(text.contains("$25 Game Stop") && text.contains("$50 Game Stop"));
	}
}
