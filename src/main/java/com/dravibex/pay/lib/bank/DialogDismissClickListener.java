/*
 * Closes the notice dialog shown after a confirmed payment, finishes the hosting activity, then
 * reports PAY_SUCCESS with the prepared result JSON to the VTCPay callback.
 */
package com.dravibex.pay.lib.bank;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.View.OnClickListener;

import com.dravibex.pay.lib.VTCPay;

final class DialogDismissClickListener implements OnClickListener {

	private PaymentForm form;
	private final Dialog dialog;
	private final String message;

	DialogDismissClickListener(PaymentForm form, Dialog dialog, String message) {
		this.form = form;
		this.dialog = dialog;
		// The result JSON built by ResultHandler, which is passed unchanged to the callback.
		this.message = message;
	}

	@Override
	public final void onClick(final View v) {
		dialog.dismiss();
		((Activity) form.mContext).finish();
		VTCPay.getInstance().getCallback().requestResult(VTCPay.PAY_SUCCESS, message);
	}
}
