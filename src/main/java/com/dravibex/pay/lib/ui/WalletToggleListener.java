/*
 * Click handler that shows or hides the owning PaymentView's wallet panel, reaching the panel
 * through that view on every click.
 */
package com.dravibex.pay.lib.ui;

import android.view.View;

final class WalletToggleListener implements android.view.View.OnClickListener {

    /**
     * Kept for the listener's whole life, and walletPanel is looked up through it anew at each
     * click rather than cached.
     */
    private PaymentView owner;

    WalletToggleListener(PaymentView view) {
        owner = view;
    }

    /**
     * Flips walletPanel between VISIBLE and GONE. INVISIBLE also counts as hidden.
     */
    public final void onClick(View view) {
        if(owner.walletPanel.getVisibility() == View.VISIBLE)
        {
            owner.walletPanel.setVisibility(View.GONE);
        } else
        {
            owner.walletPanel.setVisibility(View.VISIBLE);
        }
    }
}
