/*
 * Checks the order screen and the entry point that leads to it. home must store the callback and
 * the order total and build an Intent for PaymentActivity. The screen must show the order lines
 * and the per-method totals, and close with a -1 result when the gateway refuses the order or
 * cannot be reached. Taps must wait while no reply has arrived, and the waiting dialog must close
 * after 30 s. Each section title must toggle its block.
 */
package com.dravibex.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.dravibex.pay.common.VTCPayInfoPayment;
import com.dravibex.pay.common.ViewFactory;
import com.dravibex.pay.lib.IVTC;
import com.dravibex.pay.lib.PaymentActivity;
import com.dravibex.pay.lib.VTCPay;
import com.dravibex.pay.lib.ui.OrderInfo;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

public class OrderScreenTest extends ScreenHarness {

	@Test
	public void homeStoresCallbackAndOrder() {
		Activity shop = Robolectric.buildActivity(Activity.class).setup().get();
		VTCPayInfoPayment payment = new VTCPayInfoPayment();
		payment.setPrice(20000);
		payment.setQuantity(3);
		IVTC first = (status, data) -> { };
		Intent intent = VTCPay.getInstance().home(first, shop, payment);
		assertEquals(PaymentActivity.class.getName(), intent.getComponent().getClassName());
		// The total is price times quantity: 20000 × 3 = 60000.
		assertEquals(60000, OrderInfo.totalAmount);
		assertEquals(first, VTCPay.getInstance().getCallback());

		IVTC second = (status, data) -> { };
		// A null payment gives no Intent but still replaces the stored callback.
		assertNull(VTCPay.getInstance().home(second, shop, null));
		assertEquals(second, VTCPay.getInstance().getCallback());
	}

	@Test
	public void fixedWidthButtonTakesTheWidthAsked() {
		Activity shop = Robolectric.buildActivity(Activity.class).setup().get();
		// The requested 150 is in dp, so the minimum width must equal dpToPx(150) for this
		// activity's display.
		assertEquals(ViewFactory.dpToPx(150, shop), ViewFactory.createFixedWidthButton(shop, 150).getMinWidth());
	}

	@Test
	public void orderScreenShowsOrderAndTotals() {
		open(20000);
		assertFalse(screen.isFinishing());
		// The lines are the unit price, the quantity, the line total, the wallet total, and the
		// two bank totals: 60000 plus fees of 2000 and 1500.
		for (String line : new String[] {"Sample ticket", "20.000 (VNĐ)", "3", "60.000 (VNĐ)", "60.000", "62.000", "61.500"})
			assertTrue(line, shows(line));
		// The dialog shown while waiting for the order reply must be closed once the reply has
		// been handled.
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void orderRefusedOrUnreadableClosesTheScreen() throws Exception {
		// A price of 0 makes the total 0. The order is refused, the screen closes, and the
		// merchant gets status -1 with the gateway's reason.
		open(0);
		assertTrue(screen.isFinishing());
		assertEquals("-1 The order has no amount or no description", results.get(0));

		// With the gateway stopped, the request fails. The screen closes and reports -1 with "Lỗi
		// mạng".
		gateway.stop();
		open(20000);
		assertTrue(screen.isFinishing());
		assertEquals("-1 Lỗi mạng", results.get(1));
	}

	@Test
	public void beforeTheReplyTapsWaitAndTheDialogClosesAfter30s() {
		// The executor drops every task, so the order request never runs and no reply comes.
		ShadowPausedAsyncTask.overrideExecutor(task -> { });
		open(20000);
		tapWallet();
		assertEquals(5, VTCPay.currentScreen);
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		// Thirty seconds of looper time fire the timeout that closes the waiting dialog.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void eachTitleTogglesItsBlock() {
		open(20000);
		String[][] blocks = {{"Nhà cung cấp", "Example Provider Ltd"}, {"Thông tin thanh toán", "Sample ticket"},
				{"Ví điện tử VTC PAY", "60.000"}, {"Ngân hàng", "62.000"}};
		// Each row pairs a title with a text inside its block. Two taps must flip the text's
		// visibility and then restore it, whatever it was at the start.
		for (String[] block : blocks) {
			boolean before = shows(block[1]);
			tap(block[0]);
			assertEquals(block[0], !before, shows(block[1]));
			tap(block[0]);
			assertEquals(block[0], before, shows(block[1]));
		}
	}
}
