/*
 * Declares an empty serializable type with no fields or methods.
 */
package com.cytalia.myo2o.entity.goods.secbuy;

import java.io.Serializable;

public class childrens implements Serializable{

}
