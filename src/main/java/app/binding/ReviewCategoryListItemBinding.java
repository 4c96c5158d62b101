/*
 * Binds one review category entry: a circular icon and a name text inside a LinearLayout root.
 * inflate creates item_list_review_categories and passes it to bind, which looks up the two
 * children by ID, throws at the first one absent, and otherwise builds the binding. The root is
 * exposed twice, through getRoot and as llReviewCategoryContainer.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import tech.renlerex.shopx.R;

public final class ReviewCategoryListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView civReviewCategoryIcon;

  /**
   * Same object as rootView, set from the root in bind rather than found by ID.
   */
  @NonNull
  public final LinearLayout llReviewCategoryContainer;

  @NonNull
  public final TextView tvReviewCategoryName;

  private ReviewCategoryListItemBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView civReviewCategoryIcon,
      @NonNull LinearLayout llReviewCategoryContainer,
      @NonNull TextView tvReviewCategoryName) {
    this.rootView = rootView;
    this.civReviewCategoryIcon = civReviewCategoryIcon;
    this.llReviewCategoryContainer = llReviewCategoryContainer;
    this.tvReviewCategoryName = tvReviewCategoryName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReviewCategoryListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only provides layout parameters. Attaching happens below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_list_review_categories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReviewCategoryListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.civ_review_category_icon;
      CircleImageView civReviewCategoryIcon = ViewBindings.findChildViewById(rootView, id);
      if (civReviewCategoryIcon == null) {
        break missingId;
      }

      // Cast, not lookup: a root that is not a LinearLayout throws ClassCastException here, after
      // the icon check but before the name check.
      LinearLayout llReviewCategoryContainer = (LinearLayout) rootView;

      id = R.id.tv_review_category_name;
      TextView tvReviewCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewCategoryName == null) {
        break missingId;
      }

      return new ReviewCategoryListItemBinding((LinearLayout) rootView, civReviewCategoryIcon,
          llReviewCategoryContainer, tvReviewCategoryName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
