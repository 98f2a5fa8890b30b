/*
 * Supplies a non-null Android View through a single getter method.
 */
package GaldaBex;

import android.view.View;

import androidx.annotation.NonNull;

public interface ViewProvider {

    @NonNull
    View getView();
}
