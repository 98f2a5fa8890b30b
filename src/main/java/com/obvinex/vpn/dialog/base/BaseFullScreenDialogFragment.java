/*
 * Sets the style in onCreate, which must happen before the dialog is built. The window is resized
 * in onStart, once the dialog exists and is about to show. Subclasses that override either method
 * must call super to keep the full-screen look.
 */
package com.obvinex.vpn.dialog.base;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.Nullable;

import com.bribeza.base.widget.BaseDialogFragment;

/**
 * Base of the app's dialogs that cover the whole screen: no title, a transparent window the size of
 * the screen, so the dialog's own layout draws the card and the dimmed backdrop.
 */
public class BaseFullScreenDialogFragment extends BaseDialogFragment {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Translucent_NoTitleBar);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // getDialog is null for a fragment that shows no dialog, so the window is touched only
        // when both the dialog and its window exist.
        Window window = dialog == null ? null : dialog.getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }
}
