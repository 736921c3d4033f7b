/*
 * Runs both steps of a bank payment from one submit button. While the OTP panel is hidden it
 * checks the account number, shows a progress dialog with a timeout, and sends a verify request.
 * Once the panel is visible it checks the OTP, encrypts the password and OTP, and sends a confirm
 * request. Each request's JSON runs in a RequestTask, which hands the reply to a result callback
 * holding the same form.
 */
package com.dravibex.pay.lib.bank;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.dravibex.pay.dialog.MessageDialogView;
import com.dravibex.pay.lib.VTCPay;
import com.dravibex.pay.lib.net.RequestTask;
import com.dravibex.pay.lib.ui.OrderInfo;
import com.dravibex.pay.lib.ui.PaymentView;
import com.dravibex.pay.util.TripleDesEncryptor;

final class SubmitClickListener implements View.OnClickListener {
	
    private final Context context;
	private PaymentForm2 form;
    
    SubmitClickListener(final PaymentForm2 paymentForm,final Context context) {
    	form= paymentForm;
    	this.context = context;
    }
    

    public void onClick(View view) {
    	// Hide keyboard
        InputMethodManager imm = (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is hidden before any check, so it closes even when input is rejected.
        imm.hideSoftInputFromWindow(view.getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        // GONE means step one; any other visibility, even INVISIBLE, takes the confirm branch.
        if(form.inputPanel.getVisibility() == View.GONE){
        	// buoc 1 kiem tra thong tin
        	if(form.accountInput.getText().toString().trim().equals("")){
        		// Input made only of spaces counts as empty, so no request or dialog starts.
        		form.messageView.setText("Bạn chưa nhập đầy đủ thông tin");
        		return;
        	}
        	String accountNumber = form.accountInput.getText().toString().trim();
    		
        	// dismiss the progress dialog after 30s
        	form.handler = new Handler(new ProgressTimeoutCallback(form));
        	form.progressDialog =ProgressDialog.show(form.context, "", "Đang kiểm tra tài khoản", true);
        	// A what value of 1 is the only one the timeout callback acts on.
        	form.handler.sendEmptyMessageDelayed(1, VTCPay.TIMEOUT);	
        	
    		VerifyResultCallback verifyCallback = new VerifyResultCallback(form);
    		
    		// Combines the static app identity, the amount, and the order data with the form's
    		// account fields and the chosen authMethod.
    		String jsonRequest =MessageDialogView.verifyPayByBankJson(VTCPay.appId, VTCPay.appKey,form.amount, form.bankId,form.phoneNumber, OrderInfo.description, VTCPay.appName, PaymentView.orderCode,
    								accountNumber, form.bankAccountName, form.bankAccountType, form.loginPassword, form.authMethod);
    		// The request holds the card or account number: only its service goes to the log.
    		Log.d("LIBPAY","VerifyPayByBank");
    		// The context must be an Activity; the reply goes to verifyCallback.
    		RequestTask st = new RequestTask(verifyCallback,(Activity)form.context);
			st.execute(jsonRequest);
        	
        }else{
        	// buoc 2 xac nhan thanh toan
        	if(form.otpInput.getText().toString().trim().equals("")||form.accountInput.getText().toString().trim().equals("")){
        		form.messageView.setText("Bạn chưa nhập đầy đủ thông tin");
            	return;
        	}else{
        		// Stored trimmed on the form, so the OTP encrypted below matches this value.
        		form.otp = form.otpInput.getText().toString().trim();
        	}
        	
        	// dismiss the progress dialog after 30s
        	form.handler = new Handler(new ProgressTimeoutCallbackB(form));
        	form.progressDialog =ProgressDialog.show(form.context, "", "Đang kiểm tra tài khoản", true);
        	form.handler.sendEmptyMessageDelayed(1, VTCPay.TIMEOUT);	
        	
        	String encryptedPassword ="";
        	try{
        		TripleDesEncryptor desEncryptor = new TripleDesEncryptor();
        		// If encryption throws, the trace is printed and an empty string is sent in its
        		// place.
        		encryptedPassword = desEncryptor.encrypt3DES(form.passwordInput.getText().toString().trim(), "YOUR_ENCRYPTION_KEY");
        	}catch (Exception e) {
				e.printStackTrace();
			}
        	String encryptedOtp ="";
        	try{
        		TripleDesEncryptor desEncryptor1 = new TripleDesEncryptor();
        		// Same as for the password: on failure an empty encrypted OTP goes into the
        		// request.
        		encryptedOtp = desEncryptor1.encrypt3DES(form.otp, "YOUR_ENCRYPTION_KEY");
        	}catch (Exception e) {
				e.printStackTrace();
			}
        	
    		ConfirmResultCallback confirmCallback = new ConfirmResultCallback(form);
    		String jsonRequest ="";
    		// merchantTransCode, transactionsTempId and bankAccountId start as empty strings on
    		// the form and are sent as they stand when this runs.
    		jsonRequest =MessageDialogView.payByBankConfirmJson(form.merchantTransCode, form.bankId, form.amount,
    				form.accountInput.getText().toString().trim(), form.bankAccountName, form.bankAccountType, encryptedPassword, form.transactionsTempId, form.authMethod, encryptedOtp, form.bankAccountId);
    		Log.d("LIBPAY1","PayByBankConfirm");
    		// The confirm reply goes to ConfirmResultCallback with the same form.
    		RequestTask st = new RequestTask(confirmCallback,(Activity)form.context);
			st.execute(jsonRequest);
        }
    }
 

}
