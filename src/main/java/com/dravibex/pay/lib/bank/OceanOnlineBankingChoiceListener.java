/*
 * Handles the online banking choice of the second bank cell. It hides the keyboard and validates
 * the payer fields. Only on success does it set screen code 83 and show a PaymentForm2 built with
 * the same code and given the controller's total, bank id and trimmed phone number.
 */
package com.dravibex.pay.lib.bank;

import android.content.Context;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;

import com.dravibex.pay.lib.PaymentActivity;
import com.dravibex.pay.lib.VTCPay;

final class OceanOnlineBankingChoiceListener implements OnClickListener {
	private PaymentInputController form;

	OceanOnlineBankingChoiceListener(PaymentInputController form) {
		this.form = form;
	}

	@Override
	public final void onClick(final View v) {
		InputMethodManager imm = (InputMethodManager) form.context
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(v.getApplicationWindowToken(),
				InputMethodManager.HIDE_NOT_ALWAYS);
		if (!PaymentInputController.validateInput(form)) {
			return;
		}
		
		else{
			
			// NavigationTest expects Back from this code to return to screen 8.
			VTCPay.currentScreen = 83;
			PaymentForm2 paymentForm = new PaymentForm2(form.context, 83);
			paymentForm.amount = form.totalAmount;
			paymentForm.bankId = form.bankId;
			paymentForm.phoneNumber = form.phoneInput.getText().toString().trim();
			((PaymentActivity) form.context).setContentView(paymentForm.getView());	
		}
		
		
	}

}
