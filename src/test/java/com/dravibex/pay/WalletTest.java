/*
 * Walks the wallet payment flow on the screen that the harness opens, setting the gateway's
 * account, code, service id and paid flag per test. Screen 6 takes the account and password, and
 * screen 61 asks for a code. A paid outcome closes the screen and adds one result; every refusal
 * leaves the screen open and adds no result.
 */
package com.dravibex.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dravibex.pay.gateway.GatewayStub;
import com.dravibex.pay.lib.VTCPay;
import com.dravibex.pay.lib.ui.PaymentView;

import org.json.JSONObject;
import org.junit.Test;

public class WalletTest extends ScreenHarness {
	private static final String PROMPT = "Vui lòng nhập mã %s để hoàn tất thanh toán";

	@Test
	public void signInPaysWhenNoCodeIsAsked() throws Exception {
		gateway.stop();
		// This gateway has no code, so its sign-in reply pays at once. The old gateway is stopped
		// first because both bind the same fixed port.
		gateway = new GatewayStub(ACCOUNT, PASSWORD, null).start();
		gateway.setPaid(true);
		open(20000);
		tapWallet();
		assertEquals(6, VTCPay.currentScreen);
		type(ACCOUNT, PASSWORD);
		done(1);
		assertEquals("Payment made", closeResultDialog());
		assertTrue(screen.isFinishing());
		assertEquals(1, results.size());
		// A result is a status, a space and then JSON, so substring(2) drops the leading "0 ".
		assertTrue(results.get(0).startsWith("0 "));
		JSONObject result = new JSONObject(results.get(0).substring(2));
		assertEquals(1, result.getInt("Status"));
		assertEquals(PaymentView.orderCode, result.getString("OrderCode"));
		assertEquals(60000, result.getLong("Amount"));
		assertEquals("Sample ticket", result.getString("ProductName"));
		assertEquals("VTC Pay", result.getString("MethodName"));
		assertEquals(ACCOUNT, result.getString("AccountName"));
		assertEquals(1, result.getInt("AppID"));
	}

	@Test
	public void signInChecksEachField() {
		open(20000);
		tapWallet();
		// Each row holds an account, a password and the expected message. A lone space counts as
		// not entered, and the last message is the gateway's own Desc for a wrong password.
		String[][] cases = {{"", "", "Bạn chưa nhập thông tin tài khoản và mật khẩu"},
				{" ", PASSWORD, "Bạn chưa nhập thông tin tài khoản"}, {ACCOUNT, " ", "Bạn chưa nhập mật khẩu"},
				{"091234567", PASSWORD, "Tài khoản không hợp lệ"}, {ACCOUNT, "wrong", "Wrong account or password"}};
		for (String[] c : cases) {
			type(c[0], c[1]);
			tap("Đăng nhập");
			assertTrue(c[2], shows(c[2]));
		}
		assertEquals(6, VTCPay.currentScreen);
		String notice = "Bạn vui lòng soạn tin PAY MK gửi 19000000 \nđể lấy lại mật khẩu (500đ/tin nhắn)";
		assertFalse(shows(notice));
		// The link toggles the notice: the first tap shows it and the second hides it.
		tap("Quên mật khẩu?");
		assertTrue(shows(notice));
		tap("Quên mật khẩu?");
		assertFalse(shows(notice));
		assertTrue(results.isEmpty());
	}

	@Test
	public void codeStepPays() throws Exception {
		gateway.setPaid(true);
		open(20000);
		signIn(ACCOUNT, PASSWORD);
		assertEquals(61, VTCPay.currentScreen);
		assertTrue(shows(String.format(PROMPT, "OTP")));
		type(CODE);
		tap("Đăng nhập");
		assertEquals("Payment made", closeResultDialog());
		assertTrue(screen.isFinishing());
		assertEquals(ACCOUNT, new JSONObject(results.get(0).substring(2)).getString("AccountName"));
	}

	@Test
	public void codeStepPromptsChecksAndShowsRefusals() {
		gateway.setServiceId(200);
		open(20000);
		signIn(ACCOUNT, PASSWORD);
		// Service id 200 gives the matrix-code prompt, and its A3 matches the SecureCode that the
		// gateway sends with the code request.
		assertTrue(shows(String.format(PROMPT, "OTP ma trận (dạng A3)")));
		gateway.setServiceId(1);
		// Resending asks the gateway again, so changing the service id to 1 yields the ODP prompt.
		tap("Nhận lại mã xác thực");
		assertTrue(shows(String.format(PROMPT, "ODP")));

		type(" ");
		tap("Đăng nhập");
		assertTrue(shows("Bạn vui lòng nhập mã xác nhận"));
		type("000000");
		lateReply(() -> tap("Đăng nhập"));
		assertTrue(shows("Wrong code"));
		// The code is right, but the gateway's paid flag is still false. It answers -3, and the
		// app shows that Desc and stays open.
		type(CODE);
		tap("Đăng nhập");
		assertTrue(shows("The payment was not made"));
		assertFalse(screen.isFinishing());
		assertTrue(results.isEmpty());
	}
}
