package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import res.LayoutIdConstants;

/**
 * Typed holder for a layout with a button, two side layouts and one text view.
 */
public abstract class LinearTextBinding extends ViewDataBinding {
    public final AppCompatImageButton button;
    public final LinearLayoutCompat leftLayout;
    public final LinearLayoutCompat rightLayout;
    public final AppCompatTextView text;

    /**
     * leftLayout and rightLayout share a type, so swapping those arguments compiles but binds the
     * wrong view.
     */
    protected LinearTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                AppCompatImageButton button, LinearLayoutCompat leftLayout,
                                LinearLayoutCompat rightLayout, AppCompatTextView text) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.text = text;
    }
    /**
     * Uses the default binding component. attachToRoot follows LayoutInflater.
     */
    public static LinearTextBinding inflate(LayoutInflater inflater,
                                            ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LinearTextBinding inflate(LayoutInflater inflater,
                                            ViewGroup root, boolean attachToRoot,
                                            Object bindingComponent) {
        // The cast holds only while LayoutIdConstants.linearText belongs to this binding class.
        return (LinearTextBinding) ViewDataBinding.inflateInternal(inflater, LayoutIdConstants.linearText, root, attachToRoot, bindingComponent);
    }
}
