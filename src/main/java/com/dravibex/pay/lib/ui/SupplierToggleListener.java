package com.dravibex.pay.lib.ui;

import android.view.View;

final class SupplierToggleListener implements android.view.View.OnClickListener {

    private PaymentView owner;

    SupplierToggleListener(PaymentView view) {
        owner = view;
    }

    /**
     * 0 is View.VISIBLE and 8 is View.GONE. GONE also frees the panel's layout space.
     */
    public final void onClick(View view) {
        if(owner.supplierPanel.getVisibility() == 0)
        {
            owner.supplierPanel.setVisibility(8);
            return;
        } else
        {
            owner.supplierPanel.setVisibility(0);
            return;
        }
    }
}
