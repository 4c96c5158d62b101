/*
 * Binds a StatusViewModel to a reward-points summary layout. Four observables read from the view
 * model (two ObservableInt, two ObservableField<String>) each own a dirty bit, and the view-model
 * setter and invalidateAll own two more. onFieldChange routes a listener callback by local field
 * id to the matching helper, which sets that bit; returning true lets the base class schedule a
 * rebind. executeBindings takes and clears the bits, re-reads and re-registers only the
 * observables whose inputs changed, derives the texts, and writes each view only when a bit it
 * depends on is set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import app.analytics.ViewBindingsKt;
import app.viewmodel4.StatusViewModel;
import adapters.TextBindingAdapter;

public class EarnedPointsBinding extends OrderingRewardPointsSummaryBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // These views have no binding expressions and sit at slots 8 to 10; slots 1 to 7 hold the
        // bound views, which are found without an id entry.
        viewsWithIds.put(tech.renlerex.shopx.R.id.ll_earned_points_section, 8);
        viewsWithIds.put(tech.renlerex.shopx.R.id.tv_you_will_earn_label, 9);
        viewsWithIds.put(tech.renlerex.shopx.R.id.iv_koinz_icon, 10);
    }

    private final ConstraintLayout rootLayout;
    /**
     * Bit layout: 0x1 navigation event, 0x2 error text, 0x4 count text, 0x8 toast event, 0x10 view
     * model replaced, 0x20 invalidateAll.
     */
    private long dirtyFlags = -1L;

    public EarnedPointsBinding(DataBindingComponent bindingComponent, View root) {
        // Eleven slots are needed: the root at 0, the bound views at 1 to 7, and the id-only views
        // at 8 to 10.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, includes, viewsWithIds));
    }

    private EarnedPointsBinding(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // The local field count of 4 matches the observable slots 0 to 3 that updateRegistration
        // and onFieldChange share.
        super(bindingComponent, root, 4,
                (ConstraintLayout) bindings[5],
                (ConstraintLayout) bindings[3],
                (AppCompatImageView) bindings[10],
                (LinearLayout) bindings[8],
                (TextView) bindings[1],
                (TextView) bindings[6],
                (TextView) bindings[7],
                (TextView) bindings[4],
                (TextView) bindings[2],
                (TextView) bindings[9]);
        this.layoutFirst.setTag(null);
        this.layoutSecond.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvTitle.setTag(null);
        this.tvSubtitle.setTag(null);
        this.tvLabel.setTag(null);
        this.tvValue.setTag(null);
        this.tvHint.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 is set only here and is part of every mask in executeBindings, so it forces
            // every value to be recomputed and every view to be written.
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * Only fieldId 0 (the whole object changed) marks the bit; any other id returns false and
     * triggers no rebind.
     */
    private boolean onChangeViewModelNavigationEvent(ObservableInt ViewModelNavigationEvent, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelErrorText(ObservableField<String> ViewModelErrorText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelCountText(ObservableField<String> ViewModelCountText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelToastEvent(ObservableInt ViewModelToastEvent, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(
            int localFieldId,
            Object object,
            int fieldId) {
        // localFieldId is the slot number given to updateRegistration in executeBindings, so the
        // casts depend on that numbering staying the same.
        switch (localFieldId) {
            case 0: {
                return onChangeViewModelNavigationEvent((ObservableInt) object, fieldId);
            }
            case 1: {
                return onChangeViewModelErrorText((ObservableField<String>) object, fieldId);
            }
            case 2: {
                return onChangeViewModelCountText((ObservableField<String>) object, fieldId);
            }
            case 3: {
                return onChangeViewModelToastEvent((ObservableInt) object, fieldId);
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        final long flags;
        synchronized (this) {
            // Taking and clearing the bits under the lock means a change that arrives during this
            // pass sets fresh bits for the next pass instead of being lost.
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }

        final StatusViewModel viewModel = this.viewModel;
        String pointsToEarnText;
        String pointsToEarn;
        String pointsUsed;
        String viewModelErrorText;
        boolean viewModelLabel;
        String viewModelAppliedPoints;
        if ((flags & 0x3fL) != 0L) {
            // 0x39 covers the navigation, toast, view-model and invalidate bits, because both ints
            // feed the difference shown in tvLabel.
            if ((flags & 0x39L) != 0L) {
                final ObservableInt ViewModelNavigationEvent;
                final ObservableInt ViewModelToastEvent;
                if (viewModel != null) {
                    ViewModelNavigationEvent = viewModel.getNavigationEvent();
                    ViewModelToastEvent = viewModel.getToastEvent();
                } else {
                    ViewModelNavigationEvent = null;
                    ViewModelToastEvent = null;
                }
                // Re-registering on every pass moves the listeners to whichever observables the
                // current view model returns; passing null drops the listener for that slot.
                updateRegistration(0, ViewModelNavigationEvent);
                updateRegistration(3, ViewModelToastEvent);

                // A missing view model or observable reads as 0.
                final int viewModelAppliedPointsVal = ViewModelNavigationEvent != null ? ViewModelNavigationEvent.get() : 0;
                final int viewModelPointsSubtitleVal = ViewModelToastEvent != null ? ViewModelToastEvent.get() : 0;

                // 0x31 leaves out the toast bit because the hint text depends only on the
                // navigation value.
                if ((flags & 0x31L) != 0L) {
                    pointsToEarnText = String.valueOf(viewModelAppliedPointsVal);
                } else {
                    pointsToEarnText = null;
                }
                // Example: navigation 120 and toast 20 give "+ 100"; a toast value larger than the
                // navigation value gives a negative number such as "+ -5".
                int remaining = viewModelAppliedPointsVal - viewModelPointsSubtitleVal;
                pointsToEarn = "+ " + String.valueOf(remaining);
                // 0x38 leaves out the navigation bit because this text depends only on the toast
                // value.
                if ((flags & 0x38L) != 0L) {
                    pointsUsed = String.valueOf(viewModelPointsSubtitleVal);
                } else {
                    pointsUsed = null;
                }
            } else {
                pointsToEarnText = null;
                pointsToEarn = null;
                pointsUsed = null;
            }

            if ((flags & 0x32L) != 0L) {
                ObservableField<String> ViewModelErrorText = null;
                if (viewModel != null) {
                    ViewModelErrorText = viewModel.getErrorText();
                }
                updateRegistration(1, ViewModelErrorText);
                if (ViewModelErrorText != null) {
                    viewModelErrorText = ViewModelErrorText.get();
                } else {
                    viewModelErrorText = null;
                }
            } else {
                viewModelErrorText = null;
            }

            if ((flags & 0x34L) != 0L) {
                ObservableField<String> ViewModelCountText = null;
                if (viewModel != null) {
                    ViewModelCountText = viewModel.getCountText();
                }
                updateRegistration(2, ViewModelCountText);
                String viewModelCountText = null;
                if (ViewModelCountText != null) {
                    viewModelCountText = ViewModelCountText.get();
                }
                viewModelAppliedPoints = tvTitle.getResources()
                        .getString(tech.renlerex.shopx.R.string.d_x_ordering_reward_points_summary_applied, viewModelCountText);
                // The layouts are visible unless the count text is exactly "0"; null counts as
                // visible. For example "0" hides them and "3" shows them.
                viewModelLabel = !((viewModelCountText != null) ? viewModelCountText.equals("0") : false);
            } else {
                viewModelLabel = false;
                viewModelAppliedPoints = null;
            }
        } else {
            pointsToEarnText = null;
            pointsToEarn = null;
            pointsUsed = null;
            viewModelErrorText = null;
            viewModelLabel = false;
            viewModelAppliedPoints = null;
        }

        // Each view is written only when a bit it depends on is set, so a toast change leaves
        // tvTitle and tvSubtitle untouched.
        if ((flags & 0x34L) != 0L) {
            ViewBindingsKt.setViewVisible(layoutFirst, viewModelLabel);
            ViewBindingsKt.setViewVisible(layoutSecond, viewModelLabel);
            ViewBindingsKt.setViewVisible(tvTitle, viewModelLabel);
            TextBindingAdapter.setText(tvTitle, viewModelAppliedPoints);
        }
        if ((flags & 0x32L) != 0L) {
            TextBindingAdapter.setText(tvSubtitle, viewModelErrorText);
        }
        if ((flags & 0x39L) != 0L) {
            TextBindingAdapter.setText(tvLabel, pointsToEarn);
        }
        if ((flags & 0x38L) != 0L) {
            TextBindingAdapter.setText(tvValue, pointsUsed);
        }
        if ((flags & 0x31L) != 0L) {
            TextBindingAdapter.setText(tvHint, pointsToEarnText);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 31 is the view model; any other id returns false so the caller knows it was
        // not applied.
        if (31 == variableId) {
            setViewModel((StatusViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(StatusViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x10 is in every mask, so replacing the view model re-reads and re-registers all
            // four observables.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
}
