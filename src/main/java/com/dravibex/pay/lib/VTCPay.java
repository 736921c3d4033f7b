/*
 * Keeps the payment settings as process-wide statics, plus a lazily created singleton that stores
 * the result callback. initWithAppID records the app's credentials. home stores the callback,
 * copies the order into the static OrderInfo fields and returns an Intent for PaymentActivity,
 * which the caller must start.
 */
package com.dravibex.pay.lib;

import android.app.Activity;
import android.content.Intent;

import com.dravibex.pay.common.VTCPayInfoPayment;
import com.dravibex.pay.lib.ui.OrderInfo;

public class VTCPay {
	
	public static final int PAY_SUCCESS = 0;
	public static final int PAY_CANCEL = -1;	
	
	private IVTC callback = null;
	public static final String VERSION = "1.0.1";
	public static final int COMMON_PORT = 27672;
	public static final int COMMON_DEFAULT_PORT = 27672;
	public static final int TIMEOUT = 30000;
	public static int appId = 0;
	public static String appName = "";
	public static String appKey = "";	
	/**
	 * Screen code that PaymentActivity both reads and writes as it navigates.
	 */
	public static int currentScreen = 0;
	private static VTCPay instance = null;	
	
	public static final int CREATEORDER = 1;
	public static final int PAYGATE = 2;
	public static final int PAYGATEAUTHEN = 3;
	
	public static final int BANK = 4;
	public static final int BANKBIDV = 5;
	public static final int BANKOCEAN = 6;
	public static final int BANKFEE = 7;
	
	
	public static void initWithAppID (int id, String name, String key) {
		appId = id;
		appName = name;
		appKey = key;	
	}
	
	public static VTCPay getInstance () {
		if (instance == null) {
			instance = new VTCPay();
		}
		return instance;
	}
	
	public final IVTC getCallback() {
		return callback;
	}
	
	public Intent home (IVTC callback, Activity activity, VTCPayInfoPayment payment) {
		Intent intent = null;
		this.callback = callback;
		// A null payment yields a null Intent, but the callback is still replaced.
		if (payment != null) {
			OrderInfo.description = payment.getDescription();
			OrderInfo.price = payment.getPrice();
			OrderInfo.quantity = payment.getQuantity();
			// For example, quantity 3 at price 20000 gives 60000.
			OrderInfo.totalAmount = payment.getQuantity () * payment.getPrice();
			intent = new Intent (activity, PaymentActivity.class);
		}
		return intent;
	}
}
