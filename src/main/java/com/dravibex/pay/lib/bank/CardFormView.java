/*
 * Builds, entirely in code, a scrolling card-entry screen. Its inputs, OTP caption, message line
 * and two buttons are public fields that other code can read, fill and wire up. The constructor
 * reads the static VTCPay.currentScreen once to choose the captions for the card-type heading and
 * the holder and number rows, so that value must be set before construction. Everything hangs from
 * rootLayout: a header bar, then a ScrollView holding one vertical form with the title, heading,
 * four label-and-input rows, a message line and the button row. No listeners or validation are
 * attached here.
 */
package com.dravibex.pay.lib.bank;

import android.content.Context;
import android.graphics.Typeface;
import android.text.InputType;
import android.view.Gravity;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dravibex.pay.common.ViewFactory;
import com.dravibex.pay.lib.VTCPay;
import com.dravibex.pay.util.BitmapLoader;

public final class CardFormView {
    /**
     * Outermost view of the screen. The constructor builds the whole tree under it but never
     * attaches it to a window or activity.
     */
    public LinearLayout rootLayout;
    /**
     * Status line between the OTP row and the buttons. It keeps a fixed 35dp slot even while its
     * text is empty.
     */
    public TextView messageView;
    /**
     * The only caption kept as a field, so the OTP row's label can be reached after construction.
     * The row itself is added on every screen value.
     */
    public TextView otpLabel;
    public EditText holderInput;
    public EditText numberInput;
    public EditText passwordInput;
    public EditText otpInput;
    public Button confirmButton;
    public Button cancelButton;
    /**
     * Holds HTML bold tags and is handed to ViewFactory.createTitleBar, which decides how they
     * render. The same title is used for every screen value.
     */
    private String bankName = "Ngân hàng <b>BIDV</b>";
    /**
     * This and the next two strings are set only by the screen checks in the constructor. If
     * VTCPay.currentScreen is none of 71, 72 or 73, they are still null when passed to setText.
     */
    private String cardTypeLabel;
    private String holderLabel;
    private String numberLabel;
    private String passwordLabel = "Mật khẩu";
    private String confirmText = "Xác nhận";
    private String cancelText = "Hủy giao dịch";

    public CardFormView(Context context) {

        // These are three separate checks rather than else-if, but they test one value, so at most
        // one matches. Screen 72 keeps the 71 holder caption and changes the heading and number
        // caption; 73 changes all three.
        if (VTCPay.currentScreen == 71) {
            this.cardTypeLabel = "Thẻ ATM";
            this.holderLabel = "Tên chủ thẻ";
            this.numberLabel = "Số thẻ";
        }
        if (VTCPay.currentScreen == 72) {
            this.cardTypeLabel = "Tài khoản";
            this.holderLabel = "Tên chủ thẻ";
            this.numberLabel = "Số tài khoản";
        }
        if (VTCPay.currentScreen == 73) {
            this.cardTypeLabel = "Mã khách hàng";
            this.holderLabel = "Tên khách hàng";
            this.numberLabel = "Mã khách hàng";
        }

        rootLayout = new LinearLayout(context);
        rootLayout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT));
        rootLayout.setOrientation(LinearLayout.VERTICAL);
        rootLayout.setBackgroundColor(ViewFactory.LIGHT_BEIGE);

        LinearLayout headerBar = ViewFactory.createHeaderLayout(context);
        rootLayout.addView(headerBar);

        // The ScrollView sits in an extra vertical container with MATCH_PARENT width and
        // WRAP_CONTENT height. This lets the form scroll when it is taller than the space left
        // under the header.
        LinearLayout contentContainer = new LinearLayout(context);
        contentContainer.setOrientation(LinearLayout.VERTICAL);
        ScrollView scrollView = new ScrollView(context);
        scrollView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT));
        contentContainer.addView(scrollView);
        rootLayout.addView(contentContainer);

        LinearLayout formLayout = new LinearLayout(context);
        formLayout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT));
        formLayout.setGravity(Gravity.CENTER);
        formLayout.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(formLayout);

        // Title block: 40dp high with a 30dp top margin. Every dp size in this class goes through
        // ViewFactory.dpToPx before use as a pixel value.
        LinearLayout btnLayout1 = new LinearLayout(context);
        LayoutParams params = new LayoutParams(
                LayoutParams.MATCH_PARENT, ViewFactory.dpToPx(40, context));
        params.setMargins(ViewFactory.dpToPx(5, context),
                ViewFactory.dpToPx(30, context), ViewFactory.dpToPx(5, context),
                ViewFactory.dpToPx(5, context));
        btnLayout1.setLayoutParams(params);
        btnLayout1.setGravity(Gravity.CENTER);
        btnLayout1.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bankLabel = ViewFactory.createTitleBar(context, bankName);
        bankLabel.setGravity(Gravity.CENTER);
        btnLayout1.addView(bankLabel);
        formLayout.addView(btnLayout1);

        TextView cardTypeView = new TextView(context);
        LayoutParams params2 = new LayoutParams(LayoutParams.MATCH_PARENT,
                ViewFactory.dpToPx(35, context));
        params2.setMargins(ViewFactory.dpToPx(5, context),
                ViewFactory.dpToPx(5, context), ViewFactory.dpToPx(5, context),
                ViewFactory.dpToPx(5, context));
        cardTypeView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        cardTypeView.setTextColor(ViewFactory.DARK_BURGUNDY);
        cardTypeView.setLayoutParams(params2);
        cardTypeView.setPadding(ViewFactory.dpToPx(5, context), 0,
                ViewFactory.dpToPx(5, context), 0);
        cardTypeView.setTypeface(null, Typeface.BOLD);
        cardTypeView.setText(this.cardTypeLabel);
        formLayout.addView(cardTypeView);

        // One LayoutParams object is shared by all four row containers (holder, number, password,
        // OTP), so changing it resizes every row at once. Each row is 40dp high, with 10dp side
        // margins and a 5dp top margin.
        LayoutParams params3 = new LayoutParams(LayoutParams.MATCH_PARENT,
                ViewFactory.dpToPx(40, context), 0.3f);
        params3.setMargins(ViewFactory.dpToPx(10, context),
                ViewFactory.dpToPx(5, context), ViewFactory.dpToPx(10, context),
                0);

        LinearLayout holderContainer = new LinearLayout(context);
        holderContainer.setGravity(Gravity.CENTER);
        holderContainer.setLayoutParams(params3);
        holderContainer.setOrientation(LinearLayout.HORIZONTAL);

        TextView holderLabelView = new TextView(context);
        holderLabelView.setText(this.holderLabel);
        holderLabelView.setTypeface(null, Typeface.BOLD);
        holderLabelView.setTextColor(ViewFactory.PRIMARY_BLUE);
        holderLabelView.setLayoutParams(new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 0.7f));

        // Shared by all four inputs. Label and input both ask for MATCH_PARENT width in a
        // horizontal row, so LinearLayout splits the negative leftover space by weight. On a 300px
        // row the label gets 300 - 0.7×300 = 90px and the input 300 - 0.3×300 = 210px, so the
        // larger weight gives the narrower view.
        LayoutParams params4 = new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT, 0.3f);

        holderInput = ViewFactory.createEditText(context);
        holderInput.setLayoutParams(params4);
        // Only the holder and number inputs are forced to one line. The password and OTP inputs
        // get a password input type instead, which masks the typed characters.
        holderInput.setSingleLine();

        holderContainer.addView(holderLabelView);
        holderContainer.addView(holderInput);
        formLayout.addView(holderContainer);

        TextView numberLabelView = new TextView(context);

        numberLabelView.setText(this.numberLabel);
        numberLabelView.setTypeface(null, Typeface.BOLD);
        numberLabelView.setTextColor(ViewFactory.PRIMARY_BLUE);
        numberLabelView.setLayoutParams(new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 0.7f));

        numberInput = ViewFactory.createEditText(context);
        numberInput.setLayoutParams(params4);
        numberInput.setSingleLine();

        LinearLayout numberContainer = new LinearLayout(context);
        numberContainer.setGravity(Gravity.CENTER);
        numberContainer.setLayoutParams(params3);
        numberContainer.setOrientation(LinearLayout.HORIZONTAL);
        numberContainer.addView(numberLabelView);
        numberContainer.addView(numberInput);
        formLayout.addView(numberContainer);

        TextView passwordLabelView = new TextView(context);
        passwordLabelView.setText(this.passwordLabel);
        passwordLabelView.setTypeface(null, Typeface.BOLD);
        passwordLabelView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        passwordLabelView.setTextColor(ViewFactory.PRIMARY_BLUE);
        passwordLabelView.setLayoutParams(new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 0.7f));

        passwordInput = ViewFactory.createEditText(context);
        passwordInput.setLayoutParams(params4);
        // TYPE_CLASS_TEXT must be combined with the password variation; the variation flag alone
        // does not select a text keyboard.
        passwordInput.setInputType(InputType.TYPE_CLASS_TEXT
                | InputType.TYPE_TEXT_VARIATION_PASSWORD);

        LinearLayout passwordContainer = new LinearLayout(context);
        passwordContainer.setGravity(Gravity.CENTER);
        passwordContainer.setLayoutParams(params3);
        passwordContainer.setOrientation(LinearLayout.HORIZONTAL);
        passwordContainer.addView(passwordLabelView);
        passwordContainer.addView(passwordInput);
        formLayout.addView(passwordContainer);

        otpLabel = new TextView(context);
        otpLabel.setText("Mật khẩu OTP");
        otpLabel.setTypeface(null, Typeface.BOLD);
        otpLabel.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        otpLabel.setTextColor(ViewFactory.PRIMARY_BLUE);
        otpLabel.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT, 0.7f));

        otpInput = ViewFactory.createEditText(context);
        otpInput.setLayoutParams(params4);
        otpInput.setInputType(InputType.TYPE_CLASS_TEXT
                | InputType.TYPE_TEXT_VARIATION_PASSWORD);

        LinearLayout otpContainer = new LinearLayout(context);
        otpContainer.setGravity(Gravity.CENTER);
        otpContainer.setLayoutParams(params3);
        otpContainer.setOrientation(LinearLayout.HORIZONTAL);
        otpContainer.addView(otpLabel);
        otpContainer.addView(otpInput);

        // The OTP row is added unconditionally; nothing in the constructor hides it for any screen
        // value.
        formLayout.addView(otpContainer);

        messageView = new TextView(context);
        LayoutParams params5 = new LayoutParams(LayoutParams.MATCH_PARENT,
                ViewFactory.dpToPx(35, context));
        params5.setMargins(ViewFactory.dpToPx(5, context),
                ViewFactory.dpToPx(5, context), ViewFactory.dpToPx(5, context),
                ViewFactory.dpToPx(5, context));
        messageView.setGravity(Gravity.CENTER);
        messageView.setTextColor(ViewFactory.PRIMARY_BLUE);
        messageView.setLayoutParams(params5);
        messageView.setText("");

        formLayout.addView(messageView);

        // The button row is 80dp high with CENTER gravity, so the 45dp buttons sit vertically
        // centred in it.
        LayoutParams params6 = new LayoutParams(LayoutParams.MATCH_PARENT,
                ViewFactory.dpToPx(80, context));
        params6.setMargins(ViewFactory.dpToPx(5, context),
                ViewFactory.dpToPx(5, context), ViewFactory.dpToPx(5, context),
                0);

        LinearLayout buttonsContainer = new LinearLayout(context);
        buttonsContainer.setGravity(Gravity.CENTER);
        buttonsContainer.setLayoutParams(params6);
        buttonsContainer.setOrientation(LinearLayout.HORIZONTAL);
        buttonsContainer.setPadding(ViewFactory.dpToPx(5, context),
                ViewFactory.dpToPx(5, context), ViewFactory.dpToPx(5, context),
                0);

        // BitmapLoader is called again for each button, with the same two resource names for
        // confirm and cancel, so the two buttons differ only in their text.
        confirmButton = ViewFactory.createPressButton(context, BitmapLoader.loadBitmapFromResource("btn_click.png"), BitmapLoader.loadBitmapFromResource("btn_normal.png"));

        confirmButton.setText(this.confirmText);
        // One params object serves both buttons: 140dp × 45dp with a 5dp left margin each. The
        // pair needs 2 × (140 + 5) = 290dp plus the row's 10dp side padding.
        LayoutParams params7 = new LayoutParams(
                ViewFactory.dpToPx(140, context),
                ViewFactory.dpToPx(45, context));
        params7.setMargins(ViewFactory.dpToPx(5, context), 0, 0, 0);
        confirmButton.setLayoutParams(params7);

        cancelButton = ViewFactory.createPressButton(context, BitmapLoader.loadBitmapFromResource("btn_click.png"), BitmapLoader.loadBitmapFromResource("btn_normal.png"));

        cancelButton.setText(this.cancelText);
        cancelButton.setLayoutParams(params7);

        // Add order sets screen order: confirm on the left, cancel on the right.
        buttonsContainer.addView(confirmButton);
        buttonsContainer.addView(cancelButton);
        formLayout.addView(buttonsContainer);
    }
}
