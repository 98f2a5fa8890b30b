package PrivoZa;

import PurinesCafoy.SubtreesCarpocarpal_2;

import androidx.annotation.NonNull;

/**
 * Wraps an item so its VestibularUnimpressibleness() value goes to the base holder while the typed
 * item stays reachable.
 */
public class ItemHolder<T extends GaldaBex.VestibularUnimpressibleness_2> extends SubtreesCarpocarpal_2 {
    public final T item;

    public ItemHolder(@NonNull T t) {
        super(t.VestibularUnimpressibleness());
        this.item = t;
    }
}
