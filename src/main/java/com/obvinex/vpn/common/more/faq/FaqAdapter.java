/*
 * Binds FAQ entries to expandable rows, each showing a question, an answer, a cycling number icon
 * and an arrow. expandManager is bound to every holder with its position, and a tap toggles it
 * through expandListener, which sets the arrow rotation and divider visibility for the new state.
 * FaqViewHolder exposes its answer text as the part that expands. FAQActivity uses the same public
 * tracker and listener to toggle the first row.
 */
package com.obvinex.vpn.common.more.faq;

import com.obvinex.fast.vpn.R;


import StrengthenRomaika.SproutfulHippopathology_2;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class FaqAdapter extends StrengthenRomaika.VestibularUnimpressibleness_2<CalleLor.FaqEntry> {
    /**
     * Public so FAQActivity can toggle a row with the same tracker the click handler uses.
     */
    public QuanoVan.ExpandCollapse.ExpansionTracker<FaqViewHolder> expandManager = new QuanoVan.ExpandCollapse.ExpansionTracker<>();
    /**
     * Seven question icons reused in turn by position.
     */
    private int[] iconIds = {R.mipmap.cozy_ic_q1, R.mipmap.cozy_ic_q2, R.mipmap.cozy_ic_q3, R.mipmap.cozy_ic_q4, R.mipmap.cozy_ic_q5, R.mipmap.cozy_ic_q6, R.mipmap.cozy_ic_q7};
    /**
     * When expanded, the arrow is at 0 degrees and the divider is visible; when collapsed, the
     * arrow is turned 180 degrees and the divider is gone. Holders of other types are ignored.
     */
    public QuanoVan.ExpandCollapse.ExpansionCallback expandListener = new QuanoVan.ExpandCollapse.ExpansionCallback() {
        @Override
        public void onExpansionChanged(RecyclerView.ViewHolder holder, boolean z) {
            if (holder instanceof FaqViewHolder) {
                if (z) {
                    FaqViewHolder faqViewHolder = (FaqViewHolder) holder;
                    faqViewHolder.arrow.setRotation(0.0f);
                    faqViewHolder.divider.setVisibility(0);
                    return;
                }
                FaqViewHolder faqViewHolder2 = (FaqViewHolder) holder;
                faqViewHolder2.arrow.setRotation(180.0f);
                faqViewHolder2.divider.setVisibility(8);
            }
        }
    };

    public class FaqViewHolder extends SproutfulHippopathology_2 implements QuanoVan.ExpandCollapse.Expandable {
        public ViewGroup parent;
        TextView answer;
        ImageView arrow;
        View divider;
        ImageView number;
        TextView question;

        public FaqViewHolder(View view, ViewGroup viewGroup) {
            super(view, viewGroup);
            this.parent = viewGroup;
            this.question = (TextView) view.findViewById(R.id.tv_faq_question);
            this.answer = (TextView) view.findViewById(R.id.tv_faq_answer);
            this.arrow = (ImageView) view.findViewById(R.id.iv_faq_forward);
            this.divider = view.findViewById(R.id.divide_line);
            this.number = (ImageView) view.findViewById(R.id.iv_question_num);
        }

        @Override
        public View expandableView() {
            return this.answer;
        }
    }

    public FaqAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int i) {
        // Binds only when the holder is a FaqViewHolder and AchlorhydriaBurgeon(i) returns a
        // FaqEntry; otherwise the row is left untouched.
        if (holder != null && (holder instanceof FaqViewHolder) && (AchlorhydriaBurgeon(i) instanceof CalleLor.FaqEntry)) {
            final FaqViewHolder faqViewHolder = (FaqViewHolder) holder;
            faqViewHolder.question.setText(this.SproutfulHippopathology.get(i).getQuestion());
            faqViewHolder.answer.setText(this.SproutfulHippopathology.get(i).getAnswer());
            ImageView imageView = faqViewHolder.number;
            int[] iArr = this.iconIds;
            // Takes the position modulo the seven icons: position 9 gives 9 % 7 = 2, the third
            // icon.
            imageView.setImageResource(iArr[i % iArr.length]);
            // Gives the tracker the holder's current position on every bind, recycled holders
            // included, before the tap handler is attached.
            this.expandManager.bind(faqViewHolder, i);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A failure while toggling is printed rather than allowed to escape the click
                    // handler.
                    try {
                        FaqAdapter faqAdapter = FaqAdapter.this;
                        faqAdapter.expandManager.toggle(faqViewHolder, faqAdapter.expandListener);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = this.VestibularUnimpressibleness.inflate(R.layout.faq_list_item, viewGroup, false);
        if (inflate == null) {
            return null;
        }
        // The parent is kept both as the item view's tag and in the holder's parent field.
        inflate.setTag(viewGroup);
        return new FaqViewHolder(inflate, viewGroup);
    }
}
