/*
 * Sends one request over a TLS socket as a length-prefixed UTF-8 frame and reads back one
 * length-prefixed reply. sendRequest connects, maps each connect status code to a fixed marker
 * string, writes the frame and returns the reply text. receiveResponse closes the socket when it
 * ends. Failures never throw to the caller and come back as marker strings instead.
 */
package com.dravibex.pay.lib.net;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.dravibex.pay.lib.VTCPay;
import com.dravibex.pay.util.AppUtils;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.net.Socket;
import java.net.UnknownHostException;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSocket;

public final class SocketClient {
	/**
	 * Marker strings returned in place of a reply, so callers receive them as ordinary result
	 * text.
	 */
	private static String connectFailed = "nullConnect";
	private static String nullData = "nullData";
	private static String noInternet = "nullIntenet";
	private static String errorSocket = "errorSocket";
	private static String receiveFailed = "receiveData";
	private Socket socket = null;
	private DataOutputStream output;
	private DataInputStream input;
	private String host;
	private int port;
	private Activity activity;

	public SocketClient(Activity activity) {
		this.activity = activity;
		// The setting com.dravibex.pay.host points the client at another gateway host.
		host = System.getProperty("com.dravibex.pay.host", AppUtils.decodeShifted(AppUtils.defaultKey, 27));
		port = VTCPay.COMMON_PORT;
	}

	private int connect() {
		// A socket still held from an earlier call is not reused, and the call yields status 2.
		if (socket == null) {
			try {
				SSLContext sc = SSLContext.getInstance("TLS");
				// Null arguments select the default key managers, trust managers and random
				// source.
				sc.init(null, null, null);
				SSLSocket sslSocket = (SSLSocket) sc.getSocketFactory().createSocket(this.host, port);
				// Reads block at most 60000 ms, which is 60 seconds, before failing with an
				// IOException.
				sslSocket.setSoTimeout(60000);
				// The handshake runs first so the peer certificate is available for the host name
				// check. A mismatch throws SSLPeerUnverifiedException, which is an IOException, so
				// it ends in the IOException branch as 2 or 3.
				sslSocket.startHandshake();
				if (!HttpsURLConnection.getDefaultHostnameVerifier().verify(this.host, sslSocket.getSession())) {
					sslSocket.close();
					throw new SSLPeerUnverifiedException("Host name does not match certificate");
				}
				socket = sslSocket;
				if (socket.isConnected()) {
					output = new DataOutputStream(socket.getOutputStream());
					input = new DataInputStream(socket.getInputStream());
					return 0;// connect to host ok
				} else
					return 2;// no data from host
			} catch (UnknownHostException e) {
				return 1;// can't connect to host
			} catch (IOException e) {
				// An I/O failure counts as no data when some network is connected, and otherwise
				// as no internet.
				if (isNetworkAvailable(activity))
					return 2;// no data from host
				else
					return 3;// can't connect to internet
			} catch (NoSuchAlgorithmException algorithmE) {
				algorithmE.printStackTrace();
				return 4;//error socket
			} catch (KeyManagementException keyManage) {
				keyManage.printStackTrace();
				return 4;
			}
		} else
			return 2;
	}

	private static boolean isNetworkAvailable(Activity activity) {
		if (activity == null)
			return false;
		ConnectivityManager connectivity = (ConnectivityManager) activity
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (connectivity == null)
			return false;
		else {
			NetworkInfo[] info = connectivity.getAllNetworkInfo();
			if (info == null)
				return false;
			// True as soon as any network reports CONNECTED. A null activity, service or list
			// gives false.
			for (int i = 0; i < info.length; i++)
				if (info[i].getState() == NetworkInfo.State.CONNECTED)
					return true;
		}
		return false;
	}

	private void disconnect() {
		if (socket != null && socket.isConnected()) {
			try {
				input.close();
				output.close();
				socket.close();
				socket = null;
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	public final String sendRequest(String requestContent) {
		switch (connect()) {
		case 0:
			try {
				byte[] outputBytes = requestContent.getBytes("UTF-8");
				// A frame is a four-byte big-endian length followed by the bytes, so "abc" goes
				// out as 0,0,0,3 and then three bytes.
				output.writeInt(outputBytes.length);
				output.write(outputBytes);
				output.flush();
				return receiveResponse();
			} catch (IOException e) {
				e.printStackTrace();
				return connectFailed;
			}
		case 1:
			return connectFailed;
		case 2:
			return nullData;
		case 3:
			return noInternet;
		case 4:
			return errorSocket;
		default:
			return connectFailed;
		}
	}

	private String receiveResponse() {
		ByteArrayOutputStream bao = new ByteArrayOutputStream();
		try {
			int readBytes;
			int totalRead = 0;
			// A zero length allocates an empty buffer, reads nothing and returns an empty string.
			int lengthByte = input.readInt();
			byte[] inputBytes = new byte[lengthByte];
			do {
				readBytes = input.read(inputBytes, 0, inputBytes.length);
				// A reply that ends before its announced length is a broken reply.
				if (readBytes < 0)
					throw new EOFException();
				bao.write(inputBytes, 0, readBytes);
			} while ((totalRead += readBytes) < lengthByte);
			bao.flush();
			return bao.toString();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			// Runs after both success and failure, so the socket is closed after every reply
			// attempt.
			disconnect();
		}
		return receiveFailed;
	}
}
