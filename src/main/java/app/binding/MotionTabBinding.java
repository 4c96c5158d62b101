/*
 * Abstract data-binding holder for a layout built around a MotionLayout, with a header, a country
 * code picker and phone input, a continue button, and a TabLayout above a ViewPager. It declares
 * no bindable variables, so the concrete subclass only exposes these views through the protected
 * constructor.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;
import com.hbb20.CountryCodePicker;

public abstract class MotionTabBinding extends ViewDataBinding {
  /**
   * CountryCodePicker widget from the hbb20 library; this class keeps the reference and does not
   * connect it to editPhone.
   */
  @NonNull
  public final CountryCodePicker ccp;

  @NonNull
  public final ConstraintLayout clCountryPicker;

  /**
   * MotionLayout runs animated transitions between constraint sets; the binding only stores it, so
   * transitions are driven by whoever holds this binding.
   */
  @NonNull
  public final MotionLayout motionLayout;

  @NonNull
  public final MaterialTextView tvTitle;

  @NonNull
  public final MaterialTextView tvSubtitle;

  @NonNull
  public final AppCompatImageView ivBackIcon;

  @NonNull
  public final AppCompatImageView ivCloseIcon;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final AppCompatImageView ivSearch;

  @NonNull
  public final EditText editPhone;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvCurrentIsland;

  /**
   * tvInfoIcon is typed as an AppCompatImageView, so it takes drawables, not text, despite its
   * prefix.
   */
  @NonNull
  public final AppCompatImageView tvInfoIcon;

  @NonNull
  public final TextView tvLoginHeaderText;

  @NonNull
  public final MaterialTextView tvLoginSubText;

  @NonNull
  public final View divider;

  /**
   * This is the support ViewPager, not ViewPager2; nothing here pairs it with tabLayout.
   */
  @NonNull
  public final ViewPager viewPager;

  /**
   * Every argument is stored as is, and _localFieldCount goes to ViewDataBinding, the same pattern
   * as the other abstract holders.
   */
  protected MotionTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CountryCodePicker ccp, ConstraintLayout clCountryPicker, MotionLayout motionLayout,
      MaterialTextView tvTitle, MaterialTextView tvSubtitle,
      AppCompatImageView ivBackIcon, AppCompatImageView ivCloseIcon,
      ConstraintLayout clHeader, AppCompatImageView ivSearch, EditText editPhone,
      Button btnContinue, TabLayout tabLayout, TextView tvCurrentIsland,
      AppCompatImageView tvInfoIcon, TextView tvLoginHeaderText,
      MaterialTextView tvLoginSubText, View divider, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ccp = ccp;
    this.clCountryPicker = clCountryPicker;
    this.motionLayout = motionLayout;
    this.tvTitle = tvTitle;
    this.tvSubtitle = tvSubtitle;
    this.ivBackIcon = ivBackIcon;
    this.ivCloseIcon = ivCloseIcon;
    this.clHeader = clHeader;
    this.ivSearch = ivSearch;
    this.editPhone = editPhone;
    this.btnContinue = btnContinue;
    this.tabLayout = tabLayout;
    this.tvCurrentIsland = tvCurrentIsland;
    this.tvInfoIcon = tvInfoIcon;
    this.tvLoginHeaderText = tvLoginHeaderText;
    this.tvLoginSubText = tvLoginSubText;
    this.divider = divider;
    this.viewPager = viewPager;
  }

}
