/*
 * A bottom dialog with cancel, import and export actions for the per-app proxy configuration.
 * Import hands the clipboard text to ProxyAppsHelper.applyProxyConfig. On either outcome it posts
 * to the host activity's UI thread, where it invokes the caller's callback, shows a toast and
 * dismisses. Export copies ProxyAppsHelper.getProxyAppsConfig as a plain-text clip. The callback
 * must be set before show, and the window layout and click bindings are applied in
 * onActivityCreated once the view exists.
 */
package com.obvinex.vpn.common.appproxy;

import com.obvinex.fast.vpn.R;


import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.bribeza.base.widget.BaseDialogFragment;

public class ProxyOptionDialogFragment extends BaseDialogFragment implements View.OnClickListener {
    private ProxyAppsHelper.ProxyStateCallback callback;
    /**
     * Drops repeat import taps while an apply is pending. Both outcomes clear it before posting to
     * the UI thread.
     */
    private boolean importing;

    private void readArguments() {
        getArguments();
    }

    /**
     * Reads only the first item of the primary clip. It returns an empty string when there is no
     * clip, no items or empty text, and that string is still passed to applyProxyConfig.
     */
    private String readClipboard() {
        ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null && clipboard.hasPrimaryClip() && clipboard.getPrimaryClip().getItemCount() > 0) {
            String text = String.valueOf(clipboard.getPrimaryClip().getItemAt(0).getText());
            if (!TextUtils.isEmpty(text))
                return text;
        }
        return "";
    }

    private void writeClipboard(String text) {
        ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText("Proxy Config", text);
        clipboard.setPrimaryClip(clipData);
    }

    /**
     * Anchors the dialog to the bottom edge at full width, with height fitting its content.
     */
    private void setupWindow() {
        Window window = getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.BOTTOM;
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
        }
    }

    private void bindClicks(View parent) {
        parent.findViewById(R.id.rl_proxy_option_cancel).setOnClickListener(this);
        parent.findViewById(R.id.rl_proxy_option_import).setOnClickListener(this);
        parent.findViewById(R.id.rl_proxy_option_output).setOnClickListener(this);
    }
    public void setCallback(ProxyAppsHelper.ProxyStateCallback cb) {
        this.callback = cb;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setupWindow();
        // getView is set here because onCreateView always returns the inflated layout.
        bindClicks(getView());
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.rl_proxy_option_cancel) {
            dismiss();
        } else if (id == R.id.rl_proxy_option_import) {
            if (importing) {
                return;
            }
            importing = true;
            ProxyAppsHelper.applyProxyConfig(getContext(), readClipboard(), new ProxyAppsHelper.ProxyStateCallback() {
                @Override
                public void onSuccess() {
                    importing = false;
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (callback != null) {
                                callback.onSuccess();
                            }
                            Toast.makeText(getContext(), "Import Successful", Toast.LENGTH_SHORT).show();
                            dismiss();
                        }
                    });
                }
                @Override
                public void onFailure() {
                    importing = false;
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (callback != null) {
                                callback.onSuccess();
                            }
                            Toast.makeText(getContext(), "Import Failed! Please Try Again.", Toast.LENGTH_SHORT).show();
                            dismiss();
                        }
                    });
                }
            });
        } else if (id == R.id.rl_proxy_option_output) {
            // The export text is written straight to the clipboard, and the toast and dismissal
            // follow with no success check.
            writeClipboard(ProxyAppsHelper.getProxyAppsConfig(getContext()));
            Toast.makeText(getContext(), "copy success", Toast.LENGTH_SHORT).show();
            dismiss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Removes the title bar and makes the window background transparent, so only the inflated
        // layout's own background shows.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View v = inflater.inflate(R.layout.dialog_proxy_option, container, false);
        return v;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
