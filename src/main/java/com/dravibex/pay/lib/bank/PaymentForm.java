package com.dravibex.pay.lib.bank;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

public final class PaymentForm {
	Handler mHandler;
	private CardFormView mView;
	Context mContext = null;
	private Button cancelButton;
	private Button confirmButton;
	EditText holderB;
	EditText numberB;
	EditText passwordB;
	TextView statusB;
	EditText confirmB;
	TextView confirmTextView;
	public long transactionId = 0;
	public int paymentMethod = 0;
	public String phoneNumber = "";
	public String accountNumber = "";
	public String userName = "";
	String paymentCode = "";
	public String merchantCode = "";
	public String merchantTransCode = "";
	public String transactionsTempId = "";
	public String bankAccountId = "";
	String extraCode = "";

	int paymentBank;

	public PaymentForm(Context mContext, int paymentBank) {
		this.mContext = mContext;
		this.paymentBank = paymentBank;
		// payment code sent to the server depends on the selected bank type
		if (this.paymentBank == 71)
			paymentCode = "04";
		else if (this.paymentBank == 72)
			paymentCode = "05";
		else
			paymentCode = "06";
		mView = new CardFormView(mContext);
		cancelButton = mView.cancelButton;
		confirmButton = mView.confirmButton;
		holderB = mView.holderInput;
		numberB = mView.numberInput;
		passwordB = mView.passwordInput;
		confirmB = mView.otpInput;
		confirmTextView = mView.otpLabel;
		// the OTP field is shown only after the account has been verified
		confirmB.setVisibility(View.GONE);
		confirmTextView.setVisibility(View.GONE);
		passwordB.setOnEditorActionListener(new ImeDoneListener(this));
		confirmB.setOnEditorActionListener(new ImeSubmitListener(this));
		statusB = mView.messageView;
		cancelButton.setOnClickListener(new CancelClickListener(this, mContext));
		confirmButton.setOnClickListener(new ConfirmClickListener(this, mContext));
	}

	public final View getView() {
		return mView.rootLayout;
	}

	ProgressDialog progressDialog;
}
