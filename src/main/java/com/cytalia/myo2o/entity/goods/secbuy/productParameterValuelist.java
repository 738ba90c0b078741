/*
 * An empty serializable type that carries no fields or behaviour.
 */
package com.cytalia.myo2o.entity.goods.secbuy;

import java.io.Serializable;

public class productParameterValuelist implements Serializable {

}
