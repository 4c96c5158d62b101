/*
 * Data binding mapper that turns two layouts into their generated binding classes. A layout id is
 * first translated through a private lookup to a local constant, then the view's tag must equal
 * the expected layout tag before a binding is built. getLayoutId performs the reverse, mapping a
 * tag back to its layout id.
 */
package tech.renlerex.shopx.base;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import tech.renlerex.shopx.R;

import basebinding.ItemNetworkStateBinding;
import basebinding.PopupContainerViewBinding;

public class DataBinderMapperImpl extends DataBinderMapper {

  private static final int LAYOUT_ITEMNETWORKSTATE = 1;

  private static final int LAYOUT_POPUPCONATINERVIEW = 2;

  /**
   * Keys are layout resource ids, values the local constants; any id not put here reads back as 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_network_state, LAYOUT_ITEMNETWORKSTATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_conatiner_view, LAYOUT_POPUPCONATINERVIEW);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // SparseIntArray.get returns 0 for an unknown id, so only the two listed layouts pass this
    // test; every other id yields null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // A missing tag on a known layout is a hard error instead of a null result.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ITEMNETWORKSTATE: {
          // The tag carries a "_0" suffix; any other value for a known layout throws with the
          // received tag in the message.
          if("layout/item_network_state_0".equals(tag)) {
            return new ItemNetworkStateBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_network_state is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPCONATINERVIEW: {
          if("layout/popup_conatiner_view_0".equals(tag)) {
            return new PopupContainerViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_conatiner_view is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Neither layout has a multi-view binding, so even a known, tagged layout falls through to
    // null.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Unknown or null tags give 0, which callers can read as not found.
    if ("layout/item_network_state_0".equals(tag)) {
      return R.layout.item_network_state;
    }
    if ("layout/popup_conatiner_view_0".equals(tag)) {
      return R.layout.popup_conatiner_view;
    }
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Binding ids are resolved by the dependency mappers.
    return null;
  }
}
