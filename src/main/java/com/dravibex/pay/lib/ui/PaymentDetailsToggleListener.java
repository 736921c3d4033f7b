/*
 * Handles taps on the payment details title of a PaymentView. OrderScreenTest expects "Thông tin
 * thanh toán" to show and hide the block holding the order description.
 */
package com.dravibex.pay.lib.ui;

import android.view.View;

final class PaymentDetailsToggleListener implements android.view.View.OnClickListener {

    private PaymentView owner;

    PaymentDetailsToggleListener(PaymentView view) {
        owner = view;
    }

    /**
     * Flips paymentDetailsPanel between VISIBLE and GONE. Any other state becomes VISIBLE.
     */
    public final void onClick(View view) {
        // The current visibility is read on each tap, so two taps always return the panel to where
        // it started.
        if(owner.paymentDetailsPanel.getVisibility() == View.VISIBLE)
        {
            owner.paymentDetailsPanel.setVisibility(View.GONE);
        } else
        {
            owner.paymentDetailsPanel.setVisibility(View.VISIBLE);
        }
    }
}
