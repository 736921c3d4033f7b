/*
 * Handles the server's reply to the login request sent by SubmitListener or EditorActionListener.
 * A non-negative ResponseCode ends the payment path: a message dialog shows the server's Desc, and
 * its close button hands a result JSON to ConfirmListener. Code -900 moves to verification-code
 * entry by replacing the activity's content with a new OtpForm seeded from the reply and from the
 * form's account and password. Any other negative code puts Desc into the form's error text.
 */
package com.dravibex.pay.lib.confirm;

import android.app.Dialog;
import android.text.Html;
import android.widget.Toast;

import com.dravibex.pay.common.ViewFactory;
import com.dravibex.pay.dialog.MessageDialogView;
import com.dravibex.pay.lib.IVTC;
import com.dravibex.pay.lib.PaymentActivity;
import com.dravibex.pay.lib.VTCPay;
import com.dravibex.pay.lib.ui.OrderInfo;
import com.dravibex.pay.lib.ui.PaymentView;

import org.json.JSONException;
import org.json.JSONObject;

final class AccountResultListener implements IVTC {
    private AccountForm form;

    AccountResultListener(AccountForm form) {
        this.form = form;
    }

    @Override
    public final void requestResult(int status, String response) {
        // Closes the dialog first, unless the timeout already did. Only status -1 is parsed further.
        if (form.progressDialog != null)
            form.progressDialog.dismiss();
        // Any other status leaves the screen as it is, apart from the dismissed dialog.
        if (status == -1) {
            try {
                JSONObject json = new JSONObject(response);
                final int code = json.getInt("ResponseCode");
                if (code >= 0) {
                    final String desc = json.getString("Desc");
                    int paymentStatus = json.getInt("PaymentStatus");
                    // The account is read from the input field again when the reply arrives,
                    // trimmed, rather than taken from the request.
                    final String accId = form.accountInput.getText().toString().trim();
                    // The result is built now but only reaches the callback when the user taps the
                    // dialog's close button.
                    final String result = MessageDialogView.buildResultJson(paymentStatus, PaymentView.orderCode,
                            OrderInfo.totalAmount, OrderInfo.description, "VTC Pay", accId);
                    MessageDialogView messageViewHolder = new MessageDialogView(form.context);
                    messageViewHolder.titleView.setText("THÔNG BÁO");
                    Dialog messageDialog = ViewFactory.createDialog(form.context, messageViewHolder.rootLayout);
                    messageViewHolder.messageView.setText(Html.fromHtml(desc));
                    messageViewHolder.closeButton.setOnClickListener(new ConfirmListener(form, messageDialog, result));
                    messageDialog.show();
                } else {
                    // The server asks for a verification code: switch to the code entry screen
                    if (code == -900) {
                        // These values seed OtpForm.
                        int serviceId = json.getInt("ServiceId");
                        String secureCode = json.getString("SecureCode");
                        int accountId = json.getInt("AccountID");
                        OtpForm otpForm = new OtpForm(form.context,
                                form.accountInput.getText().toString().trim(), form.password,
                                serviceId, secureCode, accountId);
                        // Records the change in the shared static currentScreen before the content
                        // swap. The cast requires form.context to be a PaymentActivity.
                        VTCPay.currentScreen = 61;
                        ((PaymentActivity) form.context).setContentView(otpForm.getView());
                    } else {
                        form.errorText.setText(json.getString("Desc"));
                    }
                }
            } catch (JSONException e) {
                // A missing key or a malformed reply shows as a short toast with the parser's
                // message, and the form stays as it was.
                Toast.makeText(form.context, e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }
}
