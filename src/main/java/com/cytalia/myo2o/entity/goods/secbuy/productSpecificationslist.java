/*
 * An empty serializable type whose only member is a fixed serialVersionUID.
 */
package com.cytalia.myo2o.entity.goods.secbuy;

import java.io.Serializable;

public class productSpecificationslist implements Serializable {

	private static final long serialVersionUID = -4737119528815553174L;

}
