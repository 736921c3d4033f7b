/*
 * On message 1 from a resend, dismisses the code screen's progress dialog and nulls the field, so
 * a later reply's null check skips a second dismiss. Exceptions, such as those from a dialog
 * already nulled, are swallowed. Returning false lets the Handler's own handleMessage run as well.
 */
package com.dravibex.pay.lib.confirm;

import android.os.Handler;
import android.os.Message;

final class OtpTimeoutHandler implements Handler.Callback {
    private OtpForm form;

    OtpTimeoutHandler(OtpForm form) {
        this.form = form;
    }

    public final boolean handleMessage(Message msg) {
        if (msg.what == 1) {
            try {
                form.progressDialog.dismiss();
                form.progressDialog = null;
            } catch (Exception e) {
            }
        }
        return false;
    }
}
