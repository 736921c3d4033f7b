/*
 * Stand-in for the payment gateway, a billing and sign-in service that can't be had here. It is
 * not the real gateway: it listens with TLS on 127.0.0.1:27672 under the certificate in
 * stubs/gateway.p12 (for localhost and 127.0.0.1), takes one request a connection, framed as a
 * 4-byte big-endian length and then UTF-8 JSON, and answers the same way by "servicename".
 * It knows one wallet account, its password and the code it expects at the code step (no code:
 * no code step). Every payment comes out unpaid, unless a test's own call sets it to paid.
 * Fees: BIDVFee is the amount / 30 and OceanbankFee the amount / 40, rounded down.
 */
package com.dravibex.pay.gateway;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLServerSocket;

import org.json.JSONException;
import org.json.JSONObject;

public final class GatewayStub {
	public static final int PORT = 27672;
	static final String STORE = "stubs/gateway.p12";
	static final String STORE_PASSWORD = "changeit";

	private final String account;
	private final String password;
	private final String code;
	private final Map<String, Long> orders = new ConcurrentHashMap<>();
	private final Set<String> transactions = ConcurrentHashMap.newKeySet();
	private final AtomicInteger serial = new AtomicInteger(1000);
	private volatile boolean paid = false;
	private volatile int serviceId = 7;
	private SSLServerSocket server;
	private Thread thread;

	public GatewayStub(String account, String password, String code) {
		this.account = account;
		this.password = password;
		this.code = code;
	}

	/** Only a test's own call makes payments come out paid. */
	public void setPaid(boolean paid) {
		this.paid = paid;
	}

	/** The kind of code that the code step asks for (7 is OTP). */
	public void setServiceId(int serviceId) {
		this.serviceId = serviceId;
	}

	/**
	 * Starts listening. It also does the part that a device does by itself and Robolectric does
	 * not: Android's own host name check, and trust in this stand-in's certificate.
	 */
	public GatewayStub start() throws Exception {
		System.setProperty("javax.net.ssl.trustStore", STORE);
		System.setProperty("javax.net.ssl.trustStorePassword", STORE_PASSWORD);
		HttpsURLConnection.setDefaultHostnameVerifier(com.android.okhttp.internal.tls.OkHostnameVerifier.INSTANCE);
		server = (SSLServerSocket) serverContext().getServerSocketFactory().createServerSocket();
		server.setReuseAddress(true);
		server.bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), PORT));
		thread = new Thread(this::serve, "gateway-stub");
		thread.setDaemon(true);
		thread.start();
		return this;
	}

	/** TLS under this stand-in's certificate, for the stand-in and for a test's own peer. */
	public static SSLContext serverContext() throws Exception {
		KeyStore store = KeyStore.getInstance("PKCS12");
		try (FileInputStream in = new FileInputStream(STORE)) {
			store.load(in, STORE_PASSWORD.toCharArray());
		}
		KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		keys.init(store, STORE_PASSWORD.toCharArray());
		SSLContext context = SSLContext.getInstance("TLS");
		context.init(keys.getKeyManagers(), null, null);
		return context;
	}

	public void stop() throws Exception {
		server.close();
		thread.join();
	}

	private void serve() {
		while (!server.isClosed()) {
			try (Socket socket = server.accept()) {
				DataInputStream in = new DataInputStream(socket.getInputStream());
				byte[] request = new byte[in.readInt()];
				in.readFully(request);
				byte[] reply = answer(new String(request, StandardCharsets.UTF_8)).getBytes(StandardCharsets.UTF_8);
				DataOutputStream out = new DataOutputStream(socket.getOutputStream());
				out.writeInt(reply.length);
				out.write(reply);
				out.flush();
			} catch (Exception e) {
				// a broken connection ends that request only
			}
		}
	}

	String answer(String text) throws JSONException {
		JSONObject request;
		try {
			request = new JSONObject(text);
		} catch (JSONException e) {
			return reply(-1, "Bad request");
		}
		switch (request.optString("servicename")) {
		case "CreateOrder":
			return createOrder(request);
		case "PayByPaygate":
			return payByPaygate(request);
		case "VerifyPayByBank":
			return verifyPayByBank(request);
		case "PayByBankConfirm":
			return transactions.contains(request.optString("transactionsTempID")) ? outcome()
					: reply(-1, "Unknown transaction");
		default:
			return reply(-1, "Unknown service");
		}
	}

	private String createOrder(JSONObject request) throws JSONException {
		long amount = request.optLong("amount");
		if (amount <= 0 || request.optString("description").isEmpty())
			return reply(-1, "The order has no amount or no description");
		String orderCode = "OD" + serial.incrementAndGet();
		orders.put(orderCode, amount);
		return new JSONObject().put("ResponseCode", 1).put("OrderCode", orderCode).put("RealAmount", amount)
				.put("BIDVFee", (int) (amount / 30)).put("OceanbankFee", (int) (amount / 40)).toString();
	}

	private String payByPaygate(JSONObject request) throws JSONException {
		String orderCode = request.optString("orderCode");
		String accountName = request.optString("accountName");
		String sign = md5(accountName + request.optLong("amount") + orderCode + request.optString("userNameSaler"));
		if (!orders.containsKey(orderCode) || !sign.equals(request.optString("sign")))
			return reply(-1, "Unknown order or bad sign");
		if (!account.equals(accountName) || !md5(password).equals(request.optString("password")))
			return reply(-1, "Wrong account or password");
		if (code != null && !request.has("otp"))
			return new JSONObject().put("ResponseCode", -900).put("Desc", "A code is needed")
					.put("ServiceId", serviceId).put("SecureCode", "A3").put("AccountID", 501).toString();
		if (code != null && !md5(code).equals(request.optString("otp")))
			return reply(-2, "Wrong code");
		return outcome();
	}

	private String verifyPayByBank(JSONObject request) throws JSONException {
		if (!orders.containsKey(request.optString("orderCode")) || request.optString("bankAccount").isEmpty())
			return reply(-1, "Unknown order or no bank account");
		int n = serial.incrementAndGet();
		transactions.add("TT" + n);
		return new JSONObject().put("ResponseCode", 0).put("MerchantTransCode", "MT" + n)
				.put("TransactionsTempID", "TT" + n).put("BankAccountID", "BA" + n).toString();
	}

	private String outcome() throws JSONException {
		if (!paid)
			return reply(-3, "The payment was not made");
		return new JSONObject().put("ResponseCode", 0).put("PaymentStatus", 1).put("Desc", "Payment made")
				.toString();
	}

	private static String reply(int responseCode, String desc) throws JSONException {
		return new JSONObject().put("ResponseCode", responseCode).put("Desc", desc).toString();
	}

	private static String md5(String text) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
			return String.format("%032x", new BigInteger(1, digest));
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}
}
