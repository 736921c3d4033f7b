/*
 * Builds the payment screen and starts order creation. The constructor takes widgets from
 * PaymentLayout, wires listeners for the cancel button, the collapsible sections and the wallet
 * image, shows a progress dialog, and schedules a timeout message. It then sends a create-order
 * request through RequestTask. ResultCallback receives the reply: it fills the fee fields, the
 * labels, the amount text and the bank grid. TimeoutCallback may dismiss the dialog first.
 */
package com.dravibex.pay.lib.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravibex.pay.dialog.MessageDialogView;
import com.dravibex.pay.lib.VTCPay;
import com.dravibex.pay.lib.net.RequestTask;
import com.dravibex.pay.util.AppUtils;

import java.util.ArrayList;

public final class PaymentView {

    /**
     * Static, so the order code from the latest reply is visible to BankItemClickListener; an
     * empty value means no order yet.
     */
    public static String orderCode = "";
    /**
     * Order matters: grid positions, the fee labels and the click handling all take index 0 as
     * BIDV and 1 as Oceanbank.
     */
    public static String[] bankImages = {"bidv_r.png", "ocean_r.png"};
    /**
     * Filled by ResultCallback: index 0 is the total with the BIDV fee, 1 the total with the
     * Oceanbank fee, 2 the formatted real amount.
     */
    public ArrayList<String> feeLabels;
    Context context;
    ProgressDialog progressDialog;
    TextView amountText;
    LinearLayout walletPanel;
    LinearLayout bankPanel;
    GridView bankGrid;
    private Button cancelButton;
    private Handler handler;
    LinearLayout supplierPanel;
    private LinearLayout supplierToggle;
    LinearLayout paymentDetailsPanel;
    private LinearLayout paymentDetailsToggle;
    private LinearLayout root;
    private LinearLayout walletToggle;
    private LinearLayout bankToggle;
    private ImageView walletImage;
    private PaymentLayout views;
    /**
     * This and the next two fields stay zero until a successful reply is parsed.
     */
    int oceanbankFee;
    int bidvFee;
    long realAmount;

    public PaymentView(Context context) {
        feeLabels = new ArrayList<>();
        this.context = context;

        views = new PaymentLayout(context);
        root = views.rootLayout;
        walletImage = views.walletIcon;
        cancelButton = views.cancelButton;
        bankGrid = views.bankGrid;
        amountText = views.walletLabel;

        AppUtils.attachHideKeyboardOnTouch((Activity) context, root);

        cancelButton.setOnClickListener(new CancelListener(this, context));

        supplierPanel = views.supplierDetails;
        supplierToggle = views.supplierSection;
        supplierToggle.setOnClickListener(new SupplierToggleListener(this));

        paymentDetailsPanel = views.paymentDetails;
        paymentDetailsToggle = views.paymentInfoSection;
        paymentDetailsToggle.setOnClickListener(new PaymentDetailsToggleListener(this));

        bankToggle = views.bankTitle;
        bankPanel = views.bankOptions;
        bankToggle.setOnClickListener(new BankToggleListener(this));

        walletToggle = views.walletTitle;
        walletPanel = views.walletOption;
        walletToggle.setOnClickListener(new WalletToggleListener(this));

        walletImage.setOnClickListener(new WalletSignInListener(this, context));

        // dismisses the progress dialog after 30 seconds if no result arrives
        handler = new Handler(new TimeoutCallback(this));
        // The dialog is shown before the timeout is queued, so the timeout message always finds a
        // dialog to dismiss unless the reply has already arrived.
        progressDialog = ProgressDialog.show(this.context, "", "Đang kiểm tra thông tin", true);
        // The message code 1 matches the check in TimeoutCallback; any other code would be ignored
        // there.
        handler.sendEmptyMessageDelayed(1, VTCPay.TIMEOUT);

        Log.d("paramsCreateOrder", "devuser");
        // Builds the request body from VTCPay's app settings and OrderInfo's amount and
        // description; the app name is passed twice.
        String s = MessageDialogView.createOrderJson(VTCPay.appId, VTCPay.appName, VTCPay.appKey, VTCPay.appName, OrderInfo.totalAmount, OrderInfo.description);
        Log.d("orderCode", s);
        // Runs asynchronously; the constructor returns at once and the reply reaches
        // ResultCallback.requestResult.
        new RequestTask(new ResultCallback(this), (Activity) this.context).execute(s);
    }

    /**
     * Callers pass this to setContentView to show the screen.
     */
    public final View getRootView() {
        return views.rootLayout;
    }


}
