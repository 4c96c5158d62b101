/*
 * Gives typed access to the pop-up container layout's content frame and animation view. The data
 * binding library inflates popup_conatiner_view and builds the subclass that fills these fields.
 * The short inflate passes the library's default binding component to the long one.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import tech.renlerex.shopx.R;

/**
 * Typed holder for the pop-up container layout (popup_conatiner_view): a container that receives
 * the pop-up's content view and an optional animation above it. The concrete class is
 * basebinding.PopupContainerViewBinding.
 */
public abstract class PopUpBinding extends ViewDataBinding {
    public final FrameLayout popUpContainer;
    public final LottieAnimationView animationView;

    /**
     * The subclass hands in views found in _root; no null check is made here, so the fields hold
     * exactly what it passes.
     */
    protected PopUpBinding(Object _bindingComponent, View _root, int _localFieldCount,
                           FrameLayout popUpContainer, LottieAnimationView animationView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.popUpContainer = popUpContainer;
        this.animationView = animationView;
    }

    public static PopUpBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PopUpBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
                                       Object bindingComponent) {
        // The cast succeeds only if the library's binding for this layout is a subclass of
        // PopUpBinding; otherwise ClassCastException.
        return (PopUpBinding) ViewDataBinding.inflateInternal(inflater, R.layout.popup_conatiner_view, root, attachToRoot, bindingComponent);
    }
}
