/*
 * Builds data-binding objects for nine layouts of the year recap screen, keyed by layout resource
 * ID. Two static tables are filled once when the class loads: one maps each resource ID to a small
 * local constant, the other maps each root-view tag string to its resource ID. The single-view
 * getDataBinder uses the first table to pick a switch case, checks the view's tag and constructs
 * the matching binding class. getLayoutId uses the second table. collectDependencies names the
 * other mappers whose layouts are resolved alongside these.
 */
package tech.renlerex.shopx.yearrecap;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import tech.renlerex.shopx.R;

import recapbinding.ActivityYearRecapBinding;
import app.binding2.CardTextBindingImpl;
import app.binding2.ButtonTextBindingImpl;
import app.binding2.ShapeImageBindingImpl;
import app.binding2.LinearTextBindingImpl;
import app.binding2.LinearTwoTextBindingImpl;
import app.binding2.LinearPairTextBindingImpl;
import app.binding2.ItemYearRecapSummaryBinding;
import app.binding2.ItemYearReviewBinding;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * The local constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 is
   * kept to mean "not a layout of this mapper".
   */
  private static final int LAYOUT_ACTIVITYYEARRECAP = 1;

  private static final int LAYOUT_ITEMCHARACTERDETAILS = 2;

  private static final int LAYOUT_ITEMCHARACTERSINFO = 3;

  private static final int LAYOUT_ITEMFAVORITERESTAURANT = 4;

  private static final int LAYOUT_ITEMLOYALITY = 5;

  private static final int LAYOUT_ITEMPICKUP = 6;

  private static final int LAYOUT_ITEMSAVEDMONEY = 7;

  private static final int LAYOUT_ITEMYEARRECAPSUMMARY = 8;

  private static final int LAYOUT_ITEMYEARREVIEW = 9;

  /**
   * Both tables are sized for the nine entries put into them by the static block below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(9);

  private static final HashMap<String, Integer> TAG_LAYOUT_ID_LOOKUP = new HashMap<String, Integer>(9);

  static {
    // Only these nine resource IDs get a nonzero constant; every other layout ID looks up as 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_year_recap, LAYOUT_ACTIVITYYEARRECAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_character_details, LAYOUT_ITEMCHARACTERDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_characters_info, LAYOUT_ITEMCHARACTERSINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_favorite_restaurant, LAYOUT_ITEMFAVORITERESTAURANT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_loyality, LAYOUT_ITEMLOYALITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pick_up, LAYOUT_ITEMPICKUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_saved_money, LAYOUT_ITEMSAVEDMONEY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_year_recap_summary, LAYOUT_ITEMYEARRECAPSUMMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_year_review, LAYOUT_ITEMYEARREVIEW);
    // Each key is the tag written on the layout's root view: "layout/", the layout name, then
    // "_0".
    TAG_LAYOUT_ID_LOOKUP.put("layout/activity_year_recap_0", R.layout.activity_year_recap);
    TAG_LAYOUT_ID_LOOKUP.put("layout/item_character_details_0", R.layout.item_character_details);
    TAG_LAYOUT_ID_LOOKUP.put("layout/item_characters_info_0", R.layout.item_characters_info);
    TAG_LAYOUT_ID_LOOKUP.put("layout/item_favorite_restaurant_0", R.layout.item_favorite_restaurant);
    TAG_LAYOUT_ID_LOOKUP.put("layout/item_loyality_0", R.layout.item_loyality);
    TAG_LAYOUT_ID_LOOKUP.put("layout/item_pick_up_0", R.layout.item_pick_up);
    TAG_LAYOUT_ID_LOOKUP.put("layout/item_saved_money_0", R.layout.item_saved_money);
    TAG_LAYOUT_ID_LOOKUP.put("layout/item_year_recap_summary_0", R.layout.item_year_recap_summary);
    TAG_LAYOUT_ID_LOOKUP.put("layout/item_year_review_0", R.layout.item_year_review);
  }

  /**
   * Returns a new list of three fresh mapper instances on each call; the capacity of 3 matches the
   * three adds.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new tech.renlerex.shopx.base.DataBinderMapperImpl());
    result.add(new tech.renlerex.shopx.design_system.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: for R.layout.item_pick_up the lookup yields 6, and a view tagged
    // "layout/item_pick_up_0" gives a LinearTwoTextBindingImpl; an unknown layout yields 0 and
    // falls through to the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is checked only after the layout is known to be one of the nine, so views of other
      // layouts may be untagged.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose root view carries no tag fails here rather than returning null.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYYEARRECAP: {
          // The match is exact string equality, so a tag with another suffix such as "_1" throws
          // below instead of binding.
          if("layout/activity_year_recap_0".equals(tag)) {
            return new ActivityYearRecapBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_year_recap is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHARACTERDETAILS: {
          if("layout/item_character_details_0".equals(tag)) {
            return new CardTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_character_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHARACTERSINFO: {
          if("layout/item_characters_info_0".equals(tag)) {
            return new ButtonTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_characters_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFAVORITERESTAURANT: {
          if("layout/item_favorite_restaurant_0".equals(tag)) {
            return new ShapeImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_favorite_restaurant is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLOYALITY: {
          if("layout/item_loyality_0".equals(tag)) {
            return new LinearTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_loyality is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPICKUP: {
          if("layout/item_pick_up_0".equals(tag)) {
            return new LinearTwoTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_pick_up is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSAVEDMONEY: {
          if("layout/item_saved_money_0".equals(tag)) {
            return new LinearPairTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_saved_money is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMYEARRECAPSUMMARY: {
          if("layout/item_year_recap_summary_0".equals(tag)) {
            return new ItemYearRecapSummaryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_year_recap_summary is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMYEARREVIEW: {
          if("layout/item_year_review_0".equals(tag)) {
            return new ItemYearReviewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_year_review is invalid. Received: " + tag);
        }
      }
    }
    // Null is returned only for layout IDs missing from the table, signalling that this mapper
    // does not handle them.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is never read from
    // an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and only for the nine known layouts; a null tag
      // throws.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw ends here, so this overload never returns a binding.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null or unknown tags both map to 0, the same "no layout" value the ID table uses.
    if(tag == null) {
      return 0;
    }
    // Example: "layout/item_loyality_0" returns R.layout.item_loyality, while "layout/other_0" is
    // not a key and returns 0.
    Integer tmpVal = TAG_LAYOUT_ID_LOOKUP.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Variable names are left to the dependency mappers.
    return null;
  }
}
