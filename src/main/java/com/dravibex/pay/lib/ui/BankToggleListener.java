package com.dravibex.pay.lib.ui;

import android.view.View;

final class BankToggleListener implements android.view.View.OnClickListener {

    private PaymentView owner;

    BankToggleListener(PaymentView view) {
        owner = view;
    }

    /**
     * Flips bankPanel between VISIBLE (0) and GONE (8). INVISIBLE also counts as hidden.
     */
    public final void onClick(View view) {
        if(owner.bankPanel.getVisibility() == 0)
        {
            owner.bankPanel.setVisibility(8);
            return;
        } else
        {
            owner.bankPanel.setVisibility(0);
            return;
        }
    }
}
