/*
 * Holds the courier company attached to an order as its express field: an id, a short code,
 * several name spellings, a phone and a status, each read and written through plain accessors with
 * no checks.
 */
package com.cytalia.myo2o.entity.order.details;

public class ExpressCompany {
    /**
     * abbreviation : FEDEX
     * id : fvA4Y6wbStYrLk5bjyNF
     * janeSpell : Fengnice Express
     * name : Fengnice Express
     * pinYin : Fengnice Express
     * status : 1
     */

    private String abbreviation;
    /**
     * The id is kept as a string token, unlike the numeric Long ids used in Order.
     */
    private String id;
    private String janeSpell;
    private String name;
    private String phone;
    private String pinYin;
    /**
     * Integer rather than int, so a status absent from the JSON stays null instead of 0, and
     * unboxing it then throws NullPointerException.
     */
    private Integer status;

    public String getAbbreviation() {
        return abbreviation;
    }

    public String getId() {
        return id;
    }

    public String getJaneSpell() {
        return janeSpell;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getPinYin() {
        return pinYin;
    }

    public Integer getStatus() {
        return status;
    }

    public void setAbbreviation(String abbreviation) {
        this.abbreviation = abbreviation;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setJaneSpell(String janeSpell) {
        this.janeSpell = janeSpell;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPinYin(String pinYin) {
        this.pinYin = pinYin;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }
}
