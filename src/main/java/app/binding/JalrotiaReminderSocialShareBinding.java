/*
 * Holds typed references to the nine views of the social-share reminder screen: an image, a share
 * button, three share icons, a scroll view and three text views. It inflates that layout through
 * the data binding runtime. Both inflate overloads end in inflateInternal with no parent and no
 * attachment, so the caller places the returned root itself. The constructor stores each view once
 * in a final field and passes the binding component, root and local field count up to
 * ViewDataBinding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import tech.renlerex.shopx.R;

public abstract class JalrotiaReminderSocialShareBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final MaterialButton shareButton;

  @NonNull
  public final ShapeableImageView firstShareIcon;

  @NonNull
  public final ShapeableImageView secondShareIcon;

  @NonNull
  public final ShapeableImageView thirdShareIcon;

  @NonNull
  public final ScrollView contentScroll;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final MaterialTextView descriptionText;

  @NonNull
  public final MaterialTextView footerText;

  /**
   * Protected, so only a subclass can construct it. _localFieldCount goes unchanged to
   * ViewDataBinding.
   */
  protected JalrotiaReminderSocialShareBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ShapeableImageView image, MaterialButton shareButton,
      ShapeableImageView firstShareIcon, ShapeableImageView secondShareIcon,
      ShapeableImageView thirdShareIcon, ScrollView contentScroll, MaterialTextView titleText,
      MaterialTextView descriptionText, MaterialTextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.shareButton = shareButton;
    this.firstShareIcon = firstShareIcon;
    this.secondShareIcon = secondShareIcon;
    this.thirdShareIcon = thirdShareIcon;
    this.contentScroll = contentScroll;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
    this.footerText = footerText;
  }

  @NonNull
  public static JalrotiaReminderSocialShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload with DataBindingUtil's default component, so both
    // overloads inflate the same layout the same way.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static JalrotiaReminderSocialShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // The parent is null and attachToParent is false, so the root gets no layout params from a
    // container until the caller adds it. The type argument fixes the returned binding type.
    return ViewDataBinding.<JalrotiaReminderSocialShareBinding>inflateInternal(inflater, R.layout.activity_jalrotia_reminder_social_share, null, false, bindingComponent);
  }
}
