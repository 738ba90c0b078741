/*
 * Holds one comment entry as flat boxed fields. It keeps identifiers for product, user, sub-order
 * item and supply, the comment text, three star values, a degree, a status, two forms of the
 * creation time, and display fields such as picture and nickname. Each getter and setter stores or
 * returns its field unchanged and does no validation. Fields are package-private and start as
 * null.
 */
package com.cytalia.myo2o.entity.goods.comments;

public class list{
	
	/**
	 * Holds raw text; nothing here parses or checks that it is well-formed JSON.
	 */
	String attributeJson;
	/**
	 * No range is enforced, and the value reads as null until it is set.
	 */
	Integer commentDegree;
	/**
	 * creatTime and creatTimeString are stored independently, so setting one leaves the other
	 * unchanged and callers must keep them in step.
	 */
	Long creatTime;
	String creatTimeString;
	String fullName;
	Integer num;
	String pic;
	Double price;
	/**
	 * These identifiers are Long, but subOrderid is a String, so it cannot be compared with
	 * subOrderItemId without conversion.
	 */
	Long productId;
	Long replayId;
	/**
	 * star1 to star3 accept any Double, including negatives and NaN, because their setters do no
	 * checks.
	 */
	Double star1;
	Double star2;
	Double star3;
	Integer status;
	Long subOrderItemId;
	String subOrderid;
	Long supplyid;
	String text;
	Long userId;
	String userNickName;
	
	public String getAttributeJson() {
		return attributeJson;
	}

	public Integer getCommentDegree() {
		return commentDegree;
	}

	public Long getCreatTime() {
		return creatTime;
	}

	public String getCreatTimeString() {
		return creatTimeString;
	}

	public String getFullName() {
		return fullName;
	}

	public Integer getNum() {
		return num;
	}

	public String getPic() {
		return pic;
	}

	public Double getPrice() {
		return price;
	}

	public Long getProductId() {
		return productId;
	}

	public Long getReplayId() {
		return replayId;
	}

	public Double getStar1() {
		return star1;
	}

	public Double getStar2() {
		return star2;
	}

	public Double getStar3() {
		return star3;
	}

	public Integer getStatus() {
		return status;
	}

	public Long getSubOrderItemId() {
		return subOrderItemId;
	}

	public String getSubOrderid() {
		return subOrderid;
	}

	public Long getSupplyid() {
		return supplyid;
	}

	public String getText() {
		return text;
	}

	public Long getUserId() {
		return userId;
	}

	public String getUserNickName() {
		return userNickName;
	}

	public void setAttributeJson(String attributeJson) {
		this.attributeJson = attributeJson;
	}

	public void setCommentDegree(Integer commentDegree) {
		this.commentDegree = commentDegree;
	}

	public void setCreatTime(Long creatTime) {
		this.creatTime = creatTime;
	}

	public void setCreatTimeString(String creatTimeString) {
		this.creatTimeString = creatTimeString;
	}

	public void setFullName(String fullName) {
		this.fullName = fullName;
	}

	public void setNum(Integer num) {
		this.num = num;
	}

	public void setPic(String pic) {
		this.pic = pic;
	}

	public void setPrice(Double price) {
		this.price = price;
	}

	public void setProductId(Long productId) {
		this.productId = productId;
	}

	public void setReplayId(Long replayId) {
		this.replayId = replayId;
	}

	public void setStar1(Double star1) {
		this.star1 = star1;
	}

	public void setStar2(Double star2) {
		this.star2 = star2;
	}

	public void setStar3(Double star3) {
		this.star3 = star3;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}

	public void setSubOrderItemId(Long subOrderItemId) {
		this.subOrderItemId = subOrderItemId;
	}

	public void setSubOrderid(String subOrderid) {
		this.subOrderid = subOrderid;
	}

	public void setSupplyid(Long supplyid) {
		this.supplyid = supplyid;
	}

	public void setText(String text) {
		this.text = text;
	}

	public void setUserId(Long userId) {
		this.userId = userId;
	}

	public void setUserNickName(String userNickName) {
		this.userNickName = userNickName;
	}

}
