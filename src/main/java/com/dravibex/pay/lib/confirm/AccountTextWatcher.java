/*
 * Checks the account field on each change: once the trimmed text is longer than 11 characters, the
 * error text shows the invalid-account message.
 */
package com.dravibex.pay.lib.confirm;

import android.text.Editable;
import android.text.TextWatcher;

final class AccountTextWatcher implements TextWatcher {
    private AccountForm form;

    AccountTextWatcher(AccountForm form) {
        this.form = form;
    }

    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        String value = form.accountInput.getText().toString().trim();
        // Going back to 11 or fewer characters leaves the message in place until a later submit or
        // server reply overwrites errorText.
        if (value.length() > 11) {
            form.errorText.setText("Tài khoản không hợp lệ");
            return;
        }
    }

    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public final void afterTextChanged(Editable s) {
    }
}
