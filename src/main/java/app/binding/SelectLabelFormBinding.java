/*
 * Binds a survey card whose counter text view shows the survey question and an icon chosen by the
 * item's position. setPosition and setSurvey store their value, set their own dirty bit, notify
 * the change and request a rebind. setVariable routes variable IDs 20 and 22 to these setters.
 * executeBindings takes the dirty bits under the lock, recomputes only the values whose inputs
 * changed, and writes them through TextBindingAdapter.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import adapters.TextBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;
import survey.SurveyState;
import tech.renlerex.shopx.R;

public class SelectLabelFormBinding extends SurveyListItemBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts bindingIncludes =
      null;

  @Nullable
  private static final SparseIntArray viewIdMap = new SparseIntArray();
  static {
    // Slots 2 to 6 of the mapped array; slot 0 is the card root and slot 1 the counter view, and
    // the array has 7 slots in all.
    viewIdMap.put(R.id.select_label, 2);
    viewIdMap.put(R.id.radioGroup, 3);
    viewIdMap.put(R.id.back, 4);
    viewIdMap.put(R.id.next, 5);
    viewIdMap.put(R.id.skip, 6);
  }

  private final CardView cardRoot;

  /**
   * Bit 0x1 marks a position change, 0x2 a survey change and 0x4 a full invalidation. Starting at
   * -1 sets every bit, so the first pass writes all values.
   */
  private long pendingFlags = -1L;

  public SelectLabelFormBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, bindingIncludes, viewIdMap));
  }

  private SelectLabelFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 1 is the counter view, which is untagged below along with the root card.
    super(bindingComponent, root, 0,
        (MaterialTextView) bindings[4],
        (MaterialTextView) bindings[5],
        (MaterialTextView) bindings[1],
        (RadioGroup) bindings[3],
        (MaterialTextView) bindings[2],
        (MaterialTextView) bindings[6]);
    this.cardRoot = (CardView) bindings[0];
    this.cardRoot.setTag(null);
    this.tvSurveyCounter.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (pendingFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      this.pendingFlags = 0x4L;
    }
    requestRebind();
  }
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // These IDs must match the ones the setters pass to notifyPropertyChanged. A non-Integer for
    // 20 or a non-SurveyModel for 22 throws ClassCastException, and any other ID returns false
    // without changing anything.
    if (20 == variableId) {
      setPosition((Integer) variable);
    }
    else if (22 == variableId) {
      setSurvey((SurveyState.SurveyModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setPosition(@Nullable Integer Position) {
    
    this.mPosition = Position;
    synchronized(this) {
      pendingFlags |= 0x1L;
    }
    notifyPropertyChanged(20);
    super.requestRebind();
  }

  @Override
  public void setSurvey(@Nullable SurveyState.SurveyModel Survey) {
    
    this.mSurvey = Survey;
    synchronized(this) {
      pendingFlags |= 0x2L;
    }
    notifyPropertyChanged(22);
    super.requestRebind();
  }
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = pendingFlags;
      pendingFlags = 0;
    }
    boolean positionIdxJavaLangIntegerZero=false;
    java.lang.Integer position = this.mPosition;
    SurveyState.SurveyModel survey = this.mSurvey;
    android.graphics.drawable.Drawable tvSurveyCounterAndroidDrawableTvSurveyCounterIcFalseIcKoinzPointsOrangeIcHelpPrimaryA = null;
    java.lang.String surveyQuestion = null;

    // Mask 0x5 covers a position change or full invalidation. Example: after only setSurvey,
    // dirtyFlags is 0x2, so this block and the drawable write are skipped while the question is
    // still set.
    if ((dirtyFlags & 0x5L) != 0) {

        // a missing position counts as 0
        positionIdxJavaLangIntegerZero = ViewDataBinding.safeUnbox(position) == 0;
        if((dirtyFlags & 0x5L) != 0) {
            if(positionIdxJavaLangIntegerZero) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
        }

        // the first position shows the points icon, the others the help icon
        tvSurveyCounterAndroidDrawableTvSurveyCounterIcFalseIcKoinzPointsOrangeIcHelpPrimaryA = positionIdxJavaLangIntegerZero ? AppCompatResources.getDrawable(tvSurveyCounter.getContext(), R.drawable.ic_koinz_points_orange) : AppCompatResources.getDrawable(tvSurveyCounter.getContext(), R.drawable.ic_help_primary_a);
    }
    // Mask 0x6 covers a survey change or full invalidation. A null survey leaves surveyQuestion
    // null, and that null is still passed to setText.
    if ((dirtyFlags & 0x6L) != 0) {

        if (survey != null) {
            // read survey.question
            surveyQuestion = survey.getQuestion();
        }
    }
    // The writes come after all values are computed, and each uses the same mask as its
    // computation.
    if ((dirtyFlags & 0x5L) != 0) {

        TextBindingAdapter.setDrawable(this.tvSurveyCounter, tvSurveyCounterAndroidDrawableTvSurveyCounterIcFalseIcKoinzPointsOrangeIcHelpPrimaryA);
    }
    if ((dirtyFlags & 0x6L) != 0) {

        TextBindingAdapter.setText(this.tvSurveyCounter, surveyQuestion);
    }
  }
}
