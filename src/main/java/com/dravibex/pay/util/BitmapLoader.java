/*
 * Turns Base64 text, or a classpath resource under /com/dravibex/pay/lib/data/, into a
 * BitmapDrawable. Both paths wrap whatever bitmap they get, null included.
 */
package com.dravibex.pay.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.util.Base64;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;

public class BitmapLoader {
	
	public static BitmapDrawable decodeBase64Bitmap(String encoded)
	{
		Bitmap bitmap = null;
		// The text is decoded twice, once for the bytes and once for the length. If the image
		// can't be decoded, bitmap stays null and a drawable is still returned.
		bitmap = BitmapFactory.decodeByteArray(Base64.decode(encoded, Base64.DEFAULT), 0, Base64.decode(encoded, Base64.DEFAULT).length);
		BitmapDrawable drawable = new BitmapDrawable(bitmap);
		return drawable;
	}
	  
	public static BitmapDrawable loadBitmapFromResource(String fileName)
	{
		Bitmap bitmap = null;
		// try-with-resources closes the stream even when decoding fails.
		try (InputStream stream = BitmapLoader.class.getResourceAsStream("/com/dravibex/pay/lib/data/" + fileName)) {
			bitmap = BitmapFactory.decodeStream(stream);
		} catch (IOException e) {
			e.printStackTrace();
		}
		// The log tag tells success ("bitmap") apart from a failed decode ("bitmap1").
		if (bitmap != null)
			Log.d("bitmap", fileName);
		else
			Log.d("bitmap1", fileName);
		BitmapDrawable drawable = new BitmapDrawable(bitmap);
		return drawable;
	}
}
