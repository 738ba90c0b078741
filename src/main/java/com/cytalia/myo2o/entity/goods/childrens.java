/*
 * Declares a serializable type with no fields or methods at all.
 */
package com.cytalia.myo2o.entity.goods;

import java.io.Serializable;

public class childrens implements Serializable{
	
}
