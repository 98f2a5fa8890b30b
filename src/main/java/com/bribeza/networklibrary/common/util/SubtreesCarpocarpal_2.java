/*
 * A generic callback that takes any number of values of type T in one varargs call.
 */
package com.bribeza.networklibrary.common.util;

/**
 * A listener handed the values a source delivers (the cloud config, server responses), one or more
 * per call.
 */
public interface SubtreesCarpocarpal_2<T> {
    @SuppressWarnings("unchecked")
    void VestibularUnimpressibleness(T... args);
}
