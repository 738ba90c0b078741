/*
 * Cart payload inside ShoppingCarEntity: holds a checkRet string next to the list of per-supplier
 * Cart groups.
 */
package com.cytalia.myo2o.entity.shoppingcar.data;

import com.cytalia.myo2o.entity.shoppingcar.data.cart.Cart;

import java.io.Serializable;
import java.util.List;

/****
 * 我的购物车 订单数据 结果
 *
 */
public class Data implements Serializable{
	private static final long serialVersionUID = 1L;
	private String checkRet;
	private List<Cart> cart;//按供应商分组的购物车列表

	public Data() {
		super();
	}

	/**
	 * The list is stored by reference, not copied, so later changes to the caller's list show up
	 * through getCart.
	 */
	public Data(String checkRet,List<Cart> cart) {
		super();
		this.checkRet = checkRet;
		this.cart = cart;
	}
	public List<Cart> getCart() {
		return cart;
	}
	public String getCheckRet() {
		return checkRet;
	}
	public void setCart(List<Cart> cart) {
		this.cart = cart;
	}
	public void setCheckRet(String checkRet) {
		this.checkRet = checkRet;
	}
	@Override
	public String toString() {
		return "Data [checkRet=" + checkRet + ", cart=" + cart
				+ "]";
	}
	

}
