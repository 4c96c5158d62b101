package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.renlerex.shopx.R;

// Represent Binding of Skeleton Layout
public final class SkeletonLayoutBinding implements ViewBinding {
    // Binding of Skeleton Layout for Constraint Layout
    @NonNull
    private final ConstraintLayout root;

    // Binding of Skeleton Layout for Store Placeholder Binding 1
    @NonNull
    public final StorePlaceholderBinding skeleton1;

    // Binding of Skeleton Layout for Store Placeholder Binding 2
    @NonNull
    public final StorePlaceholderBinding skeleton2;

    // Binding of Skeleton Layout for Store Placeholder Binding 3
    @NonNull
    public final StorePlaceholderBinding skeleton3;

    // Binding of Skeleton Layout for Store Placeholder Binding 4
    @NonNull
    public final StorePlaceholderBinding skeleton4;

    // Binding of Skeleton Layout for Store Placeholder Binding 5
    @NonNull
    public final StorePlaceholderBinding skeleton5;

    // Binding of Skeleton Layout for Store Placeholder Binding 6
    @NonNull
    public final StorePlaceholderBinding skeleton6;

    // Skeleton Layout Binding for Constraint layout
    private SkeletonLayoutBinding(@NonNull ConstraintLayout constraintLayout,
                                  @NonNull StorePlaceholderBinding storePlaceholderBinding,
                                  @NonNull StorePlaceholderBinding storePlaceholderBinding2,
                                  @NonNull StorePlaceholderBinding storePlaceholderBinding3,
                                  @NonNull StorePlaceholderBinding storePlaceholderBinding4,
                                  @NonNull StorePlaceholderBinding storePlaceholderBinding5,
                                  @NonNull StorePlaceholderBinding storePlaceholderBinding6) {

        // The root is kept apart from the six placeholder bindings and is returned by getRoot.
        this.root = constraintLayout;

// Binding of Skeleton Layout for Store Placeholder Binding 1
        this.skeleton1 = storePlaceholderBinding;

// Binding of Skeleton Layout for Store Placeholder Binding 2
        this.skeleton2 = storePlaceholderBinding2;

// Binding of Skeleton Layout for Store Placeholder Binding 3
        this.skeleton3 = storePlaceholderBinding3;

// Binding of Skeleton Layout for Store Placeholder Binding 4
        this.skeleton4 = storePlaceholderBinding4;

// Binding of Skeleton Layout for Store Placeholder Binding 5
        this.skeleton5 = storePlaceholderBinding5;

// Binding of Skeleton Layout for Store Placeholder Binding 6
        this.skeleton6 = storePlaceholderBinding6;
    }

    // Representation of Skeleton Layout in Constraint layout
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }

    // Representing Skeleton Layout Binding
    @NonNull
    public static SkeletonLayoutBinding bind(@NonNull View view) {
        // id always holds the id currently being looked up. That way the exception after the
        // nested checks names the first missing view. Lookups run from layout 1 to 6 and stop at
        // the first null.
        int id = R.id.skeleton_layout1;

// Binding of View with ID 1 to Skeleton Layout 1
        View layout1View = ViewBindings.findChildViewById(view, id);
        if (layout1View != null) {
            StorePlaceholderBinding bind = StorePlaceholderBinding.bind(layout1View);

            id = R.id.skeleton_layout2;


// Binding of View with ID 2 to Skeleton Layout 2
            View layout2View = ViewBindings.findChildViewById(view, id);
            if (layout2View != null) {
                StorePlaceholderBinding bind2 = StorePlaceholderBinding.bind(layout2View);

                id = R.id.skeleton_layout3;

// Binding of View with ID 3 to Skeleton Layout 3
                View layout3View = ViewBindings.findChildViewById(view, id);
                if (layout3View != null) {
                    StorePlaceholderBinding bind3 = StorePlaceholderBinding.bind(layout3View);

                    id = R.id.skeleton_layout4;

// Binding of View with ID 4 to Skeleton Layout 4
                    View layout4View = ViewBindings.findChildViewById(view, id);
                    if (layout4View != null) {
                        StorePlaceholderBinding bind4 = StorePlaceholderBinding.bind(layout4View);

                        id = R.id.skeleton_layout5;

// Binding of View with ID 5 to Skeleton Layout 5
                        View layout5View = ViewBindings.findChildViewById(view, id);
                        if (layout5View != null) {
                            StorePlaceholderBinding bind5 = StorePlaceholderBinding.bind(layout5View);

                            id = R.id.skeleton_layout6;

// Binding of View with ID 6 to Skeleton Layout 6
                            View layout6View = ViewBindings.findChildViewById(view, id);
                            if (layout6View != null) {
                                // The sixth placeholder is bound inline. The root view itself must
                                // be a ConstraintLayout, or the cast throws ClassCastException.
                                return new SkeletonLayoutBinding((ConstraintLayout) view, bind, bind2, bind3, bind4, bind5, StorePlaceholderBinding.bind(layout6View));
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the id into its resource
        // name for the message; for example, if only skeleton_layout3 is absent, that name
        // appears.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

}
