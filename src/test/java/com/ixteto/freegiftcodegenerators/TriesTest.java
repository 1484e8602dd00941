/*
 * Robolectric tests of the limit on code generation: Remaining_try and First_time in Utils'
 * preferences decide whether Card_Process and Code_Success let the user generate. With tries left,
 * generating stamps First_time and opens Get_Generate_Code; with none inside the window, the
 * button is off, a Try After countdown runs and Card_Process offers an instant-gift button to
 * Share_Apps; past the window the count goes back to ten. The countdown restarts its screen once
 * when it ends and does not run while the screen is stopped.
 */
package com.ixteto.freegiftcodegenerators;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The tries window of Card_Process and Code_Success. */
@RunWith(RobolectricTestRunner.class)
public class TriesTest {
	/**
	 * Preferences written through this context are the ones the screens read; Robolectric gives
	 * each test a fresh application, so each test starts from defaults.
	 */
	private final Context context = RuntimeEnvironment.getApplication();

	private ActivityController<Card_Process> openCardProcess() {
		Intent intent = new Intent(context, Card_Process.class).putExtra("coupen_image", R.drawable.amazon)
				.putExtra("code_length", 15).putExtra("selected_company", "Amazon");
		// Returns the controller so a test can pause, stop and restart the same screen.
		return Robolectric.buildActivity(Card_Process.class, intent).setup();
	}

	private Card_Process cardProcess() {
		return openCardProcess().get();
	}

	private Code_Success codeSuccess() {
		Intent intent = new Intent(context, Code_Success.class).putExtra("code", "AB12C-D34EF")
				.putExtra("img_path", R.drawable.amazon).putExtra("selected_company", "Amazon");
		return Robolectric.buildActivity(Code_Success.class, intent).setup().get();
	}

	private void noTriesSince(long millisAgo) {
		// Zero tries with First_time in the past puts the screen millisAgo into its waiting
		// window.
		Utils.setPref(context, Utils.Remaining_try, 0);
		// First_time is stored as a long, so it is read back with a long default, as 0L below.
		Utils.setPref(context, Utils.First_time, System.currentTimeMillis() - millisAgo);
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/** Lets the clock run for the given time, then counts the screens of that class started meanwhile. */
	private static int relaunchesAfter(Duration time, Activity activity) {
		// idleFor advances the paused main looper's clock, so delayed countdown posts fire without
		// real waiting.
		shadowOf(Looper.getMainLooper()).idleFor(time);
		int relaunches = 0;
		// Drains every started intent and counts only those that restart the same screen class.
		for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null;)
			if (next.getComponent().getClassName().equals(activity.getClass().getName()))
				relaunches++;
		return relaunches;
	}

	private static void assertCountdown(Activity activity) {
		// One second lets the first tick post the countdown text.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_timer).getVisibility());
		// Only the format is checked, for example Try After 3 : 59 time, because the numbers
		// depend on elapsed time.
		assertTrue(text(activity, R.id.tv_timer).matches("Try After \\d+ : \\d+ time"));
	}

	@Test
	public void freshWindowGeneratesAndStampsFirstTime() {
		Card_Process activity = cardProcess();
		// With nothing stored yet the screen shows ten chances.
		assertEquals("( 10 chance remaining)", text(activity, R.id.tv_remaining_chance));
		assertTrue(activity.findViewById(R.id.btn_generate_code).isEnabled());
		// Taken before the click so the stamp is shown to come from this click.
		long before = System.currentTimeMillis();
		activity.findViewById(R.id.btn_generate_code).performClick();
		assertTrue(Utils.getPref(context, Utils.First_time, 0L) >= before);
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(Get_Generate_Code.class.getName(), next.getComponent().getClassName());
		assertEquals(R.drawable.amazon, next.getIntExtra("coupen_image", 0));
		assertEquals(15, next.getIntExtra("code_length", 0));
		assertEquals("Amazon", next.getStringExtra("selected_company"));
	}

	@Test
	public void noTriesInsideWindowCountsDownAndOffersTheGift() {
		// One minute into the window.
		noTriesSince(60 * 1000);
		Card_Process activity = cardProcess();
		assertFalse(activity.findViewById(R.id.btn_generate_code).isEnabled());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.btn_get_instance_gift).getVisibility());
		assertCountdown(activity);
		activity.findViewById(R.id.btn_get_instance_gift).performClick();
		assertEquals(Share_Apps.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void countdownEndsWithTheWindowAndRelaunchesOnce() {
		noTriesSince(60 * 1000);
		Card_Process activity = cardProcess();
		// Five minutes and five seconds covers the rest of the window with a margin; exactly one
		// relaunch shows the timer stops after firing.
		assertEquals(1, relaunchesAfter(Duration.ofMinutes(5).plusSeconds(5), activity));
	}

	@Test
	public void leftScreenStopsCountingAndCountsAgainOnReturn() {
		noTriesSince(60 * 1000);
		ActivityController<Card_Process> screen = openCardProcess();
		screen.pause().stop();
		// Even 61 minutes while stopped give no relaunch, so the countdown does not run in the
		// background.
		assertEquals(0, relaunchesAfter(Duration.ofMinutes(61), screen.get()));
		screen.restart().resume();
		// After restart and resume the countdown runs again and ends in one relaunch.
		assertEquals(1, relaunchesAfter(Duration.ofMinutes(5).plusSeconds(5), screen.get()));
	}

	@Test
	public void overFiveMinutesBringsTenTriesBack() {
		// Seven minutes is past the window, so opening the screen writes Remaining_try back to 10
		// before showing it.
		noTriesSince(7 * 60 * 1000);
		Card_Process activity = cardProcess();
		assertEquals(10, Utils.getPref(context, Utils.Remaining_try, 0));
		assertEquals("( 10 chance remaining)", text(activity, R.id.tv_remaining_chance));
		assertTrue(activity.findViewById(R.id.btn_generate_code).isEnabled());
	}

	@Test
	public void codeIsShownCopiedAndRegenerateGoesHome() {
		Code_Success activity = codeSuccess();
		assertEquals("AB12C-D34EF", text(activity, R.id.tv_success_code));
		activity.findViewById(R.id.linear_code).performClick();
		ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
		// The code lands on the system clipboard as plain text.
		assertEquals("AB12C-D34EF", clipboard.getText().toString());
		assertEquals("Copied text Successfully", ShadowToast.getTextOfLatestToast());
		activity.findViewById(R.id.btn_generate_code).performClick();
		assertEquals(MainActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void codeSuccessWithNoTriesCountsDown() {
		noTriesSince(60 * 1000);
		Code_Success activity = codeSuccess();
		assertFalse(activity.findViewById(R.id.btn_generate_code).isEnabled());
		assertCountdown(activity);
		// Five minutes without extra seconds suffices here, because the window began a minute
		// earlier.
		assertEquals(1, relaunchesAfter(Duration.ofMinutes(5), activity));
	}
}
