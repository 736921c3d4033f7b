/*
 * Runs one request string through a fresh SocketClient on a background thread and passes any
 * non-empty reply text to the callback on the UI thread.
 */
package com.dravibex.pay.lib.net;

import android.app.Activity;
import android.os.AsyncTask;

import com.dravibex.pay.lib.IVTC;

public final class RequestTask extends AsyncTask<String, Integer, String> {
	private SocketClient client;
	private Activity activity;
	private IVTC callback;

	public RequestTask(IVTC callback, Activity activity) {
		this.activity = activity;
		this.callback = callback;
	}

	@Override
	protected final void onPreExecute() {
		// do nothing
	}

	@Override
	protected final void onPostExecute(String result) {
		// An empty reply, such as a zero-length frame, is dropped without calling the callback.
		if (result.equals(""))
			return;
		if (callback != null)
			callback.requestResult(-1, result);
	}

	@Override
	protected final String doInBackground(String... params) {
		client = new SocketClient(activity);
		return client.sendRequest(params[0]);
	}
}
