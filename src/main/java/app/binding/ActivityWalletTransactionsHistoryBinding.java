/*
 * Wraps the activity_wallet_transactions_history layout, a ConstraintLayout root with a header
 * layout, a back icon, a help layout, a history RecyclerView and a header separator. inflate
 * creates the tree, optionally adds it to a parent, then calls bind. bind looks up the five
 * children in a fixed order and builds the binding only when all of them exist. Otherwise it
 * throws, naming the first id it could not find. The private constructor sets every field once,
 * and none of them changes afterwards.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import tech.renlerex.shopx.R;

public final class ActivityWalletTransactionsHistoryBinding implements androidx.viewbinding.ViewBinding {
  /**
   * getRoot returns this field. It is the view passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final AppCompatImageView backIcon;

  @NonNull
  public final LinearLayout helpLayout;

  @NonNull
  public final RecyclerView historyList;

  @NonNull
  public final View headerSeparator;

  private ActivityWalletTransactionsHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout headerLayout, @NonNull AppCompatImageView backIcon,
      @NonNull LinearLayout helpLayout, @NonNull RecyclerView historyList,
      @NonNull View headerSeparator) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.backIcon = backIcon;
    this.helpLayout = helpLayout;
    this.historyList = historyList;
    this.headerSeparator = headerSeparator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWalletTransactionsHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Behaves like the three-argument form with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWalletTransactionsHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is done explicitly afterwards, so a true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_wallet_transactions_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWalletTransactionsHistoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The search order is header, back icon, help, list, separator. If both the help layout and
      // the list were missing, only ll_help would be reported, because the block is left at the
      // first null.
      id = R.id.cl_header;
      ConstraintLayout headerLayout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.iv_back_icon;
      AppCompatImageView backIcon = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.ll_help;
      LinearLayout helpLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (helpLayout == null) {
        break missingId;
      }

      id = R.id.rv_history;
      RecyclerView historyList = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (historyList == null) {
        break missingId;
      }

      id = R.id.v_header_separator;
      // The separator is bound as a plain View, so this lookup needs no cast.
      View headerSeparator = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (headerSeparator == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout, otherwise this cast throws
      // ClassCastException.
      return new ActivityWalletTransactionsHistoryBinding((ConstraintLayout) rootView, headerLayout,
          backIcon, helpLayout, historyList, headerSeparator);
    }
    // id is the value from the lookup that broke out of the block; getResourceName turns it into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
