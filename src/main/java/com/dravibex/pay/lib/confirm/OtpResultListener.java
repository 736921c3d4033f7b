/*
 * Handles the server's reply to a submitted verification code. A non-negative ResponseCode shows
 * Desc in a message dialog, and its close button hands the built result JSON to
 * OtpConfirmListener. Any negative code, -900 included, only puts Desc into the error text, unlike
 * in OtpSecureResultListener. A status other than -1 is ignored once the progress dialog is
 * closed.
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

final class OtpResultListener implements IVTC {
    private OtpForm form;

    OtpResultListener(OtpForm form) {
        this.form = form;
    }

    @Override
    public final void requestResult(int status, String response) {
        // Closes the dialog first, unless the timeout already did. Only status -1 is parsed further.
        if (form.progressDialog != null)
            form.progressDialog.dismiss();
        if (status == -1) {
            try {
                JSONObject json = new JSONObject(response);
                final int code = json.getInt("ResponseCode");
                if (code >= 0) {
                    final String desc = json.getString("Desc");
                    int paymentStatus = json.getInt("PaymentStatus");
                    // Uses the account captured when the OtpForm was built, not a live input
                    // field.
                    final String result = MessageDialogView.buildResultJson(paymentStatus, PaymentView.orderCode,
                            OrderInfo.totalAmount, OrderInfo.description, "VTC Pay", form.account);
                    MessageDialogView messageViewHolder = new MessageDialogView(form.context);
                    messageViewHolder.titleView.setText("THÔNG BÁO");
                    Dialog messageDialog = ViewFactory.createDialog(form.context, messageViewHolder.rootLayout);
                    messageViewHolder.messageView.setText(Html.fromHtml(desc));
                    messageViewHolder.closeButton.setOnClickListener(new OtpConfirmListener(form, messageDialog, result));
                    messageDialog.show();
                } else {
                    form.errorText.setText(json.getString("Desc"));
                }
            } catch (JSONException e) {
                // A parse failure shows as a toast and leaves the form unchanged, so the user can
                // submit again.
                Toast.makeText(form.context, e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }
}
