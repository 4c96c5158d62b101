/*
 * Binds a previous-competition layout rooted in a frame layout, exposing a back icon, a linear
 * container and a month text. Only bind is offered, so callers hand it a view tree that is already
 * inflated. Lookups run in order, and the first absent id is named in the thrown exception.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import tech.renlerex.shopx.R;

public final class PrevCompetitionBinding implements androidx.viewbinding.ViewBinding {
  private final FrameLayout root;

  public final AppCompatImageView backIcon;

  public final LinearLayout competitionContainer;

  public final TextView monthText;

  private PrevCompetitionBinding(FrameLayout root, AppCompatImageView backIcon,
      LinearLayout competitionContainer, TextView monthText) {
    this.root = root;
    this.backIcon = backIcon;
    this.competitionContainer = competitionContainer;
    this.monthText = monthText;
  }

  @Override
  public FrameLayout getRoot() {
    return root;
  }

  /**
   * Searches under rootView, so rootView must be the layout's own root, and casting it to
   * FrameLayout throws for any other type. Example: if the back icon is found but
   * ll_prev_competition is absent, the error names ll_prev_competition and tv_prev_month is never
   * looked up.
   */
  public static PrevCompetitionBinding bind(View rootView) {
    // id holds the view being looked up so a missing one can be named in the error
    int id;
    missingId: {
      id = R.id.iv_back_icon;
      AppCompatImageView backIcon = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.iv_back_icon);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.ll_prev_competition;
      LinearLayout competitionContainer = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.ll_prev_competition);
      if (competitionContainer == null) {
        break missingId;
      }

      id = R.id.tv_prev_month;
      TextView monthText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.tv_prev_month);
      if (monthText == null) {
        break missingId;
      }

      return new PrevCompetitionBinding((FrameLayout) rootView, backIcon, competitionContainer,
          monthText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
