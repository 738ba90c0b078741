/*
 * A final class with no fields or methods.
 */
package com.cytalia.myo2o;

public final class EmptyHolder {

}
