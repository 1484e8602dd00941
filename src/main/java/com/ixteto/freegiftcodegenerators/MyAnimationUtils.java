/*
 * Sets the platform fade as the pending transition; call it just after startActivity or finish.
 */
package com.ixteto.freegiftcodegenerators;

import android.app.Activity;

public class MyAnimationUtils {

	public static void setActivityAnimation(Activity activity) {
		activity.overridePendingTransition(android.R.anim.fade_in,
				android.R.anim.fade_out);
	}
}
