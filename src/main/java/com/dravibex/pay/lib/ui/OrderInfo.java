/*
 * Holds the order's price, quantity, total and description as shared static values.
 */
package com.dravibex.pay.lib.ui;

public final class OrderInfo {
    public static long price = 0;
    public static int quantity = 0;
    public static long totalAmount = 0;
    public static String description = "";
}
