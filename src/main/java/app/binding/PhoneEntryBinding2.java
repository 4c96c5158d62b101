/*
 * Abstract data-binding class holding the views of a phone-number entry screen: a country code
 * picker and its container, a MotionLayout, and title, back, close, clear and help controls. It
 * also holds the phone EditText, several text views and a continue button. It declares no inflate
 * methods, variables or setters, so a subclass must pass all sixteen views to the protected
 * constructor. Each field is final and is set once there.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.hbb20.CountryCodePicker;

public abstract class PhoneEntryBinding2 extends ViewDataBinding {
    public final CountryCodePicker countryCodePicker;

    public final ConstraintLayout countryContainer;

    public final MotionLayout motionLayout;

    public final MaterialTextView titleView;

    public final AppCompatImageView backButton;

    public final AppCompatImageView closeButton;

    public final ConstraintLayout phoneContainer;

    public final AppCompatImageView clearButton;

    public final EditText phoneInput;

    public final MaterialTextView hintView;

    public final MaterialTextView descriptionView;

    public final Button continueButton;

    public final TextView errorView;

    public final AppCompatImageView helpIcon;

    public final TextView statusView;

    public final MaterialTextView labelView;

    /**
     * Position is the only link between each argument and its field. Four views are
     * MaterialTextViews and four are AppCompatImageViews, so a swapped argument still compiles and
     * puts a view under the wrong name.
     */
    protected PhoneEntryBinding2(Object _bindingComponent, View _root, int _localFieldCount,
            CountryCodePicker countryCodePicker, ConstraintLayout countryContainer,
            MotionLayout motionLayout, MaterialTextView titleView, AppCompatImageView backButton,
            AppCompatImageView closeButton, ConstraintLayout phoneContainer,
            AppCompatImageView clearButton, EditText phoneInput, MaterialTextView hintView,
            MaterialTextView descriptionView, Button continueButton, TextView errorView,
            AppCompatImageView helpIcon, TextView statusView, MaterialTextView labelView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.countryCodePicker = countryCodePicker;
        this.countryContainer = countryContainer;
        this.motionLayout = motionLayout;
        this.titleView = titleView;
        this.backButton = backButton;
        this.closeButton = closeButton;
        this.phoneContainer = phoneContainer;
        this.clearButton = clearButton;
        this.phoneInput = phoneInput;
        this.hintView = hintView;
        this.descriptionView = descriptionView;
        this.continueButton = continueButton;
        this.errorView = errorView;
        this.helpIcon = helpIcon;
        this.statusView = statusView;
        this.labelView = labelView;
    }
}
