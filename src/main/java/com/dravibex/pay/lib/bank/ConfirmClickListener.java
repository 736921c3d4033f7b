/*
 * Handles the confirm button in two stages, chosen by whether the OTP field is visible. While it
 * is hidden, the listener reads and trims holder, number and password into the form, rejects empty
 * values, shows a progress dialog with a timeout and sends a verify request; FirstResultHandler
 * handles the reply and reveals the OTP field. Once the field is visible, it sends a confirm
 * request with the encrypted password and OTP plus the ids saved from the first reply, and
 * ResultHandler handles that reply. The two editor-action listeners repeat these stages, and all
 * of them share state through the PaymentForm fields.
 */
package com.dravibex.pay.lib.bank;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;

import com.dravibex.pay.dialog.MessageDialogView;
import com.dravibex.pay.lib.VTCPay;
import com.dravibex.pay.lib.net.RequestTask;
import com.dravibex.pay.lib.ui.OrderInfo;
import com.dravibex.pay.lib.ui.PaymentView;
import com.dravibex.pay.util.TripleDesEncryptor;

final class ConfirmClickListener implements OnClickListener {
	private PaymentForm form;
	private final Context context;

	ConfirmClickListener(PaymentForm form, Context context) {
		this.form = form;
		this.context = context;
	}

	@Override
	public final void onClick(final View v) {
		InputMethodManager imm = (InputMethodManager) context
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(v.getApplicationWindowToken(),
				InputMethodManager.HIDE_NOT_ALWAYS);
		// A GONE OTP field means the account has not been verified yet, so this branch is the
		// first stage.
		if (form.otpInput.getVisibility() == View.GONE) {
			form.bankAccountName = form.holderInput.getText().toString().trim();
			// Only for channel type 73 is the typed number also stored as the bank account id; for
			// other types that id is set from the first reply.
			if (form.channelType == 73)
				form.bankAccountId = form.numberInput.getText().toString().trim();
			form.accountNumber = form.numberInput.getText().toString().trim();
			form.password = form.passwordInput.getText().toString().trim();
			// The check runs after trimming, so a field holding only spaces counts as empty, and
			// no dialog or request is started.
			if (form.bankAccountName.equals("")
					|| form.accountNumber.equals("")
					|| form.password.equals("")) {
				form.messageView.setText("Bạn chưa nhập đầy đủ thông tin");
			} else {
				// The handler delivers message 1 after VTCPay.TIMEOUT, and DialogTimeoutCallback
				// then dismisses and nulls form.progressDialog; this is why the result handlers
				// check it for null.
				form.mHandler = new Handler(new DialogTimeoutCallback(form));
				form.progressDialog = ProgressDialog.show(form.mContext, "",
						"Đang kiểm tra tài khoản", true);
				form.mHandler.sendEmptyMessageDelayed(1, VTCPay.TIMEOUT);
				String req = "";
				FirstResultHandler mResultHandler = new FirstResultHandler(form);
				String encryptedPassword = "";
				// If encryption throws, the trace is printed and encryptedPassword keeps its empty
				// value when the request is built.
				try {
					encryptedPassword = new TripleDesEncryptor()
							.encrypt3DES(
									form.password,
									"ENCRYPTION_KEY_PLACEHOLDER");
				} catch (Exception e) {
					e.printStackTrace();
				}
				req = MessageDialogView.verifyPayByBankJson(
						VTCPay.appId, VTCPay.appKey,
						form.amount, form.bankId,
						form.phoneNumber, OrderInfo.description,
						VTCPay.appName, PaymentView.orderCode,
						form.accountNumber, form.bankAccountName,
						form.bankAccountType, encryptedPassword, "");
				// RequestTask sends the request and passes the outcome to FirstResultHandler;
				// form.mContext must be an Activity for the cast.
				new RequestTask(mResultHandler,(Activity) form.mContext).execute(req);
			}
		} else {
			// This is the second stage. It uses merchantTransCode, transactionsTempId and
			// bankAccountId from FirstResultHandler, and form.password as stored in the first
			// stage, without re-reading the password input.
			form.mHandler = new Handler(new SecondDialogTimeoutCallback(form));
			form.progressDialog = ProgressDialog.show(form.mContext, "",
					"Đang kiểm tra tài khoản", true);
			form.mHandler.sendEmptyMessageDelayed(1, VTCPay.TIMEOUT);
			String req = "";
			String encryptedPassword = "";
			try {
				encryptedPassword = new TripleDesEncryptor().encrypt3DES(form.password,
						"ENCRYPTION_KEY_PLACEHOLDER");
			} catch (Exception e) {
				e.printStackTrace();
			}
			String encryptedOtp = "";
			try {
				encryptedOtp = new TripleDesEncryptor().encrypt3DES(form.otpInput
						.getText().toString().trim(),
						"ENCRYPTION_KEY_PLACEHOLDER");
			} catch (Exception e) {
				e.printStackTrace();
			}
			ResultHandler mResultHandler = new ResultHandler(form);
			// authMethod is sent as it is; PaymentForm starts it as an empty string.
			req = MessageDialogView.payByBankConfirmJson(
					form.merchantTransCode, form.bankId,
					form.amount, form.accountNumber, form.bankAccountName,
					form.bankAccountType, encryptedPassword, form.transactionsTempId,
					form.authMethod, encryptedOtp, form.bankAccountId);
			new RequestTask(mResultHandler,(Activity) form.mContext).execute(req);
		}
	}

}
