/*
 * Declares a single callback method that takes no arguments and returns nothing.
 */
package com.bribeza.base.auth;

public interface AuthCallback {

    void onComplete();

}
