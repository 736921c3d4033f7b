/*
 * Receives the reply to the confirm request. It dismisses the progress dialog if one is still set.
 * On RESULT_OK with a non-negative ResponseCode, it shows a notice dialog with the server's Desc
 * rendered as HTML, and the dialog's close button passes a result JSON built from PaymentStatus
 * and the order details to DialogDismissClickListener. A negative code shows Desc on the form, and
 * a parse error appears as a toast.
 */
package com.dravibex.pay.lib.bank;

import android.app.Activity;
import android.app.Dialog;
import android.util.Log;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;
import android.text.Html;

import com.dravibex.pay.common.ViewFactory;
import com.dravibex.pay.dialog.MessageDialogView;
import com.dravibex.pay.lib.IVTC;
import com.dravibex.pay.lib.ui.OrderInfo;
import com.dravibex.pay.lib.ui.PaymentView;

import org.json.JSONException;
import org.json.JSONObject;

final class ResultHandler implements IVTC {
	private PaymentForm form;

	ResultHandler(PaymentForm form) {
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
				Log.d("LIBPAY", json);
				int ResponseCode = jObj.getInt("ResponseCode");
				if (ResponseCode >= 0) {
					String desc = jObj.getString("Desc");
					// The result JSON is built here but reported only when the user closes the
					// dialog.
					String sRes = MessageDialogView.buildResultJson(
							jObj.getInt("PaymentStatus"),
							PaymentView.orderCode, form.amount,
							OrderInfo.description, "Ngân hàng BIDV",
							form.phoneNumber);
					MessageDialogView dialog = new MessageDialogView(form.mContext);
					dialog.titleView.setText("THÔNG BÁO");
					Dialog wrapperDialog = ViewFactory.createDialog(form.mContext,
							dialog.rootLayout);

					final TextView messageView = dialog.messageView;
					// Desc is parsed as HTML, so markup in it is rendered as formatting and not
					// shown as text.
					final CharSequence text = Html.fromHtml(desc);
					messageView.setText(text);

					final Button closeButton = dialog.closeButton;
					closeButton
							.setOnClickListener(new DialogDismissClickListener(form,
									wrapperDialog, sRes));
					// The form and its activity stay open until the close button finishes them.
					wrapperDialog.show();
				} else {
					form.messageView.setText(jObj.getString("Desc"));
				}
			} catch (JSONException e) {
				Toast.makeText(form.mContext, e.getMessage(), Toast.LENGTH_SHORT).show();
			}
		}
	}

}
