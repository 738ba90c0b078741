/*
 * Holds one shipping address as a plain request object: ten string properties, each with a getter
 * and setter, filled either through the full constructor or one setter at a time. No field is
 * checked or normalized here, so whatever the caller stores, including null, is exactly what the
 * getters return.
 */
package com.cytalia.myo2o.api.params;

public class AddAddressParams extends BaseHttpParam {

    private String name;
    /**
     * 市
     */
    private String cityName;
    /**
     * 省
     */
    private String provinceName;
    /**
     * 县
     */
    private String areaName;
    /**
     * 具体地址
     */
    private String address;
    /**
     * Stored as a String like every other field, so no digit or length rule applies to it here.
     */
    private String phone;
    private String send;
    private String aid;
    private String postcode;
    private String cityId;

    /**
     * Leaves every field null, for callers that fill the object through setters or for tools that
     * need a no-argument constructor.
     */
    public AddAddressParams() {
    }

    /**
     * Assigns the ten arguments strictly by position; since all are String, passing cityName and
     * provinceName in swapped order still compiles and silently stores each in the other's field.
     */
    public AddAddressParams(String name, String cityName, String provinceName, String areaName, String address, String phone, String send, String aid, String postcode, String cityId) {
        this.name = name;
        this.cityName = cityName;
        this.provinceName = provinceName;
        this.areaName = areaName;
        this.address = address;
        this.phone = phone;
        this.send = send;
        this.aid = aid;
        this.postcode = postcode;
        this.cityId = cityId;
    }

    public String getAddress() {
        return address;
    }

    public String getAid() {
        return aid;
    }

    public String getAreaName() {
        return areaName;
    }

    public String getCityId() {
        return cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getPostcode() {
        return postcode;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getSend() {
        return send;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAid(String aid) {
        this.aid = aid;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPostcode(String postcode) {
        this.postcode = postcode;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public void setSend(String send) {
        this.send = send;
    }
}
