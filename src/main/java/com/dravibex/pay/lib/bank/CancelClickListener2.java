/*
 * Closes the payment screen when the cancel button is tapped, then reports a cancelled result to
 * the registered payment callback, if any.
 */
package com.dravibex.pay.lib.bank;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.dravibex.pay.lib.VTCPay;

final class CancelClickListener2 implements View.OnClickListener {
	
    private final Context context;
    
    /**
     * The form argument is not kept; only the context is used.
     */
    CancelClickListener2(final PaymentForm2 paymentForm2,final Context context) {
    	this.context = context;
    }
    

    public void onClick(View view) {
    	((Activity)context).finish();

		if(VTCPay.getInstance().getCallback()!=null){
			VTCPay.getInstance().getCallback().requestResult(VTCPay.PAY_CANCEL, "Hủy giao dịch");
		}
    	
    }

}
