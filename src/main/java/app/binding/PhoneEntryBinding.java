/*
 * Abstract data-binding holder for a phone-number entry screen. It exposes sixteen views,
 * including an app bar and toolbar, a MotionLayout, a country-code picker beside the phone
 * EditText, a continue Button, and title, subtitle, helper, description, error and skip text. The
 * class declares only final fields and one protected constructor, so it carries no inflate or bind
 * logic of its own; a concrete ViewDataBinding subclass must create it.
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

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;
import com.hbb20.CountryCodePicker;

public abstract class PhoneEntryBinding extends ViewDataBinding {

    public final AppBarLayout appBar;

    public final CountryCodePicker countryCodePicker;

    public final ConstraintLayout formLayout;

    public final MotionLayout motionLayout;

    public final MaterialTextView titleText;

    public final MaterialTextView subtitleText;

    public final AppCompatImageView backIcon;

    public final ConstraintLayout phoneLayout;

    public final EditText phoneInput;

    public final MaterialTextView helperText;

    public final Button continueButton;

    public final TextView errorText;

    public final MaterialToolbar toolbar;

    public final TextView skipText;

    public final MaterialTextView descriptionText;

    /**
     * A plain View, so any view class can serve as the divider.
     */
    public final View divider;

    // Constructor
    protected PhoneEntryBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppBarLayout appBar, CountryCodePicker countryCodePicker,
            ConstraintLayout formLayout, MotionLayout motionLayout,
            MaterialTextView titleText, MaterialTextView subtitleText,
            AppCompatImageView backIcon, ConstraintLayout phoneLayout, EditText phoneInput,
            MaterialTextView helperText, Button continueButton, TextView errorText,
            MaterialToolbar toolbar, TextView skipText, MaterialTextView descriptionText,
            View divider) {
        // ViewDataBinding receives the component, root and local field count first; the view
        // fields are assigned only after it returns, and all of them are set before the
        // constructor completes.
        super(_bindingComponent, _root, _localFieldCount);

    this.appBar = appBar;
    this.countryCodePicker = countryCodePicker;
    this.formLayout = formLayout;
    this.motionLayout = motionLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.backIcon = backIcon;
    this.phoneLayout = phoneLayout;
    this.phoneInput = phoneInput;
    this.helperText = helperText;
    this.continueButton = continueButton;
    this.errorText = errorText;
    this.toolbar = toolbar;
    this.skipText = skipText;
    this.descriptionText = descriptionText;
    this.divider = divider;
    }

}
