/*
 * Drives the payment screens from a test the way a merchant app would, against a GatewayStub
 * started fresh for each test. open builds the order and the PaymentActivity, and idle runs the
 * replies that were posted to the main looper. The other helpers find visible text, tap it, fill
 * fields by index and read the result dialog, and all of them go through content and shown. Every
 * callback from the library is appended to results as "status data".
 */
package com.dravibex.pay;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravibex.pay.common.VTCPayInfoPayment;
import com.dravibex.pay.gateway.GatewayStub;
import com.dravibex.pay.lib.PaymentActivity;
import com.dravibex.pay.lib.VTCPay;
import com.dravibex.pay.lib.ui.PaymentView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** Runs the screens as a merchant app does, against the gateway stand-in, and reads what shows. */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenHarness {
	/**
	 * Credentials given to GatewayStub at start; signIn uses ACCOUNT and PASSWORD.
	 */
	protected static final String ACCOUNT = "0912345678";
	protected static final String PASSWORD = "123456";
	protected static final String CODE = "246810";
	/**
	 * The results entry for a cancel: status -1, a space, then the message.
	 */
	protected static final String CANCELLED = "-1 Hủy giao dịch";

	protected GatewayStub gateway;
	protected PaymentActivity screen;
	/**
	 * JUnit creates a new instance for each test, so results starts empty in every test.
	 */
	protected final List<String> results = new ArrayList<>();

	@Before
	public void startGateway() throws Exception {
		// Each request runs when it is sent; its reply waits for the main looper.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		// orderCode is static. Without this reset, a code left by an earlier test would let wallet
		// taps and wait loops go ahead before any reply.
		PaymentView.orderCode = "";
		gateway = new GatewayStub(ACCOUNT, PASSWORD, CODE).start();
	}

	@After
	public void stopGateway() throws Exception {
		gateway.stop();
	}

	/** Starts the order screen for quantity 3 at the given price and lets the reply arrive. */
	protected PaymentActivity open(long price) {
		// This plain activity serves only as the caller context passed to home.
		Activity shop = Robolectric.buildActivity(Activity.class).setup().get();
		VTCPay.initWithAppID(1, "Sample Shop", "sample-key");
		VTCPayInfoPayment payment = new VTCPayInfoPayment();
		payment.setDescription("Sample ticket");
		payment.setPrice(price);
		payment.setQuantity(3);
		Intent intent = VTCPay.getInstance().home((status, data) -> results.add(status + " " + data), shop, payment);
		screen = Robolectric.buildActivity(PaymentActivity.class, intent).setup().get();
		// Runs the order reply, so the screen shows the order before open returns.
		idle();
		return screen;
	}

	protected static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Takes the step, lets the 30 s timeout close its dialog, and only then lets the reply in. */
	protected static void lateReply(Runnable step) {
		// Requests are collected instead of run. The 30 s of looper time fire the timeout first,
		// and direct running is restored before the held requests run, so any request sent from a
		// reply also runs at once. The final idle delivers the replies.
		List<Runnable> requests = new ArrayList<>();
		ShadowPausedAsyncTask.overrideExecutor(requests::add);
		step.run();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		requests.forEach(Runnable::run);
		idle();
	}

	protected View content() {
		// Each call lays the tree out again at 480 by 4000. A GridView creates its child cells
		// only during layout, which tapBank needs.
		View root = screen.findViewById(android.R.id.content);
		root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
		root.layout(0, 0, 480, 4000);
		return root;
	}

	/** The views that show, in the order a reader meets them. */
	protected static List<View> shown(View view, List<View> into) {
		// Walks the tree in pre-order. A view that is invisible or gone is skipped along with its
		// whole subtree.
		if (view.getVisibility() == View.VISIBLE) {
			into.add(view);
			if (view instanceof ViewGroup)
				for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
					shown(((ViewGroup) view).getChildAt(i), into);
		}
		return into;
	}

	protected TextView find(View root, String text) {
		// Matches the whole text exactly and returns the first match in reading order, or null.
		// Buttons are TextViews, so their labels match too.
		for (View view : shown(root, new ArrayList<>()))
			if (view instanceof TextView && ((TextView) view).getText().toString().equals(text))
				return (TextView) view;
		return null;
	}

	protected boolean shows(String text) {
		return find(content(), text) != null;
	}

	/** A tap on the words lands on the nearest view that takes taps. */
	protected void tap(String text) {
		View view = find(content(), text);
		assertNotNull("nothing shows " + text, view);
		// Climbs from the text to the first ancestor with a listener. The view itself counts if it
		// has one.
		while (!view.hasOnClickListeners())
			view = (View) view.getParent();
		view.performClick();
		idle();
	}

	protected EditText field(int index) {
		List<EditText> fields = new ArrayList<>();
		// Indexes count only visible EditTexts in reading order, so a newly shown panel adds
		// fields after the existing ones.
		for (View view : shown(content(), new ArrayList<>()))
			if (view instanceof EditText)
				fields.add((EditText) view);
		return fields.get(index);
	}

	protected void type(String... texts) {
		// Fills fields 0 to n-1 in order. An empty string clears a field.
		for (int i = 0; i < texts.length; i++)
			field(i).setText(texts[i]);
	}

	protected void done(int index) {
		// Sends the keyboard's done action to the field's editor action listener, as pressing done
		// on the keyboard would.
		field(index).onEditorAction(EditorInfo.IME_ACTION_DONE);
		idle();
	}

	protected void tapWallet() {
		// Clicks the first visible ImageView that has a listener, which is the wallet entry. When
		// none is visible, it does nothing.
		for (View view : shown(content(), new ArrayList<>()))
			if (view instanceof ImageView && view.hasOnClickListeners()) {
				view.performClick();
				idle();
				return;
			}
	}

	protected void tapBank(int position) {
		for (View view : shown(content(), new ArrayList<>()))
			if (view instanceof GridView) {
				GridView grid = (GridView) view;
				// The cell at the position is clicked, and the position is also passed as the item
				// id.
				grid.performItemClick(grid.getChildAt(position), position, position);
				idle();
				return;
			}
	}

	protected void signIn(String account, String password) {
		// Opens the wallet form first, then fills account and password before tapping "Đăng nhập".
		tapWallet();
		type(account, password);
		tap("Đăng nhập");
	}

	/** Fills the payer-info screen of a bank cell and picks one of its three choices. */
	protected void payerInfo(int cell, String choice) {
		// The phone has ten digits and the email has a domain dot, so validation passes and the
		// choice opens its form.
		tapBank(cell);
		type("0987654321", "payer@example.com");
		tap(choice);
	}

	/** The message of the result dialog, after which its button is pressed. */
	protected String closeResultDialog() {
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertNotNull(dialog);
		View root = dialog.getWindow().getDecorView();
		// Skips the first non-button TextView, which is the title, and takes the next one as the
		// message.
		String message = ((TextView) shown(root, new ArrayList<>()).stream()
				.filter(v -> v instanceof TextView && !(v instanceof android.widget.Button)).skip(1).findFirst().get())
				.getText().toString();
		// Pressing the "Đóng" button closes the dialog, and the idle lets its effects, such as
		// finishing the activity, run.
		find(root, "Đóng").performClick();
		idle();
		return message;
	}
}
