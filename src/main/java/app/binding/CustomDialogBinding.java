/*
 * Declares the view fields shared by data-bound dialog layouts: sixteen views, including close and
 * back icons, five buttons, title and message texts, a scroll view and content and overlay
 * containers. The class is abstract, so a concrete subclass built from an inflated layout passes
 * the already-located views into the protected constructor. The constructor stores each view once
 * in a public final field that callers read directly.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class CustomDialogBinding extends ViewDataBinding {
    public final AppCompatImageView closeIcon;
    public final AppCompatImageView backIcon;
    public final Button primaryButton;
    public final TextView titleText;
    public final Button secondaryButton;
    public final Button tertiaryButton;
    public final Button neutralButton;
    public final ConstraintLayout contentContainer;
    public final AppCompatImageView iconView;
    public final TextView messageText;
    public final AppCompatImageView imageView;
    public final TextView descriptionText;
    public final ScrollView scrollView;
    public final TextView subtitleText;
    public final Button actionButton;
    public final FrameLayout overlayContainer;

    /**
     * Views arrive in this fixed parameter order. Several share a type (five Buttons, four
     * TextViews, four image views), so a subclass that swaps two same-typed arguments still
     * compiles but wires the wrong view to a field.
     */
    protected CustomDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  AppCompatImageView closeIcon, AppCompatImageView backIcon,
                                  Button primaryButton, TextView titleText, Button secondaryButton,
                                  Button tertiaryButton, Button neutralButton,
                                  ConstraintLayout contentContainer, AppCompatImageView iconView,
                                  TextView messageText, AppCompatImageView imageView,
                                  TextView descriptionText, ScrollView scrollView,
                                  TextView subtitleText, Button actionButton,
                                  FrameLayout overlayContainer) {
        // Java requires this call first; it hands the binding component, the root and the number
        // of observed local fields to ViewDataBinding, which keeps that many observable slots for
        // change listening.
        super(_bindingComponent, _root, _localFieldCount);
        this.closeIcon = closeIcon;
        this.backIcon = backIcon;
        this.primaryButton = primaryButton;
        this.titleText = titleText;
        this.secondaryButton = secondaryButton;
        this.tertiaryButton = tertiaryButton;
        this.neutralButton = neutralButton;
        this.contentContainer = contentContainer;
        this.iconView = iconView;
        this.messageText = messageText;
        this.imageView = imageView;
        this.descriptionText = descriptionText;
        this.scrollView = scrollView;
        this.subtitleText = subtitleText;
        this.actionButton = actionButton;
        this.overlayContainer = overlayContainer;
    }
}
