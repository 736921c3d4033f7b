/*
 * Static helpers for case-insensitive whole-string pattern checks, a character shift, dot-grouped
 * amount formatting and hiding the soft keyboard. attachHideKeyboardOnTouch installs
 * HideKeyboardTouchListener, which calls back into hideKeyboard on every touch.
 */
package com.dravibex.pay.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.text.NumberFormat;
import java.util.Locale;
import java.util.regex.Pattern;

public final class AppUtils
{
  public static String defaultKey = "LLRILKNILTRILNO";

  public static boolean matchesRegex(String value, String regex)
  {
	  // The pattern is compiled on every call. matches() requires the whole value to match, not
	  // just part of it. An invalid regex throws PatternSyntaxException.
	  Pattern pattern = Pattern.compile(regex, Pattern.CASE_INSENSITIVE);
	  boolean matches = pattern.matcher(value).matches();
	  return matches;
  }

  public static String decodeShifted(String text, int unused)
  {
    String str="";
    char[] chars = text.toCharArray();
    for (int i = 0; i < chars.length; i++)
    {
      // Each char is lowered by 27, for example 'a' (97) becomes 'F' (70).
      chars[i]=(char) (chars[i] - 27);
      str=str+chars[i];
    }
    return str;
  }

  public static String formatAmountWithLabel(long amount, String label)
  {
	 NumberFormat numberFormat = NumberFormat.getIntegerInstance(Locale.US);
	 String formatted = numberFormat.format(amount);
	 // Locale.US groups thousands with commas, which are swapped for dots. 1234567 becomes
	 // "1.234.567", and with label "x" the result is "1.234.567 (x)".
	 String withDots = formatted.replace(",", ".");
	 String result= withDots + " (" + label + ")";
	 return result;
 }

 public static String formatAmount(long amount)
 {
	 NumberFormat numberFormat = NumberFormat.getIntegerInstance(Locale.US);
	 String formatted = numberFormat.format(amount);
	 String withDots = formatted.replace(",", ".");
	 return withDots;
 }

  public static void attachHideKeyboardOnTouch(Activity activity, View view)
  {
	  if (view == null) return;
	  HideKeyboardTouchListener listener = new HideKeyboardTouchListener(activity);
	  view.setOnTouchListener(listener);
  }
  
  public static void hideKeyboard(Activity activity) {
		try {
			InputMethodManager inputManager = (InputMethodManager) activity
					.getSystemService(Context.INPUT_METHOD_SERVICE);
			// With no focused view, getCurrentFocus returns null. The resulting exception is
			// caught and printed, and the keyboard is left as it is.
			inputManager.hideSoftInputFromWindow(activity.getCurrentFocus()
					.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
