/*
 * Runs SocketClient against the TLS gateway that the harness starts on the loopback port. One test
 * checks that a request gets its parsed reply; the others force each failure and check the fixed
 * string that sendRequest returns in place of a reply.
 */
package com.dravibex.pay;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.dravibex.pay.dialog.MessageDialogView;
import com.dravibex.pay.gateway.GatewayStub;
import com.dravibex.pay.lib.net.SocketClient;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;
import org.junit.Test;

public class SocketClientTest extends ScreenHarness {

	@Test
	public void sendsAndReadsOneFramePerRequest() throws Exception {
		open(20000);
		String request = MessageDialogView.createOrderJson(1, "Sample Shop", "sample-key", "Sample Shop", 9000L, "Vé xem phim");
		// For CreateOrder the gateway answers ResponseCode 1 and echoes the requested amount as
		// RealAmount, so 9000 in gives 9000 out.
		JSONObject reply = new JSONObject(new SocketClient(screen).sendRequest(request));
		assertEquals(1, reply.getInt("ResponseCode"));
		assertEquals(9000, reply.getLong("RealAmount"));
	}

	@Test
	public void reportsEachFailureAsItsString() throws Exception {
		open(20000);
		// A name under the reserved .invalid domain never resolves, and the finally restores
		// localhost so the calls below reach the loopback port again.
		System.setProperty("com.dravibex.pay.host", "gateway.invalid");
		try {
			assertEquals("nullConnect", new SocketClient(screen).sendRequest("{}"));
		} finally {
			System.setProperty("com.dravibex.pay.host", "localhost");
		}
		gateway.stop();
		assertEquals("nullData", new SocketClient(screen).sendRequest("{}"));
		// Every network is marked disconnected and nothing in this method restores that, so this
		// case has to come last.
		for (NetworkInfo network : ((ConnectivityManager) screen.getSystemService(Context.CONNECTIVITY_SERVICE)).getAllNetworkInfo())
			shadowOf(network).setConnectionStatus(NetworkInfo.State.DISCONNECTED);
		assertEquals("nullIntenet", new SocketClient(screen).sendRequest("{}"));
	}

	@Test
	public void aReplyCutShortIsABrokenReply() throws Exception {
		open(20000);
		gateway.stop();
		// The gateway is stopped first to free its fixed port. This peer then serves on that port
		// with the gateway's own certificate, so the client connects and trusts it as usual.
		try (ServerSocket server = GatewayStub.serverContext().getServerSocketFactory().createServerSocket(GatewayStub.PORT, 1, InetAddress.getLoopbackAddress())) {
			new Thread(() -> {
				try (Socket socket = server.accept()) {
					DataInputStream in = new DataInputStream(socket.getInputStream());
					in.readFully(new byte[in.readInt()]);
					DataOutputStream out = new DataOutputStream(socket.getOutputStream());
					// The peer announces a 10-byte body but sends only the 2 bytes of {} before
					// the socket closes, so the client's read meets end of stream partway through
					// the body.
					out.writeInt(10);
					out.write("{}".getBytes(StandardCharsets.UTF_8));
					out.flush();
				} catch (IOException e) {
					// the client sees the reply end
				}
			}).start();
			assertEquals("receiveData", new SocketClient(screen).sendRequest("{}"));
		}
	}
}
