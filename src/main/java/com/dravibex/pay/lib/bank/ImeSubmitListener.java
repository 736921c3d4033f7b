/*
 * Lets the keyboard's done action on the OTP field send the confirm request, repeating the second
 * stage of ConfirmClickListener. It shows a progress dialog guarded by SecondDialogTimeoutCallback
 * and encrypts the stored password and the typed OTP. It then builds the confirm request from the
 * ids saved by FirstResultHandler, and ResultHandler handles the reply.
 */
package com.dravibex.pay.lib.bank;

import android.app.Activity;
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
import com.dravibex.pay.util.TripleDesEncryptor;

final class ImeSubmitListener implements OnEditorActionListener {

	private PaymentForm form;

	ImeSubmitListener(PaymentForm form) {
		this.form = form;
	}

	@Override
	public final boolean onEditorAction(TextView v, int action, KeyEvent arg2) {
		// Unlike the first stage there is no empty check, so an empty OTP is still encrypted and
		// sent.
		if (action == EditorInfo.IME_ACTION_DONE) {
			InputMethodManager imm = (InputMethodManager) form.mContext
					.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(v.getApplicationWindowToken(),
					InputMethodManager.HIDE_NOT_ALWAYS);
			form.mHandler = new Handler(new SecondDialogTimeoutCallback(form));
			form.progressDialog = ProgressDialog.show(form.mContext, "",
					"Đang kiểm tra tài khoản", true);
			form.mHandler.sendEmptyMessageDelayed(1, VTCPay.TIMEOUT);
			String req = "";
			String encryptedPassword = "";
			try {
				// form.password holds the value stored during the first stage; it is not re-read
				// from the password input.
				encryptedPassword = new TripleDesEncryptor().encrypt3DES(
						form.password,
						"ENCRYPTION_KEY_PLACEHOLDER");
			} catch (Exception e) {
				e.printStackTrace();
			}
			String encryptedOtp = "";
			try {
				// If encryption throws, the trace is printed and the request carries an empty
				// encryptedOtp.
				encryptedOtp = new TripleDesEncryptor().encrypt3DES(form.otpInput
						.getText().toString().trim(),"ENCRYPTION_KEY_PLACEHOLDER");
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			ResultHandler mResultHandler = new ResultHandler(form);
			req = MessageDialogView.payByBankConfirmJson(
					form.merchantTransCode, form.bankId,
					form.amount, form.accountNumber, form.bankAccountName,
					form.bankAccountType, encryptedPassword, form.transactionsTempId,
					form.authMethod, encryptedOtp, form.bankAccountId);
			new RequestTask(mResultHandler,(Activity) form.mContext).execute(req);
			// Returning true consumes the action; other actions fall through to false.
			return true;
		}
		return false;
	}

}
