/*
 * Builds the bank-account payment form from a CardFormView and wires its buttons and keyboard
 * actions to the listener classes. It keeps the entered values, the transaction ids and the
 * progress dialog as fields that those listeners read and write, so the form moves from account
 * details to OTP entry with no other state object. amount, bankId and phoneNumber are public and
 * are read whenever a request is built.
 */
package com.dravibex.pay.lib.bank;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

public final class PaymentForm {
	/**
	 * Replaced on every submission; its callback dismisses progressDialog after VTCPay.TIMEOUT.
	 */
	Handler mHandler;
	private CardFormView mView;
	Context mContext = null;
	private Button cancelButton;
	private Button confirmButton;
	EditText holderInput;
	EditText numberInput;
	EditText passwordInput;
	TextView messageView;
	EditText otpInput;
	TextView otpLabel;
	public long amount = 0;
	public int bankId = 0;
	public String phoneNumber = "";
	public String accountNumber = "";
	public String bankAccountName = "";
	String bankAccountType = "";
	public String password = "";
	public String merchantTransCode = "";
	public String transactionsTempId = "";
	public String bankAccountId = "";
	String authMethod = "";

	/**
	 * The caller's chosen option: 71 and 72 choose the account type, and 73 also makes the typed
	 * number the bank account id.
	 */
	int channelType;

	public PaymentForm(Context mContext, int channelType) {
		this.mContext = mContext;
		this.channelType = channelType;
		// the bank account type sent to the server depends on the chosen option
		if (this.channelType == 71)
			bankAccountType = "04";
		else if (this.channelType == 72)
			bankAccountType = "05";
		else
			bankAccountType = "06";
		mView = new CardFormView(mContext);
		cancelButton = mView.cancelButton;
		confirmButton = mView.confirmButton;
		holderInput = mView.holderInput;
		numberInput = mView.numberInput;
		passwordInput = mView.passwordInput;
		otpInput = mView.otpInput;
		otpLabel = mView.otpLabel;
		// the OTP field is shown only after the account has been verified
		otpInput.setVisibility(View.GONE);
		otpLabel.setVisibility(View.GONE);
		// The done key on the password field starts verification, and the done key on the OTP
		// field confirms the payment.
		passwordInput.setOnEditorActionListener(new ImeDoneListener(this));
		otpInput.setOnEditorActionListener(new ImeSubmitListener(this));
		messageView = mView.messageView;
		cancelButton.setOnClickListener(new CancelClickListener(this, mContext));
		confirmButton.setOnClickListener(new ConfirmClickListener(this, mContext));
	}

	public final View getView() {
		return mView.rootLayout;
	}

	/**
	 * Set when a request starts and nulled by the timeout callbacks, so it may be null when a
	 * reply arrives.
	 */
	ProgressDialog progressDialog;
}
