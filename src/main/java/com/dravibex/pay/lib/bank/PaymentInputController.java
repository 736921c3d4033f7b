/*
 * Drives the payer-details step for one of two banks. bind builds a PayerInfoView, copies its
 * widgets into package fields that the choice listeners read, shows the fee, snapshots the order
 * total and attaches the bank's three choice listeners. getView returns the built layout, so bind
 * must run first. validateInput checks the phone and email fields and writes the first failure to
 * messageView.
 */
package com.dravibex.pay.lib.bank;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.dravibex.pay.lib.ui.OrderInfo;
import com.dravibex.pay.util.AppUtils;

public final class PaymentInputController {
	
	private Button firstOptionButton;
	private Button secondOptionButton;
	private Button thirdOptionButton;
	private PayerInfoView payerInfo;
	private TextView feeView;	
	
	Context context;
	TextView messageView = null;	
	int bankId = 0;
	long totalAmount = 0;	
	/**
	 * Static and read only during bind, so it must be set beforehand for the fee to appear.
	 */
	public static long fee = 0l;	
	EditText phoneInput;
	EditText emailInput;
	/**
	 * Set option before bind(). 0 selects bankId 9 with the BIDV choice listeners. Any other
	 * value selects bankId 8 with the Ocean Bank choice listeners.
	 */
	public int option = 0;
	
	public PaymentInputController (Context context) {
		this.context = context;
	}
	
	public final void bind () {
		
		payerInfo = new PayerInfoView (context, option);
		firstOptionButton = payerInfo.firstOptionButton;
		secondOptionButton = payerInfo.secondOptionButton;
		thirdOptionButton = payerInfo.thirdOptionButton;
		phoneInput = payerInfo.phoneInput;
		emailInput = payerInfo.emailInput;
		messageView = payerInfo.messageView;
		feeView = payerInfo.feeView;
		// A positive fee gets the unit label. Zero or a negative fee shows the bare number.
		if (fee > 0l) {
			feeView.setText (AppUtils.formatAmountWithLabel (fee, "đồng"));
		} else {
			feeView.setText (AppUtils.formatAmount (fee));
		}
		// Copied once at bind; later changes to OrderInfo.totalAmount do not reach this
		// controller.
		totalAmount = OrderInfo.totalAmount;
		
		if (option == 0) {
			bankId = 9;
			firstOptionButton.setOnClickListener (new BidvCardChoiceListener (this));
			secondOptionButton.setOnClickListener (new BidvAccountChoiceListener (this));
			thirdOptionButton.setOnClickListener (new BidvCustomerCodeChoiceListener (this));
		} else {
			bankId = 8;
			firstOptionButton.setOnClickListener (new OceanAtmChoiceListener (this));
			secondOptionButton.setOnClickListener (new OceanMobileBankingChoiceListener (this));
			thirdOptionButton.setOnClickListener (new OceanOnlineBankingChoiceListener (this));
		}
	}
	
	public final View getView () {
		return payerInfo.rootLayout;
	}
	
	/**
	 * Checks run in order (empty phone, empty email, phone length, email pattern) on trimmed text
	 * and stop at the first failure, whose message stays in messageView. The phone must be 10 or
	 * 11 characters long, so 0912345678 passes and 091234567 fails.
	 */
	static boolean validateInput (PaymentInputController controller) {
		if (controller.phoneInput.getText().toString().trim().equals ("")) {
			controller.messageView.setText ("Bạn chưa nhập thông tin số điện thoại");
			return false;
		}
		if (controller.emailInput.getText().toString().trim().equals ("")) {
			controller.messageView.setText ("Bạn chưa nhập thông tin địa chỉ mail");
			return false;
		}
		if (controller.phoneInput.getText().toString().trim().length() < 10 ||
				controller.phoneInput.getText().toString().trim().length() > 11) {
			controller.messageView.setText ("Số điện thoại không hợp lệ");
			return false;
		}
		if (!AppUtils.matchesRegex (controller.emailInput.getText().toString().trim(),
			"^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,3})$")) {
			controller.messageView.setText ("Email không hợp lệ");
			return false;
		}
		return true;
	}
}
