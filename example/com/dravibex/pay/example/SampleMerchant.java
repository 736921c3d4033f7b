/*
 * Runs one sample payment end to end inside Robolectric. It starts a GatewayStub with an account,
 * password and code, registers the shop's app ID, and builds an order of three tickets at 20000
 * each. It then asks VTCPay.home for the Intent that starts PaymentActivity, passing a callback
 * that prints every status and data string it receives. Once the order reply has arrived or the
 * screen is finishing, it lays out the content view and prints its visible text. The gateway is
 * stopped in the finally block, so a failing step does not leave it running.
 */
package com.dravibex.pay.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dravibex.pay.common.VTCPayInfoPayment;
import com.dravibex.pay.gateway.GatewayStub;
import com.dravibex.pay.lib.PaymentActivity;
import com.dravibex.pay.lib.VTCPay;
import com.dravibex.pay.lib.ui.PaymentView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: a merchant app's part, run under Robolectric against the gateway stand-in. It opens
 * the order screen for a sample order and prints what the screen shows and what reaches IVTC.
 */
@RunWith(RobolectricTestRunner.class)
public class SampleMerchant {

	@Test
	public void payForSampleOrder() throws Exception {
		GatewayStub gateway = new GatewayStub("0912345678", "123456", "246810").start();
		try {
			Activity shop = Robolectric.buildActivity(Activity.class).setup().get();
			VTCPay.initWithAppID(1, "Sample Shop", "sample-key");
			VTCPayInfoPayment payment = new VTCPayInfoPayment();
			payment.setDescription("Sample ticket");
			payment.setPrice(20000);
			payment.setQuantity(3);
			Intent intent = VTCPay.getInstance().home(
					(status, data) -> System.out.println("IVTC: " + status + " " + data), shop, payment);
			PaymentActivity screen = Robolectric.buildActivity(PaymentActivity.class, intent).setup().get();

			// Wait for the order reply, as the app's main thread would.
			for (int i = 0; i < 500 && PaymentView.orderCode.isEmpty() && !screen.isFinishing(); i++) {
				// Sleeping gives the request thread time to answer, and idle then runs the reply
				// that was posted to the main looper. The loop allows at most 500 rounds of 20 ms,
				// about 10 s, before it prints whatever shows.
				Thread.sleep(20);
				shadowOf(Looper.getMainLooper()).idle();
			}
			View root = screen.findViewById(android.R.id.content);
			// Views have no size until they are measured and laid out, so the tree gets a fixed
			// 480 by 4000 pixel box before its text is read.
			root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
					View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
			root.layout(0, 0, 480, 4000);
			System.out.println("Order screen:");
			print(root);
		} finally {
			gateway.stop();
		}
	}

	/**
	 * Prints each non-empty TextView, depth first. A view that is not VISIBLE returns before its
	 * children are visited, so a hidden group hides its whole subtree.
	 */
	private static void print(View view) {
		if (view.getVisibility() != View.VISIBLE)
			return;
		if (view instanceof TextView && ((TextView) view).getText().length() > 0)
			System.out.println("  " + ((TextView) view).getText());
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				print(((ViewGroup) view).getChildAt(i));
	}
}
