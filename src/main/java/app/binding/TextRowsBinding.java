/*
 * Abstract data-binding base for a row of five text views. It only stores the views a subclass
 * passes in and exposes them as public fields, and it declares no inflate method and no variables.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

public abstract class TextRowsBinding extends ViewDataBinding {

    @NonNull
    public final MaterialTextView amountText;
    @NonNull
    public final MaterialTextView dateText;
    @NonNull
    public final MaterialTextView primaryText;
    @NonNull
    public final MaterialTextView secondaryText;
    @NonNull
    public final MaterialTextView statusText;

    /**
     * The parameter order differs from the field declaration order, so subclasses must pass
     * primary, secondary, amount, date and status in exactly this sequence.
     */
    protected TextRowsBinding(Object bindingComponent, View root, int localFieldCount
            , MaterialTextView primaryText
            , MaterialTextView secondaryText
            , MaterialTextView amountText
            , MaterialTextView dateText
            , MaterialTextView statusText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.amountText = amountText;
        this.dateText = dateText;
        this.statusText = statusText;
    }
}
