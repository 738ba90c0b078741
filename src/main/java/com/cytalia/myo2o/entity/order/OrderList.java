/*
 * Holds one order as shown in an order list: delivery contact fields, times, status and reminder
 * counters, price totals, express details and the list of SubOrderItems in the order. The full
 * constructor sets every field except commentStatus and userExetendCount, which stay null unless
 * their setters run. toString prints the fields the constructor sets, and each sub-order item
 * appears through its own toString.
 */
package com.cytalia.myo2o.entity.order;

import java.io.Serializable;
import java.util.List;

public class OrderList implements Serializable {
	/**
	 * An explicit serialVersionUID keeps serialized copies readable across builds while the fields
	 * stay compatible; changing the number makes older copies unreadable.
	 */
	private static final long serialVersionUID = -2854894320187700424L;

	private String address;
	/**
	 * Boxed Integer, so an unknown comment status is null rather than 0, and unboxing it into an
	 * int throws NullPointerException.
	 */
	private Integer commentStatus;// 是否评论
	/**
	 * createTimeString and createTime are set independently; nothing here derives one from the
	 * other, so they can disagree.
	 */
	private String createTimeString;
	private boolean canUrgedDelivery;
	/**
	 * Primitive long, so an unset time reads as 0, not null, and cannot be told apart from a
	 * stored zero.
	 */
	private long createTime;
	private boolean deleteFlag;
	private long lasttakeTime;
	private int monthtotal; // 账单月份
	private String name;
	private String note;
	/**
	 * orderId is a long while subOrderId is a String, so the two identifiers cannot be swapped for
	 * each other without conversion.
	 */
	private long orderId;
	private String phone;
	/**
	 * realPrice and the three totals are doubles kept as given; nothing in this class adds them up
	 * or checks that they agree, and binary floating point shows rounding in sums such as 0.1 +
	 * 0.2.
	 */
	private double realPrice;
	/**
	 * A bare int with no named constants in this class; it reads 0 when unset.
	 */
	private int status;
	private String subOrderId;
	/**
	 * Stored and returned by reference; toString prints a null list as null and an empty standard
	 * list as [].
	 */
	private List<SubOrderItems> subOrderItems;
	private long supplierId;
	private String supplierName;
	private double totalAdjustment;
	private double totalProduct;
	private double totalShipping;
	/**
	 * urgeNumber and canUrgedDelivery are independent fields; setting one does not change the
	 * other.
	 */
	private int urgeNumber;
	private String expressNo;// 物流编号
	private String expressType;// 物流提供商
	/**
	 * Like commentStatus, the full constructor does not take it and toString leaves it out.
	 */
	private Integer userExetendCount;// 用户拓展次数

	/**
	 * Leaves primitives at 0 or false and object fields at null, so the setters can fill them.
	 */
	public OrderList() {
		super();
	}

	/**
	 * Takes twenty-three values in field order, without commentStatus and userExetendCount; many
	 * neighbouring parameters share a type, such as the three doubles totalAdjustment,
	 * totalProduct and totalShipping, so swapping two of them still compiles.
	 */
	public OrderList(String address, String createTimeString, boolean canUrgedDelivery, long createTime,
			boolean deleteFlag, long lasttakeTime, int monthtotal, String name, String note, long orderId, String phone,
			double realPrice, int status, String subOrderId, List<SubOrderItems> subOrderItems, long supplierId,
			String supplierName, double totalAdjustment, double totalProduct, double totalShipping, int urgeNumber,
			String expressNo, String expressType) {
		super();
		this.address = address;
		this.createTimeString = createTimeString;
		this.canUrgedDelivery = canUrgedDelivery;
		this.createTime = createTime;
		this.deleteFlag = deleteFlag;
		this.lasttakeTime = lasttakeTime;
		this.monthtotal = monthtotal;
		this.name = name;
		this.note = note;
		this.orderId = orderId;
		this.phone = phone;
		this.realPrice = realPrice;
		this.status = status;
		this.subOrderId = subOrderId;
		this.subOrderItems = subOrderItems;
		this.supplierId = supplierId;
		this.supplierName = supplierName;
		this.totalAdjustment = totalAdjustment;
		this.totalProduct = totalProduct;
		this.totalShipping = totalShipping;
		this.urgeNumber = urgeNumber;
		this.expressNo = expressNo;
		this.expressType = expressType;
	}

	public String getAddress() {
		return this.address;
	}

	public Integer getCommentStatus() {
		return this.commentStatus;
	}

	public long getCreateTime() {
		return this.createTime;
	}

	public String getCreateTimeString() {
		return this.createTimeString;
	}

	public String getExpressNo() {
		return this.expressNo;
	}

	public String getExpressType() {
		return this.expressType;
	}

	public long getLasttakeTime() {
		return this.lasttakeTime;
	}

	public int getMonthtotal() {
		return this.monthtotal;
	}

	public String getName() {
		return this.name;
	}

	public String getNote() {
		return this.note;
	}

	public long getOrderId() {
		return this.orderId;
	}

	public String getPhone() {
		return this.phone;
	}

	public double getRealPrice() {
		return this.realPrice;
	}

	public int getStatus() {
		return this.status;
	}

	public String getSubOrderId() {
		return this.subOrderId;
	}

	public List<SubOrderItems> getSubOrderItems() {
		return this.subOrderItems;
	}

	public long getSupplierId() {
		return this.supplierId;
	}

	public String getSupplierName() {
		return this.supplierName;
	}

	public double getTotalAdjustment() {
		return this.totalAdjustment;
	}

	public double getTotalProduct() {
		return this.totalProduct;
	}

	public double getTotalShipping() {
		return this.totalShipping;
	}

	public int getUrgeNumber() {
		return this.urgeNumber;
	}

	public Integer getUserExetendCount() {
		return this.userExetendCount;
	}

	public boolean isCanUrgedDelivery() {
		return this.canUrgedDelivery;
	}

	public boolean isDeleteFlag() {
		return this.deleteFlag;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setCanUrgedDelivery(boolean canUrgedDelivery) {
		this.canUrgedDelivery = canUrgedDelivery;
	}

	public void setCommentStatus(Integer commentStatus) {
		this.commentStatus = commentStatus;
	}

	public void setCreateTime(long createTime) {
		this.createTime = createTime;
	}

	public void setCreateTimeString(String createTimeString) {
		this.createTimeString = createTimeString;
	}

	public void setDeleteFlag(boolean deleteFlag) {
		this.deleteFlag = deleteFlag;
	}

	public void setExpressNo(String expressNo) {
		this.expressNo = expressNo;
	}

	public void setExpressType(String expressType) {
		this.expressType = expressType;
	}

	public void setLasttakeTime(long lasttakeTime) {
		this.lasttakeTime = lasttakeTime;
	}

	public void setMonthtotal(int monthtotal) {
		this.monthtotal = monthtotal;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setNote(String note) {
		this.note = note;
	}

	public void setOrderId(long orderId) {
		this.orderId = orderId;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setRealPrice(double realPrice) {
		this.realPrice = realPrice;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setSubOrderId(String subOrderId) {
		this.subOrderId = subOrderId;
	}

	public void setSubOrderItems(List<SubOrderItems> subOrderItems) {
		this.subOrderItems = subOrderItems;
	}

	public void setSupplierId(long supplierId) {
		this.supplierId = supplierId;
	}

	public void setSupplierName(String supplierName) {
		this.supplierName = supplierName;
	}

	public void setTotalAdjustment(double totalAdjustment) {
		this.totalAdjustment = totalAdjustment;
	}

	public void setTotalProduct(double totalProduct) {
		this.totalProduct = totalProduct;
	}

	public void setTotalShipping(double totalShipping) {
		this.totalShipping = totalShipping;
	}

	public void setUrgeNumber(int urgeNumber) {
		this.urgeNumber = urgeNumber;
	}

	public void setUserExetendCount(Integer userExetendCount) {
		this.userExetendCount = userExetendCount;
	}

	@Override
	public String toString() {
		// Leaves out commentStatus and userExetendCount; phone, address and name are printed as
		// stored.
		return "OrderList [address=" + this.address + ", createTimeString=" + this.createTimeString
				+ ", canUrgedDelivery=" + this.canUrgedDelivery + ", createTime=" + this.createTime + ", deleteFlag="
				+ this.deleteFlag + ", lasttakeTime=" + this.lasttakeTime + ", monthtotal=" + this.monthtotal
				+ ", name=" + this.name + ", note=" + this.note + ", orderId=" + this.orderId + ", phone=" + this.phone
				+ ", realPrice=" + this.realPrice + ", status=" + this.status + ", subOrderId=" + this.subOrderId
				+ ", subOrderItems=" + this.subOrderItems + ", supplierId=" + this.supplierId + ", supplierName="
				+ this.supplierName + ", totalAdjustment=" + this.totalAdjustment + ", totalProduct=" + this.totalProduct
				+ ", totalShipping=" + this.totalShipping + ", urgeNumber=" + this.urgeNumber + ", expressNo="
				+ this.expressNo + ", expressType=" + this.expressType + "]";
	}

}
