/*
 * Handles taps on the section title above bankPanel of a PaymentView. OrderScreenTest expects the
 * title "Ngân hàng" to show and hide the block holding 62.000.
 */
package com.dravibex.pay.lib.ui;

import android.view.View;

final class BankToggleListener implements android.view.View.OnClickListener {

    private PaymentView owner;

    BankToggleListener(PaymentView view) {
        owner = view;
    }

    /**
     * Flips bankPanel between VISIBLE and GONE. INVISIBLE also counts as hidden.
     */
    public final void onClick(View view) {
        // The panel is read from the owner on each tap, not captured at construction.
        if(owner.bankPanel.getVisibility() == View.VISIBLE)
        {
            owner.bankPanel.setVisibility(View.GONE);
        } else
        {
            owner.bankPanel.setVisibility(View.VISIBLE);
        }
    }
}
