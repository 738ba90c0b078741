package com.cytalia.myo2o.service;

import android.content.Context;
import android.os.Handler;

import com.cytalia.myo2o.api.AddAddressApi;
import com.cytalia.myo2o.api.AddToCartApi;
import com.cytalia.myo2o.api.AddressUpdateRequest;
import com.cytalia.myo2o.api.CalculateFreightApi;
import com.cytalia.myo2o.api.CancelOrderApi;
import com.cytalia.myo2o.api.ChangeFriendNickApi;
import com.cytalia.myo2o.api.ConfirmOrderApi;
import com.cytalia.myo2o.api.DeleteAddressApi;
import com.cytalia.myo2o.api.DeleteCartItemApi;
import com.cytalia.myo2o.api.DeleteFriendApi;
import com.cytalia.myo2o.api.DeleteOrderApi;
import com.cytalia.myo2o.api.EmpUserToNormalUserApi;
import com.cytalia.myo2o.api.FriendApplyApi;
import com.cytalia.myo2o.api.FriendCheckApi;
import com.cytalia.myo2o.api.GiveFucoinApi;
import com.cytalia.myo2o.api.LogoutApi;
import com.cytalia.myo2o.api.NormalUserCheckApi;
import com.cytalia.myo2o.api.PaySuccessApi;
import com.cytalia.myo2o.api.RegistrationRequest;
import com.cytalia.myo2o.api.SendPasswordSmsApi;
import com.cytalia.myo2o.api.SendSmsApi;
import com.cytalia.myo2o.api.UpdatePasswordApi;
import com.cytalia.myo2o.api.UrgeDeliveryRequest;
import com.cytalia.myo2o.api.params.AddAddressParams;
import com.cytalia.myo2o.api.params.CalculateFreightParams;
import com.cytalia.myo2o.api.params.CancelOrderParams;
import com.cytalia.myo2o.api.params.CartAddParams;
import com.cytalia.myo2o.api.params.CommonFriendApplyParams;
import com.cytalia.myo2o.api.params.DeleteAddressParams;
import com.cytalia.myo2o.api.params.ForbiddenFriendParams;
import com.cytalia.myo2o.api.params.FriendApplyParams;
import com.cytalia.myo2o.api.params.FriendCheckParams;
import com.cytalia.myo2o.api.params.OrderIdParams;
import com.cytalia.myo2o.api.params.SMSParams;
import com.cytalia.myo2o.api.params.UpdataAddressParams;
import com.cytalia.myo2o.api.params.UserRegistrationParams;
import com.cytalia.myo2o.entity.general.GeneralEntity;
import com.cytalia.myo2o.entity.order.details.ExpressCompany;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.json.JSONException;

/**
 * File：MallService.java
 * Description：Shopping Mall Android Service层
 */
public class MallService extends BaseService {
	
	/**
	 * 构造函数
	 * @param context 上下文
	 */
	public MallService(Context context) {
		super(context);
	}

	/**
	 * 请求退出App
	 */
	public GeneralEntity logout() throws JSONException {
		// This issues LogoutApi, so the entity returned is the logout response. Null means the
		// call failed.
		LogoutApi api = new LogoutApi(context);
		if (api.execute()) {
			return (GeneralEntity) api.getResult();
		}
		return null;
	}
	
	/**
	 * 计算运费
	 * @param id 地址ID
	 * @param fs 商品信息
	 * @return GeneralEntity
	 * @throws JSONException 异常
	 */
	public GeneralEntity calculateFreight(long id, String fs) throws JSONException {
		// The client only forwards the address id and the sku string. It does no freight
		// arithmetic itself.
		CalculateFreightParams calculateFreightParams = new CalculateFreightParams();
		calculateFreightParams.setShippingAddressId(id);
		calculateFreightParams.setSku_nums(fs);
		CalculateFreightApi calculateFreightApi = new CalculateFreightApi(context, calculateFreightParams);
		if (calculateFreightApi.execute()) {
			return (GeneralEntity) calculateFreightApi.getResult();
		}
		return null;
	}
	
	/**
	 * 向相应手机号码发送短信获取验证码
	 * @param pn 手机号码
	 */
	public GeneralEntity sendSms(String pn) throws JSONException {
		SMSParams params = new SMSParams();
		params.setPhoneNumber(pn);
		SendSmsApi api = new SendSmsApi(context, params);
		// executePublic serves the SMS, registration, password and payment calls. The account,
		// cart, address, order and friend calls use execute().
		if (api.executePublic()) {
			return (GeneralEntity) api.getResult();
		}
		return null;
	}
	
	/**
	 * 重置密码
	 * @param pn 手机号码
	 * @param pw Password
	 * @param code 验证码
	 * @return GeneralEntity
	 * @throws JSONException 异常
	 */
	public GeneralEntity resetPassword(String pn, String pw, String code) throws JSONException {
		UserRegistrationParams params = new UserRegistrationParams();
		params.setPassWord(pw);
		params.setCode(code);
		params.setPhoneNumber(pn);
		UpdatePasswordApi api = new UpdatePasswordApi(context, params);
		if (api.executePublic()) {
			return (GeneralEntity) api.getResult();
		}
		return null;
	}
	
	
	/**
	 * 将商品添加到购物车
	 * @param ticket 合法用户信息
	 * @param spe 商品规格Id
	 * @param purchaseQuantity 购买数量
	 * @param mobileId 手机端设备ID
	 * @return GeneralEntity 
	 * @throws JSONException 异常
	 */
	public GeneralEntity addToCart(String ticket, String spe, String purchaseQuantity, String mobileId) throws JSONException {
		// All four values are forwarded as given. Quantity is not parsed or bounded here.
		CartAddParams params = new CartAddParams();
		params.setQuantity(purchaseQuantity);
		params.setSpecificationId(spe);
		params.setTicket(ticket);
		params.setMobileId(mobileId);
		AddToCartApi api = new AddToCartApi(context, params);
		if (api.execute()) {
			return (GeneralEntity) api.getResult();
		}
		return null;
	}
	
	/**
	 * 更新地址请求(添加)
	 * @param shouhuoren 收货人
	 * @param city 所在城市
	 * @param province 省份
	 * @param area 区县
	 * @param street 街道地址
	 * @param mobile 手机号
	 * @param def 是否设为默认地址
	 * @param alias 地址Aid
	 * @param postcode 邮编
	 * @param scity 城市Id
	 * @return  GeneralEntity
	 * @throws JSONException 异常
	 */
	public GeneralEntity addAddress(String shouhuoren, String city, String province, String area,
			String street, String mobile, String def, String alias, String postcode, String scity) throws JSONException {
		// The address is sent by name (province, city, area) plus a separate city id. The client
		// does not cross-check the two.
		AddAddressParams params = new AddAddressParams();
		params.setName(shouhuoren);
		params.setCityName(city);
		params.setProvinceName(province);		
		params.setAreaName(area);
		params.setAddress(street);
		params.setPhone(mobile);
		// def is forwarded unchanged to setSend, with no boolean conversion.
		params.setSend(def);
		params.setAid(alias);
		params.setPostcode(postcode);
		params.setCityId(scity);
		AddAddressApi api = new AddAddressApi(context, params);
		if (api.execute()) {
			return (GeneralEntity) api.getResult();
		}
		return null;
	}
	
	/**
	 * 更新地址请求(修改)
	 * @param shouhuoren 收货人
	 * @param city 所在城市
	 * @param province 省份
	 * @param area 区县
	 * @param street 街道地址
	 * @param mobile 手机号
	 * @param def 是否设为默认地址
	 * @param ads 地址Id
	 * @param alias 地址Aid
	 * @param postcode 邮编
	 * @param scity 城市Id
	 * @return  GeneralEntity
	 * @throws JSONException 异常
	 */
	public GeneralEntity updateAddress(String shouhuoren, String city, String province, String area,
			String street, String mobile, String def, String ads, String alias, String postcode, String scity) throws JSONException {
		// Same fields as addAddress, plus the address id ads.
		UpdataAddressParams params = new UpdataAddressParams();
		params.setName(shouhuoren);
		params.setCityName(city);
		params.setProvinceName(province);
		params.setAreaName(area);
		params.setAddress(street);
		params.setPhone(mobile);
		params.setSend(def);
		params.setId(ads);
		params.setAid(alias);
		params.setPostcode(postcode);
		params.setCityId(scity);
		AddressUpdateRequest api = new AddressUpdateRequest(context, params);
		if (api.execute()) {
			return (GeneralEntity) api.getResult();
		}
		return null;
	}
	
	/**
     * 携带用户的经纬度，在线程中请求附近地址
     * @param longitude 经度
     * @param latitude 维度
     * @param pHandler handler
     */
	public void startLocationUpdate(final Double longitude, final Double latitude, final Handler pHandler) {
		// Each call starts a new plain thread and returns at once, so two quick calls start two
		// tasks. The result reaches the caller only through pHandler.
		NearbyAddressTask addressTask = new NearbyAddressTask(this, pHandler, longitude, latitude);
		Thread thread = new Thread(addressTask);
		thread.start();
	}
	
	/**
	 * 查询物流信息(线程启动)
     * @param expressNo 快递单号
     * @param type 快递公司
     * @param user 用户编号
     * @param pHandler handler
     */
	public void queryExpress(final String expressNo, final Long user,
			ExpressCompany type, final Handler pHandler) {
		// The order of arguments differs here. The task constructor takes the handler, company,
		// number and user, in that order.
		ExpressTrackingTask trackingTask = new ExpressTrackingTask(this,
				pHandler, type, expressNo, user);
		// The method returns before the lookup runs. Outcomes arrive only as handler messages.
		Thread thread = new Thread(trackingTask);
		thread.start();
	}
	
	/**
	 * 向指定手机发送验证码
	 * @param pn 手机号码 
	 * @return GeneralEntity
	 * @throws JSONException 异常
	 */
	public GeneralEntity sendVerifyCode(String pn) throws JSONException {
		SMSParams params = new SMSParams();
		params.setPhoneNumber(pn);
		SendPasswordSmsApi api = new SendPasswordSmsApi(context, params);
		if (api.executePublic()) {
			return (GeneralEntity) api.getResult();
		}
		return null;
	}
	
	/**
	 * 支付成功
	 * @param url 地址
	 * @param path 表单参数（key=value，以&分隔）
	 * @return GeneralEntity
	 * @throws JSONException 异常
	 */
	public GeneralEntity postForm(String url, String path) throws JSONException {
		List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
		path.replace("\"", "");
		// The path is split on '&' into key=value items. For example, a="1"&b=2 gives (a, 1) and
		// (b, 2): quotes are removed from values, but keys are kept as they are.
		String[] ss = path.split("&");
		for (String item : ss) {
			// Every item must contain '='. An item without one throws
			// ArrayIndexOutOfBoundsException. Only the first '=' splits, so a value keeps any
			// further '=', and sig=ab=c yields (sig, ab=c).
			String[] se = item.split("=", 2);
			nameValuePairs.add(toNameValuePair(se[0],
					se[1].replace("\"", "")));
		}
		PaySuccessApi api = new PaySuccessApi(context, nameValuePairs);
		// The pairs are sent in the same order as they appeared in path.
		if (api.executePublic()) {
			return (GeneralEntity) api.getResult();
		}
		return null;
	}

	/**
	 * 注册新用户
	 * @param pn 手机号码
	 * @param pw 密码
 	 * @param code 验证码
	 * @return GeneralEntity
	 * @throws JSONException 异常
	 */
	public GeneralEntity register(String pn, String pw, String code) throws JSONException {
		UserRegistrationParams params = new UserRegistrationParams();
		params.setPassWord(pw);
		params.setCode(code);
		params.setPhoneNumber(pn);
		RegistrationRequest api = new RegistrationRequest(context, params);
		if (api.executePublic()) {
			return (GeneralEntity) api.getResult();
		}
		return null;
	}
	
	/**
	 * 删除地址条目
	 * @param id 地址
	 * @return GeneralEntity
	 * @throws JSONException 异常
	 */
	public GeneralEntity deleteAddress(String id) throws JSONException {
		// The id is forwarded as a string, with no format check.
		DeleteAddressParams addressParams = new DeleteAddressParams();
		addressParams.setId(id);
		DeleteAddressApi address = new DeleteAddressApi(context, addressParams);
		if (address.execute()) {
			return (GeneralEntity) address.getResult();
		}
		return null;
	}
	
	/**
	 * 取消交易
	 * @param subOrderId 子订单ID
	 * @param closeReason 关闭交易理由
	 * @return GeneralEntity
	 * @throws JSONException 异常
	 */
	public GeneralEntity cancelOrder(String subOrderId, String closeReason) throws JSONException {
		// closeReason is passed through as given. deleteSubOrder below reuses this params type and
		// leaves the reason unset.
		CancelOrderParams params = new CancelOrderParams();
		params.setCloseReason(closeReason);
		params.setSubOrderId(subOrderId);
		CancelOrderApi api = new CancelOrderApi(context, params);
		if (api.execute()) {
			return (GeneralEntity) api.getResult();
		}
		return null;
	}
	
	/**
	 * 按商品规格处理购物车条目
	 * @param ticket 合法用户信息
	 * @param spe 商品规格Id
	 * @param mobileId 手机端设备ID
	 * @return GeneralEntity 
	 * @throws JSONException 异常
	 */
	public GeneralEntity deleteCartItem(String ticket, String spe, String mobileId) throws JSONException {
		CartAddParams params = new CartAddParams();
		params.setSpecificationId(spe);
		params.setTicket(ticket);
		params.setMobileId(mobileId);
		DeleteCartItemApi api = new DeleteCartItemApi(context, params);
		if (api.execute()) {
			return (GeneralEntity) api.getResult();
		}
		return null;
	}

	/**
	 * 删除已取消的子订单
	 * @param subOrderId 子订单ID
	 * @return  GeneralEntity
	 * @throws JSONException 异常
	 */
	public GeneralEntity deleteSubOrder(String subOrderId) throws JSONException {
		// Only the sub-order id is set on this request.
		CancelOrderParams params = new CancelOrderParams();
		params.setSubOrderId(subOrderId);
		DeleteOrderApi api = new DeleteOrderApi(context, params);
		if (api.execute()) {
			return (GeneralEntity) api.getResult();
		}
		return null;
	}
	
	/**
	 * 把指定的电话号码和inviteCode提交到系统，申请建立好友关系
	 * @param inviteCode 邀请码
	 * @param phoneNo 电话号码
	 * @return  GeneralEntity
	 * @throws JSONException 异常
	 */
	public GeneralEntity applyFriend(String inviteCode, String phoneNo) throws JSONException {
		FriendApplyParams params = new FriendApplyParams();
		// The invite code is carried in the params' memo field.
		params.setMemo(inviteCode);
		params.setPhone(phoneNo);
		FriendApplyApi api = new FriendApplyApi(context, params);
		if (api.execute()) {
			return (GeneralEntity) api.getResult();
		}
		return null;
	}
	
	/**
	 * 把指定的电话号码、inviteCode和备注提交到系统
	 * @param inviteCode 邀请码
	 * @param phoneNo 电话号码
	 * @param note 备注
	 * @return  GeneralEntity
	 * @throws JSONException 异常
	 */
	public GeneralEntity applyFriendWithNote(String inviteCode, String phoneNo, String note) throws JSONException {
		FriendApplyParams params = new FriendApplyParams();
		params.setMemo(inviteCode);
		params.setPhone(phoneNo);
		params.setNote(note);
		// Same params as applyFriend plus the note, but sent through EmpUserToNormalUserApi.
		EmpUserToNormalUserApi api = new EmpUserToNormalUserApi(context, params);
		if (api.execute()) {
			return (GeneralEntity) api.getResult();
		}
		return null;
	}
	
	/**
	 * 确定收货
	 * @param suborderid 子订单
	 * @return  GeneralEntity
	 * @throws JSONException 异常
	 */
	public GeneralEntity confirmReceipt(String suborderid) throws JSONException {
		OrderIdParams params = new OrderIdParams();
		params.setSubOederid(suborderid);
		ConfirmOrderApi api = new ConfirmOrderApi(context, params);
		if (api.execute()) {
			return (GeneralEntity) api.getResult();
		}
		return null;
	}
	
	/**
	 * 同意/拒绝好友开通
	 * @param pass 是否通过
	 * @param fucoinid 申请ID
	 * @return  GeneralEntity
	 * @throws JSONException 异常
	 */
	public GeneralEntity checkFriend(String pass, String fucoinid) throws JSONException {
		FriendCheckParams params = new FriendCheckParams();
		// fucoinid is sent as the application id and pass is sent as the result, both as strings.
		params.setId(fucoinid);
		params.setResult(pass);
		FriendCheckApi api = new FriendCheckApi(context, params);
		if (api.execute()) {
			return (GeneralEntity) api.getResult();
		}
		return null;
	}
	
	/**
	 * 催促订单
	 * @param subOrderid 子订单
	 * @return  GeneralEntity
	 * @throws JSONException 异常
	 */
	public GeneralEntity urgeDelivery(String subOrderid) throws JSONException {
		OrderIdParams params = new OrderIdParams();
		params.setSubOederid(subOrderid);
		// Sends UrgeDeliveryRequest. Receipt confirmation is confirmReceipt above.
		UrgeDeliveryRequest api = new UrgeDeliveryRequest(context, params);
		if (api.execute()) {
			return (GeneralEntity) api.getResult();
		}
		return null;
	}
	
	
	/**
	 * 普通用户申请成为正式会员
	 * @param status 状态
	 * @param invite_code 好友邀请码
	 * @return  GeneralEntity
	 * @throws JSONException 异常
	 */
	public GeneralEntity commonFriendApply(String status, String invite_code) throws JSONException {
		CommonFriendApplyParams params = new CommonFriendApplyParams();
		// The invite code is sent in the emp id field.
		params.setEmpId(invite_code);
		params.setStatus(status);
		NormalUserCheckApi api = new NormalUserCheckApi(context, params);
		if (api.execute()) {
			return (GeneralEntity) api.getResult();
		}
		return null;
	}
	
	/**
	 * 解除好友
	 * @param id 好友Id
	 * @return  GeneralEntity
	 * @throws JSONException 异常
	 */
	public GeneralEntity deleteFriend(String id) throws JSONException {
		ForbiddenFriendParams params = new ForbiddenFriendParams();
		params.setUserId(id);
		DeleteFriendApi api = new DeleteFriendApi(context, params);
		if (api.execute()) {
			return (GeneralEntity) api.getResult();
		}
		return null;
	}
	
	/**
	 * 修改好友备注
	 * @param id 好友Id
	 * @param title 好友备注
	 * @return  GeneralEntity
	 * @throws JSONException 异常
	 */
	public GeneralEntity changeFriendNick(String id, String title) throws JSONException {
		ForbiddenFriendParams params = new ForbiddenFriendParams();
		params.setTodo(title);
		params.setUserId(id);
		ChangeFriendNickApi api = new ChangeFriendNickApi(context, params);
		if (api.execute()) {
			return (GeneralEntity) api.getResult();
		}
		return null;
	}
	
	/**
	 * 给朋友赠送富币
	 * @param id 好友ID
	 * @param ftm 数量
	 * @return  GeneralEntity
	 * @throws JSONException 异常
	 */
	public GeneralEntity giveFucoin(String id, String ftm) throws JSONException {
		ForbiddenFriendParams params = new ForbiddenFriendParams();
		params.setTodo(ftm);
		params.setUserId(id);
		GiveFucoinApi api = new GiveFucoinApi(context, params);
		if (api.execute()) {
			return (GeneralEntity) api.getResult();
		}
		return null;
	}

}
