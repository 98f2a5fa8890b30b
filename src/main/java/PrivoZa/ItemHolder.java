package PrivoZa;

import PurinesCafoy.SubtreesCarpocarpal_2;

import androidx.annotation.NonNull;

/**
 * Wraps an item so its getRoot() view goes to the base holder while the typed
 * item stays reachable.
 */
public class ItemHolder<T extends androidx.viewbinding.ViewBinding> extends SubtreesCarpocarpal_2 {
    public final T item;

    public ItemHolder(@NonNull T t) {
        super(t.getRoot());
        this.item = t;
    }
}
