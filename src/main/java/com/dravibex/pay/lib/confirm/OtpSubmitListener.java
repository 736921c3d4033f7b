/*
 * Sends the typed verification code. After rejecting a blank field, it arms the timeout through
 * OtpTimeoutHandlerAlt and shows the progress dialog. It then builds a request from the stored
 * login values plus the code, serviceId and accountId. OtpResultListener handles the reply.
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
import com.dravibex.pay.util.BitmapLoader;

final class OtpSubmitListener implements View.OnClickListener {
    private OtpForm form;

    OtpSubmitListener(OtpForm form) {
        this.form = form;
    }

    public final void onClick(View v) {
        form.submitButton.setBackgroundDrawable(BitmapLoader.loadBitmapFromResource("btn_click.png"));
        // Only emptiness after trimming is checked; the length and characters go through as typed.
        if (form.otpInput.getText().toString().trim().equals("")) {
            form.errorText.setText("Bạn vui lòng nhập mã xác nhận");
            return;
        }
        form.handler = new Handler(new OtpTimeoutHandlerAlt(form));
        form.progressDialog = ProgressDialog.show(form.context, "", "Đang kiểm tra thông tin", true);
        form.handler.sendEmptyMessageDelayed(1, VTCPay.TIMEOUT);
        OtpResultListener otpResultListener = new OtpResultListener(form);
        String otpRequest = MessageDialogView.payByPaygateOtpJson(VTCPay.appId, VTCPay.appName,
                form.account, form.password, OrderInfo.totalAmount, OrderInfo.description, PaymentView.orderCode,
                MessageDialogView.md5Hex(form.otpInput.getText().toString().trim()), form.serviceId, form.accountId);
        new RequestTask(otpResultListener, (Activity) form.context).execute(otpRequest);
    }
}
