/*
 * Small working replacement for the sliding-menu library's SlidingMenu (outside code that no
 * registry serves). It holds the behind view: showMenu shows it over the screen from the left,
 * leaving the behind offset of the screen uncovered, with the shadow along its edge; a tap on the
 * uncovered strip, or Back (SlidingFragmentActivity), closes it. There is no gesture engine: the
 * touch, mode, scroll and fade settings are ignored.
 */
package lib;

import android.content.Context;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

public class SlidingMenu extends LinearLayout {

	public interface OnOpenListener {
		void onOpen();
	}

	private final FrameLayout behind;
	private final View shadow;
	private final View uncovered;
	private OnOpenListener onOpenListener;

	public SlidingMenu(Context context) {
		super(context);
		setOrientation(HORIZONTAL);
		setVisibility(GONE);
		behind = new FrameLayout(context);
		behind.setClickable(true);
		addView(behind, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
		shadow = new View(context);
		addView(shadow, new LayoutParams(0, LayoutParams.MATCH_PARENT));
		uncovered = new View(context);
		uncovered.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				showContent();
			}
		});
		addView(uncovered, new LayoutParams(0, LayoutParams.MATCH_PARENT));
	}

	public void setMenu(View menu) {
		behind.removeAllViews();
		behind.addView(menu);
	}

	public void showMenu(boolean animate) {
		setVisibility(VISIBLE);
		if (animate) {
			TranslateAnimation slide = new TranslateAnimation(-behind.getWidth(), 0, 0, 0);
			slide.setDuration(250);
			behind.startAnimation(slide);
		}
		if (onOpenListener != null) {
			onOpenListener.onOpen();
		}
	}

	public void showContent() {
		// Hides at once; the library's showContent slides the content back over the menu with an
		// animation.
		setVisibility(GONE);
	}

	public boolean isMenuShowing() {
		return getVisibility() == VISIBLE;
	}

	public void setBehindOffsetRes(int resId) {
		uncovered.getLayoutParams().width = getResources().getDimensionPixelSize(resId);
		uncovered.requestLayout();
	}

	public void setShadowWidthRes(int resId) {
		shadow.getLayoutParams().width = getResources().getDimensionPixelSize(resId);
		shadow.requestLayout();
	}

	public void setShadowDrawable(int resId) {
		shadow.setBackgroundResource(resId);
	}

	public void setOnOpenListener(OnOpenListener listener) {
		onOpenListener = listener;
	}

	/**
	 * Ignored here; in the library, disabling sliding stops swipes from dragging the menu open.
	 */
	public void setSlidingEnabled(boolean enabled) {
	}

	public void setTouchModeAbove(int touchMode) {
	}

	public void setMode(int mode) {
	}

	public void setBehindScrollScale(float scale) {
	}

	public void setFadeDegree(float degree) {
	}
}
