/*
 * Handles the reply to a login request resent from the code entry screen. A non-negative code
 * completes the payment as in OtpResultListener. Code -900 overwrites the form's serviceId,
 * secureCode and accountId and redraws the hint label. Other negative codes show Desc in the error
 * text. The overwritten fields change what the next OtpSubmitListener request sends.
 */
package com.dravibex.pay.lib.confirm;

import android.app.Dialog;
import android.text.Html;
import android.widget.Toast;

import com.dravibex.pay.common.ViewFactory;
import com.dravibex.pay.dialog.MessageDialogView;
import com.dravibex.pay.lib.IVTC;
import com.dravibex.pay.lib.ui.OrderInfo;
import com.dravibex.pay.lib.ui.PaymentView;

import org.json.JSONException;
import org.json.JSONObject;

final class OtpSecureResultListener implements IVTC {
    private OtpForm form;

    OtpSecureResultListener(OtpForm form) {
        this.form = form;
    }

    @Override
    public final void requestResult(int status, String response) {
        // Closes the dialog first, unless the timeout already did. Only status -1 is parsed
        // further, and JSON errors show as a toast.
        if (form.progressDialog != null)
            form.progressDialog.dismiss();
        if (status == -1) {
            try {
                JSONObject json = new JSONObject(response);
                final int code = json.getInt("ResponseCode");
                if (code >= 0) {
                    final String desc = json.getString("Desc");
                    int paymentStatus = json.getInt("PaymentStatus");
                    // The result JSON is built now and reaches the callback only when the dialog's
                    // close button is tapped.
                    final String result = MessageDialogView.buildResultJson(paymentStatus, PaymentView.orderCode,
                            OrderInfo.totalAmount, OrderInfo.description, "VTC Pay", form.account);
                    MessageDialogView messageViewHolder = new MessageDialogView(form.context);
                    messageViewHolder.titleView.setText("THÔNG BÁO");
                    Dialog messageDialog = ViewFactory.createDialog(form.context, messageViewHolder.rootLayout);
                    messageViewHolder.messageView.setText(Html.fromHtml(desc));
                    messageViewHolder.closeButton.setOnClickListener(new OtpConfirmListener(form, messageDialog, result));
                    messageDialog.show();
                } else if (code == -900) {
                    // A new code was requested: refresh the expected code type and its hint
                    form.serviceId = json.getInt("ServiceId");
                    form.secureCode = json.getString("SecureCode");
                    form.accountId = json.getInt("AccountID");
                    form.buildHint();
                    form.otpHintLabel.setText(Html.fromHtml(String.format("Vui lòng nhập mã %s để hoàn tất thanh toán", form.hint)));
                } else {
                    // Any other negative code leaves serviceId, secureCode and accountId as they
                    // were.
                    form.errorText.setText(json.getString("Desc"));
                }
            } catch (JSONException e) {
                Toast.makeText(form.context, e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }
}
