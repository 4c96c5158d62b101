/*
 * Wraps the views of a conversation screen: a ConstraintLayout root holding a store logo, store
 * name text, back icon, header layout and a FrameLayout container. inflate creates the layout and
 * delegates to bind. bind looks each child up by id in a fixed order and either builds the binding
 * or throws, naming the first id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.renlerex.shopx.R;

public final class GiftInboxConversationBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final CircleImageView civStoreLogo;

    @NonNull
    public final FrameLayout conversationContainer;

    @NonNull
    public final AppCompatImageView backIcon;

    @NonNull
    public final LinearLayout headerLayout;

    @NonNull
    public final TextView storeName;

    private GiftInboxConversationBinding(@NonNull ConstraintLayout rootView,
            @NonNull CircleImageView civStoreLogo,
            @NonNull FrameLayout conversationContainer, @NonNull AppCompatImageView backIcon,
            @NonNull LinearLayout headerLayout, @NonNull TextView storeName) {
        this.root = rootView;
        this.civStoreLogo = civStoreLogo;
        this.conversationContainer = conversationContainer;
        this.backIcon = backIcon;
        this.headerLayout = headerLayout;
        this.storeName = storeName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static GiftInboxConversationBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a parent and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GiftInboxConversationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater apply the parent's layout params while
        // attachment stays under attachToParent. When attachToParent is true, parent must be
        // non-null or addView throws.
        View root = inflater.inflate(R.layout.activity_gift_inbox_conversation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GiftInboxConversationBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this labelled block, and id still holds the missing id,
        // which the code after the block reports.
        missingId: {
            id = R.id.civ_store_logo;
            CircleImageView civStoreLogo = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
            if (civStoreLogo == null) {
                break missingId;
            }

            id = R.id.fl_conversation_fragment_container;
            FrameLayout conversationContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (conversationContainer == null) {
                break missingId;
            }

            id = R.id.iv_back_icon;
            AppCompatImageView backIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (backIcon == null) {
                break missingId;
            }

            id = R.id.ll_header;
            LinearLayout headerLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }

            id = R.id.tv_store_name;
            TextView storeName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (storeName == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout, so binding a view of another type throws
            // ClassCastException.
            return new GiftInboxConversationBinding((ConstraintLayout) rootView, civStoreLogo,
                    conversationContainer, backIcon, headerLayout, storeName);
        }
        // getResourceName returns the full package:id/name form, so the message names the exact
        // missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
