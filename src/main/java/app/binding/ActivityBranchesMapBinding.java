/*
 * Holds typed references to the views of the activity_branches_map layout so an activity can reach
 * them without looking them up by ID. The static inflate methods build the layout through
 * ViewDataBinding.inflateInternal, which returns a concrete subclass that fills every field
 * through the protected constructor. Each field is final and set once there, so the set of views
 * never changes after construction.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import tech.renlerex.shopx.R;

/**
 * Abstract, so instances come only from a subclass; inflate returns whichever one the data binding
 * runtime creates for this layout.
 */
public abstract class ActivityBranchesMapBinding extends ViewDataBinding {
    @NonNull
    public final CardView cvBottom;
    @NonNull
    public final CardView cvTop;
    @NonNull
    public final Group groupContent;
    @NonNull
    public final AppCompatImageView ivIcon1;
    @NonNull
    public final AppCompatImageView ivIcon2;
    @NonNull
    public final AppCompatImageView ivIcon3;
    @NonNull
    public final AppCompatImageView ivIcon4;
    @NonNull
    public final AppCompatImageView ivIcon5;
    @NonNull
    public final AppCompatImageView ivIcon6;
    @NonNull
    public final AppCompatImageView ivIcon7;
    @NonNull
    public final View viewDivider;
    @NonNull
    public final ConstraintLayout layoutRoot;
    /**
     * Only the container is held here, so the map fragment inside it has to be reached through a
     * FragmentManager.
     */
    @NonNull
    public final FragmentContainerView fragmentMap;
    @NonNull
    public final RecyclerView rvBranches;
    @NonNull
    public final TextView tvLabel1;
    @NonNull
    public final TextView tvLabel2;
    @NonNull
    public final TextView tvLabel3;
    @NonNull
    public final TextView tvLabel4;
    @NonNull
    public final TextView tvLabel5;
    @NonNull
    public final TextView tvLabel6;
    @NonNull
    public final TextView tvLabel7;
    @NonNull
    public final TextView tvLabel8;
    @NonNull
    public final TextView tvLabel9;
    @NonNull
    public final TextView tvLabel10;
    @NonNull
    public final ProgressBar progressBar;

    /**
     * The parameter order differs from the field order: viewDivider sits between ivIcon5 and
     * ivIcon6, and tvLabel10 follows tvLabel1. A subclass passing views by position must follow
     * this list, or views of the same type end up silently swapped. _localFieldCount tells the
     * base class how many observable fields the subclass tracks.
     */
    protected ActivityBranchesMapBinding(Object _bindingComponent, View _root, int _localFieldCount
            , CardView cvBottom
            , CardView cvTop
            , Group groupContent
            , AppCompatImageView ivIcon1
            , AppCompatImageView ivIcon2
            , AppCompatImageView ivIcon3
            , AppCompatImageView ivIcon4
            , AppCompatImageView ivIcon5
            , View viewDivider
            , AppCompatImageView ivIcon6
            , AppCompatImageView ivIcon7
            , ConstraintLayout layoutRoot
            , FragmentContainerView fragmentMap
            , RecyclerView rvBranches
            , TextView tvLabel1
            , TextView tvLabel10
            , TextView tvLabel2
            , TextView tvLabel3
            , TextView tvLabel4
            , TextView tvLabel5
            , TextView tvLabel6
            , TextView tvLabel7
            , TextView tvLabel8
            , TextView tvLabel9
            , ProgressBar progressBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cvBottom = cvBottom;
        this.cvTop = cvTop;
        this.groupContent = groupContent;
        this.ivIcon1 = ivIcon1;
        this.ivIcon2 = ivIcon2;
        this.ivIcon3 = ivIcon3;
        this.ivIcon4 = ivIcon4;
        this.ivIcon5 = ivIcon5;
        this.viewDivider = viewDivider;
        this.ivIcon6 = ivIcon6;
        this.ivIcon7 = ivIcon7;
        this.layoutRoot = layoutRoot;
        this.fragmentMap = fragmentMap;
        this.rvBranches = rvBranches;
        this.tvLabel1 = tvLabel1;
        this.tvLabel10 = tvLabel10;
        this.tvLabel2 = tvLabel2;
        this.tvLabel3 = tvLabel3;
        this.tvLabel4 = tvLabel4;
        this.tvLabel5 = tvLabel5;
        this.tvLabel6 = tvLabel6;
        this.tvLabel7 = tvLabel7;
        this.tvLabel8 = tvLabel8;
        this.tvLabel9 = tvLabel9;
        this.progressBar = progressBar;
    }

    /**
     * Uses the app-wide default component from DataBindingUtil, which is null unless one was set.
     */
    @NonNull
    public static ActivityBranchesMapBinding inflate(@NonNull LayoutInflater inflater) {
        return ActivityBranchesMapBinding.inflateWithComponent(
                inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityBranchesMapBinding inflateWithComponent(@NonNull LayoutInflater inflater
            , Object _bindingComponent) {
        // With a null parent and attachToRoot false, the root gets no layout parameters from a
        // container and is attached nowhere, so the caller must set it as the content view or add
        // it itself. The cast holds only if the runtime maps R.layout.activity_branches_map to a
        // subclass of this type.
        return (ActivityBranchesMapBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_branches_map, null, false, _bindingComponent);
    }
}
