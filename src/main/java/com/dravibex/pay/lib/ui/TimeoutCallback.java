/*
 * Closes the payment screen's progress dialog when the delayed message with code 1 arrives. It
 * then clears the reference so ResultCallback can tell the dialog is gone.
 */
package com.dravibex.pay.lib.ui;

import android.os.Message;

final class TimeoutCallback implements android.os.Handler.Callback {

    private PaymentView owner;

    TimeoutCallback(PaymentView view) {
        owner = view;
    }

    public final boolean handleMessage(Message message) {
        // Any exception from dismissing, such as the dialog already being null after a reply, is
        // swallowed.
        if(message.what == 1)
            try
            {
                owner.progressDialog.dismiss();
                owner.progressDialog = null;
            }
            catch(Exception exception) { }
        // Returning false lets the Handler's own handleMessage run too.
        return false;
    }
}
