/*
 * Pairs one CompInfo with a list of ListlogInfo entries and gives them back unchanged.
 */
package com.cytalia.myo2o.entity.express;

import java.io.Serializable;
import java.util.List;

public class Data implements Serializable {
	private static final long serialVersionUID = 1L;
    private CompInfo compInfo;
    /**
     * The field shares its name with its element type; in type positions Java still resolves the
     * name to the class.
     */
    private List<ListlogInfo> ListlogInfo;
	public Data() {
	}
	public Data(CompInfo compInfo, List<com.cytalia.myo2o.entity.express.ListlogInfo> listlogInfo) {
		this.compInfo = compInfo;
		// No "this." is needed because the parameter name differs from the field in its first
		// letter's case.
		ListlogInfo = listlogInfo;
	}
	public CompInfo getCompInfo() {
		return compInfo;
	}
	public List<ListlogInfo> getListlogInfo() {
		return ListlogInfo;
	}
	public void setCompInfo(CompInfo compInfo) {
		this.compInfo = compInfo;
	}
	public void setListlogInfo(List<ListlogInfo> listlogInfo) {
		ListlogInfo = listlogInfo;
	}
	@Override
	public String toString() {
		return "Data [compInfo=" + compInfo + ", ListlogInfo=" + ListlogInfo
				+ "]";
	}


    
    
}
