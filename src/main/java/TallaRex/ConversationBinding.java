/*
 * Binds the activity_conversation screen, exposing every required child as a typed final field:
 * two recycler views, an edit text, a Lottie animation view, an image filter view, a custom
 * container view, two card views, and many image, text and layout views. Either inflate overload
 * builds the tree and hands it to bind; the one-argument form does so without a parent. bind walks
 * every required id in a fixed order and throws naming the first absent one. Otherwise it calls
 * the private constructor, so each field of a returned instance is non-null and never reassigned.
 */
package TallaRex;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.bribeza.chat.widget.HelloChatContainerView;

public final class ConversationBinding implements ViewBinding {
    /**
     * Held privately and returned by getRoot as a ConstraintLayout, the same object bind received.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Found under R.id.ai_btn, so a binding error names ai_btn rather than this field.
     */
    @NonNull
    public final LottieAnimationView aiButton;

    @NonNull
    public final ConstraintLayout aiGuide;

    @NonNull
    public final View bottomBackground;

    @NonNull
    public final AppCompatImageView conversationBg;

    @NonNull
    public final LinearLayout conversationNavWrap;

    @NonNull
    public final TextView conversationPd;

    @NonNull
    public final TextView goTry;

    @NonNull
    public final AppCompatImageView guideClose;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final ConstraintLayout inputActionWrap;

    @NonNull
    public final AppCompatImageView inspirationButton;

    @NonNull
    public final ImageView ivToolbarBack;

    /**
     * A final reference to the input widget; its text is mutable, but the field always points at
     * the view bind found.
     */
    @NonNull
    public final AppCompatEditText messageInput;

    @NonNull
    public final AppCompatImageView messageSend;

    @NonNull
    public final ConstraintLayout recommendTipLayout;

    @NonNull
    public final RecyclerView recommendTipList;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final View reset;

    /**
     * A custom container class; bind requires the view under roleList to be this type or a
     * subclass.
     */
    @NonNull
    public final HelloChatContainerView roleList;

    @NonNull
    public final ImageFilterView sdImage;

    @NonNull
    public final CardView taskBeingGenerated;

    @NonNull
    public final CardView taskSuccess;

    @NonNull
    public final TextView tips;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView tvRoleName;

    @NonNull
    public final TextView viewImage;

    @NonNull
    public final TextView viewSdTask;

    @NonNull
    public final View vipStatusContainer;

    /**
     * Private, so instances come only from bind after each argument has passed its null check.
     * Argument order must match the call in bind because several arguments share a type, and
     * swapping two TextViews would compile but bind the wrong views.
     */
    private ConversationBinding(@NonNull ConstraintLayout rootView,
            @NonNull LottieAnimationView aiButton, @NonNull ConstraintLayout aiGuide,
            @NonNull View bottomBackground, @NonNull AppCompatImageView conversationBg,
            @NonNull LinearLayout conversationNavWrap, @NonNull TextView conversationPd,
            @NonNull TextView goTry, @NonNull AppCompatImageView guideClose,
            @NonNull AppCompatImageView icon, @NonNull ConstraintLayout inputActionWrap,
            @NonNull AppCompatImageView inspirationButton, @NonNull ImageView ivToolbarBack,
            @NonNull AppCompatEditText messageInput, @NonNull AppCompatImageView messageSend,
            @NonNull ConstraintLayout recommendTipLayout,
            @NonNull RecyclerView recommendTipList, @NonNull RecyclerView recyclerView,
            @NonNull View reset, @NonNull HelloChatContainerView roleList,
            @NonNull ImageFilterView sdImage, @NonNull CardView taskBeingGenerated,
            @NonNull CardView taskSuccess, @NonNull TextView tips, @NonNull TextView title,
            @NonNull TextView tvRoleName, @NonNull TextView viewImage,
            @NonNull TextView viewSdTask, @NonNull View vipStatusContainer) {
        this.rootView = rootView;
        this.aiButton = aiButton;
        this.aiGuide = aiGuide;
        this.bottomBackground = bottomBackground;
        this.conversationBg = conversationBg;
        this.conversationNavWrap = conversationNavWrap;
        this.conversationPd = conversationPd;
        this.goTry = goTry;
        this.guideClose = guideClose;
        this.icon = icon;
        this.inputActionWrap = inputActionWrap;
        this.inspirationButton = inspirationButton;
        this.ivToolbarBack = ivToolbarBack;
        this.messageInput = messageInput;
        this.messageSend = messageSend;
        this.recommendTipLayout = recommendTipLayout;
        this.recommendTipList = recommendTipList;
        this.recyclerView = recyclerView;
        this.reset = reset;
        this.roleList = roleList;
        this.sdImage = sdImage;
        this.taskBeingGenerated = taskBeingGenerated;
        this.taskSuccess = taskSuccess;
        this.tips = tips;
        this.title = title;
        this.tvRoleName = tvRoleName;
        this.viewImage = viewImage;
        this.viewSdTask = viewSdTask;
        this.vipStatusContainer = vipStatusContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the stored root without re-checking children, so views later removed from the
        // tree stay reachable through the fields.
        return rootView;
    }

    @NonNull
    public static ConversationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ConversationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so root is the layout's own top view; passing parent only
        // shapes its layout params.
        View root = inflater.inflate(R.layout.activity_conversation, parent, false);
        // When true, parent must be non-null; the one-argument inflate never reaches this branch.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ConversationBinding bind(@NonNull View rootView) {
        // id holds the view looked up last, so a missing one can be reported by name.
        int id;
        // The labeled block is used as a jump: a null lookup breaks to the lines after it with id
        // holding that lookup's resource, and the final return inside skips them on success.
        missingId: {
            id = R.id.ai_btn;
            // findViewById searches rootView and its descendants. Its generic result is cast to
            // the declared type, so a view of another class under this id throws
            // ClassCastException instead of reaching the null check.
            LottieAnimationView aiButton = rootView.findViewById(id);
            if (aiButton == null) {
                break missingId;
            }

            id = R.id.ai_guide;
            ConstraintLayout aiGuide = rootView.findViewById(id);
            if (aiGuide == null) {
                break missingId;
            }

            id = R.id.bottomBackground;
            // Typed as plain View, so any widget class under bottomBackground passes; the same
            // holds for reset and vipStatusContainer.
            View bottomBackground = rootView.findViewById(id);
            if (bottomBackground == null) {
                break missingId;
            }

            id = R.id.conversation_bg;
            AppCompatImageView conversationBg = rootView.findViewById(id);
            if (conversationBg == null) {
                break missingId;
            }

            id = R.id.conversation_nav_wrap;
            LinearLayout conversationNavWrap = rootView.findViewById(id);
            if (conversationNavWrap == null) {
                break missingId;
            }

            id = R.id.conversation_pd;
            TextView conversationPd = rootView.findViewById(id);
            if (conversationPd == null) {
                break missingId;
            }

            id = R.id.go_try;
            TextView goTry = rootView.findViewById(id);
            if (goTry == null) {
                break missingId;
            }

            id = R.id.guide_close;
            AppCompatImageView guideClose = rootView.findViewById(id);
            if (guideClose == null) {
                break missingId;
            }

            id = R.id.icon;
            AppCompatImageView icon = rootView.findViewById(id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.input_action_wrap;
            ConstraintLayout inputActionWrap = rootView.findViewById(id);
            if (inputActionWrap == null) {
                break missingId;
            }

            id = R.id.inspiration_button;
            AppCompatImageView inspirationButton = rootView.findViewById(id);
            if (inspirationButton == null) {
                break missingId;
            }

            id = R.id.iv_toolbar_back;
            ImageView ivToolbarBack = rootView.findViewById(id);
            if (ivToolbarBack == null) {
                break missingId;
            }

            id = R.id.message_input;
            AppCompatEditText messageInput = rootView.findViewById(id);
            if (messageInput == null) {
                break missingId;
            }

            id = R.id.message_send;
            AppCompatImageView messageSend = rootView.findViewById(id);
            if (messageSend == null) {
                break missingId;
            }

            id = R.id.recommend_tip_layout;
            ConstraintLayout recommendTipLayout = rootView.findViewById(id);
            if (recommendTipLayout == null) {
                break missingId;
            }

            id = R.id.recommend_tip_list;
            // Two separate RecyclerViews are bound; recommend_tip_list and recycler_view are
            // distinct ids, and swapping them in the layout would still bind without error since
            // both have the same type.
            RecyclerView recommendTipList = rootView.findViewById(id);
            if (recommendTipList == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.reset;
            View reset = rootView.findViewById(id);
            if (reset == null) {
                break missingId;
            }

            id = R.id.roleList;
            HelloChatContainerView roleList = rootView.findViewById(id);
            if (roleList == null) {
                break missingId;
            }

            id = R.id.sd_image;
            ImageFilterView sdImage = rootView.findViewById(id);
            if (sdImage == null) {
                break missingId;
            }

            id = R.id.task_being_generated;
            // taskBeingGenerated and taskSuccess share the CardView type, so they are told apart
            // only by id. Both must exist in the tree whatever their visibility, since
            // findViewById finds views regardless of visibility.
            CardView taskBeingGenerated = rootView.findViewById(id);
            if (taskBeingGenerated == null) {
                break missingId;
            }

            id = R.id.task_success;
            CardView taskSuccess = rootView.findViewById(id);
            if (taskSuccess == null) {
                break missingId;
            }

            id = R.id.tips;
            // R.id.tips is one integer for every layout using that name, as ChatUserAiArtBinding
            // also does; the search is limited to rootView's subtree, so only this screen's tips
            // view is found.
            TextView tips = rootView.findViewById(id);
            if (tips == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            id = R.id.tv_role_name;
            TextView tvRoleName = rootView.findViewById(id);
            if (tvRoleName == null) {
                break missingId;
            }

            id = R.id.view_image;
            TextView viewImage = rootView.findViewById(id);
            if (viewImage == null) {
                break missingId;
            }

            id = R.id.view_sd_task;
            TextView viewSdTask = rootView.findViewById(id);
            if (viewSdTask == null) {
                break missingId;
            }

            id = R.id.vip_status_container;
            // This is the last lookup; when it succeeds every earlier one did too, which is what
            // makes the constructor call below reachable.
            View vipStatusContainer = rootView.findViewById(id);
            if (vipStatusContainer == null) {
                break missingId;
            }

            // The root cast requires activity_conversation's top-level element to be a
            // ConstraintLayout; otherwise ClassCastException is thrown after all lookups
            // succeeded.
            return new ConversationBinding((ConstraintLayout) rootView, aiButton, aiGuide,
                    bottomBackground, conversationBg, conversationNavWrap, conversationPd, goTry,
                    guideClose, icon, inputActionWrap, inspirationButton, ivToolbarBack,
                    messageInput, messageSend, recommendTipLayout, recommendTipList, recyclerView,
                    reset, roleList, sdImage, taskBeingGenerated, taskSuccess, tips, title,
                    tvRoleName, viewImage, viewSdTask, vipStatusContainer);
        }
        // Runs only after a break. Checks stop at the first null, so with both icon and title
        // missing the message names only icon, and the later one surfaces after the first is
        // fixed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
