/*
 * Builds the account-and-password login screen by wrapping a PhoneLoginView and storing its
 * widgets in package-private fields. One listener object is wired to each control. Each listener
 * gets this form and reads or writes those fields directly, so the form holds the shared state of
 * the login flow: the context, the current Handler and ProgressDialog, and the trimmed password
 * captured at submit time. The constructor casts the context to Activity, so it must be given one.
 */
package com.dravibex.pay.lib.confirm;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.dravibex.pay.util.AppUtils;

public final class AccountForm {
    Context context;
    /**
     * Replaced on every submit. Its delayed message 1 runs ProgressTimeoutHandler, which dismisses
     * progressDialog and nulls it.
     */
    Handler handler;
    ProgressDialog progressDialog;
    /**
     * Set to the trimmed password just before a login request is sent, then passed to OtpForm when
     * the reply has code -900.
     */
    String password;

    private PhoneLoginView layout;
    Button submitButton;
    EditText accountInput;
    EditText passwordInput;
    TextView errorText;
    private TextView toggleLabel;
    private Button cancelButton;
    TextView infoText;

    public AccountForm(Context context) {
        this.context = context;
        layout = new PhoneLoginView(context);
        AppUtils.attachHideKeyboardOnTouch((Activity) context, layout.rootLayout);
        submitButton = layout.loginButton;
        accountInput = layout.phoneInput;
        passwordInput = layout.passwordInput;
        errorText = layout.statusText;
        toggleLabel = layout.forgotPasswordLink;
        cancelButton = layout.cancelButton;
        infoText = layout.hiddenNotice;

        // InfoToggleListener shows or hides this notice each time toggleLabel is tapped.
        infoText.setText(Html.fromHtml("Bạn vui lòng soạn tin <b>PAY MK</b> gửi <b>19000000</b> <br>để lấy lại mật khẩu (500đ/tin nhắn)"));

        toggleLabel.setOnClickListener(new InfoToggleListener(this));
        cancelButton.setOnClickListener(new CancelListener(this, context));
        submitButton.setOnClickListener(new SubmitListener(this, context));
        passwordInput.setOnEditorActionListener(new EditorActionListener(this));
        accountInput.addTextChangedListener(new AccountTextWatcher(this));
    }

    public final View getView() {
        return layout.rootLayout;
    }
}
