/*
 * Moves the user from the order screen to the wallet sign-in form, but only once an order code has
 * arrived. It sets screen code 6 so that Back can return to the order screen.
 */
package com.dravibex.pay.lib.ui;

import android.content.Context;
import android.view.View;

import com.dravibex.pay.lib.PaymentActivity;
import com.dravibex.pay.lib.VTCPay;
import com.dravibex.pay.lib.confirm.AccountForm;

final class WalletSignInListener implements android.view.View.OnClickListener {

    private final Context context;

    WalletSignInListener(PaymentView view, Context context) {
        // The context must be the PaymentActivity, since onClick casts it to swap the content
        // view.
        this.context = context;
    }

    /**
     * Does nothing until ResultCallback has stored an order code. After that it swaps the activity
     * content to the account form.
     */
    public final void onClick(View view) {
        if(!PaymentView.orderCode.equals(""))
        {
            AccountForm accountform = new AccountForm(context);
            // NavigationTest expects Back from code 6 to return to screen 5.
            VTCPay.currentScreen = 6;
            ((PaymentActivity)context).setContentView(accountform.getView());
        }
    }
}
