/*
 * Builds, entirely in code, the view tree of a payment screen: a header above a scrolling column
 * of supplier details, order details, payment-method choices and a cancel button. The constructor
 * does all the work. It calls one builder per section and stacks the results in order, and each
 * builder also stores in public fields the views a caller will need. Order details are read from
 * the static OrderInfo values once, during construction, so those values must be set before a
 * PaymentLayout is created; later changes to them do not reach the texts already set. No listeners
 * or adapters are attached here, so callers use the public fields for that and for showing or
 * hiding the detail blocks.
 */
package com.dravibex.pay.lib.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ScrollView;
import android.widget.TextView;
import com.dravibex.pay.common.ViewFactory;
import com.dravibex.pay.util.AppUtils;
import com.dravibex.pay.util.BitmapLoader;

public final class PaymentLayout {
    /**
     * The outermost view and the one to place on screen; every other view built here ends up
     * beneath it.
     */
    public LinearLayout rootLayout;

    /**
     * Section containers and their detail blocks. supplierDetails starts GONE and paymentDetails
     * starts VISIBLE, so code that toggles them must start from those states.
     */
    public LinearLayout supplierSection;
    public LinearLayout supplierDetails;
    public LinearLayout paymentInfoSection;
    public LinearLayout paymentDetails;
    public LinearLayout walletTitle;
    public LinearLayout bankTitle;

    /**
     * walletLabel gets padding and a colour but no text here, so it shows nothing until a caller
     * sets its text.
     */
    public ImageView walletIcon;
    public TextView walletLabel;

    /**
     * bankGrid is configured with no adapter, so it stays empty until a caller supplies one.
     * bankOptions holds the grid, and walletOption holds the wallet icon and label.
     */
    public GridView bankGrid;
    public LinearLayout walletOption;
    public LinearLayout bankOptions;
    /**
     * No click handler is set on cancelButton in this class.
     */
    public Button cancelButton;
    /**
     * Reachable only inside this class; its children are exposed through the public fields above.
     */
    private LinearLayout methodSection;

    public PaymentLayout(Context context) {

        rootLayout = new LinearLayout(context);
        rootLayout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        rootLayout.setOrientation(LinearLayout.VERTICAL);
        rootLayout.setBackgroundColor(ViewFactory.LIGHT_BEIGE);

        // The header goes straight into rootLayout, outside the scroll view, so it stays in place
        // while the sections below it scroll.
        LinearLayout headerLayout = ViewFactory.createHeaderLayout(context);
        rootLayout.addView(headerLayout);

        LinearLayout mainLayout = new LinearLayout(context);
        mainLayout.setOrientation(LinearLayout.VERTICAL);

        // A ScrollView takes only one direct child, so the sections go into sectionsLayout instead
        // of being added to the scroll view directly.
        ScrollView scrollViewContent = new ScrollView(context);
        scrollViewContent.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mainLayout.addView(scrollViewContent);

        rootLayout.addView(mainLayout);
        
        // Sections are added here in their top-to-bottom order: supplier, payment info, method
        // choice, then the cancel button.
        LinearLayout sectionsLayout = new LinearLayout(context);
        sectionsLayout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        sectionsLayout.setGravity(Gravity.CENTER);
        sectionsLayout.setOrientation(LinearLayout.VERTICAL);
        scrollViewContent.addView(sectionsLayout);

        // Tạo phần Thông tin nhà cung cấp
        supplierSection = createSupplierSection(context);
        // Each builder assigns its own field and returns it, so this assignment stores the same
        // object again; the same holds for paymentInfoSection and methodSection.
        sectionsLayout.addView(supplierSection);

        // Tạo phần Thông tin thanh toán
        paymentInfoSection = createPaymentInfoSection(context);
        sectionsLayout.addView(paymentInfoSection);

        // Tạo phần Phương thức thanh toán
        methodSection = createMethodSection(context);
        sectionsLayout.addView(methodSection);

        // Tạo button Hủy giao dịch
        LinearLayout cancelButtonSection = createCancelButtonSection(context);
        sectionsLayout.addView(cancelButtonSection);
    }

    /**
     * Returns a title row plus a details block. The details block starts hidden, so only the title
     * shows until supplierDetails is made visible.
     */
    private LinearLayout createSupplierSection(Context context) {
        supplierSection = new LinearLayout(context);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        supplierSection.setLayoutParams(layoutParams);
        supplierSection.setOrientation(LinearLayout.VERTICAL);

        LinearLayout supplierTitle = ViewFactory.createArrowRow(context, "Nhà cung cấp");

        // Tạo phần chi tiết
        supplierDetails = new LinearLayout(context);
        LayoutParams detailsParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // Margins of 5 dp on the left, right and bottom but none on top, so the details sit
        // directly under the title row.
        detailsParams.setMargins(ViewFactory.dpToPx(5, context), 0, ViewFactory.dpToPx(5, context), ViewFactory.dpToPx(5, context));
        supplierDetails.setLayoutParams(detailsParams);
        supplierDetails.setBackgroundDrawable(BitmapLoader.loadBitmapFromResource("yellow1.png"));
        supplierDetails.setOrientation(LinearLayout.VERTICAL);

        // Tên nhà cung cấp
        TextView supplierName = new TextView(context);
        supplierName.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        supplierName.setTextColor(ViewFactory.BLACK);
        // The 50 dp right padding narrows the text area, so long names wrap 50 dp short of the
        // right edge.
        supplierName.setPadding(ViewFactory.dpToPx(10, context), ViewFactory.dpToPx(5, context),
                ViewFactory.dpToPx(50, context), 0);
        supplierName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0f);
        supplierName.setText("Example Provider Ltd");
        supplierDetails.addView(supplierName);

        // Thông tin liên hệ
        LinearLayout contactInfo = new LinearLayout(context);
        contactInfo.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Horizontal, so the contact entries and the divider between them sit side by side on one
        // line.
        contactInfo.setOrientation(LinearLayout.HORIZONTAL);
        supplierDetails.addView(contactInfo);
        // The ids matter here. addContactRow adds a divider only after an entry whose id is below
        // 2, so the divider falls between these two entries and none follows the second.
        addContactRow(contactInfo, context, 1, "00000000", ViewFactory.DARK_BURGUNDY);
        addContactRow(contactInfo, context, 2, "support@provider.example", ViewFactory.BRIGHT_BLUE);

        // Địa chỉ
        TextView supplierAddress = new TextView(context);
        LayoutParams addressParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // The 10 dp bottom margin separates the address from the next section; the sides match the
        // 5 dp used elsewhere.
        addressParams.setMargins(ViewFactory.dpToPx(5, context), 0, ViewFactory.dpToPx(5, context),
                ViewFactory.dpToPx(10, context));
        supplierAddress.setLayoutParams(addressParams);
        supplierAddress.setTextColor(ViewFactory.BLACK);
        supplierAddress.setPadding(ViewFactory.dpToPx(5, context), ViewFactory.dpToPx(5, context),
                ViewFactory.dpToPx(50, context), 0);
        supplierAddress.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0f);
        supplierAddress.setText("1 Example Street, Sample City");
        supplierDetails.addView(supplierAddress);

        // Thêm tiêu đề và chi tiết vào phần nhà cung cấp
        supplierSection.addView(supplierTitle);
        // The title is added before the details, so it stays on top whether or not the details are
        // shown.
        supplierSection.addView(supplierDetails);

        // Mặc định ẩn phần chi tiết
        supplierDetails.setVisibility(View.GONE);

        return supplierSection;
    }

    /**
     * Appends one text entry to parent and, when id is below 2, a 2 dp silver divider after it.
     * Both children fill the parent's height and take only the width they need.
     */
    private static void addContactRow(LinearLayout parent, Context context, int id, String text, int textColor) {
        TextView contactText = new TextView(context);

        TextView divider = new TextView(context);
        // The divider holds no text, so its visible width comes from this 2 dp setting and its
        // look from the silver background.
        divider.setWidth(ViewFactory.dpToPx(2, context));
        divider.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        divider.setBackgroundColor(ViewFactory.SILVER);
        divider.setTextColor(Color.BLACK);

        // Nội dung chi tiết
        contactText.setText(text);
        contactText.setId(id);
        contactText.setPadding(ViewFactory.dpToPx(10, context), ViewFactory.dpToPx(5, context),
                ViewFactory.dpToPx(5, context), 0);
        contactText.setTextColor(textColor);
        contactText.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));

        parent.addView(contactText);

        // With ids 1 and 2 this adds exactly one divider, after the first entry: 1 < 2 is true,
        // but 2 < 2 is false.
        if (id < 2) {
            parent.addView(divider);
        }
    }

    /**
     * Has the same title-plus-details shape as the supplier section, but its details are four
     * label/value rows filled from OrderInfo at the moment this runs.
     */
    private LinearLayout createPaymentInfoSection(Context context) {
        // Phần Thông tin thanh toán
        paymentInfoSection = new LinearLayout(context);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        paymentInfoSection.setLayoutParams(layoutParams);
        paymentInfoSection.setOrientation(LinearLayout.VERTICAL);

        // Tiêu đề phần thông tin thanh toán
        LinearLayout paymentTitle = ViewFactory.createArrowRow(context, "Thông tin thanh toán");

        // Phần chi tiết (danh sách)
        paymentDetails = new LinearLayout(context);
        LayoutParams detailsParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        detailsParams.setMargins(ViewFactory.dpToPx(5, context), 0, ViewFactory.dpToPx(5, context), ViewFactory.dpToPx(5, context));
        paymentDetails.setLayoutParams(detailsParams);
        paymentDetails.setBackgroundDrawable(BitmapLoader.loadBitmapFromResource("yellow1.png"));
        paymentDetails.setOrientation(LinearLayout.VERTICAL);

        // Price and total go through AppUtils.formatAmountWithLabel with the VNĐ label, while
        // quantity uses plain String.valueOf, so a quantity of 0 shows as "0".
        String formattedPrice = AppUtils.formatAmountWithLabel(OrderInfo.price, "VNĐ");
        // Các dòng thông tin chi tiết
        paymentDetails.addView(createDetailRow(context, 1, "Mô tả:", OrderInfo.description));
        paymentDetails.addView(createDetailRow(context, 2, "Giá:", formattedPrice));
        paymentDetails.addView(createDetailRow(context, 3, "Số lượng:", String.valueOf(OrderInfo.quantity)));
        // The total shows OrderInfo.totalAmount as stored and is not computed from price times
        // quantity here. For example, price 10000 with quantity 3 still shows whatever totalAmount
        // holds, even 0.
        paymentDetails.addView(createDetailRow(context, 4, "Tổng tiền:", AppUtils.formatAmountWithLabel(OrderInfo.totalAmount, "VNĐ")));
        // Mặc định hiển thị phần chi tiết
        paymentDetails.setVisibility(View.VISIBLE);
        // These details start visible, unlike the supplier details.
        paymentInfoSection.addView(paymentTitle);
        paymentInfoSection.addView(paymentDetails);
        return paymentInfoSection;
    }

    /**
     * Children are added in display order: title bar, wallet header, wallet option, bank header,
     * bank grid. Both option blocks start visible.
     */
    private LinearLayout createMethodSection(Context context) {
        methodSection = new LinearLayout(context);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // Margins of 5 dp on the left, top and right but none at the bottom; the cancel section's
        // own 10 dp top margin gives the gap below.
        layoutParams.setMargins(ViewFactory.dpToPx(5, context), ViewFactory.dpToPx(5, context), ViewFactory.dpToPx(5, context), 0);
        methodSection.setLayoutParams(layoutParams);
        methodSection.setOrientation(LinearLayout.VERTICAL);

        LinearLayout methodTitle = ViewFactory.createTitleBar(context, "Chọn hình thức thanh toán");

        // Mục VTC PAY
        walletTitle = ViewFactory.createIconRow(context, "Ví điện tử VTC PAY");

        // Mục Ngân hàng
        bankTitle = ViewFactory.createIconRow(context, "Ngân hàng");


        // Mục VTC PAY (có icon)
        walletOption = new LinearLayout(context);

        LayoutParams walletOptionParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        walletOption.setGravity(Gravity.LEFT);
        walletOption.setLayoutParams(walletOptionParams);
        // Vertical, so the icon sits above walletLabel rather than beside it, and Gravity.LEFT
        // keeps both against the left edge.
        walletOption.setOrientation(LinearLayout.VERTICAL);
        walletOption.setBackgroundColor(Color.WHITE);

        // Icon cho VTC PAY
        walletIcon = new ImageView(context);
        walletIcon.setImageDrawable(BitmapLoader.loadBitmapFromResource("pay_r.png"));
        LayoutParams iconParams = new LayoutParams(
                ViewFactory.dpToPx(60, context), ViewFactory.dpToPx(60, context));
        // The icon is a fixed 60 x 60 dp square with 10 dp margins on every side except the right,
        // which gets 5 dp.
        iconParams.setMargins(ViewFactory.dpToPx(10, context), ViewFactory.dpToPx(10, context), ViewFactory.dpToPx(5, context), ViewFactory.dpToPx(10, context));
        walletIcon.setLayoutParams(iconParams);

        walletOption.addView(walletIcon);

        // Tên phương thức
        walletLabel = new TextView(context);
        // No top padding, so the label sits just under the icon's 10 dp bottom margin.
        walletLabel.setPadding(ViewFactory.dpToPx(5, context), 0, ViewFactory.dpToPx(5, context), ViewFactory.dpToPx(10, context));
        walletLabel.setTextColor(ViewFactory.BLACK);
        walletLabel.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        walletOption.addView(walletLabel);


        // Danh sách ngân hàng

        bankOptions = new LinearLayout(context);
        LayoutParams bankOptionsParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        bankOptions.setLayoutParams(bankOptionsParams);
        // The grid is this container's only child, and its MATCH_PARENT width makes it span the
        // full row.
        bankOptions.setOrientation(LinearLayout.HORIZONTAL);
        bankOptions.setBackgroundColor(Color.WHITE);

        // Tạo GridView để hiển thị danh sách ngân hàng
        bankGrid = new GridView(context);
        LayoutParams gridParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        bankGrid.setGravity(Gravity.CENTER);
        bankGrid.setHorizontalSpacing(ViewFactory.dpToPx(8, context));
        // The grid has two columns. Stretching widens the columns to fill the row, while the 8 dp
        // horizontal spacing stays fixed.
        bankGrid.setNumColumns(2);
        // 10 dp padding above and below the grid plus 10 dp between grid rows, with 8 dp between
        // the two columns.
        bankGrid.setPadding(0, ViewFactory.dpToPx(10, context), 0, ViewFactory.dpToPx(10, context));
        bankGrid.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
        bankGrid.setVerticalSpacing(ViewFactory.dpToPx(10, context));
        bankGrid.setLayoutParams(gridParams);
        bankOptions.addView(bankGrid);

        // Thêm các mục vào phần phương thức thanh toán
        methodSection.addView(methodTitle);
        methodSection.addView(walletTitle);
        methodSection.addView(walletOption);

        // Views start visible by default, so this call and the one for bankOptions only make the
        // starting state explicit; code that hides these blocks works from visible.
        walletOption.setVisibility(View.VISIBLE);

        methodSection.addView(bankTitle);

        methodSection.addView(bankOptions);

        bankOptions.setVisibility(View.VISIBLE);


        return methodSection;
    }

    private LinearLayout createCancelButtonSection(Context context) {
        // Phần chứa button Hủy giao dịch
        LinearLayout buttonSection = new LinearLayout(context);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        buttonSection.setLayoutParams(layoutParams);
        // Gravity.CENTER centres the fixed-width button horizontally within the full-width
        // section.
        buttonSection.setGravity(Gravity.CENTER);
        buttonSection.setOrientation(LinearLayout.VERTICAL);

        // Tham số cho button
        LayoutParams buttonParams = new LayoutParams(
                ViewFactory.dpToPx(120, context), ViewFactory.dpToPx(35, context));
        // The button is a fixed 120 x 35 dp, with 10 dp above it and 20 dp below, the bottom gap
        // ending the scrolling column.
        buttonParams.setMargins(0, ViewFactory.dpToPx(10, context), 0, ViewFactory.dpToPx(20, context));

        // Tạo button Hủy giao dịch với hiệu ứng nhấn
        cancelButton = ViewFactory.createPressButton(context,
                BitmapLoader.loadBitmapFromResource("btn_click.png"),
                BitmapLoader.loadBitmapFromResource("btn_normal.png"));
        // Only the label is set here; createPressButton receives the btn_click image first and
        // btn_normal second.
        cancelButton.setText("Hủy giao dịch");

        // These params are set after the factory returns, so they replace any layout params the
        // factory may have applied.
        cancelButton.setLayoutParams(buttonParams);

        buttonSection.addView(cancelButton);
        return buttonSection;
    }

    /**
     * Builds one horizontal row, 30 dp high, holding a label and its value.
     */
    private static LinearLayout createDetailRow(Context context, int id, String label, String value) {
        LinearLayout row = new LinearLayout(context);
        LayoutParams rowParams = new LayoutParams(LayoutParams.MATCH_PARENT, ViewFactory.dpToPx(30, context));
        row.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        row.setLayoutParams(rowParams);
        row.setOrientation(LinearLayout.HORIZONTAL);

        // Màu nền xen kẽ
        if (id % 2 == 0) {
            // Even ids get white and odd ids get cream: 2 % 2 == 0 gives white, 3 % 2 == 1 gives
            // cream.
            row.setBackgroundColor(Color.WHITE);
        } else {
            row.setBackgroundColor(ViewFactory.CREAM);
        }

        // Nhãn
        TextView labelView = new TextView(context);
        labelView.setText(label);
        labelView.setId(id);
        labelView.setPadding(ViewFactory.dpToPx(10, context), 0, ViewFactory.dpToPx(5, context), 0);
        labelView.setTextColor(ViewFactory.PRIMARY_BLUE);
        // The label gets weight 0.7 and the value 0.3; together the two weights share out the
        // row's width between them.
        labelView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, 0.7f));

        // Giá trị
        TextView valueView = new TextView(context);
        valueView.setText(value);
        valueView.setId(id + 1);
        valueView.setPadding(ViewFactory.dpToPx(5, context), 0, ViewFactory.dpToPx(5, context), 0);
        valueView.setTextColor(ViewFactory.BLACK);
        valueView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, 0.3f));

        // The label is added first, so it is placed on the left and the value on the right.
        row.addView(labelView);
        row.addView(valueView);
        return row;
    }
}
