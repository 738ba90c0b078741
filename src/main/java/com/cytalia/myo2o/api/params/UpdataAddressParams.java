/*
 * Carries the fields of an address change request on top of BaseHttpParam: a recipient name,
 * province, city and area names, a street address, a phone, a postcode, a city id and the send, id
 * and aid strings. Every field is a String that stays null until its setter is called, and the
 * class checks none of them.
 */
package com.cytalia.myo2o.api.params;

/**
 *  修改收货地址
 *  请求参数
 */
public class UpdataAddressParams extends BaseHttpParam {
    private String name;
    private String cityName;
    private String provinceName;
    private String areaName;
    private String address;
    private String phone;
    private String send;
    /**
     * id and aid are separate fields with no link kept between them here; setting one leaves the
     * other unchanged.
     */
    private String id;
    private String aid;
    private String postcode;
    /**
     * The city is carried twice, as text in cityName and as an id in cityId, and nothing in this
     * class checks that the two agree.
     */
    private String cityId;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getSend() {
        return send;
    }

    public void setSend(String send) {
        this.send = send;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAid() {
        return aid;
    }

    public void setAid(String aid) {
        this.aid = aid;
    }

    public String getPostcode() {
        return postcode;
    }

    public void setPostcode(String postcode) {
        this.postcode = postcode;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }
}
