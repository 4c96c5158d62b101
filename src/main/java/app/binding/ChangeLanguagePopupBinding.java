/*
 * View binding for a language-change popup. inflate builds the
 * dialog_fragment_change_language_popup layout, and bind resolves two buttons and two text labels
 * from its root in a fixed order. The first missing view stops the lookups and becomes a
 * NullPointerException naming its resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import tech.renlerex.shopx.R;

/**
 * Instances come only from bind or inflate; the private constructor stores the root and the four
 * views unchanged.
 */
public final class ChangeLanguagePopupBinding implements androidx.viewbinding.ViewBinding {
  private final RelativeLayout rootView;

  public final Button cancelButton;

  public final Button changeLanguageButton;

  public final TextView arabicLabel;

  public final TextView englishLabel;

  private ChangeLanguagePopupBinding(RelativeLayout rootView,
      Button cancelButton, Button changeLanguageButton,
      TextView arabicLabel, TextView englishLabel) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.changeLanguageButton = changeLanguageButton;
    this.arabicLabel = arabicLabel;
    this.englishLabel = englishLabel;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ChangeLanguagePopupBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and then attached by addView, so bind receives the popup's
    // root. This needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_fragment_change_language_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ChangeLanguagePopupBinding bind(View rootView) {
    // Each lookup leaves the block at the first missing view, with id naming it.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      Button cancelButton = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.btn_change_language;
      Button changeLanguageButton = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (changeLanguageButton == null) {
        break missingId;
      }

      id = R.id.tv_main_label_arabic;
      TextView arabicLabel = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (arabicLabel == null) {
        break missingId;
      }

      id = R.id.tv_main_label_english;
      TextView englishLabel = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (englishLabel == null) {
        break missingId;
      }

      // Reached only when all four lookups found a view. The root cast throws ClassCastException
      // if the layout's root is not a RelativeLayout.
      return new ChangeLanguagePopupBinding((RelativeLayout) rootView, cancelButton, changeLanguageButton,
          arabicLabel, englishLabel);
    }
    // For example, if tv_main_label_arabic is missing, the two button lookups pass, id holds that
    // label's id, and getResourceName turns it into the name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
