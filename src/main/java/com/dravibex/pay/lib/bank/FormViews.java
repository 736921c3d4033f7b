/*
 * Builds in code the Ocean Bank credential form for input screens 81, 82 and 83, and exposes its
 * widgets as public fields so other code can read input and attach listeners; the class sets no
 * listeners itself. The constructor chooses the title and account label from inputScreen. It then
 * nests a header and a scroll view whose centered column holds, in order, the title bar, the
 * screen title, the account row, the authentication-type label, the SMS and Token buttons,
 * inputPanel with the confirmation-code and password rows, the status line and the confirm and
 * cancel buttons.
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
import com.dravibex.pay.util.BitmapLoader;

public final class FormViews {
	
	/**
	 * Top of the whole hierarchy: the header followed by the scrolling content.
	 */
	public LinearLayout rootLayout;
	/**
	 * Vertical block holding only the confirmation-code and password rows.
	 */
	public LinearLayout inputPanel;
	/**
	 * smsButton and tokenButton are built from the same two images passed in opposite order, and
	 * they get different text colors.
	 */
	public Button smsButton;
	public Button tokenButton;
	public Button cancelButton;
	public Button confirmButton;
	/**
	 * Empty when built; a 45dp line between the inputs and the buttons, kept for messages.
	 */
	public TextView statusText;
	public EditText accountInput;
	public EditText confirmInput;
	public EditText passwordInput;
	
	private LinearLayout confirmRow;
	private String bankTitle = "Ngân hàng <b>Ocean Bank</b>";
	/**
	 * titleText and accountLabel are set only for inputScreen 81, 82 or 83; any other value leaves
	 * both null.
	 */
	private String titleText;
	private String accountLabel;
	private String confirmLabel = "Mã xác nhận";
	private String confirmText = "Xác nhận";
	private String cancelText = "Hủy giao dịch";
	private String authTypeText = "Loại xác thực";
	
	/**
	 * Example: inputScreen 82 titles the screen Easy Mobile Banking and gives the account row its
	 * matching label.
	 */
	public FormViews (Context context, int inputScreen) {
		if (inputScreen == 81) {
			titleText = "Thẻ ATM";
			accountLabel = "Số thẻ";
		}
		if (inputScreen == 82) {
			titleText = "Easy Mobile Banking";
			accountLabel = "Số điện thoại";
		}
		if (inputScreen == 83) {
			titleText = "Easy Online Banking";
			accountLabel = "Tài khoản";
		}
		// params is reassigned before each widget. A new object is created every time, so only
		// rowParams and inputParams are shared between views.
		LayoutParams params = null;
		rootLayout = new LinearLayout (context);
		rootLayout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		rootLayout.setOrientation(LinearLayout.VERTICAL);
		rootLayout.setBackgroundColor (ViewFactory.LIGHT_BEIGE);
		// The header sits outside the scroll view, so it does not scroll with the form.
		LinearLayout headerLayout = ViewFactory.createHeaderLayout (context);
		rootLayout.addView (headerLayout);
		// This outer column holds only the scroll view; the variable is reused below.
		LinearLayout linearLayout = new LinearLayout (context);
		linearLayout.setOrientation(LinearLayout.VERTICAL);
		ScrollView scrollView = new ScrollView (context);
		linearLayout.addView (scrollView);
		rootLayout.addView (linearLayout);
		scrollView.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		// From here on, linearLayout names the centered column inside the scroll view, and every
		// later row is added to it.
		linearLayout = new LinearLayout (context);
		linearLayout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		linearLayout.setGravity (Gravity.CENTER);
		linearLayout.setOrientation (LinearLayout.VERTICAL);
		scrollView.addView (linearLayout);
		LinearLayout titleLayout = new LinearLayout (context);
		// Title bar row: 40dp tall, with a 30dp top margin separating it from the header.
		params = new LayoutParams(LayoutParams.MATCH_PARENT, ViewFactory.dpToPx (40, context));
		params.setMargins (ViewFactory.dpToPx (5, context), ViewFactory.dpToPx (30, context), ViewFactory.dpToPx (5, context), ViewFactory.dpToPx (5, context));
		titleLayout.setLayoutParams(params);
		titleLayout.setGravity(Gravity.CENTER);
		titleLayout.setOrientation(LinearLayout.VERTICAL);
		LinearLayout titleBar = ViewFactory.createTitleBar (context, bankTitle);
		titleBar.setGravity (Gravity.CENTER);
		titleLayout.addView (titleBar);
		linearLayout.addView (titleLayout);
		// textView is reused for several labels; each instance is added to its parent before the
		// variable is reassigned.
		TextView textView = new TextView (context);
		// Screen title line, 45dp tall, showing titleText in bold 16sp.
		params = new LayoutParams(LayoutParams.MATCH_PARENT, ViewFactory.dpToPx (45, context));
		params.setMargins (ViewFactory.dpToPx (5, context), ViewFactory.dpToPx (5, context), ViewFactory.dpToPx (5, context), ViewFactory.dpToPx (5, context));
		textView.setGravity (Gravity.LEFT | Gravity.CENTER);
		textView.setTextColor (ViewFactory.BURGUNDY);
		textView.setLayoutParams (params);
		textView.setPadding (ViewFactory.dpToPx (5, context), 0, ViewFactory.dpToPx (5, context), 0);
		textView.setTypeface(null, Typeface.BOLD);
		textView.setTextSize(16);
		textView.setText (titleText);
		linearLayout.addView (textView);
		// Shared by the single-field rows below
		LayoutParams rowParams = new LayoutParams(LayoutParams.MATCH_PARENT, ViewFactory.dpToPx (40, context));
		rowParams.setMargins(ViewFactory.dpToPx (5, context), ViewFactory.dpToPx (5, context), ViewFactory.dpToPx (5, context), ViewFactory.dpToPx (5, context));
		LinearLayout accountRow = new LinearLayout (context);
		// The account row gets its own params instead of rowParams, with no bottom margin.
		params = new LayoutParams(LayoutParams.MATCH_PARENT, ViewFactory.dpToPx (40, context));
		params.setMargins (ViewFactory.dpToPx (5, context), ViewFactory.dpToPx (5, context), ViewFactory.dpToPx (5, context), 0);
		accountRow.setGravity (Gravity.LEFT | Gravity.CENTER);
		accountRow.setLayoutParams (params);
		accountRow.setOrientation (LinearLayout.HORIZONTAL);
		TextView accountText = new TextView (context);
		accountText.setText (accountLabel);
		accountText.setPadding (ViewFactory.dpToPx (5, context), 0, ViewFactory.dpToPx (5, context), 0);
		accountText.setTextColor (ViewFactory.PRIMARY_BLUE);
		// Both children are MATCH_PARENT wide, so LinearLayout splits the negative leftover width
		// by weight and the 0.7 label ends up narrower than the 0.3 input. In a 300px row each
		// child asks for 300px, and the 300px shortfall is split 210 and 90, leaving the label
		// 90px and the input 210px.
		accountText.setLayoutParams (new LinearLayout.LayoutParams (LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 0.7f));
		accountText.setTypeface(null, Typeface.BOLD);
		// Shared by all input fields
		LayoutParams inputParams = new LayoutParams (LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, 0.3f);
		accountInput = ViewFactory.createEditText (context);
		accountInput.setLayoutParams (inputParams);
		accountInput.setSingleLine ();
		accountRow.addView (accountText);
		accountRow.addView (accountInput);
		linearLayout.addView (accountRow);
		inputPanel = new LinearLayout (context);
		inputPanel.setLayoutParams (new LayoutParams (LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		inputPanel.setOrientation (LinearLayout.VERTICAL);
		inputPanel.setBackgroundColor (ViewFactory.LIGHT_BEIGE);
		// Authentication-type label, given weight 1 so it fills its row.
		textView = new TextView (context);
		textView.setText (authTypeText);
		textView.setPadding (ViewFactory.dpToPx (5, context), 0, ViewFactory.dpToPx (5, context), 0);
		textView.setTextColor (ViewFactory.PRIMARY_BLUE);
		textView.setLayoutParams (new LinearLayout.LayoutParams (LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1));
		textView.setTypeface(null, Typeface.BOLD);
		smsButton = ViewFactory.createPressButton (context, 
				BitmapLoader.loadBitmapFromResource("sms_r.png"), 
				BitmapLoader.loadBitmapFromResource ("sms.png"));
		smsButton.setText ("SMS");
		smsButton.setPadding (ViewFactory.dpToPx (5, context), 0, ViewFactory.dpToPx (5, context), 0);
		smsButton.setTextColor(ViewFactory.BURGUNDY);
		// A small right margin separates the SMS button from the Token button.
		params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params.setMargins (0, 0, ViewFactory.dpToPx (5, context), 0);
		smsButton.setLayoutParams (params);
		tokenButton = ViewFactory.createPressButton (context, 
				BitmapLoader.loadBitmapFromResource ("sms.png"), 
				BitmapLoader.loadBitmapFromResource ("sms_r.png"));
		tokenButton.setText ("Token");
		tokenButton.setPadding (ViewFactory.dpToPx (5, context), 0, ViewFactory.dpToPx (5, context), 0);
		tokenButton.setTextColor(ViewFactory.DARK_BURGUNDY);
		tokenButton.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		LinearLayout authButtonLayout = new LinearLayout (context);
		authButtonLayout.setGravity (Gravity.LEFT);
		// The rowParams set here is replaced two lines down, so this row wraps its content height
		// and keeps a 10dp gap below the buttons.
		authButtonLayout.setLayoutParams (rowParams);
		authButtonLayout.setOrientation (LinearLayout.HORIZONTAL);
		params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		params.setMargins (ViewFactory.dpToPx (5, context), 0, 0, ViewFactory.dpToPx (10, context));
		authButtonLayout.setLayoutParams (params);
		authButtonLayout.addView (smsButton);
		authButtonLayout.addView (tokenButton);
		
		LinearLayout accountTypeRow = new LinearLayout (context);
		accountTypeRow.setGravity (Gravity.CENTER);
		accountTypeRow.setLayoutParams (rowParams);
		accountTypeRow.setOrientation (LinearLayout.HORIZONTAL);
		accountTypeRow.addView (textView);
		// The label row is added before the button row, so the label appears above the SMS and
		// Token buttons.
		linearLayout.addView (accountTypeRow);
		linearLayout.addView (authButtonLayout);
		textView = new TextView (context);
		textView.setText (confirmLabel);
		textView.setPadding (ViewFactory.dpToPx (5, context), 0, ViewFactory.dpToPx (5, context), 0);
		textView.setTextColor (ViewFactory.PRIMARY_BLUE);
		textView.setLayoutParams (new LinearLayout.LayoutParams (LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 0.7f));
		textView.setTypeface(null, Typeface.BOLD);
		confirmInput = ViewFactory.createEditText (context);
		confirmInput.setLayoutParams (inputParams);
		// TYPE_TEXT_VARIATION_PASSWORD combined with TYPE_CLASS_TEXT masks the typed characters;
		// the password field below uses the same type.
		confirmInput.setInputType (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
		// confirmRow and passwordRow share rowParams, so each is 40dp tall with 5dp margins.
		confirmRow = new LinearLayout (context);
		confirmRow.setGravity (Gravity.LEFT | Gravity.CENTER);
		confirmRow.setLayoutParams (rowParams);
		confirmRow.setOrientation (LinearLayout.HORIZONTAL);
		confirmRow.addView (textView);
		confirmRow.addView (confirmInput);
		inputPanel.addView (confirmRow);
		textView = new TextView (context);
		textView.setText ("Mật khẩu");
		textView.setPadding (ViewFactory.dpToPx (5, context), 0, ViewFactory.dpToPx (5, context), 0);
		textView.setTextColor (ViewFactory.PRIMARY_BLUE);
		textView.setLayoutParams (new LinearLayout.LayoutParams (LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 0.7f));
		textView.setTypeface(null, Typeface.BOLD);
		// Built like the confirmation field; both secret fields live in inputPanel, unlike the
		// account field.
		passwordInput = ViewFactory.createEditText (context);
		passwordInput.setLayoutParams (inputParams);
		passwordInput.setInputType (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
		LinearLayout passwordRow = new LinearLayout (context);
		passwordRow.setGravity (Gravity.LEFT | Gravity.CENTER);
		passwordRow.setLayoutParams (rowParams);
		passwordRow.setOrientation (LinearLayout.HORIZONTAL);
		passwordRow.addView (textView);
		passwordRow.addView (passwordInput);
		inputPanel.addView (passwordRow);
		// inputPanel joins the column only after both of its rows are built, which places it below
		// the authentication buttons.
		linearLayout.addView (inputPanel);
		statusText = new TextView (context);
		params = new LayoutParams(LayoutParams.MATCH_PARENT, ViewFactory.dpToPx (45, context));
		params.setMargins (ViewFactory.dpToPx (5, context), 0, ViewFactory.dpToPx (5, context), 0);
		statusText.setGravity (Gravity.CENTER);
		statusText.setTextColor (ViewFactory.PRIMARY_BLUE);
		statusText.setLayoutParams (params);
		statusText.setText ("");
		linearLayout.addView (statusText);
		// Button bar: 80dp tall, centering its two 45dp buttons horizontally.
		params = new LayoutParams(LayoutParams.MATCH_PARENT, ViewFactory.dpToPx (80, context));
		params.setMargins(ViewFactory.dpToPx (5, context), ViewFactory.dpToPx (5, context), ViewFactory.dpToPx (5, context), 0);
		LinearLayout buttonLayout = new LinearLayout (context);
		buttonLayout.setGravity(Gravity.CENTER);
		buttonLayout.setLayoutParams (params);
		buttonLayout.setOrientation (LinearLayout.HORIZONTAL);
		buttonLayout.setPadding (ViewFactory.dpToPx (5, context), ViewFactory.dpToPx (5, context), ViewFactory.dpToPx (5, context), 0);
		confirmButton = ViewFactory.createPressButton (context,
				BitmapLoader.loadBitmapFromResource("btn_click.png"), 
				BitmapLoader.loadBitmapFromResource ("btn_normal.png"));
		confirmButton.setText (confirmText);
		// One params object sizes both buttons at 140 by 45dp with a 5dp left margin; cancelButton
		// reuses it below.
		params = new LayoutParams(ViewFactory.dpToPx (140, context), ViewFactory.dpToPx (45, context));
		params.setMargins(ViewFactory.dpToPx (5, context), 0, 0, 0);
		confirmButton.setLayoutParams (params);
		cancelButton = ViewFactory.createPressButton (context, 
				BitmapLoader.loadBitmapFromResource("btn_click.png"),
				BitmapLoader.loadBitmapFromResource ("btn_normal.png"));
		// cancelButton is built like confirmButton and differs only in its label.
		cancelButton.setText(cancelText);
		cancelButton.setLayoutParams (params);
		buttonLayout.addView (confirmButton);
		buttonLayout.addView (cancelButton);
		linearLayout.addView (buttonLayout);
	}
}
