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
	
	private int channelType;
	
	private FormViews views;
	ProgressDialog progressDialog;
	Handler handler;
	
	EditText accountInput;
	EditText passwordInput;
	
	EditText otpInput;
	LinearLayout extraLayout;
	Context context;
	 
	private Button submitButton;
	private Button cancelButton;
	
	TextView messageView;
	Button smsButton;
	Button tokenButton;
	public long orderId=0;
	public int paymentCode = 0;
	public String sessionKey = "";
	String cardInfo = "";
	String paymentMethod = "";
	String customerInfo="";
	
	public String merchantCode = "";
	public String secureHash = "";
	public String authMethod = "SMS"; //SMS,TOKEN
	String otp ="";
	public String requestId = "";
	
	public PaymentForm2(Context context, int channelType){
			
		this.context = context;
		this.channelType = channelType;
		if(this.channelType==81){
			paymentMethod ="ATM";
		}else if(this.channelType == 82){
			paymentMethod ="MB";
		}		
		else{
			paymentMethod ="IB";
		}
		
		views = new FormViews(context,this.channelType);
		accountInput = views.accountInput;
		otpInput = views.confirmInput;
		passwordInput =views.passwordInput;
		extraLayout = views.inputPanel;
		
		extraLayout.setVisibility(View.GONE);
		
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
		form.submitButton.performClick();
	}

	public View getView(){
		
		return views.rootLayout;	
	}

	// Shows an HTML message in a notice dialog; result is handed to the dialog's button listener
	void showMessage(String message, String result){
		MessageDialogView dialogView = new MessageDialogView(context);
		dialogView.titleView.setText("THÔNG BÁO");
		Dialog dialog = ViewFactory.createDialog(context, dialogView.rootLayout);
		dialogView.messageView.setText(Html.fromHtml(message));
		dialogView.closeButton.setOnClickListener(new DialogOkListener(this, dialog, result));
		dialog.show();
	}

}
