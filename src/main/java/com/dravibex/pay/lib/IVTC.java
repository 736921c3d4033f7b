/*
 * Callback through which payment screens report a status code and message.
 */
package com.dravibex.pay.lib;

public interface IVTC {
	public abstract void requestResult (int status, String data);
}
