/*
 * One supplier's group within the cart: supplier name and id, that supplier's AllItems list, and
 * edit and select flags. The flags are plain fields, and nothing here changes the items' own edit
 * and select flags when the group's flags change, so callers must keep them in step.
 */
package com.cytalia.myo2o.entity.shoppingcar.data.cart;

import com.cytalia.myo2o.entity.shoppingcar.data.cart.allItems.AllItems;

import java.io.Serializable;
import java.util.List;

/****
 * 我的购物车 订单供应商
 *
 */
public class Cart implements Serializable{
	private static final long serialVersionUID = 1L;
	private String supplierName;//供应商名称
	private long supplierId;//供应商id
	private List<AllItems> cartItemList;//购物车商品列表
	private boolean edit;//编辑状态
	private boolean select;//选择状态
	
	public Cart() {
		super();
	}

	/**
	 * Arguments are taken by position; edit comes before select, and both are booleans, so
	 * swapping them still compiles.
	 */
	public Cart(String supplierName,long supplierId,List<AllItems> cartItemList,boolean edit,boolean select) {
		super();
		this.supplierName = supplierName;
		this.supplierId = supplierId;
		this.cartItemList = cartItemList;
		this.edit = edit;
		this.select = select;
	}
	public List<AllItems> getCartItemList() {
		return cartItemList;
	}
	public long getSupplierId() {
		return supplierId;
	}
	public String getSupplierName() {
		return supplierName;
	}
	public boolean isEdit() {
		return edit;
	}
	public boolean isSelect() {
		return select;
	}
	public void setCartItemList(List<AllItems> cartItemList) {
		this.cartItemList = cartItemList;
	}
	public void setEdit(boolean edit) {
		this.edit = edit;
	}
	public void setSelect(boolean select) {
		this.select = select;
	}
	public void setSupplierId(long supplierId) {
		this.supplierId = supplierId;
	}
	public void setSupplierName(String supplierName) {
		this.supplierName = supplierName;
	}

	@Override
	public String toString() {
		// Prints cartItemList through each AllItems toString, so the output grows with the item
		// count.
		return "Cart [supplierName=" + supplierName + ", supplierId="
				+ supplierId + ", cartItemList=" + cartItemList + ", edit="
				+ edit + ", select=" + select + "]";
	}
	
	
}
