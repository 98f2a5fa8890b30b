/*
 * Builds its dialog in code: a bare ProgressBar on an untitled, transparent window that ignores
 * outside touches. The fragment's onDismiss is forwarded to one optional listener. isShowing
 * checks the dialog itself, so it is false before onCreateDialog has run and after the dialog is
 * gone.
 */
package com.obvinex.vpn.common.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

/**
 * A modal spinner shown while a request runs; its dismiss listener tells the owner it is gone.
 */
public class LoadingDialogFragment extends DialogFragment {
    private DialogInterface.OnDismissListener onDismissListener;

    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        onDismissListener = listener;
    }

    public boolean isShowing() {
        return getDialog() != null && getDialog().isShowing();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(requireContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(new ProgressBar(requireContext()));
        dialog.setCanceledOnTouchOutside(false);
        // Clearing the window background leaves only the spinner visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return dialog;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // super runs first so the fragment completes its own dismissal before the listener hears
        // of it. Only one listener is kept, and a later setOnDismissListener replaces it.
        super.onDismiss(dialog);
        if (onDismissListener != null) {
            onDismissListener.onDismiss(dialog);
        }
    }
}
