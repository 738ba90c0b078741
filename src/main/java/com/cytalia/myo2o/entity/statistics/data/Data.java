/*
 * Aggregate payload for the user's info page: order and collection counts, profile name and
 * avatar, employee type, friend data, money-like totals (company ticket, balance, point), company
 * name, and a nested ApplyResult. It ties together the other types in this package: a list of
 * FriendList entries, one UserFriend and one ApplyResult. Every field is stored as given by the
 * nineteen-argument constructor or a setter, and none is computed from another.
 */
package com.cytalia.myo2o.entity.statistics.data;

import java.io.Serializable;
import java.util.List;

/****
 * 我的信息 实体 数量 列表内地 Data
 *
 */
public class Data implements Serializable{
	private static final long serialVersionUID = 1L;
	
	/**
	 * The counts are Strings, not numbers, so arithmetic or comparison needs Integer.parseInt
	 * first, which throws NumberFormatException on null or non-numeric text.
	 */
	private String wishlistCount;//心愿清单数量
	private String notReceivingCount;//待收货数量
	private String shopCollectCount;//店铺收藏数量
	private String unfilledCount;//订单待处理数量
	private String nonPaymentCount;//待付款数量
	private String unvaluedCount;//订单待评价数量
	private String refundCount;//退款单数量
	private String nickName;//昵称
	private String avatar;//头像
	/**
	 * A bare int that no code here interprets; it is stored and printed as is, and is 0 after the
	 * no-argument constructor.
	 */
	private int employeeType;

	/**
	 * A separate count that is not read from friendList.size(). Setting the list does not update
	 * it, so the two can differ, for example 3 here with an empty list.
	 */
	private int friendApplySize;
	/**
	 * Stored by reference and null after the no-argument constructor, so callers that iterate it
	 * must check for null first.
	 */
	private List<FriendList> friendList;//好友列表
	
	private UserFriend userFriend;//用户好友
	/**
	 * A stand-alone name that is not taken from userFriend's nickname, so the two may hold
	 * different values.
	 */
	private String friendName;
	/**
	 * A primitive double that defaults to 0.0, whereas AllItems uses a nullable Double for
	 * companyTicket, so here a missing value cannot be told apart from zero.
	 */
	private double companyTicket;//公司抵用券
	private double balance;//用户余额
	/**
	 * A double, so fractional points are kept; like balance it is binary floating point, so adding
	 * 0.1 ten times gives 0.9999999999999999.
	 */
	private double point;//积分
	private String companyName;//公司名称
	
	private ApplyResult applyResult;//申请结果

	public Data() {
		super();
	}
	
	/**
	 * Nine String parameters come first in a row (seven counts, then nickName and avatar), so
	 * swapping two of them compiles and only shows up as wrong data. Likewise companyTicket,
	 * balance and point are three adjacent doubles.
	 */
	public Data(String wishlistCount,String notReceivingCount,String shopCollectCount,String unfilledCount,String nonPaymentCount,
			String unvaluedCount,String refundCount,String nickName,String avatar,int employeeType,
			int friendApplySize,List<FriendList> friendList,UserFriend userFriend,String friendName,
			double companyTicket,double balance,double point,String companyName,ApplyResult applyResult) {
		super();
		this.wishlistCount = wishlistCount;
		this.notReceivingCount = notReceivingCount;
		this.shopCollectCount = shopCollectCount;
		this.unfilledCount = unfilledCount;
		this.nonPaymentCount = nonPaymentCount;
		this.unvaluedCount = unvaluedCount;
		this.refundCount = refundCount;
		this.nickName = nickName;
		this.avatar = avatar;
		this.employeeType = employeeType;
		this.friendApplySize = friendApplySize;
		this.friendList = friendList;
		this.userFriend = userFriend;
		this.friendName = friendName;
		this.companyTicket = companyTicket;
		this.balance = balance;
		this.point = point;
		this.companyName = companyName;
		this.applyResult = applyResult;
	}

	public ApplyResult getApplyResult() {
		return applyResult;
	}

	public String getAvatar() {
		return avatar;
	}

	public double getBalance() {
		return balance;
	}

	public String getCompanyName() {
		return companyName;
	}

	public double getCompanyTicket() {
		return companyTicket;
	}

	public int getEmployeeType() {
		return employeeType;
	}

	public int getFriendApplySize() {
		return friendApplySize;
	}

	public List<FriendList> getFriendList() {
		return friendList;
	}

	public String getFriendName() {
		return friendName;
	}

	public String getNickName() {
		return nickName;
	}

	public String getNonPaymentCount() {
		return nonPaymentCount;
	}

	public String getNotReceivingCount() {
		return notReceivingCount;
	}

	public double getPoint() {
		return point;
	}

	public String getRefundCount() {
		return refundCount;
	}

	public String getShopCollectCount() {
		return shopCollectCount;
	}

	public String getUnfilledCount() {
		return unfilledCount;
	}

	public String getUnvaluedCount() {
		return unvaluedCount;
	}

	public UserFriend getUserFriend() {
		return userFriend;
	}

	public String getWishlistCount() {
		return wishlistCount;
	}

	public void setApplyResult(ApplyResult applyResult) {
		this.applyResult = applyResult;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public void setBalance(double balance) {
		this.balance = balance;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	public void setCompanyTicket(double companyTicket) {
		this.companyTicket = companyTicket;
	}

	public void setEmployeeType(int employeeType) {
		this.employeeType = employeeType;
	}

	public void setFriendApplySize(int friendApplySize) {
		this.friendApplySize = friendApplySize;
	}

	public void setFriendList(List<FriendList> friendList) {
		this.friendList = friendList;
	}

	public void setFriendName(String friendName) {
		this.friendName = friendName;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public void setNonPaymentCount(String nonPaymentCount) {
		this.nonPaymentCount = nonPaymentCount;
	}

	public void setNotReceivingCount(String notReceivingCount) {
		this.notReceivingCount = notReceivingCount;
	}

	public void setPoint(double point) {
		this.point = point;
	}

	public void setRefundCount(String refundCount) {
		this.refundCount = refundCount;
	}

	public void setShopCollectCount(String shopCollectCount) {
		this.shopCollectCount = shopCollectCount;
	}

	public void setUnfilledCount(String unfilledCount) {
		this.unfilledCount = unfilledCount;
	}

	public void setUnvaluedCount(String unvaluedCount) {
		this.unvaluedCount = unvaluedCount;
	}

	public void setUserFriend(UserFriend userFriend) {
		this.userFriend = userFriend;
	}

	public void setWishlistCount(String wishlistCount) {
		this.wishlistCount = wishlistCount;
	}

	@Override
	public String toString() {
		// Nested objects print through their own toString, so the friendList part grows with the
		// number of friends.
		return "Data [wishlistCount=" + wishlistCount + ", notReceivingCount=" + notReceivingCount
				+ ", shopCollectCount=" + shopCollectCount + ", unfilledCount=" + unfilledCount + ", nonPaymentCount="
				+ nonPaymentCount + ", unvaluedCount=" + unvaluedCount + ", refundCount=" + refundCount + ", nickName="
				+ nickName + ", avatar=" + avatar + ", employeeType=" + employeeType + ", friendApplySize="
				+ friendApplySize + ", friendList=" + friendList + ", userFriend=" + userFriend + ", friendName="
				+ friendName + ", companyTicket=" + companyTicket + ", balance=" + balance + ", point=" + point
				+ ", companyName=" + companyName + ", applyResult=" + applyResult + "]";
	}

	
}
