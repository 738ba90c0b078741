/*
 * Declares a serializable class with no state beyond its serialVersionUID.
 */
package com.cytalia.myo2o.entity.goods;

import java.io.Serializable;

public class productSpecificationslist implements Serializable{

	private static final long serialVersionUID = -4737119528815553174L;

}
