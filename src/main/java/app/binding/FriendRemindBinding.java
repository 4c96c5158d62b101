package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import tech.renlerex.shopx.R;

// Friend Reminder Widget Layout Binding
public abstract class FriendRemindBinding extends ViewDataBinding {
    // Cards View Binding Declaration
    @NonNull
    public final CardView cardView;

    // Material Card View Declaration
    @NonNull
    public final MaterialCardView materialCard;

    // Layout in Constraint Layout
    @NonNull
    public final ConstraintLayout root;

    // Icon by App Compat Image View
    @NonNull
    public final AppCompatImageView iconView;

    // Avatar by App Compat Image View
    @NonNull
    public final AppCompatImageView avatarView;

    // Material Title TextView
    @NonNull
    public final MaterialTextView titleView;

    // Subtitle by Material Text View
    @NonNull
    public final MaterialTextView subtitleView;

    // Text by Material Action View
    @NonNull
    public final MaterialTextView actionView;

    /**
     * Views are stored in argument order. Two AppCompatImageViews and three MaterialTextViews
     * share types, so a swapped argument still compiles but sets the wrong field.
     */
    protected FriendRemindBinding(Object bindingComponent, View root, int localFieldCount, CardView cardView, MaterialCardView materialCardView, ConstraintLayout constraintLayout, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2, MaterialTextView materialTextView, MaterialTextView materialTextView2, MaterialTextView materialTextView3) {
        super(bindingComponent, root, localFieldCount);

// Cards View by Card View Binding
        this.cardView = cardView;

// Material Card View
        this.materialCard = materialCardView;

// Layout by ConstraintLayout
        this.root = constraintLayout;

// Icon by App Compat Image View
        this.iconView = appCompatImageView;

// Avatar by App Compat Image View
        this.avatarView = appCompatImageView2;

// Material Title TextView
        this.titleView = materialTextView;

// Subtitle by Material Text View
        this.subtitleView = materialTextView2;

// Text by Material Action View
        this.actionView = materialTextView3;
    }

    @NonNull
    public static FriendRemindBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form, using the app-wide default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FriendRemindBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast assumes item_friend_remind produces a subclass of this binding.
        // ClassCastException otherwise.
        return (FriendRemindBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_friend_remind, root, attachToRoot, component);
    }

}
