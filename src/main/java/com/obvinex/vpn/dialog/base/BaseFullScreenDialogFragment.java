package com.obvinex.vpn.dialog.base;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.view.Window;

import com.bribeza.base.widget.BaseDialogFragment;

/**
 * Base of the app's dialogs that cover the whole screen: the window fills the screen with no frame
 * of its own, so the layout draws the whole page.
 */
public class BaseFullScreenDialogFragment extends BaseDialogFragment {
    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() == null) {
            return;
        }
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }
}
