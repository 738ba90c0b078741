/*
 * Empty class; AllItems keeps specifications as a List of String instead.
 */
package com.cytalia.myo2o.entity.shoppingcar.data.cart.allItems;

public class specificationList {
}
