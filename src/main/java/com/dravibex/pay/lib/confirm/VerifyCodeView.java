/*
 * Builds a screen for entering a verification code on the same skeleton as the login view: a fixed
 * header above a ScrollView that holds one centred column. The account row shows the account
 * string passed to the constructor as read-only text, not as an input. Below it come a masked code
 * field, a status line, a resend link and a row of two buttons. Each label has a fixed 100dp
 * width, and the value or input beside it fills the rest of the row. titleText and codeStatus
 * start empty, and the caller fills them and attaches listeners through the public fields.
 */
package com.dravibex.pay.lib.confirm;

import android.content.Context;
import android.graphics.Color;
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

public final class VerifyCodeView {
	
	public TextView titleText;
	public TextView accountText;
	public TextView resendLink;
	/**
	 * Status line under the code row, which stays empty until the caller writes to it.
	 */
	public TextView codeStatus;
	public Button cancelButton;
	public Button loginButton;
	public LinearLayout rootLayout;
	/**
	 * The only editable widget on this screen.
	 */
	public EditText codeInput;

	/**
	 * account is shown in accountText beside the account label, not in titleText. titleText is
	 * created with no text and is left for the caller to fill.
	 */
	public VerifyCodeView(Context context, String account) {
		rootLayout = new LinearLayout(context);
		rootLayout.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
		rootLayout.setOrientation(LinearLayout.VERTICAL);
		rootLayout.setBackgroundColor(ViewFactory.LIGHT_BEIGE);

		LinearLayout topView = ViewFactory.createHeaderLayout(context);
		rootLayout.addView(topView);
		
		LinearLayout centerView = new LinearLayout(context);
		centerView.setOrientation(LinearLayout.VERTICAL);
		
		// The ScrollView is wrapped in a vertical LinearLayout, so only the content below the
		// header scrolls.
		ScrollView centerScrollView = new ScrollView(context);
		centerScrollView.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
		centerView.addView(centerScrollView);
		rootLayout.addView(centerView);
		
		// A ScrollView takes one direct child, so every element of the form goes into this column.
		LinearLayout centerContainer = new LinearLayout(context);
		centerContainer.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
		centerContainer.setGravity(Gravity.CENTER);
		centerContainer.setOrientation(LinearLayout.VERTICAL);
		centerScrollView.addView(centerContainer);

		LinearLayout titleBarContainer = new LinearLayout(context);
		LayoutParams titleBarParams = new LayoutParams(LayoutParams.FILL_PARENT, ViewFactory.dpToPx(40, context));
		titleBarParams.setMargins(ViewFactory.dpToPx(5, context), ViewFactory.dpToPx(30, context), ViewFactory.dpToPx(5, context), ViewFactory.dpToPx(5, context));
		titleBarContainer.setLayoutParams(titleBarParams);
		titleBarContainer.setGravity(Gravity.CENTER);
		titleBarContainer.setOrientation(LinearLayout.VERTICAL);

		LinearLayout titleBar = ViewFactory.createTitleBar(context, "V\u00ed \u0111i\u1ec7n t\u1eed VTC PAY");
		titleBar.setGravity(Gravity.CENTER);
		titleBarContainer.addView(titleBar);

		// Created here but styled only after loginContainer exists. Caller-set text appears in a
		// fixed 35dp, italic, centred line.
		titleText = new TextView(context);
		LinearLayout.LayoutParams userNamePan = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, ViewFactory.dpToPx(35, context));
		userNamePan.setMargins(ViewFactory.dpToPx(5, context), ViewFactory.dpToPx(5, context), ViewFactory.dpToPx(5, context), ViewFactory.dpToPx(5, context));
		
		LinearLayout loginContainer = new LinearLayout(context);
		loginContainer.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
		loginContainer.setGravity(Gravity.CENTER);
		loginContainer.setOrientation(LinearLayout.VERTICAL);
		
		titleText.setGravity(Gravity.CENTER);
		titleText.setTextColor(Color.BLACK);
		titleText.setLayoutParams(userNamePan);
		titleText.setPadding(ViewFactory.dpToPx(5, context), 0, ViewFactory.dpToPx(5, context), 0);
		titleText.setTypeface(null, Typeface.ITALIC);
		loginContainer.addView(titleText);
		
		LinearLayout.LayoutParams phoneAndPin = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, ViewFactory.dpToPx(40, context));
		phoneAndPin.setMargins(ViewFactory.dpToPx(10, context), ViewFactory.dpToPx(5, context), ViewFactory.dpToPx(10, context), 0);
		
		// pinAndPass, with a 10dp top margin, goes to the account row, and phoneAndPin, with 5dp,
		// goes to the code row.
		LinearLayout.LayoutParams pinAndPass = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, ViewFactory.dpToPx(40, context));
		pinAndPass.setMargins(ViewFactory.dpToPx(10, context), ViewFactory.dpToPx(10, context), ViewFactory.dpToPx(10, context), 0);
		
		LinearLayout phoneContainer = new LinearLayout(context);
		// Unlike the login view's phone row, this row aligns its children to the left and centres
		// them vertically.
		phoneContainer.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
		phoneContainer.setLayoutParams(pinAndPass);
		phoneContainer.setOrientation(LinearLayout.HORIZONTAL);
		
		TextView phoneLabel = new TextView(context);
		phoneLabel.setText("T\u00e0i kho\u1ea3n");
		phoneLabel.setPadding(ViewFactory.dpToPx(5, context), 0, ViewFactory.dpToPx(5, context), 0);
		phoneLabel.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
		phoneLabel.setTextColor(ViewFactory.BLACK);
		// The label has a fixed 100dp width with no weight. The account text, which asks for
		// FILL_PARENT, takes what remains. In a 300dp row, that is about 200dp less padding.
		phoneLabel.setLayoutParams(new LayoutParams(ViewFactory.dpToPx(100, context), LayoutParams.FILL_PARENT));
		phoneLabel.setTextColor(ViewFactory.PRIMARY_BLUE);
		phoneLabel.setTypeface(null, Typeface.BOLD);
		
		// Used only by codeInput. FILL_PARENT width with no weight takes the space left after the
		// 100dp pinLabel.
		LinearLayout.LayoutParams phoneLp = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		accountText = new TextView(context);
		// TextView shows null text as empty, so a null account leaves the row with only its label.
		accountText.setText(account);
		accountText.setPadding(ViewFactory.dpToPx(5, context), 0, ViewFactory.dpToPx(5, context), 0);
		accountText.setTextColor(ViewFactory.BLACK);
		accountText.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
		accountText.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
		accountText.setTextColor(ViewFactory.BLACK);

		phoneContainer.addView(phoneLabel);
		phoneContainer.addView(accountText);
		loginContainer.addView(phoneContainer);
		
		TextView pinLabel = new TextView(context);
		pinLabel.setText("M\u00e3 x\u00e1c th\u1ef1c");
		pinLabel.setPadding(ViewFactory.dpToPx(5, context), 0, ViewFactory.dpToPx(5, context), 0);
		pinLabel.setTextColor(ViewFactory.BLACK);
		// WRAP_CONTENT height. The row's CENTER gravity centres the label against the 40dp code
		// field.
		pinLabel.setLayoutParams(new LayoutParams(ViewFactory.dpToPx(100, context), LayoutParams.WRAP_CONTENT));
		pinLabel.setTextColor(ViewFactory.PRIMARY_BLUE);
		pinLabel.setTypeface(null, Typeface.BOLD);
		
		codeInput = ViewFactory.createEditText(context);
		codeInput.setLayoutParams(phoneLp);
		// Accepts any text from the normal keyboard and shows it masked.
		codeInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
		codeInput.setHint("M\u00e3 x\u00e1c th\u1ef1c");
		codeInput.setSingleLine();
		
		LinearLayout pinContainer = new LinearLayout(context);
		pinContainer.setGravity(Gravity.CENTER);
		pinContainer.setLayoutParams(phoneAndPin);
		pinContainer.setOrientation(LinearLayout.HORIZONTAL);
		
		pinContainer.addView(pinLabel);
		pinContainer.addView(codeInput);
		loginContainer.addView(pinContainer);
		
		codeStatus = new TextView(context);
		// Fixed 35dp height with 5dp margins. Only PRIMARY_BLUE is set as its text colour.
		LinearLayout.LayoutParams statusTextParam = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, ViewFactory.dpToPx(35, context));
		statusTextParam.setMargins(ViewFactory.dpToPx(5, context), ViewFactory.dpToPx(5, context), ViewFactory.dpToPx(5, context), ViewFactory.dpToPx(5, context));
		codeStatus.setGravity(Gravity.CENTER);
		codeStatus.setLayoutParams(statusTextParam);
		codeStatus.setPadding(0, ViewFactory.dpToPx(5, context), 0, ViewFactory.dpToPx(5, context));
		codeStatus.setTextColor(ViewFactory.PRIMARY_BLUE);

		loginContainer.addView(codeStatus);
		
		loginButton = ViewFactory.createPressButton(context, BitmapLoader.loadBitmapFromResource("btn_click.png"), BitmapLoader.loadBitmapFromResource("btn_normal.png"));
		loginButton.setText("\u0110\u0103ng nh\u1eadp");
		// Both buttons ask for 80dp with weight 0.5 and split the leftover equally. A 300dp row
		// gives each button 80 + (300 - 160) / 2 = 150dp.
		LinearLayout.LayoutParams lpLoginButton = new LinearLayout.LayoutParams(ViewFactory.dpToPx(80, context), ViewFactory.dpToPx(35, context), 0.5f);
		lpLoginButton.setMargins(0, ViewFactory.dpToPx(5, context), 0, ViewFactory.dpToPx(5, context));
		loginButton.setGravity(Gravity.CENTER);
		loginButton.setLayoutParams(lpLoginButton);

		cancelButton = ViewFactory.createPressButton(context, BitmapLoader.loadBitmapFromResource("btn_click.png"), BitmapLoader.loadBitmapFromResource("btn_normal.png"));
		cancelButton.setText("H\u1ee7y giao d\u1ecbch");
		LinearLayout.LayoutParams lpCancelButton = new LinearLayout.LayoutParams(ViewFactory.dpToPx(80, context), ViewFactory.dpToPx(35, context), 0.5f);
		lpCancelButton.setMargins(0, ViewFactory.dpToPx(5, context), 0, ViewFactory.dpToPx(5, context));
		cancelButton.setGravity(Gravity.CENTER);
		cancelButton.setLayoutParams(lpCancelButton);
		
		
		LinearLayout.LayoutParams buttonsPan = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		buttonsPan.setMargins(ViewFactory.dpToPx(10, context), ViewFactory.dpToPx(10, context), ViewFactory.dpToPx(10, context), 0);
		LinearLayout buttonsContainer = new LinearLayout(context);
		buttonsContainer.setGravity(Gravity.CENTER);
		buttonsContainer.setLayoutParams(buttonsPan);
		buttonsContainer.setOrientation(LinearLayout.HORIZONTAL);
		buttonsContainer.addView(loginButton);
		// The button row is built here but attached only after resendLink. The add order below,
		// not the build order, sets where it appears.
		buttonsContainer.addView(cancelButton);
		
		resendLink = new TextView(context);
		// Fixed 35dp height, where the login view's link wraps its content.
		LinearLayout.LayoutParams forgotPassParam = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, ViewFactory.dpToPx(35, context));
		forgotPassParam.setMargins(ViewFactory.dpToPx(5, context), ViewFactory.dpToPx(5, context), ViewFactory.dpToPx(5, context), ViewFactory.dpToPx(5, context));
		resendLink.setGravity(Gravity.CENTER);
		resendLink.setTextColor(Color.BLACK);
		resendLink.setLayoutParams(forgotPassParam);
		resendLink.setPadding(0, ViewFactory.dpToPx(5, context), 0, ViewFactory.dpToPx(5, context));
		resendLink.setTextColor(ViewFactory.DARK_BURGUNDY);
		resendLink.setText("Nh\u1eadn l\u1ea1i m\u00e3 x\u00e1c th\u1ef1c");
		
		// the resend link sits above the buttons in this view
		loginContainer.addView(resendLink);
		loginContainer.addView(buttonsContainer);
		
		// These last two calls attach the title bar and then the form, which sets their
		// top-to-bottom order in the column.
		centerContainer.addView(titleBarContainer);
		centerContainer.addView(loginContainer);
	}
}
