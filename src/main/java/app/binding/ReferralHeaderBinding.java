/*
 * An abstract data-binding base for referral_header_layout, with a title text view, a subtitle
 * text view and a referral code string. Subclasses implement setReferralCode. inflate delegates to
 * ViewDataBinding.inflateInternal with the default component.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import tech.renlerex.shopx.R;

public abstract class ReferralHeaderBinding extends ViewDataBinding {
  @NonNull
  public final MaterialTextView referralTitle;

  @NonNull
  public final MaterialTextView referralSubtitle;

  /**
   * Holds the code for subclass bindings; it is never assigned here.
   */
  protected String mReferralCode;

  protected ReferralHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialTextView referralTitle, MaterialTextView referralSubtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.referralTitle = referralTitle;
    this.referralSubtitle = referralSubtitle;
  }

  /**
   * Concrete bindings take the code here; null is accepted.
   */
  public abstract void setReferralCode(@Nullable String referralCode);

  @NonNull
  public static ReferralHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReferralHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The declared type is fixed by the type argument; the concrete class comes from the runtime's
    // mapping for this layout.
    return ViewDataBinding.<ReferralHeaderBinding>inflateInternal(inflater, R.layout.referral_header_layout, root, attachToRoot, component);
  }
}
