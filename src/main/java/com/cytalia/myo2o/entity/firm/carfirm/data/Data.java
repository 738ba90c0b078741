/*
 * Carries the payload of the confirm-order cart response: per-supplier Cart lists, shipping
 * addresses, invoice entries, and the balance, company ticket and point values. Every field is
 * reached only through accessors, and the class has just the implicit no-argument constructor. So
 * the lists start null and the numbers start at zero until a setter runs.
 */
package com.cytalia.myo2o.entity.firm.carfirm.data;

import com.cytalia.myo2o.entity.firm.ShippingAddressList;
import com.cytalia.myo2o.entity.firm.carfirm.data.cart.Cart;

import java.io.Serializable;
import java.util.List;

/**
 * 
 * 确认订单购物车rs data数据
 *
 */
public class Data implements Serializable {

	private static final long serialVersionUID = 1L;
	
	/**
	 * balance is an int while companyTicket and point are doubles, so a fractional balance cannot
	 * be held here.
	 */
	private int balance;

	private List<Cart> cart;

	/**
	 * This is a boxed Boolean, so it can stay null. Unboxing the getter's result into a boolean
	 * then throws NullPointerException.
	 */
	private Boolean collectingPointAddress;

	private double companyTicket;

	private List<String> invoiceList;

	private double point;

	private List<ShippingAddressList> shippingAddressList;

	public int getBalance() {
		return balance;
	}

	public List<Cart> getCart() {
		return cart;
	}

	public Boolean getCollectingPointAddress() {
		return collectingPointAddress;
	}

	public double getCompanyTicket() {
		return companyTicket;
	}

	public List<String> getInvoiceList() {
		return invoiceList;
	}

	public double getPoint() {
		return point;
	}

	public List<ShippingAddressList> getShippingAddressList() {
		return shippingAddressList;
	}

	public void setBalance(int balance) {
		this.balance = balance;
	}

	public void setCart(List<Cart> cart) {
		this.cart = cart;
	}

	public void setCollectingPointAddress(Boolean collectingPointAddress) {
		this.collectingPointAddress = collectingPointAddress;
	}

	public void setCompanyTicket(double companyTicket) {
		this.companyTicket = companyTicket;
	}

	public void setInvoiceList(List<String> invoiceList) {
		this.invoiceList = invoiceList;
	}

	public void setPoint(double point) {
		this.point = point;
	}

	public void setShippingAddressList(List<ShippingAddressList> shippingAddressList) {
		this.shippingAddressList = shippingAddressList;
	}

}
