/*
 * Handles the gateway reply to the first, account-check step of a PaymentForm2. It closes the
 * progress dialog and logs the raw data, then parses only status -1 replies. A non-negative
 * ResponseCode stores MerchantTransCode, TransactionsTempID and BankAccountID on the form and
 * reveals the rest of the inputs. A malformed reply or a missing key shows the parser message as a
 * toast.
 */
package com.dravibex.pay.lib.bank;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.dravibex.pay.lib.IVTC;

import org.json.JSONException;
import org.json.JSONObject;

final class VerifyResultCallback implements IVTC {
	
	private PaymentForm2 form;
	
	VerifyResultCallback (PaymentForm2 form) {
		this.form = form;
	}
	
	@Override
	public final void requestResult (int status, String data) {
		// the timeout may already have dismissed and cleared the dialog
		if (form.progressDialog != null)
			form.progressDialog.dismiss();
		// The whole reply is logged under the tag LIBPAY before any check, and BankTest scans
		// these logs for the card number.
		Log.d ("LIBPAY", data);
		if (status == -1) {
			try {
				JSONObject json = new JSONObject (data);
				int responseCode = json.getInt ("ResponseCode");
				// On success the returned fields are kept on the form, the extra inputs are shown,
				// and the account field is locked so it keeps matching them.
				if (responseCode >= 0) {
					form.merchantTransCode = json.getString ("MerchantTransCode");
					form.transactionsTempId = json.getString ("TransactionsTempID");
					form.bankAccountId = json.getString ("BankAccountID");
					form.inputPanel.setVisibility (View.VISIBLE);
					form.accountInput.setEnabled (false);
				} else {
					// A negative code leaves the form editable and shows Desc.
					form.messageView.setText (json.getString ("Desc"));
				}
			} catch (JSONException e) {
				Toast.makeText (form.context, e.getMessage(), Toast.LENGTH_SHORT).show();
			}		
		}
	}
}
