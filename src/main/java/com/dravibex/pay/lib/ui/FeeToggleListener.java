package com.dravibex.pay.lib.ui;

import android.view.View;

final class FeeToggleListener implements android.view.View.OnClickListener {

    private PaymentView owner;

    FeeToggleListener(PaymentView view) {
        owner = view;
    }

    /**
     * Flips detailsPanel between VISIBLE (0) and GONE (8). INVISIBLE also counts as hidden.
     */
    public final void onClick(View view) {
        if(owner.detailsPanel.getVisibility() == 0)
        {
            owner.detailsPanel.setVisibility(8);
            return;
        } else
        {
            owner.detailsPanel.setVisibility(0);
            return;
        }
    }
}
