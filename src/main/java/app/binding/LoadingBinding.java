/*
 * Abstract data binding base for a loading layout, holding its progress bar and message text as
 * final public references set once by the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

/**
 * Base data binding for a loading layout with a progress bar and a message.
 */
public abstract class LoadingBinding extends ViewDataBinding {
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final MaterialTextView messageText;

    /**
     * _localFieldCount is passed to the base class; the two views are stored unchanged.
     */
    protected LoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
                             ProgressBar progressBar, MaterialTextView messageText) {
        super(_bindingComponent, _root, _localFieldCount);

        this.progressBar = progressBar;
        this.messageText = messageText;
    }
}
