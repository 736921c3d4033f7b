/*
 * Sets "SMS" as the authentication method on a PaymentForm2, hides the keyboard, and swaps the
 * background images, labels and text colours of the token and SMS buttons. It reads and writes
 * PaymentForm2's fields, not those of PaymentForm.
 */
package com.dravibex.pay.lib.bank;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.dravibex.pay.common.ViewFactory;
import com.dravibex.pay.util.BitmapLoader;

final class SmsClickListener implements View.OnClickListener {
	
    private final Context context;
	private PaymentForm2 form;
    
    SmsClickListener(final PaymentForm2 paymentForm,final Context context) {
    	form= paymentForm;
    	this.context = context;
    }
    
    @Override
    public void onClick(View view) {
    	
    	// Set first, so the method is recorded before any button restyling runs.
    	form.authMethod = "SMS";
    	// Hide keyboard
        InputMethodManager imm = (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        // Set background assets
        form.tokenButton.setBackgroundDrawable(BitmapLoader.loadBitmapFromResource("sms.png"));
        form.tokenButton.setText("Token");
        form.tokenButton.setTextColor(ViewFactory.BLACK);
        form.smsButton.setBackgroundDrawable(BitmapLoader.loadBitmapFromResource("sms_r.png"));
        form.smsButton.setText("SMS");
        form.smsButton.setTextColor(ViewFactory.BURGUNDY);

    }
 

}
