/*
 * Abstract data-binding base for a phone-entry screen with a country code picker, a MotionLayout,
 * a toolbar, an input field, a submit button, and several text and icon views. It only declares
 * public final references to these views and assigns them once in its constructor. A subclass
 * locates the actual views in the inflated layout and passes them up in the parameter order shown.
 * Callers then reach each view directly through the fields instead of looking it up by id. No
 * variables, setters or inflate helpers are declared here, so any binding logic lives in the
 * subclass.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;
import com.hbb20.CountryCodePicker;

/**
 * Extends ViewDataBinding, so the superclass constructor records the binding component, root view
 * and observed-field count. Rebind scheduling comes from the superclass as well.
 */
public abstract class CountryCodeLayoutBinding extends ViewDataBinding {

    /**
     * Views of several kinds (picker, layouts, toolbar, input, button, texts, icons, divider) are
     * exposed as final fields. Each one is set exactly once and cannot be swapped after
     * construction.
     */
    public final CountryCodePicker countryCodePicker;
    public final ConstraintLayout rootLayout;
    public final MotionLayout motionLayout;
    public final MaterialTextView titleText;
    public final MaterialTextView subtitleText;
    public final AppCompatImageView backIcon;
    public final MaterialTextView helperText;
    public final ConstraintLayout footerLayout;
    public final ImageView logoImage;
    public final EditText phoneInput;
    public final Button submitButton;
    public final ImageView closeIcon;
    public final TextView errorText;
    public final MaterialToolbar toolbar;
    public final TextView statusText;
    public final MaterialTextView hintText;
    public final View divider;
    public final MaterialTextView primaryActionText;
    public final MaterialTextView secondaryActionText;

    /**
     * Protected, so only subclasses can create it. Each argument is copied straight into the field
     * of the same name in declaration order, with no null checks. A view that is missing from the
     * layout therefore shows up as a null field.
     */
    protected CountryCodeLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                       CountryCodePicker countryCodePicker,
                                       ConstraintLayout rootLayout,
                                       MotionLayout motionLayout,
                                       MaterialTextView titleText,
                                       MaterialTextView subtitleText,
                                       AppCompatImageView backIcon,
                                       MaterialTextView helperText,
                                       ConstraintLayout footerLayout,
                                       ImageView logoImage,
                                       EditText phoneInput,
                                       Button submitButton,
                                       ImageView closeIcon,
                                       TextView errorText,
                                       MaterialToolbar toolbar,
                                       TextView statusText,
                                       MaterialTextView hintText,
                                       View divider,
                                       MaterialTextView primaryActionText,
                                       MaterialTextView secondaryActionText) {
        // Must run first: Java requires the superclass constructor before any field assignment.
        // _localFieldCount tells ViewDataBinding how many observable fields to track.
        super(_bindingComponent, _root, _localFieldCount);
        this.countryCodePicker = countryCodePicker;
        this.rootLayout = rootLayout;
        this.motionLayout = motionLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.backIcon = backIcon;
        this.helperText = helperText;
        this.footerLayout = footerLayout;
        this.logoImage = logoImage;
        this.phoneInput = phoneInput;
        this.submitButton = submitButton;
        this.closeIcon = closeIcon;
        this.errorText = errorText;
        this.toolbar = toolbar;
        this.statusText = statusText;
        this.hintText = hintText;
        this.divider = divider;
        this.primaryActionText = primaryActionText;
        this.secondaryActionText = secondaryActionText;
    }

}
