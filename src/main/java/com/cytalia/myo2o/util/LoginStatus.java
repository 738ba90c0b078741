/*
 * Callback for whether the server answered and accepted the stored login.
 */
package com.cytalia.myo2o.util;

public interface LoginStatus {
    void login(boolean logined, boolean isLoginInfoRight);
}
