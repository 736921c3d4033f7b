/*
 * Timeout handler for the progress dialog of the OTP confirm request: on message 1 it dismisses
 * the dialog and nulls form.progressDialog, so ResultHandler skips it.
 */
package com.dravibex.pay.lib.bank;

import android.os.Handler;
import android.os.Message;

final class SecondDialogTimeoutCallback implements Handler.Callback {
	private PaymentForm form;

	SecondDialogTimeoutCallback(PaymentForm form) {
		this.form = form;
	}

	@Override
	public boolean handleMessage(Message msg) {
		if (msg.what == 1) {
			try
			{
				form.progressDialog.dismiss();
				form.progressDialog = null;
			}
			catch (Exception e)
			{
			}
		}
		return false;
	}
}
