/*
 * Abstract data-binding base for a listing screen. It holds a constraint container, a progress
 * bar, two recycler views, three material text views and a divider view. The data-binding runtime
 * supplies the subclass and passes these views through the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;

import app.explore2.ExploreViewModel;

public abstract class ListingScreenBinding extends ViewDataBinding {
  public final ConstraintLayout container;

  public final ProgressBar progressBar;

  public final RecyclerView listView;

  public final RecyclerView secondListView;

  public final MaterialTextView titleText;

  public final MaterialTextView subtitleText;

  public final MaterialTextView footerText;

  public final View divider;

  /**
   * Starts null and nothing in this class assigns it, so any value comes from subclasses or from
   * code in the same package.
   */
  protected ExploreViewModel mViewModel;

  protected ListingScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, ProgressBar progressBar, RecyclerView listView,
      RecyclerView secondListView, MaterialTextView titleText, MaterialTextView subtitleText,
      MaterialTextView footerText, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.progressBar = progressBar;
    this.listView = listView;
    this.secondListView = secondListView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.footerText = footerText;
    this.divider = divider;
  }
}
