package com.cytalia.myo2o.entity.home.recommendproduct;

import java.util.List;

/**
* @Description:推荐产品
*/
public class data{
	    /**
	     * 售后服务
	    */
	    private String afterService;
	    
	    /**
	     * allnum
	    */
	    private Integer allnum;
	    
	    /**
	     * 条形码
	    */
	    private String barcode;
	    
	    /**
	     * 品牌id
	    */
	    private Long brandId;
	    
	    /**
	     *品牌名字
	    */
	    private String  brandName;

	    
	    /**
		 * 批量
		 */
		private Long bulk;
		
		/**
		 * 运费
		 */
		private Long carriage;
		
	    /**
	     * 产品分类id
	    */
	    private  Long  categoryId;
	    
	    
	    /**
	     * 产品分类名称
	    */
	    private  String categoryName;
	    
	    
	    /**
	     * 评论的条数
	     */
	    private Integer commentCount;
	    
	    
	    /**
	     * 企业发票
	     */
	    private Double companyTicket;
	    
	    /**
		 * 区县
		 */
		private String county;
		
		
		
		/**
		 * 创建时间
		 */
		private Long createDate;
		
		
		/**
		 * 全名 
		 */
	    private String fullName;
	    
	    
	    /**
		 * hasSku
		 */
	    private String hasSku;
	    
	    /**
		 * 高
		 */
	    private Double height;
	    
	    
		/**
		 * id
		 */
		private Long id;
		
		/**
		 * 图片地址
		 */
		private String image;
		
		
		/**
		 * 介绍
		 */
		private String  introduction;
		
		
		/**
		 * 是否销售
		 */
		private Integer isMarketable;
		
		/**
		 * 是否推荐
		 */
		private Integer isRecomment;
		
		
		 /**
		  * 关键字
		  */
		private  String keyword;
		
		
		/**
		 * 长度
		 */
		private Double length;
		
		
		/**
		 * marque
		 */
		private String marque;
		
		
		/**
		 * 最高价格
		 */
		private Double maxprice;
		
		/**
		 * 最低价格
		 */
		private Double minprice;
		
		
		/**
		 * model
		 */
		private String model;
		
		
		/**
		 * 名字
		 */
		private String name;
		
		/**
		 * 产品净重
		 */
		private Double netWeight;
		
		/**
		 * 评分
		 */
		private Double opinion;
		
		/**
		 * 货品数量
		 */
		private  Integer partnumber;
		
		/**
		 * 价格
		 */
		private Double price;
		
		
		/**
		 * 生产地址
		 */
		private String produceaddress;
		
		/**
		 * 优惠
		 */
		private String promotion;
		
		/**
		 * 毛重量
		 */
		private Double roughWeight;
		
		
		/**
		 * 销售数量
		 */
		private  Integer sellNum;
		
		
		/**
		 *产品发送地址
		 */
		private String sendAddress;
		
		/**
		 *产品发送区
		 */
		private String sendCounty;
		

		/**
		 *产品发送省
		 */
		private  String sendProvince;
		

		/**
		 *产品发送镇
		 */
		private String sendTown;
		
		
		/**
		 * 产品默认价格
		 */
		private Double showPrice;
		
		
		/**
		 * skuId
		 */
		private Long skuId;
		
		
		/**
		 * 状态
		 */
		private Integer status;
		
		/**
		 * 库存锁定类型
		 */
		private Integer stockLockType;
		
		/**
		 * 分类id
		 */
		private  String storeCategoryId;
		
		/**
		 * 分类名字
		 */
		private String storeCategoryName;
		
		
		/**
		 * 供应商id
		 */
		private String supplierId;
		
		
		/**
		 * 产品参数
		 */
		private List<productAttributelist>  productAttributelist;
		
		
		/**
		 * 产品id
		 */
		private Long productId;
		
		
		/**
		 * 产品类型
		 */
		private String type;
		
		/**
		 * 修改日期
		 */
		private Long updateDate;
		
		
		/**
		 * 宽
		 */
		private Double width; 
		
		/**
		 * Declared explicitly so the class keeps a public no-argument constructor even if another
		 * constructor is added. The object is filled field by field through the setters below, and
		 * every field starts as null.
		 */
		public data(){}
		
		
		/**
		 * @return afterService
		 */
		public String getAfterService() {
			return afterService;
		}

		/**
		 * @return allnum
		 */
		public Integer getAllnum() {
			// allnum is an Integer and may be null. Unboxing it into an int throws
			// NullPointerException, so check it before doing arithmetic.
			return allnum;
		}

		/**
		 * @return barcode
		 */
		public String getBarcode() {
			return barcode;
		}

		/**
		 * @return brandId
		 */
		public Long getBrandId() {
			return brandId;
		}

		/**
		 * @return brandName
		 */
		public String getBrandName() {
			return brandName;
		}

		/**
		 * @return bulk
		 */
		public Long getBulk() {
			return bulk;
		}

		/**
		 * @return carriage
		 */
		public Long getCarriage() {
			// carriage is a whole Long while the price fields are Double, so adding them together
			// promotes the result to double.
			return carriage;
		}

		/**
		 * @return categoryId
		 */
		public  Long getCategoryId() {
			return categoryId;
		}

		/**
		 * @return categoryName
		 */
		public  String getCategoryName() {
			return categoryName;
		}

		/**
		 * @return commentCount
		 */
		public Integer getCommentCount() {
			// May be null when the count was never set; test for null before comparing it with
			// zero.
			return commentCount;
		}

		/**
		 * @return companyTicket
		 */
		public Double getCompanyTicket() {
			return companyTicket;
		}

		/**
		 * @return county
		 */
		public String getCounty() {
			return county;
		}

		/**
		 * @return createDate
		 */
		public Long getCreateDate() {
			// Returned as a raw Long number rather than a date object, and null until set.
			return createDate;
		}

		/**
		 * @return fullName
		 */
		public String getFullName() {
			return fullName;
		}

		/**
		 * @return hasSku
		 */
		public String getHasSku() {
			// hasSku is a String rather than a Boolean, so compare its text instead of testing it
			// as a flag.
			return hasSku;
		}

		/**
		 * @return height
		 */
		public Double getHeight() {
			return height;
		}

		/**
		 * @return id
		 */
		public Long getId() {
			return id;
		}

		/**
		 * @return image
		 */
		public String getImage() {
			return image;
		}

		/**
		 * @return introduction
		 */
		public String getIntroduction() {
			return introduction;
		}

		/**
		 * @return isMarketable
		 */
		public Integer getIsMarketable() {
			// isMarketable is an Integer rather than a boolean; null means it was never set, which
			// differs from every stored number.
			return isMarketable;
		}

		/**
		 * @return isRecomment
		 */
		public Integer getIsRecomment() {
			// isRecomment follows the same rule: an Integer that stays null until set.
			return isRecomment;
		}

		/**
		 * @return keyword
		 */
		public String getKeyword() {
			return keyword;
		}

		/**
		 * @return length
		 */
		public Double getLength() {
			return length;
		}

		/**
		 * @return marque
		 */
		public String getMarque() {
			return marque;
		}

		/**
		 * @return maxprice
		 */
		public Double getMaxprice() {
			// maxprice and minprice are set independently; nothing in this class keeps minprice at
			// or below maxprice.
			return maxprice;
		}

		/**
		 * @return minprice
		 */
		public Double getMinprice() {
			return minprice;
		}

		/**
		 * @return model
		 */
		public String getModel() {
			return model;
		}

		/**
		 * @return name
		 */
		public String getName() {
			return name;
		}

		/**
		 * @return netWeight
		 */
		public Double getNetWeight() {
			return netWeight;
		}

		/**
		 * @return opinion
		 */
		public Double getOpinion() {
			return opinion;
		}

		/**
		 * @return partnumber
		 */
		public Integer getPartnumber() {
			return partnumber;
		}

		/**
		 * @return price
		 */
		public Double getPrice() {
			// Prices are binary floating point, so 0.1 plus 0.2 gives 0.30000000000000004; round
			// before displaying or comparing totals.
			return price;
		}

		/**
		 * @return produceaddress
		 */
		public String getProduceaddress() {
			return produceaddress;
		}

		/**
		 * @return productAttributelist
		 */
		public List<productAttributelist> getProductAttributelist() {
			// Returns the same list object that was stored, so a caller's changes to it also
			// change this object. It is null if never set.
			return productAttributelist;
		}

		/**
		 * @return productId
		 */
		public  Long getProductId() {
			// productId is kept separately from id and skuId; setting one never fills in the
			// others.
			return productId;
		}

		/**
		 * @return promotion
		 */
		public String getPromotion() {
			return promotion;
		}

		/**
		 * @return roughWeight
		 */
		public Double getRoughWeight() {
			return roughWeight;
		}

		/**
		 * @return sellNum
		 */
		public Integer getSellNum() {
			return sellNum;
		}

		/**
		 * @return sendAddress
		 */
		public String getSendAddress() {
			return sendAddress;
		}

		/**
		 * @return sendCounty
		 */
		public String getSendCounty() {
			return sendCounty;
		}

		/**
		 * @return sendProvince
		 */
		public String getSendProvince() {
			return sendProvince;
		}

		/**
		 * @return sendTown
		 */
		public String getSendTown() {
			return sendTown;
		}

		/**
		 * @return showPrice
		 */
		public Double getShowPrice() {
			return showPrice;
		}

		/**
		 * @return skuId
		 */
		public Long getSkuId() {
			return skuId;
		}

		/**
		 * @return status
		 */
		public Integer getStatus() {
			return status;
		}

		/**
		 * @return stockLockType
		 */
		public Integer getStockLockType() {
			return stockLockType;
		}

		/**
		 * @return storeCategoryId
		 */
		public  String getStoreCategoryId() {
			// Unlike categoryId, this id is a String, so equals never matches it against a Long
			// id.
			return storeCategoryId;
		}

		/**
		 * @return storeCategoryName
		 */
		public String getStoreCategoryName() {
			return storeCategoryName;
		}

		/**
		 * @return supplierId
		 */
		public String getSupplierId() {
			// supplierId is also a String, while brandId, skuId and productId are Long.
			return supplierId;
		}

		/**
		 * @return type
		 */
		public String getType() {
			return type;
		}

		/**
		 * @return updateDate
		 */
		public Long getUpdateDate() {
			// Like createDate, a raw Long that stays null until set.
			return updateDate;
		}

		/**
		 * @return width
		 */
		public Double getWidth() {
			return width;
		}

		/**
		 * @param afterService 要设置的 afterService
		 */
		public void setAfterService(String afterService) {
			this.afterService = afterService;
		}

		/**
		 * @param allnum 要设置的 allnum
		 */
		public void setAllnum(Integer allnum) {
			this.allnum = allnum;
		}

		/**
		 * @param barcode 要设置的 barcode
		 */
		public void setBarcode(String barcode) {
			this.barcode = barcode;
		}

		/**
		 * @param brandId 要设置的 brandId
		 */
		public void setBrandId(Long brandId) {
			this.brandId = brandId;
		}

		/**
		 * @param brandName 要设置的 brandName
		 */
		public void setBrandName(String brandName) {
			this.brandName = brandName;
		}

		/**
		 * @param bulk 要设置的 bulk
		 */
		public void setBulk(Long bulk) {
			this.bulk = bulk;
		}

		/**
		 * @param carriage 要设置的 carriage
		 */
		public void setCarriage(Long carriage) {
			this.carriage = carriage;
		}

		/**
		 * @param categoryId 要设置的 categoryId
		 */
		public void setCategoryId(Long categoryId) {
			this.categoryId = categoryId;
		}

		/**
		 * @param categoryName 要设置的 categoryName
		 */
		public void setCategoryName(String categoryName) {
			this.categoryName = categoryName;
		}

		/**
		 * @param commentCount 要设置的 commentCount
		 */
		public void setCommentCount(Integer commentCount) {
			this.commentCount = commentCount;
		}

		/**
		 * @param companyTicket 要设置的 companyTicket
		 */
		public void setCompanyTicket(Double companyTicket) {
			this.companyTicket = companyTicket;
		}

		/**
		 * @param county 要设置的 county
		 */
		public void setCounty(String county) {
			this.county = county;
		}

		/**
		 * @param createDate 要设置的 createDate
		 */
		public void setCreateDate(Long createDate) {
			this.createDate = createDate;
		}

		/**
		 * @param fullName 要设置的 fullName
		 */
		public void setFullName(String fullName) {
			this.fullName = fullName;
		}

		/**
		 * @param hasSku 要设置的 hasSku
		 */
		public void setHasSku(String hasSku) {
			this.hasSku = hasSku;
		}

		/**
		 * @param height 要设置的 height
		 */
		public void setHeight(Double height) {
			this.height = height;
		}

		/**
		 * @param id 要设置的 id
		 */
		public void setId(Long id) {
			this.id = id;
		}

		/**
		 * @param image 要设置的 image
		 */
		public void setImage(String image) {
			this.image = image;
		}

		/**
		 * @param introduction 要设置的 introduction
		 */
		public void setIntroduction(String introduction) {
			this.introduction = introduction;
		}

		/**
		 * @param isMarketable 要设置的 isMarketable
		 */
		public void setIsMarketable(Integer isMarketable) {
			this.isMarketable = isMarketable;
		}

		/**
		 * @param isRecomment 要设置的 isRecomment
		 */
		public void setIsRecomment(Integer isRecomment) {
			this.isRecomment = isRecomment;
		}

		/**
		 * @param keyword 要设置的 keyword
		 */
		public void setKeyword(String keyword) {
			this.keyword = keyword;
		}

		/**
		 * @param length 要设置的 length
		 */
		public void setLength(Double length) {
			this.length = length;
		}

		/**
		 * @param marque 要设置的 marque
		 */
		public void setMarque(String marque) {
			this.marque = marque;
		}

		/**
		 * @param maxprice 要设置的 maxprice
		 */
		public void setMaxprice(Double maxprice) {
			this.maxprice = maxprice;
		}

		/**
		 * @param minprice 要设置的 minprice
		 */
		public void setMinprice(Double minprice) {
			this.minprice = minprice;
		}

		/**
		 * @param model 要设置的 model
		 */
		public void setModel(String model) {
			this.model = model;
		}

		/**
		 * @param name 要设置的 name
		 */
		public void setName(String name) {
			this.name = name;
		}

		/**
		 * @param netWeight 要设置的 netWeight
		 */
		public void setNetWeight(Double netWeight) {
			this.netWeight = netWeight;
		}

		/**
		 * @param opinion 要设置的 opinion
		 */
		public void setOpinion(Double opinion) {
			this.opinion = opinion;
		}

		/**
		 * @param partnumber 要设置的 partnumber
		 */
		public void setPartnumber(Integer partnumber) {
			this.partnumber = partnumber;
		}

		/**
		 * @param price 要设置的 price
		 */
		public void setPrice(Double price) {
			this.price = price;
		}

		/**
		 * @param produceaddress 要设置的 produceaddress
		 */
		public void setProduceaddress(String produceaddress) {
			this.produceaddress = produceaddress;
		}

		/**
		 * @param productAttributelist 要设置的 productAttributelist
		 */
		public void setProductAttributelist(
				List<productAttributelist> productAttributelist) {
			// Stores the given reference without copying it, so later edits to that list show
			// through this object.
			this.productAttributelist = productAttributelist;
		}

		/**
		 * @param productId 要设置的 productId
		 */
		public void setProductId(Long productId) {
			this.productId = productId;
		}

		/**
		 * @param promotion 要设置的 promotion
		 */
		public void setPromotion(String promotion) {
			this.promotion = promotion;
		}

		/**
		 * @param roughWeight 要设置的 roughWeight
		 */
		public void setRoughWeight(Double roughWeight) {
			this.roughWeight = roughWeight;
		}

		/**
		 * @param sellNum 要设置的 sellNum
		 */
		public void setSellNum(Integer sellNum) {
			this.sellNum = sellNum;
		}

		/**
		 * @param sendAddress 要设置的 sendAddress
		 */
		public void setSendAddress(String sendAddress) {
			this.sendAddress = sendAddress;
		}

		/**
		 * @param sendCounty 要设置的 sendCounty
		 */
		public void setSendCounty(String sendCounty) {
			this.sendCounty = sendCounty;
		}

		/**
		 * @param sendProvince 要设置的 sendProvince
		 */
		public void setSendProvince(String sendProvince) {
			this.sendProvince = sendProvince;
		}

		/**
		 * @param sendTown 要设置的 sendTown
		 */
		public void setSendTown(String sendTown) {
			this.sendTown = sendTown;
		}

		/**
		 * @param showPrice 要设置的 showPrice
		 */
		public void setShowPrice(Double showPrice) {
			this.showPrice = showPrice;
		}

		/**
		 * @param skuId 要设置的 skuId
		 */
		public void setSkuId(Long skuId) {
			this.skuId = skuId;
		}

		/**
		 * @param status 要设置的 status
		 */
		public void setStatus(Integer status) {
			this.status = status;
		}

		/**
		 * @param stockLockType 要设置的 stockLockType
		 */
		public void setStockLockType(Integer stockLockType) {
			this.stockLockType = stockLockType;
		}

		/**
		 * @param storeCategoryId 要设置的 storeCategoryId
		 */
		public void setStoreCategoryId(String storeCategoryId) {
			this.storeCategoryId = storeCategoryId;
		}

		/**
		 * @param storeCategoryName 要设置的 storeCategoryName
		 */
		public void setStoreCategoryName(String storeCategoryName) {
			this.storeCategoryName = storeCategoryName;
		}

		/**
		 * @param supplierId 要设置的 supplierId
		 */
		public void setSupplierId(String supplierId) {
			this.supplierId = supplierId;
		}

		/**
		 * @param type 要设置的 type
		 */
		public void setType(String type) {
			this.type = type;
		}

		/**
		 * @param updateDate 要设置的 updateDate
		 */
		public void setUpdateDate(Long updateDate) {
			this.updateDate = updateDate;
		}

		/**
		 * @param width 要设置的 width
		 */
		public void setWidth(Double width) {
			this.width = width;
		}
}
