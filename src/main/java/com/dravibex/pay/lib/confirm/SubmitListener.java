/*
 * Handles a tap on the login button: it hides the keyboard, checks the inputs and sends the login
 * request. The checks run in order and stop at the first failure, with a message in errorText:
 * both fields blank, account blank, password blank, then account length outside 10 to 11. A valid
 * form arms the timeout handler, shows the progress dialog, saves the trimmed password on the form
 * and starts a RequestTask whose reply goes to AccountResultListener.
 */
package com.dravibex.pay.lib.confirm;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.dravibex.pay.dialog.MessageDialogView;
import com.dravibex.pay.lib.VTCPay;
import com.dravibex.pay.lib.net.RequestTask;
import com.dravibex.pay.lib.ui.OrderInfo;
import com.dravibex.pay.lib.ui.PaymentView;
import com.dravibex.pay.util.BitmapLoader;

final class SubmitListener implements View.OnClickListener {
    private final Context context;
    private AccountForm form;

    SubmitListener(AccountForm form, Context context) {
        this.form = form;
        this.context = context;
    }

    public final void onClick(android.view.View v) {
        // The keyboard is hidden before validation, so it goes away even when a check fails.
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        form.submitButton.setBackgroundDrawable(BitmapLoader.loadBitmapFromResource("btn_click.png"));
        if (form.accountInput.getText().toString().trim().equals("") && form.passwordInput.getText().toString().trim().equals("")) {
            form.errorText.setText("Bạn chưa nhập thông tin tài khoản và mật khẩu");
            return;
        }
        if (form.accountInput.getText().toString().trim().equals("")) {
            form.errorText.setText("Bạn chưa nhập thông tin tài khoản");
            return;
        }
        if (form.passwordInput.getText().toString().trim().equals("")) {
            form.errorText.setText("Bạn chưa nhập mật khẩu");
            return;
        }
        // The account must be 10 to 11 characters long
        String accountPhone = form.accountInput.getText().toString().trim();
        // Example: an 11-character account passes, while a 12-character or 9-character one is
        // rejected.
        if (accountPhone.length() > 11 || accountPhone.length() < 10) {
            form.errorText.setText("Tài khoản không hợp lệ");
            return;
        }
        // Dismiss the progress dialog if no response arrives within 30 seconds
        form.handler = new Handler(new ProgressTimeoutHandler(form));
        form.progressDialog = ProgressDialog.show(form.context, "", "Đang kiểm tra thông tin", true);
        // ProgressTimeoutHandler acts only on a message whose what value is 1.
        form.handler.sendEmptyMessageDelayed(1, VTCPay.TIMEOUT);
        // Saved on the form because a -900 reply passes it to OtpForm for the code and resend
        // requests.
        form.password = form.passwordInput.getText().toString().trim();
        AccountResultListener loginListener = new AccountResultListener(form);
        // The account is sent trimmed, as the checks above read it.
        String loginRequest = MessageDialogView.payByPaygateJson(VTCPay.appId, VTCPay.appName,
                accountPhone, form.password, OrderInfo.totalAmount, OrderInfo.description, PaymentView.orderCode);
        new RequestTask(loginListener, (Activity) form.context).execute(loginRequest);
    }
}
