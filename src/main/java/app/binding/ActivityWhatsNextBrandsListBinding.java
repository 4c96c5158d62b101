/*
 * Holds the views of a brands list screen as public final fields for subclasses to fill: a header
 * icon, a title, an item list, a divider, a countdown timer and footer text. The constructor takes
 * them in field order and passes the binding component, root and local field count to
 * ViewDataBinding.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;

import tech.renlerex.shopx.experiments.whatsNext.customView.KoinzWhatsNextTimer;

public abstract class ActivityWhatsNextBrandsListBinding extends ViewDataBinding {
  public final AppCompatImageView headerIcon;

  public final MaterialTextView titleText;

  public final RecyclerView itemsList;

  public final View divider;

  public final KoinzWhatsNextTimer countdownTimer;

  public final MaterialTextView footerText;

  /**
   * Views are stored as given, so a null argument leaves that field null.
   */
  protected ActivityWhatsNextBrandsListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView headerIcon, MaterialTextView titleText, RecyclerView itemsList,
      View divider, KoinzWhatsNextTimer countdownTimer, MaterialTextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerIcon = headerIcon;
    this.titleText = titleText;
    this.itemsList = itemsList;
    this.divider = divider;
    this.countdownTimer = countdownTimer;
    this.footerText = footerText;
  }
}
