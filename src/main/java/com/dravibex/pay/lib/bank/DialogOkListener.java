/*
 * Closes a dialog, finishes the form's activity, then reports PAY_SUCCESS with the given message
 * to the registered callback.
 */
package com.dravibex.pay.lib.bank;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.dravibex.pay.lib.VTCPay;

final class DialogOkListener implements View.OnClickListener {
	
	private final Dialog dialog;
	private final String message;
	private PaymentForm2 form;
	
	DialogOkListener (PaymentForm2 form, Dialog dialog, String message) {
		this.form = form;
		this.dialog = dialog;
		this.message = message;
	}
	
	@Override
	public final void onClick (View v) {
		// The form's context must be an Activity, and a callback must already be registered.
		dialog.dismiss();
		((Activity)form.context).finish();
		VTCPay.getInstance().getCallback().requestResult(VTCPay.PAY_SUCCESS, message);
	}
}
