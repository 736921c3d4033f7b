/*
 * Builds a complete login screen from plain Android views in code, with no layout XML, and exposes
 * the widgets a caller needs as public fields. The tree runs from rootLayout to the shared header
 * from ViewFactory, then to a wrapper, then a ScrollView, then a centred column. That column holds
 * the title bar and the login block. The login block stacks an intro line, a phone row, a password
 * row, a status line, a two-button row, a link line and a hidden notice. Nothing here sets
 * listeners or reads input, so the caller attaches rootLayout to a window and works through the
 * fields after the constructor returns.
 */
package com.dravibex.pay.lib.confirm;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.InputFilter;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ScrollView;
import android.widget.TextView;
import com.dravibex.pay.common.ViewFactory;
import com.dravibex.pay.util.BitmapLoader;

/**
 * Each instance owns one view tree, and a View can have only one parent, so a screen that is shown
 * twice needs a new instance rather than rootLayout added to a second parent.
 */
public final class PhoneLoginView {
	
	/**
	 * Blank status line, 35dp tall, which has no text until the caller writes to it.
	 */
	public TextView statusText;
	public TextView forgotPasswordLink;
	/**
	 * Starts GONE and with no text, so it takes no space in the column until a caller sets both
	 * text and visibility.
	 */
	public TextView hiddenNotice;
	public Button cancelButton;
	public Button loginButton;
	/**
	 * Top of the tree and the only view a caller has to add to a window.
	 */
	public LinearLayout rootLayout;
	public EditText passwordInput;
	public EditText phoneInput;
	
	public PhoneLoginView(Context context) {
		rootLayout = new LinearLayout(context);
		rootLayout.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
		rootLayout.setOrientation(LinearLayout.VERTICAL);
		rootLayout.setBackgroundColor(ViewFactory.LIGHT_BEIGE);

		// The header sits outside the ScrollView, so it stays in place while the form below it
		// scrolls.
		LinearLayout header = ViewFactory.createHeaderLayout(context);
		rootLayout.addView(header);
		
		LinearLayout scvLayout = new LinearLayout(context);
		scvLayout.setOrientation(LinearLayout.VERTICAL);
		
		ScrollView scv = new ScrollView(context);
		scv.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
		scvLayout.addView(scv);
		rootLayout.addView(scvLayout);
		
		// A ScrollView hosts only one direct child, so every form element is nested in this single
		// column.
		LinearLayout rootCenter = new LinearLayout(context);
		rootCenter.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
		rootCenter.setGravity(Gravity.CENTER);
		rootCenter.setOrientation(LinearLayout.VERTICAL);
		scv.addView(rootCenter);

		LinearLayout titleBarContainer = new LinearLayout(context);
		// Fixed 40dp height, with a 30dp top margin that sets the title bar apart from the header
		// above it.
		LayoutParams titleBarParams = new LayoutParams(LayoutParams.FILL_PARENT, ViewFactory.dpToPx(40, context));
		titleBarParams.setMargins(ViewFactory.dpToPx(5, context), ViewFactory.dpToPx(30, context), ViewFactory.dpToPx(5, context), ViewFactory.dpToPx(5, context));
		titleBarContainer.setLayoutParams(titleBarParams);
		titleBarContainer.setGravity(Gravity.CENTER);
		titleBarContainer.setOrientation(LinearLayout.VERTICAL);

		// The title text is written as Unicode escapes so the source stays ASCII, and
		// ViewFactory.createTitleBar builds the bar around it.
		LinearLayout titleBar = ViewFactory.createTitleBar(context, "V\u00ed \u0111i\u1ec7n t\u1eed VTC PAY");
		titleBar.setGravity(Gravity.CENTER);
		titleBarContainer.addView(titleBar);

		TextView tvUserNameTitle = new TextView(context);
		// The intro line has a fixed 35dp height, 5dp margins on every side and horizontal padding
		// only.
		LinearLayout.LayoutParams userNamePan = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, ViewFactory.dpToPx(35, context));
		userNamePan.setMargins(ViewFactory.dpToPx(5, context), ViewFactory.dpToPx(5, context), ViewFactory.dpToPx(5, context), ViewFactory.dpToPx(5, context));
		
		LinearLayout loginContainer = new LinearLayout(context);
		loginContainer.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
		loginContainer.setGravity(Gravity.CENTER);
		loginContainer.setOrientation(LinearLayout.VERTICAL);
		
		tvUserNameTitle.setGravity(Gravity.CENTER);
		tvUserNameTitle.setTextColor(Color.BLACK);
		tvUserNameTitle.setLayoutParams(userNamePan);
		tvUserNameTitle.setPadding(ViewFactory.dpToPx(5, context), 0, ViewFactory.dpToPx(5, context), 0);
		tvUserNameTitle.setTypeface(null, Typeface.ITALIC);
		tvUserNameTitle.setText("Vui l\u00f2ng s\u1eed d\u1ee5ng t\u00e0i kho\u1ea3n VTC Pay \u0111\u1ec3 \u0111\u0103ng nh\u1eadp");
		loginContainer.addView(tvUserNameTitle);
		
		// The two row parameter objects differ only in top margin. pinAndPass, with a 10dp top
		// margin, goes to the phone row, and phoneAndPin, with 5dp, goes to the password row.
		LinearLayout.LayoutParams phoneAndPin = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, ViewFactory.dpToPx(40, context));
		phoneAndPin.setMargins(ViewFactory.dpToPx(10, context), ViewFactory.dpToPx(5, context), ViewFactory.dpToPx(10, context), 0);
		
		LinearLayout.LayoutParams pinAndPass = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, ViewFactory.dpToPx(40, context));
		pinAndPass.setMargins(ViewFactory.dpToPx(10, context), ViewFactory.dpToPx(10, context), ViewFactory.dpToPx(10, context), 0);
		
		LinearLayout phoneContainer = new LinearLayout(context);
		phoneContainer.setGravity(Gravity.CENTER);
		phoneContainer.setLayoutParams(pinAndPass);
		phoneContainer.setOrientation(LinearLayout.HORIZONTAL);
		
		TextView phoneLabel = new TextView(context);
		phoneLabel.setText("T\u00e0i kho\u1ea3n");
		phoneLabel.setPadding(ViewFactory.dpToPx(5, context), 0, ViewFactory.dpToPx(5, context), 0);
		phoneLabel.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
		phoneLabel.setTextColor(ViewFactory.BLACK);
		// Label and input both ask for FILL_PARENT width, so LinearLayout shares out negative
		// leftover space by weight, and the larger weight gets the smaller part. In a 300px row,
		// each child starts at 300 and the excess is -300. The label gets 300 - 0.7*300 = 90px and
		// the input gets 300 - 0.3*300 = 210px.
		phoneLabel.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT, 0.7f));
		// This later call replaces the BLACK set above, so the label shows PRIMARY_BLUE.
		phoneLabel.setTextColor(ViewFactory.PRIMARY_BLUE);
		phoneLabel.setTypeface(null, Typeface.BOLD);
		
		// phoneInput and passwordInput share this single LayoutParams instance, so a change to it
		// moves both inputs.
		LinearLayout.LayoutParams phoneLp = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT, 0.3f);
		phoneInput = ViewFactory.createEditText(context);
		phoneInput.setInputType(InputType.TYPE_CLASS_PHONE);
		phoneInput.setLayoutParams(phoneLp);
		phoneInput.setHint("S\u1ed1 \u0111i\u1ec7n tho\u1ea1i");
		// setFilters replaces the field's whole filter array, so any filter createEditText put
		// there is dropped. The 11-character cap applies to typed text and to text set from code.
		phoneInput.setFilters(new InputFilter[] {new InputFilter.LengthFilter(11)});
		phoneInput.setSingleLine();

		phoneContainer.addView(phoneLabel);
		phoneContainer.addView(phoneInput);
		loginContainer.addView(phoneContainer);

		
		TextView passwordLabel = new TextView(context);
		passwordLabel.setText("M\u1eadt kh\u1ea9u");
		passwordLabel.setPadding(ViewFactory.dpToPx(5, context), 0, ViewFactory.dpToPx(5, context), 0);
		passwordLabel.setTextColor(ViewFactory.BLACK);
		// Unlike phoneLabel, the height here is WRAP_CONTENT. The row's CENTER gravity centres the
		// label vertically in the 40dp row.
		passwordLabel.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT, 0.7f));
		passwordLabel.setTextColor(ViewFactory.PRIMARY_BLUE);
		passwordLabel.setTypeface(null, Typeface.BOLD);
		
		
		passwordInput = ViewFactory.createEditText(context);
		passwordInput.setHint("M\u1eadt kh\u1ea9u");
		// The password variation takes effect only together with TYPE_CLASS_TEXT, and the
		// characters are shown masked.
		passwordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
		passwordInput.setLayoutParams(phoneLp);
		
		LinearLayout passwordContainer = new LinearLayout(context);
		passwordContainer.setGravity(Gravity.CENTER);
		passwordContainer.setLayoutParams(phoneAndPin);
		passwordContainer.setOrientation(LinearLayout.HORIZONTAL);
		
		passwordContainer.addView(passwordLabel);
		passwordContainer.addView(passwordInput);
		loginContainer.addView(passwordContainer);
		
		// Fixed 35dp height with vertical padding. The last setTextColor leaves it PRIMARY_BLUE.
		statusText = new TextView(context);
		LinearLayout.LayoutParams statusTextParam = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, ViewFactory.dpToPx(35, context));
		statusTextParam.setMargins(ViewFactory.dpToPx(5, context), ViewFactory.dpToPx(5, context), ViewFactory.dpToPx(5, context), ViewFactory.dpToPx(5, context));
		statusText.setGravity(Gravity.CENTER);
		statusText.setTextColor(Color.BLACK);
		statusText.setLayoutParams(statusTextParam);
		statusText.setPadding(0, ViewFactory.dpToPx(5, context), 0, ViewFactory.dpToPx(5, context));
		statusText.setTextColor(ViewFactory.PRIMARY_BLUE);

		loginContainer.addView(statusText);
		
		loginButton = ViewFactory.createPressButton(context, BitmapLoader.loadBitmapFromResource("btn_click.png"), BitmapLoader.loadBitmapFromResource("btn_normal.png"));
		loginButton.setText("\u0110\u0103ng nh\u1eadp");
		// Each button asks for 80dp plus weight 0.5, so the two split the row's leftover width
		// equally. In a 300dp row, each one becomes 80 + (300 - 160) / 2 = 150dp.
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
		
		
		// The row has 10dp side and top margins, and its CENTER gravity keeps the buttons centred
		// whatever space is left.
		LinearLayout.LayoutParams buttonsPan = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		buttonsPan.setMargins(ViewFactory.dpToPx(10, context), ViewFactory.dpToPx(10, context), ViewFactory.dpToPx(10, context), 0);
		LinearLayout buttonsContainer = new LinearLayout(context);
		buttonsContainer.setGravity(Gravity.CENTER);
		buttonsContainer.setLayoutParams(buttonsPan);
		buttonsContainer.setOrientation(LinearLayout.HORIZONTAL);
		buttonsContainer.addView(loginButton);
		buttonsContainer.addView(cancelButton);
		loginContainer.addView(buttonsContainer);
		
		// A plain TextView drawn in link colour, which reacts to taps only after the caller sets a
		// click listener.
		forgotPasswordLink = new TextView(context);
		LinearLayout.LayoutParams forgotPassParam = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		forgotPassParam.setMargins(ViewFactory.dpToPx(5, context), ViewFactory.dpToPx(5, context), ViewFactory.dpToPx(5, context), ViewFactory.dpToPx(5, context));
		forgotPasswordLink.setGravity(Gravity.CENTER);
		forgotPasswordLink.setTextColor(Color.BLACK);
		forgotPasswordLink.setLayoutParams(forgotPassParam);
		forgotPasswordLink.setPadding(0, ViewFactory.dpToPx(5, context), 0, ViewFactory.dpToPx(5, context));
		forgotPasswordLink.setTextColor(ViewFactory.DARK_BURGUNDY);
		forgotPasswordLink.setText("Qu\u00ean m\u1eadt kh\u1ea9u?");

		hiddenNotice = new TextView(context);
		hiddenNotice.setGravity(Gravity.CENTER);
		hiddenNotice.setTextColor(Color.BLACK);
		// This reuses forgotPassParam, so the link and the notice share one LayoutParams object,
		// and changing its margins changes both.
		hiddenNotice.setLayoutParams(forgotPassParam);
		hiddenNotice.setPadding(0, ViewFactory.dpToPx(5, context), 0, ViewFactory.dpToPx(5, context));
		hiddenNotice.setTextColor(ViewFactory.BLACK);
		hiddenNotice.setVisibility(View.GONE);
		
		loginContainer.addView(forgotPasswordLink);
		loginContainer.addView(hiddenNotice);
		
		// The title bar and the login block are attached last, and the order of these two calls
		// sets their vertical order in the column.
		rootCenter.addView(titleBarContainer);
		rootCenter.addView(loginContainer);
	}
}
