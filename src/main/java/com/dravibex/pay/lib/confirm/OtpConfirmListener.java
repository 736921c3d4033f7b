/*
 * Closes the code path's result dialog, finishes the activity and hands the result JSON built by
 * OtpResultListener or OtpSecureResultListener to the registered callback with PAY_SUCCESS,
 * whatever PaymentStatus it holds.
 */
package com.dravibex.pay.lib.confirm;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.dravibex.pay.lib.VTCPay;

final class OtpConfirmListener implements View.OnClickListener {
    private final Dialog dialog;
    private final String message;
    private OtpForm form;

    OtpConfirmListener(OtpForm form, Dialog dialog, String message) {
        this.form = form;
        this.dialog = dialog;
        this.message = message;
    }

    public final void onClick(View v) {
        dialog.dismiss();
        ((Activity) form.context).finish();
        VTCPay.getInstance().getCallback().requestResult(VTCPay.PAY_SUCCESS, message);
    }
}
