package com.dravibex.pay;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.dravibex.pay.dialog.MessageDialogView;
import com.dravibex.pay.lib.net.SocketClient;

import org.json.JSONObject;
import org.junit.Test;

public class SocketClientTest extends ScreenHarness {

	@Test
	public void sendsAndReadsOneFramePerRequest() throws Exception {
		open(20000);
		String request = MessageDialogView.createOrderJson(1, "Sample Shop", "sample-key", "Sample Shop", 9000L, "Vé xem phim");
		JSONObject reply = new JSONObject(new SocketClient(screen).sendRequest(request));
		assertEquals(1, reply.getInt("ResponseCode"));
		assertEquals(9000, reply.getLong("RealAmount"));
	}

	@Test
	public void reportsEachFailureAsItsString() throws Exception {
		open(20000);
		System.setProperty("com.dravibex.pay.host", "gateway.invalid");
		try {
			assertEquals("nullConnect", new SocketClient(screen).sendRequest("{}"));
		} finally {
			System.setProperty("com.dravibex.pay.host", "localhost");
		}
		gateway.stop();
		assertEquals("nullData", new SocketClient(screen).sendRequest("{}"));
		for (NetworkInfo network : ((ConnectivityManager) screen.getSystemService(Context.CONNECTIVITY_SERVICE)).getAllNetworkInfo())
			shadowOf(network).setConnectionStatus(NetworkInfo.State.DISCONNECTED);
		assertEquals("nullIntenet", new SocketClient(screen).sendRequest("{}"));
	}
}
