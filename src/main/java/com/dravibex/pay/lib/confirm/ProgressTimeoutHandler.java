/*
 * On message 1 from a login submit, dismisses the login form's progress dialog and nulls the
 * field, so AccountResultListener's null check skips a second dismiss. Exceptions are swallowed,
 * and returning false lets the Handler handle the message too.
 */
package com.dravibex.pay.lib.confirm;

import android.os.Handler;
import android.os.Message;

final class ProgressTimeoutHandler implements Handler.Callback {
    private AccountForm form;

    ProgressTimeoutHandler(AccountForm form) {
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
