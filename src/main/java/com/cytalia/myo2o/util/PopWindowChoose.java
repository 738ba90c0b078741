/*
 * Callback interface taking a status code and a phone number.
 */
package com.cytalia.myo2o.util;

public interface PopWindowChoose {
    void stutas(int stutas,String callNumber);
}
