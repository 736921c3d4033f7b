/*
 * Reacts to a tap in the bank grid by opening the card input screen for the chosen bank. It reads
 * fees and the context through the ResultCallback's PaymentView, stores the new
 * PaymentInputController in PaymentActivity's static field, and swaps the activity's content view.
 * A tap does nothing until the order code has been received.
 */
package com.dravibex.pay.lib.ui;

import android.view.View;
import android.widget.AdapterView;

import com.dravibex.pay.lib.PaymentActivity;
import com.dravibex.pay.lib.VTCPay;
import com.dravibex.pay.lib.bank.PaymentInputController;

final class BankItemClickListener implements android.widget.AdapterView.OnItemClickListener {

    /**
     * Reached only through its owner field, to get the PaymentView that holds the fees and the
     * context.
     */
    private ResultCallback owner;

    BankItemClickListener(ResultCallback callback) {
        owner = callback;
    }

    /**
     * Positions follow PaymentView.bankImages: 0 starts input with the BIDV fee and option 0, 1 with
     * the Oceanbank fee and option 1.
     */
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        switch(position) {
        // Any position other than 0 or 1 is ignored.
        default:
            break;
        case 0:
            // orderCode stays empty until ResultCallback stores the server's OrderCode, so taps
            // made before the order exists do nothing.
            if(!PaymentView.orderCode.equals(""))
            {
                // The static fee is set before the controller is built, and option before bind(),
                // in case either step reads them.
                PaymentInputController.fee = owner.owner.bidvFee;
                PaymentActivity.inputController = new PaymentInputController(owner.owner.context);
                PaymentActivity.inputController.option = 0;
                PaymentActivity.inputController.bind();
                // Screen 7 marks the BIDV input screen and 8 the Oceanbank one; the two branches
                // differ only in fee, option and this value.
                VTCPay.currentScreen = 7;
                ((PaymentActivity)owner.owner.context).setContentView(PaymentActivity.inputController.getView());
            }
            break;

        case 1:
            if(!PaymentView.orderCode.equals(""))
            {
                PaymentInputController.fee = owner.owner.oceanbankFee;
                PaymentActivity.inputController = new PaymentInputController(owner.owner.context);
                PaymentActivity.inputController.option = 1;
                PaymentActivity.inputController.bind();
                VTCPay.currentScreen = 8;
                ((PaymentActivity)owner.owner.context).setContentView(PaymentActivity.inputController.getView());
            }
            break;
        }
        return;
    }
}
