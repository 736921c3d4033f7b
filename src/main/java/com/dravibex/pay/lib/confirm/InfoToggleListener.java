/*
 * Toggles the recovery notice under the login form: a tap hides infoText when it is visible and
 * shows it in any other state, INVISIBLE included.
 */
package com.dravibex.pay.lib.confirm;

import android.view.View;

final class InfoToggleListener implements View.OnClickListener {
    private AccountForm form;

    InfoToggleListener(AccountForm form) {
        this.form = form;
    }

    public final void onClick(android.view.View v) {
        if (form.infoText.getVisibility() == View.VISIBLE) {
            form.infoText.setVisibility(View.GONE);
        } else {
            form.infoText.setVisibility(View.VISIBLE);
        }
    }
}
