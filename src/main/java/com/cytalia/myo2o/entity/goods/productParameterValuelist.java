/*
 * Declares an empty serializable class with no fields or methods.
 */
package com.cytalia.myo2o.entity.goods;

import java.io.Serializable;

public class productParameterValuelist implements Serializable{

}
