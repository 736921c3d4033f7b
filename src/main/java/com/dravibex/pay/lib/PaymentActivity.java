/*
 * Runs the whole payment flow in one activity, swapping content views instead of starting new
 * activities, while the shared static VTCPay.currentScreen names the screen on display. onCreate
 * marks screen 5 and shows the PaymentView. Back maps each screen to its parent: 6, 7 and 8 return
 * to 5; 61 returns to 6 and the AccountForm; 71–73 return to 7 and 81–83 to 8, both showing the
 * inputController's view. Back on screen 5, or cancelling a dialog that uses this activity as its
 * listener, reports PAY_CANCEL to the registered callback.
 */
package com.dravibex.pay.lib;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;

import com.dravibex.pay.lib.bank.PaymentInputController;
import com.dravibex.pay.lib.confirm.AccountForm;
import com.dravibex.pay.lib.ui.PaymentView;

public class PaymentActivity extends Activity implements DialogInterface.OnCancelListener {
	
	private PaymentView paymentView = null;
	private AccountForm accountForm = null;
	/**
	 * Static; it must hold a bound controller whenever currentScreen is 71–73 or 81–83, because
	 * those back cases call getView on it.
	 */
	public static PaymentInputController inputController = null;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		VTCPay.currentScreen = 5;
		paymentView = new PaymentView(this);
		accountForm = new AccountForm(this);
		setContentView(paymentView.getRootView());
	}
	
	@Override
	public void onBackPressed() {
		// Go back one level; screen 5 is the start screen
		switch (VTCPay.currentScreen) {
		case 5: {
			IVTC iVTC = VTCPay.getInstance().getCallback();
			// With no callback registered, back on the start screen does nothing.
			if (iVTC != null) {
				finish();
				iVTC.requestResult(VTCPay.PAY_CANCEL, "Hủy giao dịch");
			}
			break;
		}
		case 6: {
			if (paymentView == null) paymentView = new PaymentView(this);
			VTCPay.currentScreen = 5;
			setContentView(paymentView.getRootView());
			break;
		}
		case 7: {
			if (paymentView == null) paymentView = new PaymentView(this);
			VTCPay.currentScreen = 5;
			setContentView(paymentView.getRootView());
			break;
		}
		case 8: {
			if (paymentView == null) paymentView = new PaymentView(this);
			VTCPay.currentScreen = 5;
			setContentView(paymentView.getRootView());
			break;
		}
		case 61: {
			if (accountForm == null) accountForm = new AccountForm(this);
			VTCPay.currentScreen = 6;
			setContentView(accountForm.getView());
			break;
		}
		case 71: {			
			VTCPay.currentScreen = 7;
			setContentView(inputController.getView());
			break;
		}
		case 72: {
			VTCPay.currentScreen = 7;
			setContentView(inputController.getView());
			break;
		}
		case 73: {
			VTCPay.currentScreen = 7;
			setContentView(inputController.getView());
			break;
		}
		case 81: {
			VTCPay.currentScreen = 8;
			setContentView(inputController.getView());
			break;
		}		
		case 82: {
			VTCPay.currentScreen = 8;
			setContentView(inputController.getView());
			break;
		}		
		case 83: {
			VTCPay.currentScreen = 8;
			setContentView(inputController.getView());
			break;
		}
		default: break;
		}
	}
	
	@Override
	public void onCancel(DialogInterface dialog) {
		IVTC iVTC = VTCPay.getInstance().getCallback();
		if (iVTC != null) {
			iVTC.requestResult(VTCPay.PAY_CANCEL, "Hủy giao dịch");
		}
	}
}
