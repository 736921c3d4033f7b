/*
 * Receives the reply to the account-verification request. It dismisses the progress dialog unless
 * the timeout has already cleared it. On RESULT_OK it parses the JSON: a non-negative ResponseCode
 * stores the ids needed for the confirm request, reveals the OTP field and locks the other inputs,
 * while a negative code shows the server's Desc. Any other result code leaves the form unchanged.
 */
package com.dravibex.pay.lib.bank;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

import com.dravibex.pay.lib.IVTC;

import org.json.JSONException;
import org.json.JSONObject;

final class FirstResultHandler implements IVTC {
	private PaymentForm form;

	FirstResultHandler(PaymentForm form) {
		this.form = form;
	}
	
	@Override
	public final void requestResult(int result, String json) {
		// the timeout may already have dismissed and cleared the dialog
		if (form.progressDialog != null)
			form.progressDialog.dismiss();
		if (result == Activity.RESULT_OK) {
			try {

				JSONObject jObj = new JSONObject(json);
				int ResponseCode = jObj.getInt("ResponseCode");
				// Making the OTP field visible is what switches ConfirmClickListener to its second
				// stage; disabling the inputs stops edits to details that have already been
				// verified.
				if (ResponseCode >= 0) {
					form.merchantTransCode = jObj.getString("MerchantTransCode");
					form.transactionsTempId = jObj.getString("TransactionsTempID");
					form.bankAccountId = jObj.getString("BankAccountID");
					form.otpInput.setVisibility(View.VISIBLE);
					form.otpLabel.setVisibility(View.VISIBLE);
					form.holderInput.setEnabled(false);
					form.numberInput.setEnabled(false);
					form.passwordInput.setEnabled(false);
				} else
				{
					form.messageView.setText(jObj.getString("Desc"));
				}
			} catch (JSONException e) {
				Toast.makeText(form.mContext, e.getMessage(), Toast.LENGTH_SHORT).show();
			}
		}
	}

}
