/*
 * Holds the fields of one record as a mutable, serializable bean, filled through the full
 * constructor or through setters. CompInfo in the same package holds one of these as its body.
 */
package com.cytalia.myo2o.entity.express;

import java.io.Serializable;

public class Body implements Serializable {
	private static final long serialVersionUID = 1L;
    private String abbreviation;
    /**
     * A String here, unlike the long ids used by the other classes in this package.
     */
    private String id;
    private String janeSpell;
    private String name;
    private String phone;
    private String pinYin;
    private int status;
    
    
	public Body() {
	}
	/**
	 * Six String parameters come first in a row, so swapping two of them (say name and phone)
	 * compiles and goes unnoticed; only status is typed apart.
	 */
	public Body(String abbreviation, String id, String janeSpell, String name,
			String phone, String pinYin, int status) {
		this.abbreviation = abbreviation;
		this.id = id;
		this.janeSpell = janeSpell;
		this.name = name;
		this.phone = phone;
		this.pinYin = pinYin;
		this.status = status;
	}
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
	public int getStatus() {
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
	public void setStatus(int status) {
		this.status = status;
	}
	@Override
	public String toString() {
		return "Body [abbreviation=" + abbreviation + ", id=" + id
				+ ", janeSpell=" + janeSpell + ", name=" + name + ", phone="
				+ phone + ", pinYin=" + pinYin + ", status=" + status + "]";
	}
    
    
}
