/*
 * Shows a vertical list of share targets, with a progress bar that stays until the targets arrive.
 * onCreate sets the layout and then builds the list. The list asks JaldaLix.ShareHelper to load
 * targets in the background and registers a listener that hands the result to ShareAdapter on the
 * UI thread.
 */
package com.obvinex.vpn.common.more.share;

import com.obvinex.fast.vpn.R;


import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obvinex.vpn.common.ui.ToolbarCommonActivity;

import java.util.List;

public class ShareActivity
        extends ToolbarCommonActivity {
    private void loadShareList () {
        setTitle(R.string.share_title);

        RecyclerView recyclerView = findViewById(R.id.faq_list);

        // The adapter gets the activity, not the application context, because ShareAdapter casts
        // its context to Activity when a row is tapped.
        final ShareAdapter adapter = new ShareAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(
                getApplicationContext(),
                LinearLayoutManager.VERTICAL,
                false
        ));

        recyclerView.setAdapter(adapter);
        JaldaLix.ShareHelper.loadTargetsAsync(getApplicationContext());
        JaldaLix.ShareHelper.addListener(new JaldaLix.TargetsListener<List<JaldaLix.ShareTarget>>() {
            @Override
            public void onTargetsLoaded(@NonNull final List<JaldaLix.ShareTarget> groups) {
                // The targets load asynchronously, so the adapter update and the view change are
                // posted to the UI thread, where RecyclerView and view state must be changed.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        adapter.setItems(groups);
                        // The progress bar is hidden only from this callback, so it stays visible
                        // if no targets are ever delivered.
                        findViewById(R.id.faq_progressbar).setVisibility(View.GONE);
                    }
                });
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);
        loadShareList();
    }
}
