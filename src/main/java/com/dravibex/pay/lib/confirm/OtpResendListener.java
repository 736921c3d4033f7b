/*
 * Resends the same login request, built from the stored account and password, from the code entry
 * screen. The reply goes to OtpSecureResultListener, where a -900 code refreshes the expected code
 * type. As in the other submits, a new Handler gets message 1 delayed by TIMEOUT, and
 * OtpTimeoutHandler then clears the progress dialog.
 */
package com.dravibex.pay.lib.confirm;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Handler;
import android.view.View;

import com.dravibex.pay.dialog.MessageDialogView;
import com.dravibex.pay.lib.VTCPay;
import com.dravibex.pay.lib.net.RequestTask;
import com.dravibex.pay.lib.ui.OrderInfo;
import com.dravibex.pay.lib.ui.PaymentView;

final class OtpResendListener implements View.OnClickListener {
    private OtpForm form;

    OtpResendListener(OtpForm form) {
        this.form = form;
    }

    public final void onClick(View v) {
        // Nothing is checked here; the request uses only values the form already holds.
        form.handler = new Handler(new OtpTimeoutHandler(form));
        form.progressDialog = ProgressDialog.show(form.context, "", "Đang kiểm tra thông tin", true);
        form.handler.sendEmptyMessageDelayed(1, VTCPay.TIMEOUT);
        OtpSecureResultListener secureListener = new OtpSecureResultListener(form);
        String resendRequest = MessageDialogView.payByPaygateJson(VTCPay.appId, VTCPay.appName,
                form.account, form.password, OrderInfo.totalAmount, OrderInfo.description, PaymentView.orderCode);
        new RequestTask(secureListener, (Activity) form.context).execute(resendRequest);
    }
}
