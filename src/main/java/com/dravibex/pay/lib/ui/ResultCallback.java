/*
 * Parses the create-order reply for PaymentView. It dismisses the progress dialog and acts only
 * when the code is -1, which this code treats as a reply body to parse. A negative ResponseCode or
 * bad JSON finishes the activity and reports PAY_CANCEL. Otherwise it stores the order code and
 * fees, builds the three amount labels, and installs the bank grid's adapter and click listener.
 */
package com.dravibex.pay.lib.ui;

import android.app.Activity;
import android.util.Log;

import com.dravibex.pay.lib.IVTC;
import com.dravibex.pay.lib.VTCPay;
import com.dravibex.pay.util.AppUtils;

import org.json.JSONException;
import org.json.JSONObject;

final class ResultCallback implements IVTC {

    PaymentView owner;

    ResultCallback(PaymentView view) {
        owner = view;
    }

    @Override
    public final void requestResult(int code, String data) {
        // the timeout may already have dismissed and cleared the dialog
        if(owner.progressDialog != null)
            owner.progressDialog.dismiss();
        // Any other code returns here with the screen left as it is, apart from the dismissed
        // dialog.
        if(code == -1)
        {
            try
            {
                Log.d("orderCode", data);
                JSONObject jsonobject = new JSONObject(data);
                int responsecode = jsonobject.getInt("ResponseCode");
                // If no callback is registered, the activity still finishes and the method simply
                // falls through to its end.
                if(responsecode < 0)
                {
                    ((Activity) owner.context).finish();
                    if(VTCPay.getInstance().getCallback() != null)
                    {
                        String desc = jsonobject.getString("Desc");
                        VTCPay.getInstance().getCallback().requestResult(VTCPay.PAY_CANCEL, desc);
                        return;
                    }
                } else
                {
                    // Storing the order code here is what lets the bank taps go ahead.
                    PaymentView.orderCode = jsonobject.getString("OrderCode");
                    owner.oceanbankFee = jsonobject.getInt("OceanbankFee");
                    owner.bidvFee = jsonobject.getInt("BIDVFee");
                    owner.realAmount = jsonobject.getLong("RealAmount");
                    // For example, a total of 100000 with a BIDV fee of 3300 gives
                    // formatAmount(103300).
                    String flabelbidv = AppUtils.formatAmount(OrderInfo.totalAmount + owner.bidvFee);
                    owner.feeLabels.add(flabelbidv);
                    String flabelocean = AppUtils.formatAmount(OrderInfo.totalAmount + owner.oceanbankFee);
                    owner.feeLabels.add(flabelocean);
                    // RealAmount is read a second time here only to format it; it matches
                    // owner.realAmount.
                    long realamount = jsonobject.getLong("RealAmount");
                    String amount = AppUtils.formatAmount(realamount);
                    owner.feeLabels.add(amount);
                    // Index 2 is the real amount, shown in the wallet label.
                    owner.amountText.setText(owner.feeLabels.get(2));
                    // Set only after all labels are added, since the adapter reads feeLabels by
                    // position as soon as the grid binds its cells.
                    owner.bankGrid.setAdapter(new BankAdapter(owner, owner.context));
                    owner.bankGrid.setOnItemClickListener(new BankItemClickListener(this));
                    return;
                }
            }
            catch(JSONException jsonexception)
            {
                ((Activity) owner.context).finish();
                if(VTCPay.getInstance().getCallback() != null)
                    VTCPay.getInstance().getCallback().requestResult(VTCPay.PAY_CANCEL, "L\u1ED7i m\u1EA1ng");
                return;
            }
        }
    }
}
