/*
 * Serializable result wrapper that pairs a stock and a price with a nested Data payload, a message
 * and a success flag. Each property is a plain getter and setter over its own field, with no
 * checks.
 */
package com.cytalia.myo2o.entity.goods.selectgoods;

import java.io.Serializable;

public class SelectGoodsAttrEntity implements Serializable {
	private Double stock;
	private Double showPrice;

	/**
	 * @return the stock
	 */
	public Double getStock() {
		return stock;
	}

	/**
	 * @return the showPrice
	 */
	public Double getShowPrice() {
		return showPrice;
	}

	/**
	 * @param stock
	 *            the stock to set
	 */
	public void setStock(Double stock) {
		this.stock = stock;
	}

	/**
	 * @param showPrice
	 *            the showPrice to set
	 */
	public void setShowPrice(Double showPrice) {
		this.showPrice = showPrice;
	}

	
		public Data getData() {
			return data;
		}

		public void setSuccess(Boolean success) {
			this.success = success;
		}
		
		private static final long serialVersionUID = -1117278746578584658L;
		private Data data;
		private String msg;
		/**
		 * Boxed Boolean, so success reads as null rather than false until setSuccess is called.
		 */
		private Boolean success;
		
		public String getMsg() {
			return msg;
		}
		public void setMsg(String msg) {
			this.msg = msg;
		}
		public Boolean getSuccess() {
			return success;
		}
		public void setData(Data data) {
			this.data = data;
		}


	
     

}
