/*
 * Handles the cancel button by closing the payment activity and, when a callback is registered
 * with VTCPay, reporting PAY_CANCEL with a fixed message.
 */
package com.dravibex.pay.lib.ui;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.dravibex.pay.lib.VTCPay;

final class CancelListener implements android.view.View.OnClickListener {

    private final Context context;

    CancelListener(PaymentView paymentview, Context context) {
        this.context = context;
    }

    public final void onClick(View view) {
        ((Activity) context).finish();
        // The activity is finished first, so the callback runs while the activity is already
        // finishing.
        if (VTCPay.getInstance().getCallback() != null)
            VTCPay.getInstance().getCallback().requestResult(VTCPay.PAY_CANCEL, "H\u1EE7y giao d\u1ECBch");
    }
}
