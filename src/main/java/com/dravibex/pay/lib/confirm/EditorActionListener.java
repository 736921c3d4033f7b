/*
 * Lets the keyboard's Done action on the password field submit the login, repeating
 * SubmitListener's checks: both fields filled after trimming, and an account of 10 to 11
 * characters. When the form is valid, it arms the timeout handler, shows a progress dialog, stores
 * the trimmed password on the form and starts a RequestTask whose reply goes to
 * AccountResultListener.
 */
package com.dravibex.pay.lib.confirm;

import android.os.Handler;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.dravibex.pay.dialog.MessageDialogView;
import com.dravibex.pay.lib.VTCPay;
import com.dravibex.pay.lib.net.RequestTask;
import com.dravibex.pay.lib.ui.OrderInfo;
import com.dravibex.pay.lib.ui.PaymentView;
import com.dravibex.pay.util.BitmapLoader;

import android.app.Activity;
import android.app.ProgressDialog;

final class EditorActionListener implements TextView.OnEditorActionListener {
    private AccountForm form;

    EditorActionListener(AccountForm form) {
        this.form = form;
    }

    /**
     * A failed check returns false, so the event is not consumed. Every other path, including
     * actions other than Done, hides the keyboard and returns true.
     */
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            InputMethodManager imm = (InputMethodManager) form.context.getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            form.submitButton.setBackgroundDrawable(BitmapLoader.loadBitmapFromResource("btn_click.png"));
            // The combined check comes first so that, when both fields are blank, one message
            // names both rather than only the account.
            if (form.accountInput.getText().toString().trim().equals("") && form.passwordInput.getText().toString().trim().equals("")) {
                form.errorText.setText("Bạn chưa nhập thông tin tài khoản và mật khẩu");
                return false;
            }
            if (form.accountInput.getText().toString().trim().equals("")) {
                form.errorText.setText("Bạn chưa nhập thông tin tài khoản");
                return false;
            }
            if (form.passwordInput.getText().toString().trim().equals("")) {
                form.errorText.setText("Bạn chưa nhập mật khẩu");
                return false;
            }
            String acc = form.accountInput.getText().toString().trim();
            // Example: a trimmed account of 9 or 12 characters is rejected; one of 10 or 11
            // passes.
            if (acc.length() > 11 || acc.length() < 10) {
                form.errorText.setText("Tài khoản không hợp lệ");
                return false;
            }
            // A new Handler is made per submit. Its message 1, due after TIMEOUT milliseconds,
            // runs ProgressTimeoutHandler.
            form.handler = new Handler(new ProgressTimeoutHandler(form));
            form.progressDialog = ProgressDialog.show(form.context, "", "Đang kiểm tra thông tin", true);
            form.handler.sendEmptyMessageDelayed(1, VTCPay.TIMEOUT);
            // Kept on the form because an OtpForm built from a -900 reply needs it again.
            form.password = form.passwordInput.getText().toString().trim();
            AccountResultListener loginListener = new AccountResultListener(form);
            // The account and the password are sent trimmed, as in SubmitListener.
            String loginRequest = MessageDialogView.payByPaygateJson(VTCPay.appId, VTCPay.appName,
                    acc, form.password, OrderInfo.totalAmount, OrderInfo.description, PaymentView.orderCode);
            new RequestTask(loginListener, (Activity) form.context).execute(loginRequest);
        }
        InputMethodManager imm = (InputMethodManager) form.context.getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        return true;
    }
}
