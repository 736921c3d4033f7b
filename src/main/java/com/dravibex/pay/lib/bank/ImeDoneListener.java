/*
 * Lets the keyboard's done action on the password field start account verification, repeating the
 * first stage of ConfirmClickListener. It reads and trims holder, number and password into the
 * form, and shows a message if any of them is empty. Otherwise it shows a progress dialog with a
 * timeout and sends the verify request, whose reply goes to FirstResultHandler.
 */
package com.dravibex.pay.lib.bank;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;

import com.dravibex.pay.dialog.MessageDialogView;
import com.dravibex.pay.lib.VTCPay;
import com.dravibex.pay.lib.net.RequestTask;
import com.dravibex.pay.lib.ui.OrderInfo;
import com.dravibex.pay.lib.ui.PaymentView;
import com.dravibex.pay.util.TripleDesEncryptor;

import android.app.Activity;

final class ImeDoneListener implements OnEditorActionListener {

	private PaymentForm form;

	ImeDoneListener(PaymentForm form) {
		this.form = form;
	}

	@Override
	public final boolean onEditorAction(TextView v, int action, KeyEvent arg2) {
		// Only IME_ACTION_DONE is handled; any other action returns false and is left to the text
		// view's default handling.
		if (action == EditorInfo.IME_ACTION_DONE) {
			InputMethodManager imm = (InputMethodManager) form.mContext
					.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(v.getApplicationWindowToken(),
					InputMethodManager.HIDE_NOT_ALWAYS);
			form.bankAccountName = form.holderInput.getText().toString().trim();
			// For channel type 73 the typed number also becomes the bank account id.
			if (form.channelType == 73)
				form.bankAccountId = form.numberInput.getText().toString().trim();
			form.accountNumber = form.numberInput.getText().toString().trim();
			form.password = form.passwordInput.getText().toString().trim();
			if (form.bankAccountName.equals("")
					|| form.accountNumber.equals("")
					|| form.password.equals("")) {
				form.messageView.setText("Bạn chưa nhập đầy đủ thông tin");
				// After a failed check it returns false, so the done action is not consumed and no
				// request is sent.
				return false;
			}
			form.mHandler = new Handler(new DialogTimeoutCallback(form));
			form.progressDialog = ProgressDialog.show(form.mContext, "",
					"Đang kiểm tra tài khoản", true);
			// Message 1 arrives after VTCPay.TIMEOUT, and DialogTimeoutCallback dismisses and
			// nulls the dialog even if no reply has come yet.
			form.mHandler.sendEmptyMessageDelayed(1, VTCPay.TIMEOUT);
			String req = "";
			FirstResultHandler mResultHandler = new FirstResultHandler(form);
			String encryptedPassword = "";
			try {
				encryptedPassword = new TripleDesEncryptor().encrypt3DES(
						form.password,
						"ENCRYPTION_KEY_PLACEHOLDER");
			} catch (Exception e) {
				e.printStackTrace();
			}
			// The same arguments as the button path, including the trailing empty string.
			req = MessageDialogView.verifyPayByBankJson(
					VTCPay.appId, VTCPay.appKey,
					form.amount, form.bankId,
					form.phoneNumber, OrderInfo.description,
					VTCPay.appName, PaymentView.orderCode,
					form.accountNumber, form.bankAccountName, form.bankAccountType, encryptedPassword,
					"");
			new RequestTask(mResultHandler,(Activity) form.mContext).execute(req);
		
			// Returning true marks the done action as consumed.
			return true;
		}
		return false;
	}

}
