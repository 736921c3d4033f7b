package com.dravibex.pay.common;

/**
 * Holds one product line of a payment: description, unit price and quantity. No setter checks its
 * input, so null, zero or negative values are stored as given.
 */
public class VTCPayInfoPayment {
	/**
	 * description - default = null - mô tả sản phẩm
	 */
	private String description;
	/**
	 * price - default = 0 - giá của mỗi đơn vị sản phẩm
	 */
	private long price = 0;
	/**
	 * quantity - default = 0 - số lượng sản phẩm
	 */
	private int quantity = 0;

	/**
	 * @return description
	 */
	public final String getDescription() {
		return description;
	}

	/**
	 * @param description
	 * 
	 * @description : Mô tả sản phẩm
	 */
	public void setDescription(String description) {
		this.description = description;
	}

	/**
	 * @return price
	 */
	public final long getPrice() {
		return price;
	}

	/**
	 * @param price
	 * 
	 * @description : giá của mỗi đơn vị sản phẩm
	 */
	public void setPrice(long price) {
		this.price = price;
	}

	/**
	 * @return quantity
	 */
	public final int getQuantity() {
		return quantity;
	}

	/**
	 * @param quantity
	 * 
	 * @description : Số lượng sản phẩm
	 */
	public void setQuantity(int quantity) {
		this.quantity = quantity;
	}

}
