/*
 * Builds Android widgets entirely in code: colour constants, a dp-to-pixel helper, styled buttons,
 * row layouts with bitmap backgrounds from BitmapLoader, a rounded panel and a borderless dialog.
 * Most sizes pass through dpToPx so they scale with screen density. Buttons come from
 * createPressButton, which sets the first background through setButtonBackground and attaches a
 * ButtonTouchListener that calls setButtonBackground again on every touch. wrapInRoundedPanel
 * returns an inner panel that callers fill, and createDialog hosts a finished layout in a window
 * sized from screen density.
 */
package com.dravibex.pay.common;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.os.Build;
import android.text.Html;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravibex.pay.lib.image.ImageAssets;
import com.dravibex.pay.lib.image.ImageAssets2;
import com.dravibex.pay.util.BitmapLoader;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Factory to create LinearLayout, Button, EditText, Color object
 */
public final class ViewFactory {
	/**
	 * Also used by ButtonTouchListener to set the text back to white after each background swap,
	 * because setButtonBackground leaves it black.
	 */
	public final static int WHITE = Color.parseColor("#ffffff");

	public final static int LIGHT_BEIGE = Color.parseColor("#F1EFE0");
	public final static int CREAM = Color.parseColor("#F5F1E6");
	public final static int BLACK = Color.parseColor("#000000");
	public final static int LIGHT_BLUE = Color.parseColor("#BCD6EE");
	public final static int SILVER = Color.parseColor("#C0C0C0");
	public final static int PRIMARY_BLUE = Color.parseColor("#0062b0");
	public final static int PEACH = Color.parseColor("#FBE4D5");

	public final static int FEE_TEXT_COLOR = Color.parseColor("#FF0000");

	public final static int BURGUNDY = Color.parseColor("#A4354F");
	public final static int DARK_BURGUNDY = Color.parseColor("#912D45");
	public final static int DARK_BLUE = Color.parseColor("#0369B3");
	public final static int BRIGHT_BLUE = Color.parseColor("#0000FF");

	/**
	 * convert dp to px
	 */
	public static int dpToPx(int dp, Context context) {
		Resources r = context.getResources();
		return (int) (dp * r.getDisplayMetrics().density + 0.5f);
	}

	public static void applyBlackText(TextView view) {
		view.setTextColor(BLACK);
	}

	public static EditText createEditText(Context context) {
		EditText result = new EditText(context);
		// The box1.png bitmap replaces the default edit-text background, and the text is set to
		// black.
		result.setBackgroundDrawable(BitmapLoader.loadBitmapFromResource("box1.png"));
		result.setTextColor(Color.BLACK);
		return result;
	}

	/**
	 * The order matters: setButtonBackground sets the text to black, so the white text colour must
	 * be applied after it. The listener keeps both drawables and swaps between them on each touch.
	 */
	public static Button createPressButton(Context context, Drawable normalDrawable, Drawable pressedDrawable) {
		Button b = new Button(context);
		b.setTypeface(null, Typeface.BOLD);
		setButtonBackground(b, normalDrawable);
		b.setTextColor(WHITE);
		b.setOnTouchListener(new ButtonTouchListener(b, normalDrawable, pressedDrawable));
		return b;
	}

	public static Button createFixedWidthButton(Context context, int widthDp) {
		// ImageAssets2.icon is the resting background and ImageAssets.imageDrawable the pressed
		// one. The width is set after creation in pixels converted from widthDp. On each touch the
		// listener sets the width again from the view's current measured width.
		Button b = createPressButton(context, ImageAssets2.icon, ImageAssets.imageDrawable);
		b.setWidth(dpToPx(widthDp, b.getContext()));
		return b;
	}

	/**
	 * Reflection picks setBackground on API level 16 (JELLY_BEAN) and above, and
	 * setBackgroundDrawable below it. Every reflection exception is printed and swallowed, so when
	 * the lookup or call fails the background stays as it was, but the bold typeface and black
	 * text are still applied. Package-private so ButtonTouchListener can call it.
	 */
	static void setButtonBackground(Button button, Drawable drawable) {
		try {
			Class<?> clazz = button.getClass();
			Method method = clazz.getMethod(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN ? "setBackground"
					: "setBackgroundDrawable", Drawable.class);
			method.invoke(button, drawable);
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (SecurityException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		}
		button.setTypeface(null, Typeface.BOLD);
		button.setTextColor(BLACK);

	}

	/**
	 * Makes a 50dp-high horizontal bar with a 10dp bottom margin, holding a 60dp-wide pane with
	 * the back.png background and a second pane with MATCH_PARENT width that shows bgr_header.png.
	 */
	public static LinearLayout createHeaderLayout(Context context) {
		LinearLayout result = new LinearLayout(context);
		LinearLayout.LayoutParams ret = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				dpToPx(50, context));
		ret.setMargins(0, 0, 0, dpToPx(10, context));
		result.setLayoutParams(ret);
		result.setGravity(Gravity.CENTER);
		result.setOrientation(LinearLayout.HORIZONTAL);

		LinearLayout left = new LinearLayout(context);
		LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(dpToPx(60, context),
				LinearLayout.LayoutParams.MATCH_PARENT);
		left.setLayoutParams(ll);
		left.setOrientation(LinearLayout.VERTICAL);
		left.setBackgroundDrawable(BitmapLoader.loadBitmapFromResource("back.png"));

		LinearLayout right = new LinearLayout(context);
		LinearLayout.LayoutParams rl = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT);
		right.setLayoutParams(rl);
		right.setOrientation(LinearLayout.VERTICAL);
		right.setBackgroundDrawable(BitmapLoader.loadBitmapFromResource("bgr_header.png"));

		result.addView(left);
		result.addView(right);

		return result;
	}

	/**
	 * The text is passed through Html.fromHtml, so any markup in it is rendered instead of shown
	 * as plain characters. The label is 40dp high inside a 40dp bar and also has 5dp margins on
	 * every side.
	 */
	public static LinearLayout createTitleBar(Context context, String text) {
		LinearLayout result = new LinearLayout(context);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				dpToPx(40, context));
		result.setLayoutParams(params);
		result.setBackgroundDrawable(BitmapLoader.loadBitmapFromResource("bgr_blue_title.png"));
		result.setOrientation(LinearLayout.VERTICAL);
		result.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);

		TextView tv = new TextView(context);
		LinearLayout.LayoutParams tviewLayout = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				dpToPx(40, context));
		tviewLayout.setMargins(dpToPx(5, context), dpToPx(5, context), dpToPx(5, context), dpToPx(5, context));

		tv.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		tv.setLayoutParams(tviewLayout);
		tv.setPadding(dpToPx(5, context), 0, dpToPx(5, context), 0);
		tv.setTypeface(null, Typeface.BOLD);
		tv.setText(Html.fromHtml(text));
		tv.setTextColor(Color.WHITE);
		tv.setTextSize(16);
		result.addView(tv);
		return result;
	}

	/**
	 * The label wraps its content and the arrow pane takes MATCH_PARENT width with right gravity,
	 * so the 25dp ar1.png arrow sits at the row's right edge whatever the text length.
	 */
	public static LinearLayout createArrowRow(Context context, String text) {
		LinearLayout result = new LinearLayout(context);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				dpToPx(40, context));
		params.setMargins(dpToPx(5, context), 0, dpToPx(5, context), dpToPx(5, context));
		result.setLayoutParams(params);
		result.setOrientation(LinearLayout.HORIZONTAL);
		result.setBackgroundDrawable(BitmapLoader.loadBitmapFromResource("bgr_scroll.png"));

		TextView tv = new TextView(context);
		LinearLayout.LayoutParams tviewLayout = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.MATCH_PARENT);
		tviewLayout.setMargins(dpToPx(5, context), 0, dpToPx(5, context), dpToPx(5, context));
		tv.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		tv.setLayoutParams(tviewLayout);
		tv.setPadding(dpToPx(5, context), 0, dpToPx(5, context), 0);
		tv.setTypeface(null, Typeface.BOLD);
		tv.setTextSize(16);
		tv.setText(text);
		result.addView(tv);

		LinearLayout right = new LinearLayout(context);
		LinearLayout.LayoutParams rightLayout = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT);
		rightLayout.setMargins(dpToPx(5, context), 0, dpToPx(5, context), dpToPx(5, context));

		right.setLayoutParams(rightLayout);
		right.setOrientation(LinearLayout.VERTICAL);
		right.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);

		ImageView arrow = new ImageView(context);
		LinearLayout.LayoutParams arrowLayout = new LinearLayout.LayoutParams(dpToPx(25, context), dpToPx(25, context));
		arrow.setLayoutParams(arrowLayout);
		arrow.setImageDrawable(BitmapLoader.loadBitmapFromResource("ar1.png"));
		right.addView(arrow);
		result.addView(right);

		return result;
	}

	/**
	 * The text view is built first but added after the icon pane, so the 15dp ar2.png icon appears
	 * to the left of the blue text.
	 */
	public static LinearLayout createIconRow(Context context, String text) {
		LinearLayout result = new LinearLayout(context);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				dpToPx(40, context));
		result.setLayoutParams(params);
		result.setOrientation(LinearLayout.HORIZONTAL);
		result.setBackgroundDrawable(BitmapLoader.loadBitmapFromResource("yellow2.png"));

		TextView tv = new TextView(context);
		LinearLayout.LayoutParams tviewLayout = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT);
		tviewLayout.setMargins(dpToPx(5, context), 0, dpToPx(5, context), dpToPx(5, context));
		tv.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		tv.setLayoutParams(tviewLayout);
		tv.setPadding(dpToPx(5, context), 0, dpToPx(5, context), 0);
		tv.setTypeface(null, Typeface.BOLD);
		tv.setTextSize(16);
		tv.setTextColor(Color.BLUE);
		tv.setText(text);

		LinearLayout left = new LinearLayout(context);
		LinearLayout.LayoutParams lLayout = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.MATCH_PARENT);
		lLayout.setMargins(dpToPx(10, context), 0, dpToPx(5, context), dpToPx(5, context));
		left.setLayoutParams(lLayout);
		left.setOrientation(LinearLayout.VERTICAL);
		left.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);

		ImageView icon = new ImageView(context);
		LinearLayout.LayoutParams iconLayout = new LinearLayout.LayoutParams(dpToPx(15, context), dpToPx(15, context));
		icon.setLayoutParams(iconLayout);
		icon.setImageDrawable(BitmapLoader.loadBitmapFromResource("ar2.png"));
		left.addView(icon);

		result.addView(left);
		result.addView(tv);

		return result;
	}

	/**
	 * Changes the passed-in contents in place: its layout params, gravity, orientation and
	 * background are all overwritten. It returns the newly made inner panel, not contents, so
	 * callers add their views to the returned panel. The title is added as a child of the header
	 * section, so it must not already have a parent, or Android's addView throws
	 * IllegalStateException.
	 */
	public static LinearLayout wrapInRoundedPanel(LinearLayout contents, TextView title) {
		LinearLayout root = contents;
		Context context = root.getContext();

		root.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT));
		root.setGravity(Gravity.CENTER);
		root.setOrientation(LinearLayout.VERTICAL);
		ShapeDrawable backdrop = new ShapeDrawable(new RectShape());
		// An eight-digit colour string is read as ARGB, so this outer backdrop is a translucent
		// grey frame showing around the inner panel's 6dp margins.
		backdrop.getPaint().setColor(Color.parseColor("#303f3f3f"));
		backdrop.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
		// CornerPathEffect rounds the rectangle's corners with a 6 px radius. Because the style
		// includes stroke, the rounding shows on the outline as well as the fill.
		backdrop.getPaint().setPathEffect(new CornerPathEffect(6));
		root.setBackgroundDrawable(backdrop);

		LinearLayout mainRoot = new LinearLayout(context);
		LinearLayout.LayoutParams mainRootLayout = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT);
		mainRootLayout.setMargins(dpToPx(6, context), dpToPx(6, context), dpToPx(6, context), dpToPx(6, context));
		mainRoot.setLayoutParams(mainRootLayout);
		mainRoot.setOrientation(LinearLayout.VERTICAL);
		ShapeDrawable mainBackdrop = new ShapeDrawable(new RectShape());
		mainBackdrop.getPaint().setColor(LIGHT_BEIGE);
		mainBackdrop.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
		mainBackdrop.getPaint().setPathEffect(new CornerPathEffect(6));
		mainRoot.setBackgroundDrawable(mainBackdrop);
		root.addView(mainRoot);

		LinearLayout titleSection = new LinearLayout(context);
		titleSection.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				dpToPx(50, context)));
		// Both gradient stops are the same colour, so the header section is a flat light-blue
		// fill.
		GradientDrawable sectionBackDrawable = new GradientDrawable(GradientDrawable.Orientation.TL_BR, new int[] {
				LIGHT_BLUE, LIGHT_BLUE });
		sectionBackDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
		// The radii come as x,y pairs in the order top-left, top-right, bottom-right, bottom-left,
		// so only the two top corners are rounded by 6 px and the bottom edge meets the panel body
		// square.
		sectionBackDrawable.setCornerRadii(new float[] { 6.0f, 6.0f, 6.0f, 6.0f, 0.0f, 0.0f, 0.0f, 0.0f });
		titleSection.setBackgroundDrawable(sectionBackDrawable);
		mainRoot.addView(titleSection);

		TextView messageView = title;
		messageView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT));
		messageView.setGravity(Gravity.CENTER);
		messageView.setTypeface(null, Typeface.BOLD);
		messageView.setTextColor(WHITE);
		messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
		titleSection.addView(messageView);
		return mainRoot;
	}

	/**
	 * requestWindowFeature must come before setContentView, or Android throws. The transparent
	 * window background lets the layout's own rounded shapes show without a dialog frame behind
	 * them.
	 */
	public static Dialog createDialog(Context context, LinearLayout layout) {
		Dialog result = new Dialog(context);
		result.requestWindowFeature(Window.FEATURE_NO_TITLE);
		result.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		result.setContentView(layout);
		// xdpi is horizontal pixels per inch, so the dialog is about two inches wide on any
		// screen: with xdpi 320 the width is 640 px. The height wraps the content.
		result.getWindow().setLayout((int) (context.getResources().getDisplayMetrics().xdpi * 2),
				WindowManager.LayoutParams.WRAP_CONTENT);
		return result;
	}

}
