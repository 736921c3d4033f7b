package com.dravibex.pay.lib.ui;

import android.view.View;

final class DetailsToggleListener implements android.view.View.OnClickListener {

    private PaymentView owner;

    DetailsToggleListener(PaymentView view) {
        owner = view;
    }

    /**
     * Flips feePanel between VISIBLE (0) and GONE (8). INVISIBLE also counts as hidden.
     */
    public final void onClick(View view) {
        if(owner.feePanel.getVisibility() == 0)
        {
            owner.feePanel.setVisibility(8);
            return;
        } else
        {
            owner.feePanel.setVisibility(0);
            return;
        }
    }
}
