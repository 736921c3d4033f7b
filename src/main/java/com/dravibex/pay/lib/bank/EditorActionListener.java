/*
 * Lets the keyboard's Done action submit a PaymentForm2 form: it hides the soft keyboard first,
 * then calls PaymentForm2.submitForm.
 */
package com.dravibex.pay.lib.bank;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

final class EditorActionListener implements TextView.OnEditorActionListener {
	
	private PaymentForm2 form;
	
	EditorActionListener (PaymentForm2 form) {
		this.form = form;
	}
	
	@Override
	public final boolean onEditorAction (TextView view, int actionId, KeyEvent event) {
		if (actionId == EditorInfo.IME_ACTION_DONE) {
			InputMethodManager imm = (InputMethodManager)form.context.getSystemService (Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow (view.getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
			PaymentForm2.submitForm (form);
			// Returning true consumes Done; any other action returns false, so the default editor
			// handling still runs.
			return true;
		}
        return false;
	}
}
