/*
 * Builds the verification-code screen shown after a login reply with code -900. It keeps the
 * account, password, serviceId, secureCode and accountId from that step, so OtpSubmitListener can
 * send them with the typed code and OtpResendListener can repeat the login request. buildHint
 * turns serviceId into a highlighted code-type label. OtpSecureResultListener later overwrites
 * serviceId and secureCode, calls buildHint again and resets the label.
 */
package com.dravibex.pay.lib.confirm;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

public final class OtpForm {
    Context context;
    Handler handler;
    private VerifyCodeView layout;
    Button submitButton;
    EditText otpInput;
    TextView errorText;
    /**
     * Starts empty. If serviceId matches no case in buildHint, the label reads with no code name
     * in it.
     */
    String hint;
    private TextView resendButton;
    private Button cancelButton;
    TextView otpHintLabel;

    String password;
    String account;
    /**
     * accountId, serviceId and secureCode are replaced when a resend reply has code -900, so the
     * next submit sends the new values.
     */
    int accountId;
    int serviceId;
    String secureCode;
    ProgressDialog progressDialog;

    public OtpForm(Context context, String account, String password, int serviceId, String secureCode, int accountId) {
        this.hint = "";
        this.context = context;
        this.account = account;
        this.password = password;
        this.serviceId = serviceId;
        this.secureCode = secureCode;
        this.accountId = accountId;
        // Must run before the label text below is set, because that text embeds hint.
        buildHint();
        this.layout = new VerifyCodeView(context, account);
        this.submitButton = layout.loginButton;
        this.cancelButton = layout.cancelButton;
        this.otpInput = layout.codeInput;
        this.errorText = layout.codeStatus;
        this.otpHintLabel = layout.titleText;

        this.otpHintLabel.setText(Html.fromHtml(String.format("Vui lòng nhập mã %s để hoàn tất thanh toán", hint)));

        this.resendButton = layout.resendLink;
        cancelButton.setOnClickListener(new OtpCancelListener(this, context));
        submitButton.setOnClickListener(new OtpSubmitListener(this));
        resendButton.setOnClickListener(new OtpResendListener(this));
    }

    // Builds the highlighted name of the code type expected for the current service
    final void buildHint() {
        // Only the five listed ids set hint; any other id keeps the previous value.
        switch (serviceId) {
            case 1:
                hint = String.format("<font color=\"#912D45\"><b>%s</b></font>", "ODP");
                break;
            case 7:
                hint = String.format("<font color=\"#912D45\"><b>%s</b></font>", "OTP");
                break;
            case 14:
                hint = String.format("<font color=\"#912D45\"><b>%s</b></font>", "OTP email");
                break;
            case 100:
                hint = String.format("<font color=\"#912D45\"><b>%s</b></font>", "ODP email");
                break;
            case 200:
                // secureCode reaches the screen only here, inside the label text.
                hint = String.format("<font color=\"#912D45\"><b>%s</b></font>", "OTP ma trận (dạng " + secureCode + ")");
                break;
        }
    }

    public final View getView() {
        return layout.rootLayout;
    }
}
