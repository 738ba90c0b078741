/*
 * Gathers what a response carries under its data key: cart items, invoice strings, shipping
 * addresses and several amounts. FirmEntity holds one of these, and each ShippingAddressList entry
 * sits in the address list. Lists are stored and returned by reference, so a caller that edits a
 * returned list changes this object too.
 */
package com.cytalia.myo2o.entity.firm;

import com.cytalia.myo2o.entity.shoppingcar.data.cart.allItems.AllItems;

import java.io.Serializable;
import java.util.List;

public class Data implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * Elements are the AllItems type from the shopping cart package, so a change there alters what
     * this cart holds.
     */
    private List<AllItems> cart;
    private List<String> invoiceList;
    private List<ShippingAddressList> shippingAddressList;
    /**
     * point is a double while balance is an int.
     */
    private double point;
    private int balance;
    /**
     * Boxed, unlike point and balance, so it can be null; unboxing it into a double while null
     * throws NullPointerException.
     */
    private Double companyTicket;
    /**
     * Boxed Boolean with three states: true, false or null; reading it as a plain boolean when
     * null throws NullPointerException.
     */
    private Boolean collectingPointAddress;

    public Data() {
    }

    /**
     * Keeps the given lists themselves rather than copies.
     */
    public Data(List<AllItems> cart, List<String> invoiceList, List<ShippingAddressList> shippingAddressList, double point, int balance, Double companyTicket, Boolean collectingPointAddress) {
        this.cart = cart;
        this.invoiceList = invoiceList;
        this.shippingAddressList = shippingAddressList;
        this.point = point;
        this.balance = balance;
        this.companyTicket = companyTicket;
        this.collectingPointAddress = collectingPointAddress;
    }

    public int getBalance() {
        return balance;
    }

    /**
     * Returns the stored list, or null when none was set.
     */
    public List<AllItems> getCart() {
        return cart;
    }

    public Boolean getCollectingPointAddress() {
        return collectingPointAddress;
    }

    public Double getCompanyTicket() {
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

    public void setCart(List<AllItems> cart) {
        this.cart = cart;
    }

    public void setCollectingPointAddress(Boolean collectingPointAddress) {
        this.collectingPointAddress = collectingPointAddress;
    }

    public void setCompanyTicket(Double companyTicket) {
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

    @Override
    public String toString() {
        return "Data [cart=" + cart + ", invoiceList=" + invoiceList
                + ", shippingAddressList=" + shippingAddressList + ", point="
                + point + ", balance=" + balance + ", companyTicket="
                + companyTicket + ", collectingPointAddress="
                + collectingPointAddress + "]";
    }

}
