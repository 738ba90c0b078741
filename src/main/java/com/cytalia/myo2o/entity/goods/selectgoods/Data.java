package com.cytalia.myo2o.entity.goods.selectgoods;

import java.io.Serializable;
import java.util.List;

/**
 * Shares its simple name with the home package's Data, so code using both must fully qualify one
 * of them.
 */
public class Data implements Serializable {
	
	/**
	 * Elements are the lowercase image class of this package.
	 */
	List<image> image;
	Double showPrice;
	Integer stock;
	/**
	 * @return the image
	 */
	public List<image> getImage() {
		return image;
	}
	/**
	 * @return the showPrice
	 */
	public Double getShowPrice() {
		return showPrice;
	}
	/**
	 * @return the stock
	 */
	public Integer getStock() {
		return stock;
	}
	/**
	 * @param image the image to set
	 */
	public void setImage(List<image> image) {
		this.image = image;
	}
	/**
	 * @param showPrice the showPrice to set
	 */
	public void setShowPrice(Double showPrice) {
		this.showPrice = showPrice;
	}
	/**
	 * @param stock the stock to set
	 */
	public void setStock(Integer stock) {
		this.stock = stock;
	}

}
