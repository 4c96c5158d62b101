/*
 * Abstract data-binding base for a section header in a scrolling list. It holds a VeilLayout, an
 * image and three texts. Its bindable input is a SectionHeaderUiModel, kept in a protected field
 * and set through an abstract setter that a subclass implements. The inflate overloads load
 * view_scroll_list_section_header through ViewDataBinding.inflateInternal and cast the result to
 * this type. The non-deprecated overload uses the default binding component.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.skydoves.androidveil.VeilLayout;

import app.entrypoints5.SectionHeaderUiModel;

import tech.renlerex.shopx.R;

public abstract class ScrollSectionHeaderBinding extends ViewDataBinding {

    /**
     * Set only by the subclass through setSectionData. This base class never reads it.
     */
    protected SectionHeaderUiModel sectionData;
    /**
     * VeilLayout from the androidveil library, which can cover its child views with a loading
     * placeholder.
     */
    public final VeilLayout veilLayout;
    public final ShapeableImageView imageView;
    public final MaterialTextView titleText;
    public final MaterialTextView subtitleText;
    public final MaterialTextView actionText;

    /**
     * Assigns the five view references once, in parameter order, after the superclass call.
     */
    protected ScrollSectionHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                         VeilLayout veilLayout,
                                         ShapeableImageView imageView,
                                         MaterialTextView titleText,
                                         MaterialTextView subtitleText,
                                         MaterialTextView actionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.veilLayout = veilLayout;
        this.imageView = imageView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.actionText = actionText;
    }

    /**
     * The only bindable variable declared on this binding.
     */
    public abstract void setSectionData(SectionHeaderUiModel sectionData);

    public static ScrollSectionHeaderBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        // Default overload that supplies the binding component from DataBindingUtil.getDefaultComponent().
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Takes an explicit binding component. The three-argument overload delegates here.
     */
    @Deprecated
    public static ScrollSectionHeaderBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot,
            Object bindingComponent) {
        // The cast assumes the framework maps this layout id to a subclass of this type. If
        // attachToRoot is true, the view is added to root.
        return (ScrollSectionHeaderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_scroll_list_section_header, root, attachToRoot, bindingComponent);
    }

}
