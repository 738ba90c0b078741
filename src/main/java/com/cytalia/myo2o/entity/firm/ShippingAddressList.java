/*
 * Holds one shipping address: contact fields, region names, a string aid, two long ids and an int
 * send value. Fastjson annotations cross-map two region fields to each other's JSON names, so the
 * names in a payload differ from the Java names. Other fields use their own names, and the class
 * keeps no state beyond its fields.
 */
package com.cytalia.myo2o.entity.firm;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class ShippingAddressList implements Serializable {
    private static final long serialVersionUID = 1L;

    private String address;

    private String aid;

    private String areaName;

    /**
     * With fastjson, the JSON key "provinceName" is read into and written from this cityName
     * field.
     */
    @JSONField(name = "provinceName")
    private String cityName;

    private String name;

    private String phone;

    /**
     * And the key "cityName" maps to provinceName, so the two names are crossed between JSON and
     * Java.
     */
    @JSONField(name = "cityName")
    private String provinceName;

    private long id;

    private long userId;

    /**
     * An int whose values are not checked or named here.
     */
    private int send;

    public ShippingAddressList() {
    }

    /**
     * Arguments go to the same-named Java fields; the JSON name mapping above has no effect here,
     * so the cityName argument lands in cityName.
     */
    public ShippingAddressList(String address, String aid, String areaName,
                               String cityName, String name, String phone, String provinceName,
                               long id, long userId, int send) {
        this.address = address;
        this.aid = aid;
        this.areaName = areaName;
        this.cityName = cityName;
        this.name = name;
        this.phone = phone;
        this.provinceName = provinceName;
        this.id = id;
        this.userId = userId;
        this.send = send;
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

    public String getCityName() {
        return cityName;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public int getSend() {
        return send;
    }

    public long getUserId() {
        return userId;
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

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public void setSend(int send) {
        this.send = send;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        return "ShippingAddressList [address=" + address + ", aid=" + aid
                + ", areaName=" + areaName + ", cityName=" + cityName
                + ", name=" + name + ", phone=" + phone + ", provinceName="
                + provinceName + ", id=" + id + ", userId=" + userId
                + ", send=" + send + "]";
    }

}
