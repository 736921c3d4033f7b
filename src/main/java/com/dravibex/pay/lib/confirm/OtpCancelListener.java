/*
 * Cancels the payment from the code entry screen. It finishes the hosting activity, then, if a
 * callback is registered on the shared payment instance, reports PAY_CANCEL with the cancel
 * message.
 */
package com.dravibex.pay.lib.confirm;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.dravibex.pay.lib.VTCPay;

final class OtpCancelListener implements View.OnClickListener {
    private final Context context;

    OtpCancelListener(OtpForm form, Context context) {
        this.context = context;
    }

    public final void onClick(android.view.View v) {
        ((Activity) context).finish();
        if (VTCPay.getInstance().getCallback() != null) {
            VTCPay.getInstance().getCallback().requestResult(VTCPay.PAY_CANCEL, "Hủy giao dịch");
        }
    }
}
