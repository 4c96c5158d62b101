package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

// It represents the user interface layout with two buttons for dual button action
public abstract class DualButtonBinding extends ViewDataBinding {

    // First button of the pair
    public final MaterialButton primaryButton;

    /**
     * Text shown with the two buttons. In the constructor it sits between them, so keep that order
     * when adding views.
     */
    public final MaterialTextView messageView;

    // Second button of the pair
    public final MaterialButton secondaryButton;

    // Constructor protected with dual buttons
    protected DualButtonBinding(Object bindingComponent, View view, int localFieldIndex, MaterialButton primaryButton, MaterialTextView messageView, MaterialButton secondaryButton) {
        super(bindingComponent, view, localFieldIndex);
        this.primaryButton = primaryButton;
        this.messageView = messageView;
        this.secondaryButton = secondaryButton;
    }
}
