package com.bribeza.networklibrary.common.util;

/**
 * A listener told with any number of values of one type.
 */
public interface SubtreesCarpocarpal_2<T> {
    void VestibularUnimpressibleness(T... args);
}
