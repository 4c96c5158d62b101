package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the empty state shown when no pickup branch is near (layout_no_pickup_branches): an
 * icon, a title and a subtitle in a ConstraintLayout, passed in by the subclass in that order.
 */
public abstract class ClosedGpsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatImageView itemIcon;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final TextView itemSubtitle;

  protected ClosedGpsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, AppCompatImageView itemIcon, TextView itemTitle,
      TextView itemSubtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.itemIcon = itemIcon;
    this.itemTitle = itemTitle;
    this.itemSubtitle = itemSubtitle;
  }
}
