package com.dravibex.pay.lib.ui;

import android.view.View;

final class OceanToggleListener implements android.view.View.OnClickListener {

    private PaymentView owner;

    OceanToggleListener(PaymentView view) {
        owner = view;
    }

    /**
     * Flips oceanPanel between VISIBLE (0) and GONE (8). Any other state becomes VISIBLE.
     */
    public final void onClick(View view) {
        if(owner.oceanPanel.getVisibility() == 0)
        {
            owner.oceanPanel.setVisibility(8);
            return;
        } else
        {
            owner.oceanPanel.setVisibility(0);
            return;
        }
    }
}
