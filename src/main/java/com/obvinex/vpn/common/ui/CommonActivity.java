/*
 * Activity base that manages one reused loading dialog and forwards activity results through the
 * whole fragment tree. showLoading and hideLoading share the loadingShowing flag, and the dialog's
 * dismiss listener also clears it, so show calls made while the dialog is up are ignored.
 * onActivityResult walks the top-level fragments and hands each one to dispatchActivityResult,
 * which recurses into the nested child fragments.
 */
package com.obvinex.vpn.common.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.telsavio.telsavio.activity.BaseActivity;

import java.util.List;

public class CommonActivity extends BaseActivity {
    private LoadingDialogFragment loadingDialog;
    private boolean loadingShowing;

    // Passes the result to the fragment and recursively to its child fragments.
    private void dispatchActivityResult(Fragment fragment, int requestCode, int resultCode, Intent data) {
        // The parent receives the result before its children, in depth-first order.
        fragment.onActivityResult(requestCode, resultCode, data);
        List<Fragment> fragments = fragment.getChildFragmentManager().getFragments();
        for (Fragment f : fragments) {
            if (f != null) dispatchActivityResult(f, requestCode, resultCode, data);
        }
    }

    public void showLoading() {
        if (loadingShowing) return;
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialogFragment();
            // Clears the flag when the dialog closes by any route, so a later showLoading is not
            // skipped.
            loadingDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    loadingShowing = false;
                }
            });
        }
        try{
            // showNow can throw, for example after the activity state has been saved. The
            // exception is only printed and loadingShowing stays false, so a later call tries
            // again.
            loadingDialog.showNow(this.getSupportFragmentManager(), "");
            loadingShowing = true;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        // The flag is reset even when the dialog was not showing, so it cannot stay true after a
        // failed or external dismissal.
        loadingShowing = false;
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        FragmentManager fm = getSupportFragmentManager();
        for (int index = 0; index < fm.getFragments().size(); index++) {
            Fragment frag = fm.getFragments().get(index);
            if (frag != null) {
                dispatchActivityResult(frag, requestCode, resultCode, data);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Passing false turns off light status-bar mode for every subclass.
        com.blankj.utilcode.util.BarUtils.setStatusBarLightMode(this, false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
