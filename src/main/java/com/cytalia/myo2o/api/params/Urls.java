/*
 * Holds the app's server endpoints as public string constants, each made by joining a path onto
 * one of three host prefixes. Every value is a compile-time constant expression, so the compiler
 * inlines it into the classes that read it, and a changed host or path only reaches code that is
 * recompiled. Endpoints ending in "?" or "&" are shaped so a caller can append query parameters
 * straight onto them; for example, homeData followed by "page=1" yields the
 * "/pageData/index?page=1" path on baseUrl. Some constants hold the same string, such as updatePwd
 * and resetPassWord, homeData and secBuyAdvertisement, or help_center and pocxy_coll, so editing
 * one leaves its twin on the old endpoint. The localHtml style block is concatenated as-is into
 * the category, logistics, bargainFlow1 and comments query strings.
 */
package com.cytalia.myo2o.api.params;

/**
 * Only static final fields, so nothing here changes at run time and no instance is needed to read
 * any endpoint.
 */
public class Urls {
	/**
	 * Host prefix for most endpoints below, including logout and userInfo. It has no trailing
	 * slash, so each appended path supplies its own leading "/"; adding a slash here would put a
	 * double slash into every endpoint built from it.
	 */
	public static final String baseUrl = "https://api.shop.example";

	/**
	 * Used only by registration, smsRegistration, sendForPassword, userLogin, updatePwd and
	 * resetPassWord. Session endpoints such as logout stay on baseUrl, so moving one host does not
	 * move the other.
	 */
	public static final String baseUserUrl = "https://user.shop.example";

	/**
	 * Unlike the other two prefixes this one ends in "/", so a path appended to it should start
	 * without a leading slash to avoid a double slash.
	 */
	public static final String baseExpressUrl = "https://kuaidi.shop.example/";

	/**
	 * 协议
	 */
	public static final String agreement =baseUrl+ "/agreement.htm";
	/**
	 * 客服协议
	 */
	public static final String help_center = baseUrl + "/help_center.htm";
	/**
	 * 采货协议
	 */
	public static final String pocxy_coll =baseUrl+ "/help_center.htm";
	/*
	 * localHtml
	 */
	public static final String localHtml = "<style type=\"text/css\">"
			+ "@font-face{font-family: myFirstFont;"
			+ "src:url('file:///android_asset/hyqihei-45s_0-webfont.ttf')," + "url('file:///android_asset/hyqihei-45s_0-webfont.eot');"
			+ "}" + "</style>";

	/**
	 * 注册
	 */
	public static final String registration = baseUserUrl + "/appRegist";

	/**
	 * 短信验证码注册
	 */
	public static final String smsRegistration = baseUserUrl + "/sms/sendForApp";

	/**
	 * 短信验证码修改密码
	 */
	public static final String sendForPassword = baseUserUrl + "/sms/sendForPasswordApp";

	/**
	 * 登录
	 */
	public static final String userLogin = baseUserUrl + "/appLogin";

	/**
	 * 注销
	 */
	public static final String logout = baseUrl + "/user/logout";

	/**
	 * 修改密码
	 */
	public static final String updatePwd = baseUserUrl + "/updatePasswordByApp";

	/**
	 * 重置密码
	 */
	public static final String resetPassWord = baseUserUrl + "/updatePasswordByApp";

	/**
	 * 首页数据
	 */
	public static final String homeData = baseUrl + "/pageData/index?";

	/**
	 * 推荐商品
	 */
	public static final String recommendProduct = baseUrl + "/recommendProduct?";

	/**
	 * 特卖轮播图
	 */
	public static final String secBuyAdvertisement = baseUrl + "/pageData/index?";

	/**
	 * 所有一级分类名称接口
	 */
	public static final String category_root = baseUrl + "/category/root.json/";
	/**
	 * 一级分类基本信息
	 */
	public static final String category_detail = baseUrl + "/category/categoryInfo.json?";

	/**
	 * 商品搜索
	 */
	public static final String searchKey = baseUrl + "/pSearch?";
	/**
	 * 获取商品规格书
	 */
	public static final String selectGoodsAttr = baseUrl + "/product/image?";

	/**
	 * 商品详情数据
	 */
	public static final String goodsData = baseUrl + "/product/detail?";

	/**
	 * 商品评论
	 */
	public static final String goodsComments = baseUrl + "/product/comments?";
	/**
	 * 提交商品评论
	 */
	public static final String comments = baseUrl + "/order/comments/getSubOrderInfo?localHtml=" + localHtml + "&";

	/**
	 * 购物车列表
	 */
	public static final String shopiingCarList = baseUrl + "/cart/list";

	/**
	 * 购物车商品加减
	 */
	public static final String cartAdd = baseUrl + "/cart/add";
	/**
	 * 购物车商品删除
	 */
	public static final String cartDelete = baseUrl + "/cart/delete";

	/**
	 * 搜素品类
	 */
	public static final String serarchProductByOrder = baseUrl + "/pSearch/category?";

	/**
	 * 查询订单
	 */
	public static final String queryOrder = baseUrl + "/order/query.user";
	/**
	 * 确认订单信息
	 */
	public static final String confirmOrder = baseUrl + "/order/confirmOrder.user";
	/**
	 * 计算运费
	 */
	public static final String calculateFreight = baseUrl + "/order/calculateFreight.user";

	/**
	 * 获取支付订单号
	 */
	public static final String orderId = baseUrl + "/pay/ready.user";
	/**
	 * 生成订单号
	 */
	public static final String createOder = baseUrl + "/order/directCreate.user";
	/**
	 * 确认返回订单信息
	 */
	public static final String firmOrder = baseUrl + "/order/directBuyInfo.user";

	/**
	 * 购物车下单
	 */
	public static final String orederConfirmCart = baseUrl + "/order/confirmCart.user";

	/**
	 * 购物车下单
	 */
	public static final String orderCreateForCart = baseUrl + "/order/create.user";

	/**
	 * 用户自提地址
	 */
	public static final String selCollAddr = baseUrl + "/express/collectingPoints?";

	/**
	 * 支付成功返回
	 */
	public static final String orderSuccess = baseUrl + "/pay/success.user";

	/**
	 * 区号地址
	 */
	public static final String area = baseUrl + "/address/area";

	/**
	 * 查询用户的收货地址
	 */
	public static final String address = baseUrl + "/address/all.user";

	/**
	 * 删除用户收货地址
	 */
	public static final String deleteaddress = baseUrl + "/address/delete.user";

	/**
	 * 修改收货地址
	 */
	public static final String updataaddress = baseUrl + "/address/update.user";

	/**
	 * 增加收货地址
	 */
	public static final String addaddress = baseUrl + "/address/add.user";
	/**
	 * 订单物流查询
	 */
	public static final String getExpress = baseUrl + "/order/getTogistics.user?";
	/**
	 * 服务器时间
	 */
	public static final String timeAtServer = baseUrl + "/sys/getTime";

	/**
	 * 个人数据
	 */
	public static final String userInfo = baseUrl + "/user/info.user";

	/**
	 * 获取订单商品
	 */
	public static final String detailsOrder = baseUrl + "/order/detail.user";

	/**
	 * 删除订单/回收订单
	 */
	public static final String deleteOrder = baseUrl + "/order/deleteOrder.user";

	/**
	 * 取消订单
	 */
	public static final String cancelOrder = baseUrl + "/order/cancelOrder.user";

	/**
	 * 延长收货
	 */
	public static final String extendReceipt = baseUrl + "/order/extendedReceipt.user?";

	/**
	 * 催发货
	 */
	public static final String urgedDelivery = baseUrl + "/order/urgedDelivery.user";

	/**
	 * 申请退货
	 */
	public static final String applyReturn = baseUrl + "/order/applyReturn.user?";

	/**
	 * 上传图片
	 */
	public static final String uploadImage = baseUrl + "/order/uploadReturnEvidence.user?";

	/**
	 * 上传头像
	 */
	public static final String uploadPhote = baseUrl + "/user/uploadAvatar.user?";

	/**
	 * 统计商品数量
	 */
	public static final String statistic = baseUrl + "/user/statistic.user";

	/**
	 * 分类
	 */
	public static final String category = baseUrl + "/category?localHtml=" + localHtml + "&";
	/**
	 * 物流
	 */
	public static final String logistics = baseUrl + "/logistics?localHtml=" + localHtml + "&";

	/**
	 * 福币商城
	 */
	public static final String bargainFlow1 = baseUrl + "/bargainFlow?localHtml=" + localHtml + "&";

	/**
	 * 店铺资料
	 */
	public static final String shopDetail = baseUrl + "/shop/detail?";

	/**
	 * 店铺商品
	 */
	public static final String shopProduct = baseUrl + "/shop/shopProduct?";

	/**
	 * 用户修改信息
	 */
	public static final String userUpdate = baseUrl + "/user/update.user?";

	/**
	 * 收藏商品
	 */
	public static final String goodCollection = baseUrl + "/collectProduct/add.user";

	/**
	 * 取消收藏商品
	 */
	public static final String goodCollectionDelete = baseUrl + "/collectProduct/delete.user";

	/**
	 * 商品是否收藏
	 */
	public static final String goodCollectCheck = baseUrl + "/collectProduct/check.user";

	/**
	 * 商品收藏列表
	 */
	public static final String goodsCollectionList = baseUrl + "/collectProduct/list.user";
	/**
	 * 店铺收藏
	 */
	public static final String shopCollection = baseUrl + "/collectShop/add.user";
	/**
	 * 取消店铺收藏
	 */

	public static final String shopCollectionDelete = baseUrl + "/collectShop/delete.user";
	/**
	 * 店铺收藏列表
	 */
	public static final String shopsCollectionList = baseUrl + "/collectShop/list.user";
	/**
	 * 店铺是否收藏
	 */
	public static final String shopCollectionCheck = baseUrl + "/collectShop/check.user";
	/**
	 * 普通用户添加员工为好友
	 */
	public static final String employeeAddFriend = baseUrl + "/friend/empUserToNormalUser.user?";

	/**
	 * 申请成为好朋友
	 */
	public static final String friendApply = baseUrl + "/friend/apply.user?";
	
	/**
	 * 好友验证状态检测
	 */
	public static final String friendCheck = baseUrl + "/friend/check.user?";

	/**
	 * 好友申请列表
	 */
	public static final String friendCheckList = baseUrl + "/friend/checkList.user?";

	/**
	 * 好友列表
	 */
	public static final String friendList = baseUrl + "/friend/list.user?";

	/**
	 * 福币使用列表
	 */
	public static final String fucoinUserList = baseUrl + "/friend/fuCoinUseList.user?";

	/**
	 * 福币赠送
	 */
	public static final String giveFucoin = baseUrl + "/friend/giveFucoin.user?";

	/**
	 * 修改备注
	 */
	public static final String changeNick = baseUrl + "/friend/changeNick.user?";

	/**
	 * 查询普通好友列表
	 */
	public static final String commonFriendsList = baseUrl + "/friend/normalUserFriendsList.user?";

	/**
	 * 黑名单或取消
	 */
	public static final String forbiddenFriend = baseUrl + "/friend/forbiddenFriend.user?";

	/**
	 * 常用人列表
	 */
	public static final String commonCheck = baseUrl + "/friend/normalUserCheck.user?";
	/**
	 * 删除好友
	 */
	public static final String deleteFriend = baseUrl + "/friend/deleteUserFriend.user?";
	/**
	 * 扫码登录提交设备信息
	 */
	public static final String scanLoginPostMsg = baseUrl + "/user/scanQrForWebLogin";

	/**
	 * 扫码之后点击登录跳转页面，然后点击确认或取消
	 */
	public static final String scanLoginSure = baseUrl + "/user/qrLoginForWeb";

	/**
	 * 特卖
	 */
	public static final String secBuy = baseUrl + "/promotion/panicBuy?";
	/**
	 * 特卖商品详情
	 */
	public static final String secBuyGoodsDetails = baseUrl + "/promotion/detail?";

	/**
	 * 关注特卖
	 */
	public static final String crazyLook = baseUrl + "/promotion/care.user?";
	/**
	 * 取消关注特卖
	 */
	public static final String cancelCrazyLook = baseUrl + "/promotion/cancelCare.user?";

	/**
	 * Ends in neither "?" nor "&", so unlike the promotion constants just above it, a query string
	 * cannot be appended to it without first adding a "?".
	 */
	public static final String userCommit = baseUrl + "/user/commit";
	/**
	 * 福利价列表
	 */
	public static final String memPrice = baseUrl + "/flj/index?";

	/**
	 * 福利价商家列表
	 */
	public static final String memPriceShopList = baseUrl + "/flj/companyList?";

	/**
	 * 余额支付
	 */
	public static final String yuezhifu = baseUrl + "/pay/balanceToPay.user";

	/**
	 * 获取用户余额
	 */
	public static final String wealth = baseUrl + "/user/wealth.user";
}
