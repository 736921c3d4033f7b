/*
 * Handles the cancel button of the bank payment form by closing the hosting activity and then
 * reporting PAY_CANCEL with a cancel message to the callback on VTCPay.getInstance(), if one is
 * registered.
 */
package com.dravibex.pay.lib.bank;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.View.OnClickListener;

import com.dravibex.pay.lib.VTCPay;

final class CancelClickListener implements OnClickListener {
	private final Context context;

	CancelClickListener(PaymentForm form, Context context) {
		// Must be an Activity, because onClick casts it in order to finish the screen.
		this.context = context;
	}

	@Override
	public final void onClick(final View v) {
		((Activity) context).finish();
		if (VTCPay.getInstance().getCallback() != null) {
			VTCPay.getInstance().getCallback().requestResult(VTCPay.PAY_CANCEL, "Hủy giao dịch");
		}
	}

}
