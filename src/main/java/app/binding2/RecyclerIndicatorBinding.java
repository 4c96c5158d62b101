/*
 * Holds five views of an inflated layout as public final fields: a button, a constraint layout, a
 * progress bar, a RecyclerView and a RecyclerViewIndicator from the easyviewindicator library. A
 * subclass such as RecyclerIndicatorBindingImpl finds the views and passes them to the protected
 * constructor, which only stores them.
 */
package app.binding2;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.kingfisher.easyviewindicator.RecyclerViewIndicator;

public abstract class RecyclerIndicatorBinding extends ViewDataBinding {
    public final AppCompatImageButton button;
    public final ConstraintLayout layout;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final RecyclerViewIndicator indicator;

    protected RecyclerIndicatorBinding(Object _bindingComponent, View _root,
                                       int _localFieldCount, AppCompatImageButton button,
                                       ConstraintLayout layout, ProgressBar progressBar,
                                       RecyclerView recyclerView, RecyclerViewIndicator indicator) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.layout = layout;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.indicator = indicator;
    }
}
