/*
 * Writes a store model's image, follower count, time and name into views held by the base card
 * binding, using the data binding dirty-flag scheme. setModel and invalidateAll set dirty bits and
 * request a rebind. executeBindings later reads and clears those bits under the object's lock and,
 * when either bit is set, copies fresh values from the current model into the views.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import app.analytics.UiText;
import app.analytics.ViewBindingsKt;
import app.model.StoreUiModel;
import app.util2.CommonUtils;
import tech.renlerex.shopx.R;

public class ClockItemBinding extends BaseRestaurantCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * mapBindings fills a six-slot array in which slot 0 is the root; iv_clock is the only view
     * placed by this id table, in slot 5.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_clock, 5);
    }
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll narrows it to 2.
     */
    private long dirtyFlags = -1L;

    public ClockItemBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ClockItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 passed as the local field count means no observable fields are tracked, which
        // matches onFieldChange always returning false.
        super(bindingComponent, root, 0, (ShapeableImageView) bindings[5], (ShapeableImageView) bindings[1], (MaterialTextView) bindings[2], (MaterialTextView) bindings[3], (MaterialTextView) bindings[4]);
        this.secondImage.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        this.thirdText.setTag(null);

        // setRootTag links the root view to this binding, and invalidateAll then schedules the
        // first pass so the views are filled even before any model is set.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }

        requestRebind();
    }

    @Override
    protected void executeBindings() {
        String titleString = null;
        long dirtyFlags;
        String placeholder = null;
        Drawable tintBDr = null;
        UiText title = null;
        String subTitleString = null;
        UiText value = null;
        Integer followersCount = null;
        String url = null;
        // Copying and zeroing the flags under the lock means a setModel arriving during this pass
        // sets fresh bits that schedule another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        StoreUiModel model = this.state;
        // Bit 1 is set by a new model, bit 2 by invalidating all bindings.
        long modelFlags = dirtyFlags & 3L;
        String followersText = null;
        // For example, after invalidateAll the flags are 2, and
        // 2 & 3 = 2, so this block runs.
        if (modelFlags != 0L) {
            // With no model every value stays null, so the texts are cleared, and safeUnbox turns
            // the null count into 0, so firstText shows "0".
            if (model != null) {
                placeholder = model.getImageBackgroundColor();
                title = model.getName();
                value = model.getTime();
                url = model.getImageUrl();
                followersCount = model.getFollowersCount();
            }

            tintBDr = CommonUtils.toDrawable(placeholder);
            int followers = ViewDataBinding.safeUnbox(followersCount);
            String titleString2 = title != null ? title.resolve(this.getRoot().getContext()) : null;

            if (value != null) {
                subTitleString = value.resolve(this.getRoot().getContext());
            }

            titleString = titleString2;
            // followersText holds the count as text; a count of 4 gives "4".
            followersText = Integer.toString(followers);
        }
        if (modelFlags != 0L) {
            ViewBindingsKt.loadImage(this.secondImage, url, null, tintBDr, null, false);


            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstText, followersText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondText, subTitleString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.thirdText, titleString);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean status;
        status = true;
        // 25 is the only variable id this binding accepts, the same id setModel reports through
        // notifyPropertyChanged; any other id returns false and stores nothing.
        if (25 == variableId) {
            setModel((StoreUiModel) variable);
        }
        else {
            status = false;
        }
        return status;
    }

    public void setModel(@Nullable StoreUiModel model) {
        this.state = model;
        synchronized(this) {
            // Setting bit 1 is what makes the next executeBindings pass refresh the views; the
            // model field itself is written just before the lock is taken.
            dirtyFlags |= 1L;
        }

        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
