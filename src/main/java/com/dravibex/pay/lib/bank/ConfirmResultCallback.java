/*
 * Handles the gateway reply to the confirm step of a PaymentForm2. For status -1 it parses the
 * JSON data and either shows the result through form.showMessage or writes Desc under the form.
 * The result text is built by MessageDialogView.buildResultJson from PaymentStatus,
 * PaymentView.orderCode, the form's amount and phone number, and OrderInfo.description. Malformed
 * JSON or a missing key shows the parser's message as a short toast.
 */
package com.dravibex.pay.lib.bank;

import android.widget.Toast;

import com.dravibex.pay.dialog.MessageDialogView;
import com.dravibex.pay.lib.IVTC;
import com.dravibex.pay.lib.ui.OrderInfo;
import com.dravibex.pay.lib.ui.PaymentView;

import org.json.JSONException;
import org.json.JSONObject;

final class ConfirmResultCallback implements IVTC {
	
	private PaymentForm2 form;
	
	ConfirmResultCallback (PaymentForm2 form) {
		this.form = form;
	}
	
	@Override
	public final void requestResult (int status, String data) {
		// The progress dialog is dismissed for every status, unless the timeout already did, but
		// only status -1 carries a response to parse.
		if (form.progressDialog != null)
			form.progressDialog.dismiss();
		// Any other status only closes the dialog and leaves the form as it was.
		if (status == -1) {
			try {
				JSONObject json = new JSONObject (data);
				int responseCode = json.getInt ("ResponseCode");
				// A non-negative ResponseCode shows the result dialog. A negative one shows Desc
				// inline and keeps the form open.
				if (responseCode >= 0) {
					String result = json.getString ("Desc");
					String message = MessageDialogView.buildResultJson (json.getInt ("PaymentStatus"), PaymentView.orderCode,
							form.amount, OrderInfo.description, "Ngân hàng OCEAN BANK", form.phoneNumber);
					form.showMessage (result, message);
				} else {
					form.messageView.setText (json.getString ("Desc"));
				}
			} catch (JSONException e) {
				Toast.makeText (form.context, e.getMessage(), Toast.LENGTH_SHORT).show();
			}
		}
	}
}
