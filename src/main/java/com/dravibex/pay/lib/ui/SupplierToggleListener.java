/*
 * Handles taps on the supplier title of a PaymentView. OrderScreenTest expects "Nhà cung cấp" to
 * show and hide the block with the provider's name on each tap.
 */
package com.dravibex.pay.lib.ui;

import android.view.View;

final class SupplierToggleListener implements android.view.View.OnClickListener {

    private PaymentView owner;

    SupplierToggleListener(PaymentView view) {
        owner = view;
    }

    /**
     * Flips supplierPanel between VISIBLE and GONE. GONE also frees the panel's layout space.
     */
    public final void onClick(View view) {
        // The state is read from the owner at each tap, so no flag is kept here.
        if(owner.supplierPanel.getVisibility() == View.VISIBLE)
        {
            owner.supplierPanel.setVisibility(View.GONE);
        } else
        {
            owner.supplierPanel.setVisibility(View.VISIBLE);
        }
    }
}
