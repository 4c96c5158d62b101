/*
 * Gives typed access to two buttons of the inflated year review intro page. Inflation goes through
 * the data binding library, which picks the subclass for item_year_review and passes the views it
 * found to the protected constructor. The three-argument inflate forwards to the four-argument one
 * with the library's default binding component.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tech.renlerex.shopx.R;

/**
 * Typed holder for the year review intro page (item_year_review): a button to the next page and a
 * close button. The concrete class is app.binding2.ItemYearReviewBinding.
 */
public abstract class CharacterIntroBinding extends ViewDataBinding {
    public final AppCompatButton nextButton;
    public final AppCompatImageButton closeButton;

    /**
     * Called by the subclass with views already looked up in _root; _localFieldCount goes
     * unchanged to ViewDataBinding, and no null check is made on the buttons.
     */
    protected CharacterIntroBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    AppCompatButton nextButton, AppCompatImageButton closeButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nextButton = nextButton;
        this.closeButton = closeButton;
    }

    /**
     * Callers use this form, so the binding component is always the library's current default.
     */
    public static CharacterIntroBinding inflate(LayoutInflater inflater,
                                                ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CharacterIntroBinding inflate(LayoutInflater inflater,
                                                ViewGroup root, boolean attachToRoot,
                                                Object bindingComponent) {
        // The cast holds only if the library maps item_year_review to a subclass of this type;
        // otherwise it throws ClassCastException.
        return (CharacterIntroBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_year_review, root, attachToRoot, bindingComponent);
    }
}
