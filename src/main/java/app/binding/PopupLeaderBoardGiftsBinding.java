/*
 * Typed view holder for the leaderboard gifts popup layout, whose root is a FrameLayout. inflate()
 * creates the layout without attaching it, adds it to the parent only when asked, and passes the
 * root to bind(). bind() looks up six child views by ID in a fixed order. The first lookup that
 * returns null stops the chain and bind() throws a NullPointerException naming that ID, so a
 * returned binding has every field non-null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import tech.renlerex.shopx.R;

public final class PopupLeaderBoardGiftsBinding implements ViewBinding {
  @NonNull
  public final Button btnOkay;

  /**
   * Inner constraint layout of the popup, separate from rootView, which is the outer FrameLayout
   * returned by getRoot().
   */
  @NonNull
  public final ConstraintLayout clPopupRoot;

  @NonNull
  public final CardView cvRoundedBackground;

  @NonNull
  public final RecyclerView rvGiftsList;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvMonth;

  /**
   * Outer view returned by getRoot(); bind() searches for all six child views beneath it.
   */
  @NonNull
  private final FrameLayout rootView;

  private PopupLeaderBoardGiftsBinding(@NonNull FrameLayout rootView, @NonNull Button btnOkay,
      @NonNull ConstraintLayout clPopupRoot, @NonNull CardView cvRoundedBackground,
      @NonNull RecyclerView rvGiftsList, @NonNull TextView tvHint, @NonNull TextView tvMonth) {
    this.rootView = rootView;
    this.btnOkay = btnOkay;
    this.clPopupRoot = clPopupRoot;
    this.cvRoundedBackground = cvRoundedBackground;
    this.rvGiftsList = rvGiftsList;
    this.tvHint = tvHint;
    this.tvMonth = tvMonth;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupLeaderBoardGiftsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root element's layout parameters are not applied until the view is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupLeaderBoardGiftsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root. When attachToParent is true,
    // parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_popup_leader_board_gifts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupLeaderBoardGiftsBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so after a break it names the missing view. For
    // example, if rv_gifts_list is absent, the message names that ID even though the three earlier
    // lookups succeeded.
    int id;
    missingId: {
      id = R.id.btn_okay;
      Button btnOkay = ViewBindings.findChildViewById(rootView, id);
      if (btnOkay == null) {
        break missingId;
      }

      id = R.id.cl_gifts_popup_root;
      ConstraintLayout clPopupRoot = ViewBindings.findChildViewById(rootView, id);
      if (clPopupRoot == null) {
        break missingId;
      }

      id = R.id.cv_rounded_background;
      CardView cvRoundedBackground = ViewBindings.findChildViewById(rootView, id);
      if (cvRoundedBackground == null) {
        break missingId;
      }

      id = R.id.rv_gifts_list;
      RecyclerView rvGiftsList = ViewBindings.findChildViewById(rootView, id);
      if (rvGiftsList == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_month;
      TextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a FrameLayout.
      return new PopupLeaderBoardGiftsBinding((FrameLayout) rootView, btnOkay, clPopupRoot,
          cvRoundedBackground, rvGiftsList, tvHint, tvMonth);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
