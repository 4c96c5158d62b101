/*
 * Abstract data-binding base for an action row made of a button, an inner ConstraintLayout, an
 * icon and a label. It only stores these four view references, set once by a subclass through the
 * protected constructor, for direct access by callers.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ItemActionBinding extends ViewDataBinding {

    public final Button actionButton;
    public final ConstraintLayout contentLayout;
    public final AppCompatImageView actionIcon;
    public final TextView actionLabel;

    /**
     * Arguments are stored without checks in the order given, after the required superclass call.
     */
    protected ItemActionBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                Button actionButton,
                                ConstraintLayout contentLayout,
                                AppCompatImageView actionIcon,
                                TextView actionLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.contentLayout = contentLayout;
        this.actionIcon = actionIcon;
        this.actionLabel = actionLabel;
    }

}
