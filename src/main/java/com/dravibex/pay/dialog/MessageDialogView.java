/*
 * Builds a small message dialog layout and provides static helpers that turn payment service
 * requests into JSON text. The constructor assembles its views through ViewFactory. Each request
 * builder creates a JSONObject, stamps it with os, servicename and a transDate from getTransDate,
 * fills in its fields and returns the text. Several builders add a sign field, which is md5Hex
 * over a concatenation of request values, so the values and their order must match what the
 * receiving service checks. The builders share no state; buildResultJson reads VTCPay.appId at
 * call time.
 */
package com.dravibex.pay.dialog;

import android.content.Context;
import android.text.Html;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravibex.pay.common.ViewFactory;
import com.dravibex.pay.lib.VTCPay;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageDialogView {
	/**
	 * The fields are public so callers can reach the views after construction, for example to set
	 * a click handler on closeButton or replace the message text.
	 */
	public LinearLayout rootLayout;
	public TextView titleView;
	public Button closeButton;
	public TextView messageView;
	
	public MessageDialogView(Context context) {
		this.rootLayout = new LinearLayout(context);
		this.titleView = new TextView(context);
		// The returned layout is the container for the message and then the button row, and that
		// order puts the message above the button.
		LinearLayout navLayout = ViewFactory.wrapInRoundedPanel(this.rootLayout, this.titleView);
		this.messageView = new TextView(context);
		// Filling the parent in both directions, together with CENTER gravity, centers the text in
		// all the space the panel gives it.
		this.messageView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		this.messageView.setGravity(Gravity.CENTER);
		// This is only the default text, rendered through Html.fromHtml; callers can overwrite it
		// through messageView.
		this.messageView.setText(Html.fromHtml("B\u1ea1n ch\u01b0a nh\u1eadp \u0111\u1ea7y \u0111\u1ee7 th\u00f4ng tin"));
		ViewFactory.applyBlackText(this.messageView);
		navLayout.addView(this.messageView);
		LinearLayout l = new LinearLayout(context);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        // The margins are 5dp left and right and 10dp top and bottom, converted to pixels for this
        // context's screen density.
        params.setMargins(ViewFactory.dpToPx(5, context), ViewFactory.dpToPx(10, context), ViewFactory.dpToPx(5, context), ViewFactory.dpToPx(10, context));
        l.setLayoutParams(params);
        l.setGravity(Gravity.CENTER);
        l.setOrientation(LinearLayout.HORIZONTAL);
        
        navLayout.addView(l);
        
        this.closeButton = ViewFactory.createFixedWidthButton(context, 100);
        this.closeButton.setText("\u0110\u00f3ng");
        l.addView(this.closeButton);
	}
	
	/**
	 * Uses the default time zone and yields 12 digits, two each for year, month, day, hour, minute
	 * and second. A new formatter on each call means concurrent callers share no SimpleDateFormat
	 * state.
	 */
	public static String getTransDate() {
		Calendar localCalendar = Calendar.getInstance();
		SimpleDateFormat localSimpleDateFormat = new SimpleDateFormat("yyMMddHHmmss");
		return localSimpleDateFormat.format(localCalendar.getTime());
    }
	
	/**
	 * Sends no sign field, and email is always empty. amount is a boxed Long; with Android's
	 * JSONObject, putting null removes the key, so a null amount leaves "amount" out of the text.
	 */
	public static String createOrderJson(int appId, String sellerUserName, String passConnect, String accountName, Long amount, String description) {
        JSONObject jobj = new JSONObject();
        try {
        	jobj.put("os", "android");
        	jobj.put("servicename", "CreateOrder");
            jobj.put("transDate", getTransDate());
            jobj.put("appID", appId);
            jobj.put("userNameSaler", sellerUserName);
            jobj.put("passConnect", passConnect);
            jobj.put("accountName", accountName);
            jobj.put("amount", amount);
            jobj.put("email", "");
            jobj.put("description", description);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jobj.toString();
    }
	
	 /**
	  * The password is sent only as its MD5 hex. The sign hashes accountName + amount + orderCode
	  * + sellerUserName with amount as decimal text. For example, "a", 1000, "X1" and "s" hash the
	  * string "a1000X1s". A null password makes md5Hex throw NullPointerException, which is not
	  * caught here.
	  */
	 public static String payByPaygateJson(int appId, String sellerUserName, String accountName, String password, long amount, String description, String orderCode) {
	        JSONObject jobj = new JSONObject();
	        try {
	        	jobj.put("os", "android");
	        	jobj.put("servicename", "PayByPaygate");
	            jobj.put("transDate", getTransDate());
	            jobj.put("appID", appId);
	            jobj.put("userNameSaler", sellerUserName);
	            jobj.put("accountName", accountName);
	            jobj.put("password", md5Hex(password));
	            jobj.put("amount", amount);
	            jobj.put("description", description);
	            jobj.put("orderCode", orderCode);
	            // String concatenation turns a null part into the text "null", so null fields
	            // still produce a hash.
	            jobj.put("sign", md5Hex(accountName + amount + orderCode + sellerUserName));
	        } catch (JSONException e) {
	            e.printStackTrace();
	        }
	        return jobj.toString();
	    }
	 
	 /**
	  * Same service name, fields and sign as payByPaygateJson, plus otp, otpType and accountID.
	  * The sign does not cover the three OTP fields.
	  */
	 public static String payByPaygateOtpJson(int appId, String sellerUserName, String accountName, String password, long amount, String description, String orderCode, String otp, int otpType, int accountId) {
	        JSONObject jobj = new JSONObject();
	        try {
	        	jobj.put("os", "android");
	        	jobj.put("servicename", "PayByPaygate");
	            jobj.put("transDate", getTransDate());
	            jobj.put("appID", appId);
	            jobj.put("userNameSaler", sellerUserName);
	            jobj.put("accountName", accountName);
	            jobj.put("password", md5Hex(password));
	            jobj.put("amount", amount);
	            jobj.put("description", description);
	            jobj.put("orderCode", orderCode);
	            jobj.put("sign", md5Hex(accountName + amount + orderCode + sellerUserName));
	            jobj.put("otp", otp);
	            jobj.put("otpType", otpType);
	            jobj.put("accountID", accountId);
	        } catch (JSONException e) {
	            e.printStackTrace();
	        }
	        return jobj.toString();
	    }
	 
	 public static String verifyPayByBankJson(int appId, String partnerPass, long amount, int bankId, String loginAccount, String description, String sellerUserName, String orderCode, String bankAccount, String bankAccountName, String bankAccountType, String loginPassword, String otpType) {
	        JSONObject jobj = new JSONObject();
	        // One timestamp, so that the signature covers the transDate that is sent.
	        String transDate = getTransDate();
	        try {
	        	jobj.put("os", "android");
	        	jobj.put("transDate", transDate);
	            jobj.put("servicename", "VerifyPayByBank");
	            jobj.put("appID", appId);
	            jobj.put("parnertPass", partnerPass);
	            jobj.put("amount", amount);
	            jobj.put("bankID", bankId);
	            jobj.put("loginaccount", loginAccount);
	            jobj.put("description", description);
	            jobj.put("userNameSaler", sellerUserName);
	            jobj.put("orderCode", orderCode);
	            jobj.put("bankAccount", bankAccount);
	            jobj.put("bankAccountName", bankAccountName);
	            jobj.put("bankAccountType", bankAccountType);
	            jobj.put("loginPassword", loginPassword);
	            jobj.put("otpType", otpType);
	            // Order matters. With transDate T and amount 50000, the hash input is T + "50000"
	            // + partnerPass + bankAccount.
	            jobj.put("sign", md5Hex(transDate + amount + partnerPass + bankAccount));
	        } catch (JSONException e) {
	            e.printStackTrace();
	        }
	        return jobj.toString();
	    }
	 
	 /**
	  * Unlike the other requests, this one sends no appID or userNameSaler. Its sign covers only
	  * transDate + amount + bankAccount, using the same transDate that goes into the body.
	  */
	 public static String payByBankConfirmJson(String merchantTransCode, int bankId, long amount, String bankAccount, String bankAccountName, String bankAccountType, String loginPassword, String transactionsTempId, String typeAuthen, String authenPass, String bankAccountId) {
	        JSONObject jobj = new JSONObject();
	        // One timestamp, so that the signature covers the transDate that is sent.
	        String transDate = getTransDate();
	        try {
	        	jobj.put("os", "android");
	        	jobj.put("transDate", transDate);
	            jobj.put("servicename", "PayByBankConfirm");
	            jobj.put("merchantTransCode", merchantTransCode);
	            jobj.put("bankID", bankId);
	            jobj.put("amount", amount);
	            jobj.put("bankAccount", bankAccount);
	            jobj.put("bankAccountName", bankAccountName);
	            jobj.put("bankAccountType", bankAccountType);
	            jobj.put("loginPassword", loginPassword);
	            jobj.put("sign", md5Hex(transDate + amount + bankAccount));
	            jobj.put("transactionsTempID", transactionsTempId);
	            jobj.put("typeAuthen", typeAuthen);
	            jobj.put("authenPass", authenPass);
	            jobj.put("bankAccountID", bankAccountId);
	        } catch (JSONException e) {
	            e.printStackTrace();
	        }
	        return jobj.toString();
	    }
	 
	 /**
	  * Builds a result summary rather than a request: capitalized keys, and no os, transDate or
	  * sign.
	  */
	 public static String buildResultJson(int status, String orderCode, long amount, String productName, String methodName, String accountName) {
	        JSONObject jobj = new JSONObject();
	        try {
	            jobj.put("Status", status);
	            jobj.put("OrderCode", orderCode);
	            jobj.put("Amount", amount);
	            jobj.put("ProductName", productName);
	            jobj.put("MethodName", methodName);
	            jobj.put("AccountName", accountName);
	            jobj.put("AppID", VTCPay.appId);
	        } catch (JSONException e) {
	            e.printStackTrace();
	        }
	        return jobj.toString();
	    }
	 
	 /**
	  * Returns 32 lowercase hex characters for the 16-byte digest. Input bytes come from the
	  * platform default charset, which is UTF-8 on Android. It returns null only when MD5 is
	  * unavailable.
	  */
	 public static String md5Hex(String input) {
	        try {
	            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
	            messageDigest.update(input.getBytes());
	            byte[] digest = messageDigest.digest();
	            StringBuilder stringbuilder = new StringBuilder(digest.length << 1);
	            for (int i = 0; i < digest.length; i++) {
	                // Masking with 0xf0 before the shift stops a negative byte from
	                // sign-extending. Byte 0xFF gives high nibble 15, so "f". Byte 0x0A gives
	                // "0a", which keeps the leading zero and the fixed length.
	                stringbuilder.append(Character.forDigit((digest[i] & 0xf0) >> 4, 16));
	                stringbuilder.append(Character.forDigit(digest[i] & 0xf, 16));
	            }
	            return stringbuilder.toString();
	        } catch (NoSuchAlgorithmException e) {
	            e.printStackTrace();
	        }
	        return null;
	    }
	 
}
