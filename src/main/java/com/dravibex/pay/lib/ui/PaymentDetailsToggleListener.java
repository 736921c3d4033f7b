package com.dravibex.pay.lib.ui;

import android.view.View;

final class PaymentDetailsToggleListener implements android.view.View.OnClickListener {

    private PaymentView owner;

    PaymentDetailsToggleListener(PaymentView view) {
        owner = view;
    }

    /**
     * Flips paymentDetailsPanel between VISIBLE (0) and GONE (8). Any other state becomes VISIBLE.
     */
    public final void onClick(View view) {
        if(owner.paymentDetailsPanel.getVisibility() == 0)
        {
            owner.paymentDetailsPanel.setVisibility(8);
            return;
        } else
        {
            owner.paymentDetailsPanel.setVisibility(0);
            return;
        }
    }
}
