/*
 * Base for dialog fragments that supply their own content view. onCreateDialog builds a dialog
 * with no title and a transparent background that does not cancel on an outside touch. It installs
 * the view from createContentView and only then calls initViews, so subclasses can look up
 * children through findView inside initViews.
 */
package com.obvinex.vpn.common.ui;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;

import com.bribeza.base.widget.BaseDialogFragment;

public abstract class AbstractCustomDialogFragment extends BaseDialogFragment {
    private View contentView;

    public abstract View createContentView();

    public abstract void initViews();

    public <T extends View> T findView(int id) {
        // Returns null until onCreateDialog has stored the content view.
        if (contentView == null) return null;
        return contentView.findViewById(id);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        contentView = createContentView();
        dialog.setContentView(contentView);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        initViews();
        return dialog;
    }
}
