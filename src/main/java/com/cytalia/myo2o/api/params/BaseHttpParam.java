/*
 * Abstract base with no members, extended by the request parameter classes in this package so they
 * share one common type.
 */
package com.cytalia.myo2o.api.params;

public abstract class BaseHttpParam {
}
