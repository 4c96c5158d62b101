/*
 * Binds a layout whose root is a single TextView. The root and categoryText are the same view, and
 * bind does no id lookup, only a null check and a cast.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import tech.renlerex.shopx.R;

public final class ItemCategoryCarouselBinding implements ViewBinding {
    @NonNull
    private final TextView root;

    @NonNull
    public final TextView categoryText;

    private ItemCategoryCarouselBinding(@NonNull TextView rootView, @NonNull TextView categoryText) {
        this.root = rootView;
        this.categoryText = categoryText;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return root;
    }

    @NonNull
    public static ItemCategoryCarouselBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; if attachToParent is true with a null parent,
        // addView throws.
        View root = inflater.inflate(R.layout.item_category_carousel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCategoryCarouselBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root itself is the category text, so a root that is not a TextView fails this cast
        // with ClassCastException.
        TextView categoryText = (TextView) rootView;
        return new ItemCategoryCarouselBinding((TextView) rootView, categoryText);
    }
}
