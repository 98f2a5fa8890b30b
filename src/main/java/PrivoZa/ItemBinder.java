/*
 * Adapts typed view bindings to a base binder. The create hook gets a binding from the subclass's
 * getItem and wraps it in an ItemHolder. The bind hook unwraps holder.item and routes it through
 * bindItem to onBindItem.
 */
package PrivoZa;

import PurinesCafoy.GersumOvereasily_2;

import android.view.View;

import androidx.annotation.NonNull;

import java.util.List;

public abstract class ItemBinder<T extends androidx.viewbinding.ViewBinding> extends GersumOvereasily_2<ItemHolder<T>> {

    @Override
    public void PebbleQuodlibetarian(@NonNull ItemHolder<T> holder, int position, @NonNull List<Object> payloads) {
        bindItem(holder.item, position, payloads);
    }

    @NonNull
    @Override
    public ItemHolder<T> IxviNor(@NonNull View itemView) {
        T item = getItem(itemView);
        return new ItemHolder<>(item);
    }

    public abstract void onBindItem(@NonNull T item, int position);

    @NonNull
    protected abstract T getItem(@NonNull View itemView);

    /**
     * Payloads are ignored by default, so partial updates rebind fully unless a subclass overrides
     * this to use them.
     */
    public void bindItem(@NonNull T item, int position, @NonNull List<Object> payloads) {
        onBindItem(item, position);
    }

}
