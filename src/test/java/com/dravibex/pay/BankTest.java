/*
 * Walks both bank cells of the order screen through the payer-info screen and into their forms.
 * Cell 0 leads to codes 7 and 71 with a PaymentForm, and cell 1 leads to codes 8 and 81 or 82 with
 * a PaymentForm2. Each path is tested against the gateway in two ways: set to paid, where the
 * result dialog closes the activity and the merchant callback gets the result; and left unpaid,
 * where the form stays open and shows the unpaid message. Input checks are driven through missing,
 * short and malformed values.
 */
package com.dravibex.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dravibex.pay.common.ViewFactory;
import com.dravibex.pay.lib.VTCPay;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

public class BankTest extends ScreenHarness {
	/**
	 * The text both forms show when a required field is left empty.
	 */
	private static final String MISSING = "Bạn chưa nhập đầy đủ thông tin";

	@Test
	public void cardFlowPays() throws Exception {
		// Set before the order opens, so both the verify and the confirm replies report the
		// payment as made.
		gateway.setPaid(true);
		open(20000);
		tapBank(0);
		assertEquals(7, VTCPay.currentScreen);
		// Cell 0 shows a fee of 2.000. Added to the 60000 order, this gives the 62.000 total that
		// OrderScreenTest expects on the order screen.
		assertTrue(shows("2.000 (đồng)"));
		type("0987654321", "payer@example.com");
		tap("Thẻ ATM");
		assertEquals(71, VTCPay.currentScreen);
		assertTrue(shows("Tên chủ thẻ") && shows("Số thẻ"));
		// The three card fields are filled here. After the first confirmation, a successful verify
		// reply locks them and reveals a fourth field.
		type("NGUYEN VAN A", "9704000000000018", "secret");
		tap("Xác nhận");
		assertFalse(field(0).isEnabled() || field(1).isEnabled() || field(2).isEnabled());
		// Index 3 exists only now, because field counts visible EditTexts and the extra input
		// panel has just become visible.
		field(3).setText("123456");
		tap("Xác nhận");
		assertEquals("Payment made", closeResultDialog());
		assertTrue(screen.isFinishing());
		// Each result is "status data". substring(2) drops "0 ", which works only while the status
		// has a single digit.
		JSONObject result = new JSONObject(results.get(0).substring(2));
		assertEquals(0, Integer.parseInt(results.get(0).split(" ")[0]));
		assertEquals("Ngân hàng BIDV", result.getString("MethodName"));
		assertEquals("0987654321", result.getString("AccountName"));
	}

	@Test
	public void payerInfoChecksEachFieldAndLabelsEachChoice() {
		open(20000);
		tapBank(0);
		// Each row gives a phone, an email and the message expected for it. The cases are an empty
		// phone, a blank email, a nine-digit phone and an email without a domain dot; each must
		// keep the screen at code 7.
		String[][] cases = {{"", "payer@example.com", "Bạn chưa nhập thông tin số điện thoại"},
				{"0987654321", " ", "Bạn chưa nhập thông tin địa chỉ mail"},
				{"098765432", "payer@example.com", "Số điện thoại không hợp lệ"},
				{"0987654321", "payer@example", "Email không hợp lệ"}};
		for (String[] c : cases) {
			type(c[0], c[1]);
			tap("Thẻ ATM");
			assertTrue(c[2], shows(c[2]));
			assertEquals(7, VTCPay.currentScreen);
		}
		type("0987654321", "payer@example.com");
		tap("Tài khoản");
		assertTrue(shows("Số tài khoản"));
		// Back from the account form returns to the payer screen, so the customer-code choice can
		// be tapped there.
		screen.onBackPressed();
		tap("Mã khách hàng");
		assertTrue(shows("Tên khách hàng"));
	}

	@Test
	public void cardFormChecksAndShowsUnpaid() {
		open(20000);
		// payerInfo fills a valid phone and email and picks the card choice, which leads to a
		// PaymentForm.
		payerInfo(0, "Thẻ ATM");
		type("NGUYEN VAN A", "9704000000000018");
		tap("Xác nhận");
		assertTrue(shows(MISSING));
		field(2).setText("secret");
		// The 30 s timeout closes the progress dialog before the verify reply is let in. The form
		// must still lock its fields, which relies on the callbacks checking progressDialog for
		// null.
		lateReply(() -> done(2));
		assertFalse(field(0).isEnabled());
		field(3).setText("123456");
		// Sends the keyboard's done action on the code field, which submits the confirm step like
		// the button does.
		done(3);
		// Without setPaid the gateway reports no payment. The message stays on the form, the
		// activity keeps running and the merchant callback is never called.
		assertTrue(shows("The payment was not made"));
		assertFalse(screen.isFinishing());
		assertTrue(results.isEmpty());
	}

	@Test
	public void bankFlowPays() throws Exception {
		gateway.setPaid(true);
		open(20000);
		tapBank(1);
		assertEquals(8, VTCPay.currentScreen);
		assertTrue(shows("1.500 (đồng)"));
		type("0987654321", "payer@example.com");
		tap("Thẻ ATM");
		assertEquals(81, VTCPay.currentScreen);
		assertTrue(shows("Số thẻ"));
		// Token and SMS behave as a pair: the chosen label turns BURGUNDY and the other turns
		// BLACK.
		tap("Token");
		assertEquals(ViewFactory.BURGUNDY, find(content(), "Token").getCurrentTextColor());
		assertEquals(ViewFactory.BLACK, find(content(), "SMS").getCurrentTextColor());
		tap("SMS");
		assertEquals(ViewFactory.BLACK, find(content(), "Token").getCurrentTextColor());
		assertEquals(ViewFactory.BURGUNDY, find(content(), "SMS").getCurrentTextColor());
		type("9704000000000018");
		tap("Xác nhận");
		assertFalse(field(0).isEnabled());
		type("9704000000000018", "123456", "secret");
		tap("Xác nhận");
		assertEquals("Payment made", closeResultDialog());
		assertTrue(screen.isFinishing());
		// Compared against VTCPay.PAY_SUCCESS rather than a literal, so the constant and the
		// reported status must agree.
		assertEquals(VTCPay.PAY_SUCCESS, Integer.parseInt(results.get(0).split(" ")[0]));
		assertEquals("Ngân hàng OCEAN BANK", new JSONObject(results.get(0).substring(2)).getString("MethodName"));
		// ShadowLog keeps every Log call, including the raw replies logged by
		// VerifyResultCallback, and none may contain the card number.
		for (ShadowLog.LogItem item : ShadowLog.getLogs())
			assertFalse(item.msg, item.msg.contains("9704000000000018"));
	}

	@Test
	public void bankFormChecksAndShowsUnpaid() {
		open(20000);
		// The mobile banking form starts with a phone number field instead of a card number.
		payerInfo(1, "Easy Mobile Banking");
		assertTrue(shows("Số điện thoại"));
		tap("Xác nhận");
		assertTrue(shows(MISSING));
		type("0987654321");
		// The done action on field 0 submits the verify step without tapping the button.
		done(0);
		assertFalse(field(0).isEnabled());
		// The old message is cleared, so the next assertion proves that an empty code field shows
		// it again.
		find(content(), MISSING).setText("");
		type("0987654321", "", "secret");
		tap("Xác nhận");
		assertTrue(shows(MISSING));
		type("0987654321", "123456", "secret");
		done(2);
		assertTrue(shows("The payment was not made"));
		assertFalse(screen.isFinishing());
		assertTrue(results.isEmpty());
	}
}
