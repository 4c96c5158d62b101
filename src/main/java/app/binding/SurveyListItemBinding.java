/*
 * Declares the data binding base for the survey_list_item layout, with six view fields and two
 * bindable variables: a SurveyModel and an Integer position. The getters return the stored fields,
 * the setters are left to the concrete binding, and both inflate methods funnel into
 * inflateInternal.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import survey.SurveyState.SurveyModel;
import tech.renlerex.shopx.R;

public abstract class SurveyListItemBinding extends ViewDataBinding {
  @NonNull
  public final RadioGroup optionsGroup;

  @NonNull
  public final MaterialTextView tvOptionA;

  @NonNull
  public final MaterialTextView tvOptionB;

  @NonNull
  public final MaterialTextView tvSurveyCounter;

  @NonNull
  public final MaterialTextView tvSurveyDescription;

  @NonNull
  public final MaterialTextView tvSurveyTitle;

  @Bindable
  protected Integer mPosition;

  @Bindable
  protected SurveyModel mSurvey;

  /**
   * Parameter order differs from the field declaration order: title, description, counter, options
   * group, option A, option B; callers must pass them in this order.
   */
  protected SurveyListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialTextView tvSurveyTitle, MaterialTextView tvSurveyDescription,
      MaterialTextView tvSurveyCounter, RadioGroup optionsGroup, MaterialTextView tvOptionA,
      MaterialTextView tvOptionB) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvSurveyTitle = tvSurveyTitle;
    this.tvSurveyDescription = tvSurveyDescription;
    this.tvSurveyCounter = tvSurveyCounter;
    this.optionsGroup = optionsGroup;
    this.tvOptionA = tvOptionA;
    this.tvOptionB = tvOptionB;
  }

  public abstract void setPosition(@Nullable Integer position);

  public abstract void setSurvey(@Nullable SurveyModel survey);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  @Nullable
  public SurveyModel getSurvey() {
    return mSurvey;
  }

  @NonNull
  public static SurveyListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes the default binding component from DataBindingUtil to the deprecated overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SurveyListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and attachToRoot is false, so the item is never attached here and its
    // root layout params are not derived from a parent.
    return ViewDataBinding.<SurveyListItemBinding>inflateInternal(inflater, R.layout.survey_list_item, null, false, component);
  }
}
