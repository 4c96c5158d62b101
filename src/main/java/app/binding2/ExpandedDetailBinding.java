/*
 * Exposes twelve views of an inflated detail layout as public final fields: a close button, an
 * image, a shape-clipped avatar, four numbered linear layouts plus container and sharableView, and
 * three text views. Both inflate methods go through the data binding library. The protected
 * constructor only stores the views it receives, so the fields stay fixed for the binding's life.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import tech.renlerex.shopx.R;

public abstract class ExpandedDetailBinding extends ViewDataBinding {
    public final AppCompatImageButton closeButton;
    public final LinearLayoutCompat container;
    public final AppCompatImageView image;
    public final ShapeableImageView avatar;
    public final LinearLayoutCompat firstLayout;
    public final LinearLayoutCompat secondLayout;
    public final LinearLayoutCompat thirdLayout;
    public final LinearLayoutCompat fourthLayout;
    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView footerText;
    public final LinearLayoutCompat sharableView;

    /**
     * Arguments are matched to fields by position, so a subclass must pass the twelve views in
     * exactly this order. Swapping two views of the same type, say firstLayout and secondLayout,
     * still compiles but binds the wrong views.
     */
    protected ExpandedDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    AppCompatImageButton closeButton, LinearLayoutCompat container,
                                    AppCompatImageView image, ShapeableImageView avatar,
                                    LinearLayoutCompat firstLayout, LinearLayoutCompat secondLayout,
                                    LinearLayoutCompat thirdLayout, LinearLayoutCompat fourthLayout,
                                    AppCompatTextView titleText, AppCompatTextView subtitleText,
                                    AppCompatTextView footerText, LinearLayoutCompat sharableView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.container = container;
        this.image = image;
        this.avatar = avatar;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
        this.fourthLayout = fourthLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
        this.sharableView = sharableView;
    }
    public static ExpandedDetailBinding inflate(LayoutInflater inflater,
                                                ViewGroup root, boolean attachToRoot) {
        // The default component is read from DataBindingUtil at call time, so a component set
        // later affects only later inflations.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ExpandedDetailBinding inflate(LayoutInflater inflater,
                                                ViewGroup root, boolean attachToRoot,
                                                Object bindingComponent) {
        // Inflates R.layout.item_year_recap_summary and casts the result, and a layout bound to
        // some other binding class makes the cast throw ClassCastException. When attachToRoot is
        // true, the view is also added to root.
        return (ExpandedDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_year_recap_summary, root, attachToRoot, bindingComponent);
    }
}
