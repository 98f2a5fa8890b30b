/*
 * Fixes BaseAdBean's handler type to NonradicnessAnality_2 and adds a package-private resumed flag
 * that INativeAdObject$2 updates.
 */
package com.telsavio.telsavio.ad.bean;

import NeugkroschenEphebea.NonradicnessAnality_2;

public abstract class AbstractAdBean<T> extends BaseAdBean<NonradicnessAnality_2, T> {
    boolean resumed;
}
