package com.dravibex.pay.lib.ui;

import android.view.View;

final class BidvToggleListener implements android.view.View.OnClickListener {

    private PaymentView owner;

    BidvToggleListener(PaymentView view) {
        owner = view;
    }

    /**
     * 0 is View.VISIBLE and 8 is View.GONE. GONE also frees the panel's layout space.
     */
    public final void onClick(View view) {
        if(owner.bidvPanel.getVisibility() == 0)
        {
            owner.bidvPanel.setVisibility(8);
            return;
        } else
        {
            owner.bidvPanel.setVisibility(0);
            return;
        }
    }
}
