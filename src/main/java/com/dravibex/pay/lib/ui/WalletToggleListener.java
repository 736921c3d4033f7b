package com.dravibex.pay.lib.ui;

import android.view.View;

final class WalletToggleListener implements android.view.View.OnClickListener {

    private PaymentView owner;

    WalletToggleListener(PaymentView view) {
        owner = view;
    }

    /**
     * Flips walletPanel between VISIBLE (0) and GONE (8). INVISIBLE also counts as hidden.
     */
    public final void onClick(View view) {
        if(owner.walletPanel.getVisibility() == 0)
        {
            owner.walletPanel.setVisibility(8);
            return;
        } else
        {
            owner.walletPanel.setVisibility(0);
            return;
        }
    }
}
