package com.dravibex.pay.common;

import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

/**
 * Swaps the button background between the normal and pressed drawables on touch
 */
final class ButtonTouchListener implements View.OnTouchListener {
	private final Button button;
	private final Drawable normalDrawable;
	private final Drawable pressedDrawable;

	ButtonTouchListener(Button button, Drawable normalDrawable, Drawable pressedDrawable) {
		this.button = button;
		this.normalDrawable = normalDrawable;
		this.pressedDrawable = pressedDrawable;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// The width is read before the swap and restored after it, so a differently sized drawable
		// cannot resize the button.
		int width = v.getWidth();
		// ACTION_UP and ACTION_CANCEL show the normal drawable, any other action the pressed one.
		if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
			ViewFactory.setButtonBackground(button, normalDrawable);
		} else {
			ViewFactory.setButtonBackground(button, pressedDrawable);
		}
		button.setWidth(width);

		button.setTextColor(ViewFactory.WHITE);
		// return false to ensure that the click handler still gets called
		return false;
	}
}
