/*
 * Robolectric tests of Get_Generate_Code, whose progress thread posts to the main thread and
 * finally opens Code_Success with a generated code. One test pumps the main looper until a screen
 * is started; the other keeps the main thread idle for the whole run, then delivers everything at
 * once and expects exactly one result, with a second, destroyed screen starting nothing. Both
 * expect Remaining_try to read 9 afterwards, one below the default of 10 that the assertion
 * supplies.
 */
package com.ixteto.freegiftcodegenerators;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class GenerateCodeTest {
	private final Context context = RuntimeEnvironment.getApplication();
	/** Opens the generator as Card_Process does. */
	private final Intent intent = new Intent(context, Get_Generate_Code.class).putExtra("coupen_image", R.drawable.xbox)
			.putExtra("code_length", 15).putExtra("selected_company", "XBox");

	@Test
	public void runEndsInCodeSuccessWithOneTryLess() throws Exception {
		// setup drives the screen through create, start, resume and visible, as a real launch
		// would.
		ShadowActivity screen = shadowOf(Robolectric.buildActivity(Get_Generate_Code.class, intent).setup().get());
		Intent next = null;
		// The one-minute deadline stops the loop if no screen is ever started; next then stays
		// null and the assertion below fails with a NullPointerException.
		long end = System.currentTimeMillis() + 60 * 1000;
		// idle the main looper as a phone's main thread would while the progress thread posts
		while (next == null && System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(5);
			next = screen.getNextStartedActivity();
		}
		assertEquals(Code_Success.class.getName(), next.getComponent().getClassName());
		// With code_length 15 the code is three groups of five capitals or digits joined by
		// dashes, for example ABC12-3DEF4-56GHI.
		assertTrue(next.getStringExtra("code").matches("[A-Z0-9]{5}-[A-Z0-9]{5}-[A-Z0-9]{5}"));
		assertEquals(9, Utils.getPref(context, Utils.Remaining_try, 10));
	}

	@Test
	public void busyMainThreadOpensOneResultAndALeftScreenNone() throws Exception {
		ShadowActivity busy = shadowOf(Robolectric.buildActivity(Get_Generate_Code.class, intent).setup().get());
		// This second screen is created and torn down at once; anything its thread posts later
		// must not start an activity.
		Robolectric.buildActivity(Get_Generate_Code.class, intent).setup().pause().stop().destroy();
		// the run takes about 20 s; the main thread handles nothing meanwhile
		Thread.sleep(22 * 1000);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Code_Success.class.getName(), busy.getNextStartedActivity().getComponent().getClassName());
		// A repeated post or the destroyed screen would show up here as a second started activity.
		assertNull(busy.getNextStartedActivity());
		// Two screens were created, yet only one try is gone.
		assertEquals(9, Utils.getPref(context, Utils.Remaining_try, 10));
	}
}
