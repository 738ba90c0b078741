/*
 * Holds the full description of one product: identifiers, naming and barcode, prices and shipping
 * charge, sizes and weights, origin and dispatch address parts, stock and status flags, store and
 * supplier links, and nested lists of pcList nodes, attribute values and parameter values. Every
 * field is a reference type, so each starts null; getters return the stored objects and setters
 * replace them with no checks or derived updates.
 */
package com.cytalia.myo2o.entity.goods;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class product implements Serializable{
	
	/**
	 * Fixed explicitly, so adding a field keeps earlier serialized forms compatible as far as Java
	 * serialization allows.
	 */
	private static final long serialVersionUID = 8687839133598070337L;
	private String afterService;
	private Integer allnum;
	private String  barcode;
	private Long brandId;
	private Long bulk;
	/**
	 * The shipping charge and showPrice are Double while maxprice and minprice are Float, so
	 * mixing them in arithmetic widens Float to Double.
	 */
	private Double carriage;
	/**
	 * The nested category object and categoryId and categoryName are set independently; nothing
	 * keeps the id or name in step with the object.
	 */
	private category category;
	private Long categoryId;
	private String categoryName;
	/**
	 * commentCount, sellNum and allnum are Integer counts with no update logic here; they change
	 * only through their setters.
	 */
	private Integer commentCount;
	private String county;
	private Long createDate;
	private String fullName;
	/**
	 * hasSku is a String, not a Boolean, so any check on it is a string comparison.
	 */
	private String hasSku;
	/**
	 * Height and length are Float while width, weight, netWeight and roughWeight are Integer, so
	 * the sizes do not share one numeric type.
	 */
	private Float height;
	private Long id;
	private String image;
	private String introduction;
	/**
	 * isMarketable, model, status, stockLockType and type are plain Integers; no constants or
	 * range checks are defined here for them.
	 */
	private Integer isMarketable;
	private Float length;
	private String marque;
	/**
	 * Nothing here enforces minprice <= maxprice; the two are set through separate setters.
	 */
	private Float maxprice;
	private Float minprice;
	private Integer model;
	private String name;
	private Integer netWeight;
	/**
	 * Each element is a pcList node, which carries its own childrens list and counts.
	 */
	private List<pcList> pcList;
	private String produceaddress;
	/**
	 * This list is separate from the productAttributeList held by Data; setting one does not
	 * change the other.
	 */
	private List<productAttributeList> productAttributeList;
	private List<productParameterValuelist> productParameterValuelist;
	private String promotion;
	private String province;
	/**
	 * psiMap is kept as a single String, unlike smap, which is a String-to-String Map.
	 */
	private String psiMap;
	private Integer roughWeight;
	private Integer sellNum;
	/**
	 * The dispatch location parts (sendAddress, sendProvince, sendCounty, sendTown) are stored
	 * apart from province and county, and none is checked against another.
	 */
	private String sendAddress;
	private String sendCounty;
	private String sendProvince;
	private String sendTown;
	private Double showPrice;
	private Map<String, String> smap;
	private String specificationsStr;
	private Integer status;
	private Integer stockLockType;
	/**
	 * storeCategoryId is a String while storeId and supplierId are Long, so comparing ids across
	 * these fields needs a conversion.
	 */
	private String storeCategoryId;
	private String storeCategoryName;	
	private Long storeId;
	private Long supplierId;
	private supplierShopVo supplierShopVo;
	private Integer type;
	private Long updateDate;;
	private Integer weight;
	private Integer width;
	
	
	
	public String getAfterService() {
		return afterService;
	}
	public Integer getAllnum() {
		return allnum;
	}
	public String getBarcode() {
		return barcode;
	}
	public Long getBrandId() {
		return brandId;
	}
	public Long getBulk() {
		return bulk;
	}
	public Double getCarriage() {
		return carriage;
	}
	public category getCategory() {
		return category;
	}
	public Long getCategoryId() {
		return categoryId;
	}
	public String getCategoryName() {
		return categoryName;
	}
	public Integer getCommentCount() {
		return commentCount;
	}
	public String getCounty() {
		return county;
	}
	public Long getCreateDate() {
		return createDate;
	}
	public String getFullName() {
		return fullName;
	}
	public String getHasSku() {
		return hasSku;
	}
	public Float getHeight() {
		return height;
	}
	public Long getId() {
		return id;
	}
	public String getImage() {
		return image;
	}
	public String getIntroduction() {
		return introduction;
	}
	public Integer getIsMarketable() {
		return isMarketable;
	}
	public Float getLength() {
		return length;
	}
	public String getMarque() {
		return marque;
	}
	public Float getMaxprice() {
		return maxprice;
	}
	public Float getMinprice() {
		return minprice;
	}
	public Integer getModel() {
		return model;
	}
	public String getName() {
		return name;
	}
	public Integer getNetWeight() {
		return netWeight;
	}
	/**
	 * Getters hand back the stored objects themselves, so a caller that changes a returned list or
	 * map changes this product's state.
	 */
	public List<pcList> getPcList() {
		return pcList;
	}
	public String getProduceaddress() {
		return produceaddress;
	}
	public List<productAttributeList> getProductAttributeList() {
		return productAttributeList;
	}
	public List<productParameterValuelist> getProductParameterValuelist() {
		return productParameterValuelist;
	}
	public String getPromotion() {
		return promotion;
	}
	public String getProvince() {
		return province;
	}
	public String getPsiMap() {
		return psiMap;
	}
	public Integer getRoughWeight() {
		return roughWeight;
	}
	public Integer getSellNum() {
		return sellNum;
	}
	public String getSendAddress() {
		return sendAddress;
	}
	public String getSendCounty() {
		return sendCounty;
	}
	public String getSendProvince() {
		return sendProvince;
	}
	public String getSendTown() {
		return sendTown;
	}
	public Double getShowPrice() {
		return showPrice;
	}
	public Map<String, String> getSmap() {
		return smap;
	}
	public String getSpecificationsStr() {
		return specificationsStr;
	}
	public Integer getStatus() {
		return status;
	}
	public Integer getStockLockType() {
		return stockLockType;
	}
	public String getStoreCategoryId() {
		return storeCategoryId;
	}
	public String getStoreCategoryName() {
		return storeCategoryName;
	}
	public Long getStoreId() {
		return storeId;
	}
	public Long getSupplierId() {
		return supplierId;
	}
	
	
	/**
	 * Returns the nested supplierShopVo as stored, which is null if it was never set.
	 */
	public supplierShopVo getSupplierShopVo() {
		return supplierShopVo;
	}
	public Integer getType() {
		return type;
	}
	public Long getUpdateDate() {
		return updateDate;
	}
	public Integer getWeight() {
		return weight;
	}
	public Integer getWidth() {
		return width;
	}
	public void setAfterService(String afterService) {
		this.afterService = afterService;
	}
	public void setAllnum(Integer allnum) {
		this.allnum = allnum;
	}
	public void setBarcode(String barcode) {
		this.barcode = barcode;
	}
	public void setBrandId(Long brandId) {
		this.brandId = brandId;
	}
	public void setBulk(Long bulk) {
		this.bulk = bulk;
	}
	public void setCarriage(Double carriage) {
		this.carriage = carriage;
	}
	public void setCategory(category category) {
		this.category = category;
	}
	public void setCategoryId(Long categoryId) {
		this.categoryId = categoryId;
	}
	public void setCategoryName(String categoryName) {
		this.categoryName = categoryName;
	}
	public void setCommentCount(Integer commentCount) {
		this.commentCount = commentCount;
	}
	public void setCounty(String county) {
		this.county = county;
	}
	public void setCreateDate(Long createDate) {
		this.createDate = createDate;
	}
	public void setFullName(String fullName) {
		this.fullName = fullName;
	}
	public void setHasSku(String hasSku) {
		this.hasSku = hasSku;
	}
	public void setHeight(Float height) {
		this.height = height;
	}
	public void setId(Long id) {
		this.id = id;
	}
	public void setImage(String image) {
		this.image = image;
	}
	public void setIntroduction(String introduction) {
		this.introduction = introduction;
	}
	public void setIsMarketable(Integer isMarketable) {
		this.isMarketable = isMarketable;
	}
	public void setLength(Float length) {
		this.length = length;
	}
	public void setMarque(String marque) {
		this.marque = marque;
	}
	/**
	 * Stores the value as given; it is not compared with minprice.
	 */
	public void setMaxprice(Float maxprice) {
		this.maxprice = maxprice;
	}
	public void setMinprice(Float minprice) {
		this.minprice = minprice;
	}
	public void setModel(Integer model) {
		this.model = model;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setNetWeight(Integer netWeight) {
		this.netWeight = netWeight;
	}
	/**
	 * Stores the caller's list reference, so items the caller later adds to that list appear
	 * through getPcList.
	 */
	public void setPcList(List<pcList> pcList) {
		this.pcList = pcList;
	}
	public void setProduceaddress(String produceaddress) {
		this.produceaddress = produceaddress;
	}
	public void setProductAttributeList(List<productAttributeList> productAttributeList) {
		this.productAttributeList = productAttributeList;
	}
	/**
	 * Replaces the whole parameter value list; its elements are not merged with the previous list.
	 */
	public void setProductParameterValuelist(List<productParameterValuelist> productParameterValuelist) {
		this.productParameterValuelist = productParameterValuelist;
	}
	public void setPromotion(String promotion) {
		this.promotion = promotion;
	}
	public void setProvince(String province) {
		this.province = province;
	}
	public void setPsiMap(String psiMap) {
		this.psiMap = psiMap;
	}
	public void setRoughWeight(Integer roughWeight) {
		this.roughWeight = roughWeight;
	}
	public void setSellNum(Integer sellNum) {
		this.sellNum = sellNum;
	}
	public void setSendAddress(String sendAddress) {
		this.sendAddress = sendAddress;
	}
	public void setSendCounty(String sendCounty) {
		this.sendCounty = sendCounty;
	}
	public void setSendProvince(String sendProvince) {
		this.sendProvince = sendProvince;
	}
	public void setSendTown(String sendTown) {
		this.sendTown = sendTown;
	}
	public void setShowPrice(Double showPrice) {
		this.showPrice = showPrice;
	}
	/**
	 * Stores the map reference directly; a null argument leaves smap null.
	 */
	public void setSmap(Map<String, String> smap) {
		this.smap = smap;
	}
	public void setSpecificationsStr(String specificationsStr) {
		this.specificationsStr = specificationsStr;
	}
	public void setStatus(Integer status) {
		this.status = status;
	}
	public void setStockLockType(Integer stockLockType) {
		this.stockLockType = stockLockType;
	}
	public void setStoreCategoryId(String storeCategoryId) {
		this.storeCategoryId = storeCategoryId;
	}
	public void setStoreCategoryName(String storeCategoryName) {
		this.storeCategoryName = storeCategoryName;
	}
	public void setStoreId(Long storeId) {
		this.storeId = storeId;
	}
	public void setSupplierId(Long supplierId) {
		this.supplierId = supplierId;
	}
	
	public void setSupplierShopVo(supplierShopVo supplierShopVo) {
		this.supplierShopVo = supplierShopVo;
	}
	public void setType(Integer type) {
		this.type = type;
	}
	public void setUpdateDate(Long updateDate) {
		this.updateDate = updateDate;
	}
	public void setWeight(Integer weight) {
		this.weight = weight;
	}
	/**
	 * Like every setter here, accepts null and changes no other field.
	 */
	public void setWidth(Integer width) {
		this.width = width;
	}
	
	
	
	

	
}
