/*
 * Groups the four lists that make up a member-price payload: root entries, skus and the two
 * welfare lists. Each list is set and read as a whole.
 */
package com.cytalia.myo2o.entity.memprice;

import java.io.Serializable;
import java.util.List;

public class data implements Serializable {
	private List<Root> root;
	private List<skus> skus;
	private List<welfare_focus_picture> welfare_focus_picture;
	private List<welfare_promotion> welfare_promotion;

	/**
	 * Getters return the stored list itself, so a caller that edits it changes this object; a list
	 * that was never set comes back as null rather than empty.
	 */
	public List<Root> getRoot() {
		return root;
	}

	public List<skus> getSkus() {
		return skus;
	}

	public List<welfare_focus_picture> getWelfare_focus_picture() {
		return welfare_focus_picture;
	}

	public List<welfare_promotion> getWelfare_promotion() {
		return welfare_promotion;
	}

	public void setRoot(List<Root> root) {
		this.root = root;
	}

	public void setSkus(List<skus> skus) {
		this.skus = skus;
	}

	public void setWelfare_focus_picture(List<welfare_focus_picture> welfare_focus_picture) {
		this.welfare_focus_picture = welfare_focus_picture;
	}

	public void setWelfare_promotion(List<welfare_promotion> welfare_promotion) {
		this.welfare_promotion = welfare_promotion;
	}

}
