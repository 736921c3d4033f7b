/*
 * Dismisses the account check progress dialog when its delayed timeout message arrives.
 */
package com.dravibex.pay.lib.bank;

import android.os.Handler;
import android.os.Message;

final class ProgressTimeoutCallback implements Handler.Callback {

	private PaymentForm2 form;
	ProgressTimeoutCallback(final PaymentForm2 paymentForm2){
		form = paymentForm2;
	}
	@Override
	public boolean handleMessage(Message msg) {
		// Only what 1 is handled; the submit listener posts that value.
		if(msg.what==1){
			try {
				form.progressDialog.dismiss();
				// Any exception, including the dialog already being null, is swallowed.
				form.progressDialog =null;
			} catch (Exception e) {
			}
			
		}
		// Returning false also lets the Handler run its own handleMessage.
		return false;
	}

}
