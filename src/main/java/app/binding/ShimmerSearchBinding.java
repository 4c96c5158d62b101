/*
 * Abstract data-binding holder for a search screen with a loading shimmer. It holds a text-input
 * search field and its layout, a RecyclerView, a ProgressBar, a ShimmerFrameLayout, two
 * ConstraintLayouts, a button, an image, an icon, a divider and three MaterialTextViews. It
 * declares only final view fields and a protected constructor, so inflation and binding come from
 * ViewDataBinding through a concrete subclass.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public abstract class ShimmerSearchBinding extends ViewDataBinding {

    public final MaterialButton button;

    public final ConstraintLayout container;

    public final ConstraintLayout contentLayout;

    public final View divider;

    public final TextInputEditText searchInput;

    public final ShapeableImageView imageView;

    public final AppCompatImageView icon;

    /**
     * Shimmer effect container from the Facebook Shimmer library; this class only holds the
     * reference and starts no animation.
     */
    public final ShimmerFrameLayout shimmerLayout;

    public final ProgressBar progressBar;

    /**
     * Holds only the reference; no adapter or layout manager is set in this class.
     */
    public final RecyclerView recyclerView;

    public final TextInputLayout searchLayout;

    public final MaterialTextView titleText;

    public final MaterialTextView subtitleText;

    public final MaterialTextView emptyText;

    // Constructor
    protected ShimmerSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
            MaterialButton button, ConstraintLayout container, ConstraintLayout contentLayout,
            View divider, TextInputEditText searchInput, ShapeableImageView imageView,
            AppCompatImageView icon, ShimmerFrameLayout shimmerLayout, ProgressBar progressBar,
            RecyclerView recyclerView, TextInputLayout searchLayout, MaterialTextView titleText,
            MaterialTextView subtitleText, MaterialTextView emptyText) {
        // Passes the component, root and local field count to ViewDataBinding first, then stores
        // the fourteen view references unchanged.
        super(_bindingComponent, _root, _localFieldCount);

    this.button = button;
    this.container = container;
    this.contentLayout = contentLayout;
    this.divider = divider;
    this.searchInput = searchInput;
    this.imageView = imageView;
    this.icon = icon;
    this.shimmerLayout = shimmerLayout;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.searchLayout = searchLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.emptyText = emptyText;
    }

}
