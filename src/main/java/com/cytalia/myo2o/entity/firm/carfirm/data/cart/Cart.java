/*
 * Groups the confirm-order items of one supplier: its id and name, its list of AllItems from the
 * shopping-car entities, and the edit and select flags. An instance is filled either by the
 * five-argument constructor or by setters after the no-argument one.
 */
package com.cytalia.myo2o.entity.firm.carfirm.data.cart;

import com.cytalia.myo2o.entity.shoppingcar.data.cart.allItems.AllItems;

import java.io.Serializable;
import java.util.List;

/**
 * 
 * 确认订单小购物车
 *
 */
public class Cart implements Serializable {

	private static final long serialVersionUID = 1L;

	private List<AllItems> cartItemList;
	
	private boolean edit;//是否编辑，false不可 ， true可以
	
	private boolean select;//是否选择  false未选择  true选择
	
	private long supplierId;//商家id
		
	private String supplierName;//商家名称

	public Cart() {
		super();
	}
	
	/**
	 * Arguments come in the order name, id, items, edit, select, which differs from the field
	 * order, so positional call sites need care when this signature changes. The item list is kept
	 * as passed, not copied.
	 */
	public Cart(String supplierName,long supplierId,List<AllItems> cartItemList,boolean edit,boolean select) {
		this.supplierName=supplierName;
		this.supplierId=supplierId;
		this.cartItemList=cartItemList;
		this.edit=edit;
		this.select=select;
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
		// cartItemList is rendered through the list's own toString, which calls toString on each
		// AllItems element.
		return "Cart [supplierName=" + supplierName + ", supplierId=" + supplierId + ", cartItemList=" + cartItemList
				+ ", edit=" + edit + ", select=" + select + "]";
	}

	

}
