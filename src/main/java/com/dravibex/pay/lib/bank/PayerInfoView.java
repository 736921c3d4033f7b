/*
 * Builds, entirely in code, a scrolling payer-details screen. The fee text, phone and email
 * inputs, message line and three option buttons are public fields that other code can fill, read
 * and wire up. The layoutIndex argument picks one of two fixed sets of title and button captions:
 * 0 gives the first set and every other value the second. Under rootLayout come a header bar and a
 * ScrollView holding one vertical column: the title, an instruction line with the fee, phone and
 * email rows, the message line, a second prompt, and the row of three buttons. Nothing here
 * attaches listeners, fills in the fee or checks input.
 */
package com.dravibex.pay.lib.bank;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.InputFilter;
import android.text.InputType;
import android.view.Gravity;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dravibex.pay.common.ViewFactory;
import com.dravibex.pay.util.BitmapLoader;

public final class PayerInfoView {
    public LinearLayout rootLayout;
    /**
     * Only styled here; its text is never set in this class, so the fee stays blank until other
     * code fills it.
     */
    public TextView feeView;
    public EditText phoneInput;
    public EditText emailInput;
    public TextView messageView;
    /**
     * The three buttons share one size and bitmap pair and differ only in caption. Nothing in this
     * class attaches actions to them.
     */
    public Button firstOptionButton;
    public Button secondOptionButton;
    public Button thirdOptionButton;
    /**
     * Both constructor branches assign all four of these strings, so none of them is null once the
     * constructor has run.
     */
    private String bankName;
    private String firstOptionText;
    private String secondOptionText;
    private String thirdOptionText;

    public PayerInfoView(Context context, int layoutIndex) {

        // Any layoutIndex other than 0, including negative values, takes the else branch. Both
        // sets share the first button caption; the title and the other two captions change.
        if (layoutIndex == 0) {
            this.bankName = "Ngân hàng <b>BIDV</b>";
            this.firstOptionText = "Thẻ ATM";
            this.secondOptionText = "Tài khoản";
            this.thirdOptionText = "Mã khách hàng";
        } else {
            this.bankName = "Ngân hàng <b>Ocean Bank</b>";
            this.firstOptionText = "Thẻ ATM";
            this.secondOptionText = "Easy Mobile Banking";
            this.thirdOptionText = "Easy Online Banking";
        }

        this.rootLayout = new LinearLayout(context);
        this.rootLayout.setLayoutParams(new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        this.rootLayout.setOrientation(LinearLayout.VERTICAL);
        this.rootLayout.setBackgroundColor(ViewFactory.LIGHT_BEIGE);

        LinearLayout headerBar = ViewFactory.createHeaderLayout(context);
        this.rootLayout.addView(headerBar);

        LinearLayout contentContainer = new LinearLayout(context);
        contentContainer.setOrientation(LinearLayout.VERTICAL);
        ScrollView contentScroll = new ScrollView(context);
        contentScroll.setLayoutParams(new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        contentContainer.addView(contentScroll);
        this.rootLayout.addView(contentContainer);

        // Children appear top to bottom in add order, not creation order. This matters for the
        // payment-method prompt created near the end.
        LinearLayout centeredContainer = new LinearLayout(context);
        centeredContainer.setLayoutParams(new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        centeredContainer.setGravity(Gravity.CENTER);
        centeredContainer.setOrientation(LinearLayout.VERTICAL);
        contentScroll.addView(centeredContainer);

        LinearLayout titleWrapper = new LinearLayout(context);
        LayoutParams titleParams = new LayoutParams(LayoutParams.MATCH_PARENT,
                ViewFactory.dpToPx(40, context));
        titleParams.setMargins(ViewFactory.dpToPx(5, context),
                ViewFactory.dpToPx(30, context), ViewFactory.dpToPx(5, context),
                ViewFactory.dpToPx(5, context));
        titleWrapper.setLayoutParams(titleParams);
        titleWrapper.setGravity(Gravity.CENTER);
        titleWrapper.setOrientation(LinearLayout.VERTICAL);
        LinearLayout titleBar = ViewFactory.createTitleBar(context,
                this.bankName);
        titleBar.setGravity(Gravity.CENTER);
        titleWrapper.addView(titleBar);
        centeredContainer.addView(titleWrapper);

        // Added as the first child of feeLayout, so the instruction line sits above the fee, phone
        // and email rows.
        TextView instructionText = new TextView(context);
        LayoutParams instructionParams = new LayoutParams(
                LayoutParams.MATCH_PARENT, ViewFactory.dpToPx(35, context));
        instructionParams.setMargins(ViewFactory.dpToPx(5, context),
                ViewFactory.dpToPx(5, context), ViewFactory.dpToPx(5, context),
                ViewFactory.dpToPx(5, context));
        instructionText.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        instructionText.setTextColor(Color.BLACK);
        instructionText.setLayoutParams(instructionParams);
        instructionText.setPadding(ViewFactory.dpToPx(5, context), 0,
                ViewFactory.dpToPx(5, context), 0);
        instructionText.setText("Vui lòng nhập thông tin người thanh toán");

        // feeLayout has WRAP_CONTENT height and grows with its four children: the instruction line
        // plus the fee, phone and email rows.
        LayoutParams feeLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);

        LinearLayout feeLayout = new LinearLayout(context);
        feeLayout.setLayoutParams(feeLayoutParams);
        feeLayout.setGravity(Gravity.CENTER);
        feeLayout.setOrientation(LinearLayout.VERTICAL);
        feeLayout.addView(instructionText);

        // The fee row has no top margin, so it sits directly under the instruction line. The phone
        // row below uses a 10dp top margin and the email row 5dp.
        LayoutParams feeContainerParams = new LayoutParams(
                LayoutParams.MATCH_PARENT, ViewFactory.dpToPx(40, context));
        feeContainerParams.setMargins(ViewFactory.dpToPx(10, context),
                ViewFactory.dpToPx(0, context), ViewFactory.dpToPx(10, context),
                0);
        LinearLayout feeContainer = new LinearLayout(context);
        feeContainer.setGravity(Gravity.CENTER);
        feeContainer.setLayoutParams(feeContainerParams);
        feeContainer.setOrientation(LinearLayout.HORIZONTAL);

        TextView feeLabel = new TextView(context);
        feeLabel.setText("Phí giao dịch");
        feeLabel.setPadding(ViewFactory.dpToPx(5, context), 0,
                ViewFactory.dpToPx(5, context), 0);
        feeLabel.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        // The fee, phone and email captions are all fixed at 120dp wide, so the value and input
        // columns start at the same horizontal position in every row.
        LayoutParams feeLabelParams = new LayoutParams(
                ViewFactory.dpToPx(120, context), LayoutParams.MATCH_PARENT);
        feeLabel.setLayoutParams(feeLabelParams);
        feeLabel.setTextColor(ViewFactory.PRIMARY_BLUE);
        feeLabel.setTypeface(null, Typeface.BOLD);

        this.feeView = new TextView(context);

        this.feeView.setPadding(ViewFactory.dpToPx(5, context), 0,
                ViewFactory.dpToPx(5, context), 0);
        this.feeView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        LayoutParams feeViewParams = new LayoutParams(
                ViewFactory.dpToPx(-1, context), LayoutParams.MATCH_PARENT);
        this.feeView.setTextColor(ViewFactory.FEE_TEXT_COLOR);
        this.feeView.setLayoutParams(feeViewParams);

        feeContainer.addView(feeLabel);
        feeContainer.addView(this.feeView);
        feeLayout.addView(feeContainer);

        LayoutParams emailContainerParams = new LayoutParams(
                LayoutParams.MATCH_PARENT, ViewFactory.dpToPx(40, context));
        emailContainerParams.setMargins(ViewFactory.dpToPx(10, context),
                ViewFactory.dpToPx(5, context), ViewFactory.dpToPx(10, context),
                0);
        LayoutParams phoneContainerParams = new LayoutParams(
                LayoutParams.MATCH_PARENT, ViewFactory.dpToPx(40, context));
        phoneContainerParams.setMargins(ViewFactory.dpToPx(10, context),
                ViewFactory.dpToPx(10, context), ViewFactory.dpToPx(10, context),
                0);
        LinearLayout phoneContainer = new LinearLayout(context);

        phoneContainer.setGravity(Gravity.CENTER);
        phoneContainer.setLayoutParams(phoneContainerParams);
        phoneContainer.setOrientation(LinearLayout.HORIZONTAL);

        TextView phoneLabel = new TextView(context);
        phoneLabel.setText("Số điện thoại");
        phoneLabel.setPadding(ViewFactory.dpToPx(5, context), 0,
                ViewFactory.dpToPx(5, context), 0);
        phoneLabel.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        phoneLabel.setTextColor(ViewFactory.FEE_TEXT_COLOR);
        LayoutParams phoneLabelParams = new LayoutParams(
                ViewFactory.dpToPx(120, context), LayoutParams.MATCH_PARENT);
        phoneLabel.setLayoutParams(phoneLabelParams);
        phoneLabel.setTextColor(ViewFactory.PRIMARY_BLUE);
        phoneLabel.setTypeface(null, Typeface.BOLD);

        // One MATCH_PARENT params object serves both the phone and email inputs. In a horizontal
        // LinearLayout, a MATCH_PARENT child placed after the fixed 120dp label is limited to the
        // remaining width, so each input fills the rest of its row.
        LayoutParams phoneInputParams = new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        this.phoneInput = ViewFactory.createEditText(context);
        // TYPE_CLASS_PHONE asks the soft keyboard for a phone keypad. It does not stop other
        // characters from arriving by paste.
        this.phoneInput.setInputType(InputType.TYPE_CLASS_PHONE);

        this.phoneInput.setLayoutParams(phoneInputParams);
        this.phoneInput.setHint("Số điện thoại");
        // LengthFilter caps the text at 11 characters by cutting off whatever would exceed the
        // cap. For example, pasting 13 digits into the empty field keeps the first 11.
        this.phoneInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
        this.phoneInput.setSingleLine();

        phoneContainer.addView(phoneLabel);
        phoneContainer.addView(this.phoneInput);
        feeLayout.addView(phoneContainer);

        // This caption has no gravity of its own and WRAP_CONTENT height. The email row's CENTER
        // gravity centres it vertically in the 40dp row.
        TextView emailLabel = new TextView(context);
        emailLabel.setText("Email");
        emailLabel.setPadding(ViewFactory.dpToPx(5, context), 0,
                ViewFactory.dpToPx(5, context), 0);
        emailLabel.setTextColor(ViewFactory.FEE_TEXT_COLOR);
        LayoutParams emailLabelParams = new LayoutParams(
                ViewFactory.dpToPx(120, context), LayoutParams.WRAP_CONTENT);
        emailLabel.setLayoutParams(emailLabelParams);
        emailLabel.setTextColor(ViewFactory.PRIMARY_BLUE);
        emailLabel.setTypeface(null, Typeface.BOLD);

        // No input type is set, so the email field keeps whatever ViewFactory.createEditText
        // configures, apart from the forced single line.
        this.emailInput = ViewFactory.createEditText(context);
        this.emailInput.setHint("Email");
        this.emailInput.setLayoutParams(phoneInputParams);
        this.emailInput.setSingleLine();

        LinearLayout emailContainer = new LinearLayout(context);
        emailContainer.setGravity(Gravity.CENTER);
        emailContainer.setLayoutParams(emailContainerParams);
        emailContainer.setOrientation(LinearLayout.HORIZONTAL);
        emailContainer.addView(emailLabel);
        emailContainer.addView(this.emailInput);
        feeLayout.addView(emailContainer);

        centeredContainer.addView(feeLayout);

        // Unlike the card form's fixed 35dp message line, this one uses WRAP_CONTENT height plus
        // 5dp top and bottom padding. Its height follows the text set later.
        this.messageView = new TextView(context);
        LayoutParams messageParams = new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        messageParams.setMargins(ViewFactory.dpToPx(5, context),
                ViewFactory.dpToPx(5, context), ViewFactory.dpToPx(5, context),
                ViewFactory.dpToPx(5, context));
        this.messageView.setGravity(Gravity.CENTER);
        this.messageView.setTextColor(Color.BLACK);
        this.messageView.setLayoutParams(messageParams);
        this.messageView.setPadding(0, ViewFactory.dpToPx(5, context), 0,
                ViewFactory.dpToPx(5, context));
        this.messageView.setTextColor(ViewFactory.PRIMARY_BLUE);
        centeredContainer.addView(this.messageView);

        LinearLayout buttonsContainer = new LinearLayout(context);
        LayoutParams buttonsParams = new LayoutParams(
                LayoutParams.MATCH_PARENT, ViewFactory.dpToPx(80, context));
        buttonsContainer.setGravity(Gravity.CENTER);
        buttonsParams.setMargins(0, ViewFactory.dpToPx(10, context), 0, 0);
        buttonsContainer.setLayoutParams(buttonsParams);
        buttonsContainer.setOrientation(LinearLayout.HORIZONTAL);

        this.firstOptionButton = ViewFactory.createPressButton(context, BitmapLoader.loadBitmapFromResource("btn_click.png"), BitmapLoader.loadBitmapFromResource("btn_normal.png"));

        this.firstOptionButton.setText(this.firstOptionText);
        // buttonParams is 100dp × 60dp and is given to all three buttons as one shared object.
        LayoutParams buttonParams = new LayoutParams(
                ViewFactory.dpToPx(100, context),
                ViewFactory.dpToPx(60, context));

        this.firstOptionButton.setGravity(Gravity.CENTER);
        this.firstOptionButton.setLayoutParams(buttonParams);
        buttonsContainer.addView(this.firstOptionButton);

        // This mutates the object the first button already holds, and margins are read at layout
        // time, so all three buttons get 10dp side margins. Each button then takes 100 + 20 =
        // 120dp, and the row needs 360dp.
        buttonParams.setMargins(ViewFactory.dpToPx(10, context), 0,
                ViewFactory.dpToPx(10, context), 0);
        this.secondOptionButton = ViewFactory.createPressButton(context, BitmapLoader.loadBitmapFromResource("btn_click.png"), BitmapLoader.loadBitmapFromResource("btn_normal.png"));

        this.secondOptionButton.setText(this.secondOptionText);
        this.secondOptionButton.setGravity(Gravity.CENTER);
        this.secondOptionButton.setLayoutParams(buttonParams);
        buttonsContainer.addView(this.secondOptionButton);

        this.thirdOptionButton = ViewFactory.createPressButton(context, BitmapLoader.loadBitmapFromResource("btn_click.png"), BitmapLoader.loadBitmapFromResource("btn_normal.png"));

        this.thirdOptionButton.setText(this.thirdOptionText);
        this.thirdOptionButton.setGravity(Gravity.CENTER);
        this.thirdOptionButton.setLayoutParams(buttonParams);
        buttonsContainer.addView(this.thirdOptionButton);

        TextView paymentMethodLabel = new TextView(context);

        // instructionParams is the same object already given to instructionText, so this 10dp top
        // margin applies to both text lines.
        instructionParams.setMargins(ViewFactory.dpToPx(5, context),
                ViewFactory.dpToPx(10, context), ViewFactory.dpToPx(5, context),
                ViewFactory.dpToPx(5, context));
        paymentMethodLabel.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        paymentMethodLabel.setTextColor(Color.BLACK);
        paymentMethodLabel.setLayoutParams(instructionParams);
        paymentMethodLabel.setPadding(ViewFactory.dpToPx(5, context), 0,
                ViewFactory.dpToPx(5, context), 0);
        paymentMethodLabel.setText("Vui l\u00f2ng cho\u0323n m\u00f4\u0323t trong ca\u0301c ph\u01b0\u01a1ng th\u01b0\u0301c");

        // The prompt is added after the message line and before buttonsContainer, so it appears
        // directly above the three option buttons even though it is created after them.
        centeredContainer.addView(paymentMethodLabel);
        centeredContainer.addView(buttonsContainer);
    }
}
