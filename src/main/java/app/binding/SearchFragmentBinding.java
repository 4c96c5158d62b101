/*
 * Binds the pickup-menu search screen to a PickupMenuViewModel. The view model's query, empty
 * flag, adapter and listeners decide which views show, what the search box and result label
 * display, and which handlers the list and box use. setListData and the two observed fields each
 * set a bit in mDirtyFlags and request a rebind. executeBindings then takes those bits, clears
 * them and updates only the views they affect. Edits flow back through an inverse listener that
 * writes the box text into the query.
 */
package app.binding;

import android.text.Editable;
import android.util.SparseIntArray;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.ViewBindingsKt;
import app.listeners.PositionClickListener;
import menu.pickup.MenuAdapter;
import menu.pickup.PickupMenuViewModel;
import tech.renlerex.shopx.R;

public class SearchFragmentBinding extends ProductListBinding implements PositionClickListener.PositionClickCallback {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Gives the six views that carry no binding tag slots 8 to 13, found by id. Slots 0 to 7 are
     * the tagged views whose tags the constructor clears.
     */
    private static final SparseIntArray sViewsWithIds;
    private final View.OnClickListener mCallback;
    /**
     * Cached across passes, so a new view model reuses the same listener object with only its view
     * model swapped.
     */
    private SearchClickListener mClickListener;
    private long mDirtyFlags;
    private InverseBindingListener mSearchTextAttrChanged;

    public static class SearchClickListener implements View.OnClickListener {
        private PickupMenuViewModel mViewModel;

        /**
         * Returns null when given no view model, so sortText then gets no click listener at all.
         */
        public SearchClickListener setViewModel(PickupMenuViewModel pickupMenuViewModel) {
            this.mViewModel = pickupMenuViewModel;
            return pickupMenuViewModel == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.mViewModel.retry(view);
        }
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.search_container, 8);
        sViewsWithIds.put(R.id.shadow, 9);
        sViewsWithIds.put(R.id.iv_search, 10);
        sViewsWithIds.put(R.id.tv_search_for_types, 11);
        sViewsWithIds.put(R.id.noResultIcon, 12);
        sViewsWithIds.put(R.id.noResultText, 13);
    }

    public SearchFragmentBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 14, sIncludes, sViewsWithIds));
    }

    private boolean onChangeObservableBoolean(ObservableBoolean observableBoolean, int fieldId) {
        // fieldId 0 is a change to the observable's own value; any other property id is ignored
        // and causes no rebind.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeObservableString(ObservableField<String> observableField, int fieldId) {
        // Same rule as for the empty flag, but sets bit 1 so the query-driven views refresh.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Callback handed to mCallback, the backIcon listener. Clearing the box fires the inverse
     * listener, which stores "" as the query. The next pass then hides backIcon and the list and
     * shows resultGroup.
     */
    @Override
    public final void onPositionClick(int position, View view) {
        TextView textView = this.searchInput;
        if (textView != null) {
            textView.setText("");
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 16 alone redoes everything, because every mask tested in executeBindings (23,
            // 21, 20, 16) contains it.
            this.mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the query and 1 is the empty flag, matching the updateRegistration
        // slots used in executeBindings.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            return onChangeObservableBoolean((ObservableBoolean) object, fieldId);
        }
        return onChangeObservableString((ObservableField) object, fieldId);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Flags are taken and cleared under the lock, so a change that arrives mid-pass sets fresh
        // bits for another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Dirty bits: 1 search query, 2 empty state, 4 view model, 16 full rebind; 32/64 record the empty state
        PickupMenuViewModel viewModel = this.viewModel;
        boolean showEmptyGroup = false;
        // 23 = 16|4|2|1 lets any relevant change in; 21 = 16|4|1 leaves out the empty flag; 20 =
        // 16|4 keeps only view model and full rebind.
        long viewModelFlags = dirtyFlags & 23;
        MenuAdapter menuAdapter;
        SearchClickListener searchClickListener;
        ObservableField<String> searchQuery;
        String queryText;
        boolean isEmptyState;
        kotlin.jvm.functions.Function3<TextView, Integer, KeyEvent, Boolean> editorActionListener;
        kotlin.jvm.functions.Function1<Editable, kotlin.Unit> searchTextListener;
        boolean queryEmpty;
        String resultText;
        boolean queryNotEmpty;
        if (viewModelFlags != 0) {
            // Adapter and listeners are re-read only for a new view model or a full rebind.
            // Without a view model they are all null, and those nulls are passed on to the views.
            if ((dirtyFlags & 20) != 0 && viewModel != null) {
                menuAdapter = viewModel.getAdapter();
                SearchClickListener clickListener = this.mClickListener;
                if (clickListener == null) {
                    clickListener = new SearchClickListener();
                    this.mClickListener = clickListener;
                }
                searchClickListener = clickListener.setViewModel(viewModel);
                editorActionListener = viewModel.getEditorActionListener();
                searchTextListener = viewModel.getSearchTextListener();
            } else {
                menuAdapter = null;
                searchClickListener = null;
                editorActionListener = null;
                searchTextListener = null;
            }
            if ((dirtyFlags & 21) != 0) {
                if (viewModel != null) {
                    searchQuery = viewModel.getSearchQuery();
                } else {
                    searchQuery = null;
                }
                // Re-points slot 0 at the current query field, so a replaced view model's field
                // stops triggering rebinds; null just drops the registration.
                updateRegistration(0, searchQuery);
                if (searchQuery != null) {
                    queryText = searchQuery.get();
                } else {
                    queryText = null;
                }
                // A null query counts as not empty: null gives queryEmpty false and queryNotEmpty
                // true; "" gives the reverse. E.g. "cake" shows backIcon and the list, hides
                // resultGroup and puts "cake" in resultCountText.
                if (queryText != null) {
                    queryEmpty = queryText.isEmpty();
                    resultText = queryText;
                } else {
                    queryEmpty = false;
                    resultText = null;
                }
                queryNotEmpty = !queryEmpty;
            } else {
                searchQuery = null;
                queryText = null;
                queryEmpty = false;
                resultText = null;
                queryNotEmpty = false;
            }
            ObservableBoolean emptyState;
            if (viewModel != null) {
                emptyState = viewModel.getEmptyState();
            } else {
                emptyState = null;
            }
            // Re-registered on every pass through this block, since bit 2 alone can lead here.
            updateRegistration(1, emptyState);
            if (emptyState != null) {
                isEmptyState = emptyState.get();
            } else {
                isEmptyState = false;
            }
            if (viewModelFlags != 0) {
                // Records the empty state as bit 64 or 32 of the local copy, so the next block
                // knows whether it must read the query.
                if (isEmptyState) {
                    dirtyFlags |= 64;
                } else {
                    dirtyFlags |= 32;
                }
            }
        } else {
            menuAdapter = null;
            searchClickListener = null;
            searchQuery = null;
            queryText = null;
            isEmptyState = false;
            editorActionListener = null;
            resultText = null;
            searchTextListener = null;
            queryEmpty = false;
            queryNotEmpty = false;
        }
        boolean hasQuery;
        // Only while empty, the query is re-read even without bit 1, because an empty-flag change
        // alone must still decide the empty group. hasQuery is false just for "", and null counts
        // as a query.
        if ((dirtyFlags & 64) != 0) {
            if (viewModel != null) {
                searchQuery = viewModel.getSearchQuery();
            }
            updateRegistration(0, searchQuery);
            if (searchQuery != null) {
                queryText = searchQuery.get();
            }
            if (queryText != null) {
                resultText = queryText;
            }
            hasQuery = !(resultText != null ? resultText.isEmpty() : false);
        } else {
            hasQuery = false;
        }
        long bindFlags = dirtyFlags & 23;
        // E.g. flag true with "xyz" shows the empty group; flag true with "", or flag false, hides
        // it.
        if (bindFlags != 0 && isEmptyState) {
            showEmptyGroup = hasQuery;
        }
        if ((dirtyFlags & 21) != 0) {
            ViewBindingsKt.setViewVisible(this.backIcon, queryNotEmpty);
            ViewBindingsKt.setViewVisible(this.productRecycler, queryNotEmpty);
            // setText leaves the box alone when the text already matches, so writing the query
            // back does not reset the box while the user types.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchInput, queryText);
            ViewBindingsKt.setViewVisible(this.resultGroup, queryEmpty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.resultCountText, resultText);
        }
        // Installed only on full rebinds, first through the constructor's invalidateAll and again
        // after any later invalidateAll.
        if ((dirtyFlags & 16) != 0) {
            this.backIcon.setOnClickListener(this.mCallback);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.searchInput, null, null, null, this.mSearchTextAttrChanged);
        }
        if (bindFlags != 0) {
            ViewBindingsKt.setViewVisible(this.emptyGroup, showEmptyGroup);
        }
        if ((dirtyFlags & 20) != 0) {
            ViewBindingsKt.setAdapter(this.productRecycler, menuAdapter);
            ViewBindingsKt.setEditorAction(this.searchInput, editorActionListener);
            ViewBindingsKt.addTextWatcher(this.searchInput, searchTextListener);
            this.sortText.setOnClickListener(searchClickListener);
        }
    }

    /**
     * The views change on the next executeBindings, not here; 31 is the same id setVariable
     * accepts.
     */
    @Override
    public void setListData(PickupMenuViewModel pickupMenuViewModel) {
        this.viewModel = pickupMenuViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    private SearchFragmentBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 2, (ConstraintLayout) bindings[0], (AppCompatImageView) bindings[2], (AppCompatImageView) bindings[10], (Group) bindings[7], (AppCompatImageView) bindings[12], (TextView) bindings[13], (RecyclerView) bindings[4], (LinearLayout) bindings[8], (EditText) bindings[1], (Group) bindings[5], (TextView) bindings[6], (View) bindings[9], (TextView) bindings[3], (TextView) bindings[11]);
        // Without a view model or query field, the edit is not recorded.
        this.mSearchTextAttrChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                String textString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(SearchFragmentBinding.this.searchInput);
                PickupMenuViewModel pickupMenuViewModel = SearchFragmentBinding.this.viewModel;
                if (pickupMenuViewModel != null) {
                    ObservableField<String> searchQuery = pickupMenuViewModel.getSearchQuery();
                    if (searchQuery != null) {
                        searchQuery.set(textString);
                    }
                }
            }
        };
        this.mDirtyFlags = -1L;
        this.rootLayout.setTag(null);
        this.backIcon.setTag(null);
        this.emptyGroup.setTag(null);
        this.productRecycler.setTag(null);
        this.searchInput.setTag(null);
        this.resultGroup.setTag(null);
        this.resultCountText.setTag(null);
        this.sortText.setTag(null);
        setRootTag(view);
        this.mCallback = new PositionClickListener(this, 1);
        // Replaces the -1 set above with 16 and schedules the first pass, which installs the
        // listeners.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The value must be a PickupMenuViewModel or null, or the cast throws.
        if (31 != variableId) {
            return false;
        }
        setListData((PickupMenuViewModel) variable);
        return true;
    }
}
