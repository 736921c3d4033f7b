/*
 * Handles a tap on one of the payer-info choices. It hides the keyboard and checks the payer
 * fields through PaymentInputController.validateInput. When the check passes, it replaces the
 * activity content with a PaymentForm for code 72, carrying the controller's order total, bank id
 * and trimmed phone number. The controller's context must be the PaymentActivity, because the
 * final step casts it.
 */
package com.dravibex.pay.lib.bank;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.dravibex.pay.lib.PaymentActivity;
import com.dravibex.pay.lib.VTCPay;

final class BidvAccountChoiceListener implements View.OnClickListener {

	private PaymentInputController controller;
	
	BidvAccountChoiceListener (PaymentInputController controller) {
		this.controller = controller;
	}
	
	@Override
	public final void onClick (View v) {
		InputMethodManager imm = (InputMethodManager)controller.context.getSystemService (Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow (v.getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);		
		// The screen code changes only after validation passes, so after a failed check Back still
		// treats this as the option screen.
		if (!PaymentInputController.validateInput (controller)) return;
		VTCPay.currentScreen = 72;
		// 72 is both the screen code for Back handling and the value passed to the form.
		PaymentForm form = new PaymentForm (controller.context, 72);
		form.amount = controller.totalAmount;
		form.bankId = controller.bankId;
		// The phone number is trimmed, so spaces typed around it do not reach the form.
		form.phoneNumber = controller.phoneInput.getText().toString().trim();
		((PaymentActivity)controller.context).setContentView (form.getView());
	}
}
