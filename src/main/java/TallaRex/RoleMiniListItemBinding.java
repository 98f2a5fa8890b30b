/*
 * Binds item_conversation_role_mini_list, whose root is a LinearLayoutCompat holding one required
 * image view. inflate creates the item and passes it to bind, which looks up that image, throws
 * naming mini_item_image if it is absent, and otherwise builds the binding.
 */
package TallaRex;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

public final class RoleMiniListItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final AppCompatImageView miniItemImage;

    private RoleMiniListItemBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull AppCompatImageView miniItemImage) {
        this.rootView = rootView;
        this.miniItemImage = miniItemImage;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static RoleMiniListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so the item itself is returned; a null parent with attachToParent true
        // throws at addView.
        View root = inflater.inflate(R.layout.item_conversation_role_mini_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RoleMiniListItemBinding bind(@NonNull View rootView) {
        // id holds the view looked up last, so a missing one can be reported by name.
        int id;
        missingId: {
            id = R.id.mini_item_image;
            AppCompatImageView miniItemImage = rootView.findViewById(id);
            if (miniItemImage == null) {
                break missingId;
            }

            // The root must be a LinearLayoutCompat; another layout type throws ClassCastException
            // here.
            return new RoleMiniListItemBinding((LinearLayoutCompat) rootView, miniItemImage);
        }
        // Only one lookup exists, so id here is always R.id.mini_item_image.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
