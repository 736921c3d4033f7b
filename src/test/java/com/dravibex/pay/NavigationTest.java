/*
 * Checks the two ways out of each screen. "Hủy giao dịch" on any screen must finish the activity
 * and report CANCELLED. Back must climb one level at a time, ending at the order screen, where a
 * further Back finishes it.
 */
package com.dravibex.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dravibex.pay.lib.VTCPay;

import java.util.Arrays;

import org.junit.Test;

public class NavigationTest extends ScreenHarness {

	@Test
	public void cancelOnEveryScreenReportsCancel() {
		// Each round opens a fresh order. Rounds 0 to 4 stop on the order screen, the sign-in
		// form, the signed-in wallet, and the first and second cells' card forms, which are codes
		// 5, 6, 61, 71 and 81.
		for (int step = 0; step < 5; step++) {
			open(20000);
			if (step == 1)
				tapWallet();
			if (step == 2)
				signIn(ACCOUNT, PASSWORD);
			if (step == 3)
				payerInfo(0, "Thẻ ATM");
			if (step == 4)
				payerInfo(1, "Thẻ ATM");
			assertEquals(Arrays.asList(5, 6, 61, 71, 81).get(step).intValue(), VTCPay.currentScreen);
			tap("Hủy giao dịch");
			assertTrue(screen.isFinishing());
			// results is shared by all rounds, so it grows by one CANCELLED per round.
			assertEquals(step + 1, results.size());
			assertEquals(CANCELLED, results.get(step));
		}
	}

	@Test
	public void backGoesUpOneLevel() {
		open(20000);
		tapWallet();
		back(5, "Sample ticket");
		signIn(ACCOUNT, PASSWORD);
		back(6, "Quên mật khẩu?");
		back(5, "Sample ticket");
		payerInfo(0, "Mã khách hàng");
		back(7, "Phí giao dịch");
		back(5, "Sample ticket");
		payerInfo(1, "Easy Online Banking");
		back(8, "Phí giao dịch");
		back(5, "Sample ticket");
		// Back below the order screen has reported nothing so far.
		assertTrue(results.isEmpty());
		screen.onBackPressed();
		assertTrue(screen.isFinishing());
		screen.onCancel(null);
		// After the final Back and onCancel, the merchant holds exactly two cancel reports.
		assertEquals(Arrays.asList(CANCELLED, CANCELLED), results);
	}

	/**
	 * Presses Back once, then checks the new screen code and a text that only that screen shows.
	 */
	private void back(int to, String text) {
		screen.onBackPressed();
		assertEquals(to, VTCPay.currentScreen);
		assertTrue(text, shows(text));
	}
}
