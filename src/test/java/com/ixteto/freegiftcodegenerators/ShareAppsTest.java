/*
 * Robolectric tests of Share_Apps: choosing a brand in the type spinner refills the value spinner,
 * and the send button answers with an alert the first five times, then checks the email, and for a
 * valid address shows a toast and returns to the home screen.
 */
package com.ixteto.freegiftcodegenerators;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ShareAppsTest {

	/**
	 * Presses send and returns the message of the alert it raised; comparing with the previous
	 * latest alert proves a new one appeared, and dismissing it keeps it from lingering into the
	 * next press.
	 */
	private static String alertAfterSend(Share_Apps activity) {
		AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
		activity.findViewById(R.id.btn_sendmail).performClick();
		AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
		assertNotSame(before, alert);
		alert.dismiss();
		return shadowOf(alert).getMessage().toString();
	}

	@Test
	public void typeFillsValues() {
		Share_Apps activity = Robolectric.buildActivity(Share_Apps.class).setup().get();
		Spinner type = (Spinner) activity.findViewById(R.id.sp_select_type);
		assertEquals(10, type.getAdapter().getCount());
		assertEquals("Steam Wallet", type.getAdapter().getItem(0));
		assertEquals("XBox", type.getAdapter().getItem(9));
		// Position 7 is Game Stop, which has two values.
		type.setSelection(7);
		// The selection listener is delivered through the main looper, so the values are only
		// refilled after idling.
		shadowOf(Looper.getMainLooper()).idle();
		Spinner value = (Spinner) activity.findViewById(R.id.sp_select_value);
		assertEquals(2, value.getAdapter().getCount());
		assertEquals("50", value.getAdapter().getItem(1));
	}

	@Test
	public void sendAsksFiveTimesThenChecksTheEmail() {
		Share_Apps activity = Robolectric.buildActivity(Share_Apps.class).setup().get();
		// All five presses get the post-process prompt even with an empty email, so the email
		// check comes only after that count.
		for (int press = 0; press < 5; press++) {
			assertEquals("Please Complete atleast 10 Post Process And Click Submit Button Again!",
					alertAfterSend(activity));
		}
		EditText email = (EditText) activity.findViewById(R.id.et_email);
		email.setText("not-an-email");
		assertEquals("Enter Valid EMail Address", alertAfterSend(activity));
		email.setText("user@example.com");
		// No alert is expected here, so the click is made directly instead of through
		// alertAfterSend, whose assertNotSame would fail.
		activity.findViewById(R.id.btn_sendmail).performClick();
		assertEquals("Email Send Successfully", ShadowToast.getTextOfLatestToast());
		assertEquals(MainActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}
}
