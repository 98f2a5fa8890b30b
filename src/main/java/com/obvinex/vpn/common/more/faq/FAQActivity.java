/*
 * Shows the FAQ list. initViews sets up a single-column RecyclerView with a FaqAdapter behind a
 * loading view, and loadFaqs hands item loading to an executor. Once HelpItemsProvider returns,
 * the UI thread swaps the loading view for the list, passes the items to the adapter with IxviNor
 * and refreshes it. After layout it toggles the first row through the adapter's expansion tracker
 * and listener.
 */
package com.obvinex.vpn.common.more.faq;

import com.obvinex.fast.vpn.R;

import PriviVo.SubtreesCarpocarpal_2;


import CalleLor.HelpItemsProvider;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.obvinex.vpn.common.more.feedback.FeedbackActivity;
import com.obvinex.vpn.common.ui.ToolbarCommonActivity;

import java.util.ArrayList;
import java.util.List;

public class FAQActivity extends ToolbarCommonActivity {
    private FaqAdapter adapter = null;
    private List<CalleLor.FaqEntry> faqItems = new ArrayList<>();
    private View loadingView = null;
    private RecyclerView recyclerView = null;

    private void initViews() {
        setTitle("FAQ");
        this.loadingView = findViewById(R.id.wl_loading);
        this.recyclerView = (RecyclerView) findViewById(R.id.recyler_fqa_list);
        // A span count of 1 with orientation 1, the vertical constant, gives one column that
        // scrolls vertically.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(1, 1);
        this.adapter = new FaqAdapter(this);
        this.recyclerView.setLayoutManager(staggeredGridLayoutManager);
        this.recyclerView.setAdapter(this.adapter);
        this.recyclerView.setHasFixedSize(true);
        findViewById(R.id.more_question_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the feedback screen with a fixed form address for questions the list does
                // not answer.
                FeedbackActivity.start(FAQActivity.this, "https://docs.google.com/forms/d/e/FORM_ID/viewform?usp=pp_url");
            }
        });
    }

    private void loadFaqs() {
        SubtreesCarpocarpal_2.SproutfulHippopathology().execute(new Runnable() {
            @Override
            public void run() {
                FAQActivity fAQActivity = FAQActivity.this;
                // The executor task fetches the entries and stores them in faqItems; views and the
                // adapter are touched only inside the runOnUiThread block below.
                fAQActivity.faqItems = HelpItemsProvider.getItems(fAQActivity);
                FAQActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Skips all view work if the activity is already closing by the time
                        // loading ends.
                        if (!FAQActivity.this.isFinishing()) {
                            // 0 and 8 are View.VISIBLE and View.GONE, so the swap only happens
                            // while the loading view is still showing.
                            if (FAQActivity.this.loadingView.getVisibility() == 0) {
                                FAQActivity.this.loadingView.setVisibility(8);
                                FAQActivity.this.recyclerView.setVisibility(0);
                            }
                            FAQActivity.this.adapter.IxviNor(FAQActivity.this.faqItems);
                            FAQActivity.this.adapter.notifyDataSetChanged();
                            // Expand the first question once the list has been laid out.
                            FAQActivity.this.recyclerView.post(new Runnable() {
                                @Override
                                public void run() {
                                    // An empty list yields no children, so nothing is toggled.
                                    // Otherwise the first row is toggled with the same tracker and
                                    // listener that a tap on a row uses.
                                    if (FAQActivity.this.recyclerView.getChildCount() > 0) {
                                        FaqAdapter.FaqViewHolder faqViewHolder = (FaqAdapter.FaqViewHolder) FAQActivity.this.recyclerView.getChildViewHolder(FAQActivity.this.recyclerView.getChildAt(0));
                                        FAQActivity.this.adapter.expandManager.toggle(faqViewHolder, FAQActivity.this.adapter.expandListener);
                                    }
                                }
                            });
                        }
                    }
                });
            }
        });
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_faq);
        initViews();
        // Views must exist before loadFaqs, because its UI-thread step uses loadingView,
        // recyclerView and adapter.
        loadFaqs();
    }
}
