/*
 * Builds the bank payment form's views, wires the listeners for its buttons and keyboard, and
 * holds the state those listeners share. The listeners read and write this form's package-level
 * fields directly: the submit listener fills the progress dialog and handler, the SMS and token
 * buttons set authMethod, and the inputs feed the verify and confirm requests. Whether inputPanel
 * is hidden decides which of the two submit steps runs.
 */
package com.dravibex.pay.lib.bank;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravibex.pay.common.ViewFactory;
import com.dravibex.pay.dialog.MessageDialogView;

public final class PaymentForm2 {
	
	/**
	 * Chooses the account type sent with requests and is passed on to the view builder.
	 */
	private int channelType;
	
	private FormViews views;
	/**
	 * Created by the submit listener for each request, and dismissed and set to null by the
	 * timeout callbacks.
	 */
	ProgressDialog progressDialog;
	Handler handler;
	
	EditText accountInput;
	EditText passwordInput;
	
	EditText otpInput;
	LinearLayout inputPanel;
	Context context;
	 
	private Button submitButton;
	private Button cancelButton;
	
	TextView messageView;
	Button smsButton;
	Button tokenButton;
	public long amount=0;
	public int bankId = 0;
	public String phoneNumber = "";
	String bankAccountName = "";
	String bankAccountType = "";
	String loginPassword="";
	
	public String merchantTransCode = "";
	public String transactionsTempId = "";
	/**
	 * Sent with both requests; the token button sets it to "TOKEN".
	 */
	public String authMethod = "SMS"; //SMS,TOKEN
	String otp ="";
	public String bankAccountId = "";
	
	public PaymentForm2(Context context, int channelType){
			
		this.context = context;
		this.channelType = channelType;
		// 81 maps to "ATM", 82 to "MB", and any other value, including 0, to "IB".
		if(this.channelType==81){
			bankAccountType ="ATM";
		}else if(this.channelType == 82){
			bankAccountType ="MB";
		}		
		else{
			bankAccountType ="IB";
		}
		
		views = new FormViews(context,this.channelType);
		accountInput = views.accountInput;
		otpInput = views.confirmInput;
		passwordInput =views.passwordInput;
		inputPanel = views.inputPanel;
		
		// Hidden at start, so the first submit runs the account check; the OTP confirm step runs
		// only once this panel is visible.
		inputPanel.setVisibility(View.GONE);
		
		// The same listener type serves both fields, so Done on either one submits the form.
		accountInput.setOnEditorActionListener(new EditorActionListener(this));
		passwordInput.setOnEditorActionListener(new EditorActionListener(this));
		messageView = views.statusText;
		smsButton =views.smsButton;
		tokenButton =views.tokenButton;
		smsButton.setOnClickListener(new SmsClickListener(this,context));
		tokenButton.setOnClickListener(new TokenClickListener(this, context));
		
		submitButton = views.confirmButton;
		submitButton.setOnClickListener(new SubmitClickListener(this,context));
		
		cancelButton = views.cancelButton;
		cancelButton.setOnClickListener(new CancelClickListener2(this,context));

	}

	// The keyboard's Done submits the form as its submit button does
	static void submitForm(PaymentForm2 form){
		// performClick runs the submit listener's onClick as if the button were tapped, including
		// its step choice and input checks.
		form.submitButton.performClick();
	}

	public View getView(){
		
		// The caller must add this root layout to its screen; the form never attaches it itself.
		return views.rootLayout;	
	}

	// Shows an HTML message in a notice dialog; result is handed to the dialog's button listener
	void showMessage(String message, String result){
		MessageDialogView dialogView = new MessageDialogView(context);
		dialogView.titleView.setText("THÔNG BÁO");
		Dialog dialog = ViewFactory.createDialog(context, dialogView.rootLayout);
		dialogView.messageView.setText(Html.fromHtml(message));
		// The result string goes to the close button's listener, which is what acts on it.
		dialogView.closeButton.setOnClickListener(new DialogOkListener(this, dialog, result));
		dialog.show();
	}

}
