/*
 * Touch listener that hides the soft keyboard of the activity it was created with, whatever view
 * or event it receives.
 */
package com.dravibex.pay.util;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;

final class HideKeyboardTouchListener
  implements View.OnTouchListener
{
    private final Activity hostActivity;

    HideKeyboardTouchListener(Activity activity)
    {
    	this.hostActivity = activity;
    }

    public final boolean onTouch(View view, MotionEvent event)
    {
    	AppUtils.hideKeyboard(this.hostActivity);
    	// Returning true consumes the touch, so the view's own touch handling, clicks included,
    	// does not run.
    	return true;
    }
}
