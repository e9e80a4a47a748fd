/*
 * Resolves the generated binding class for an inflated layout in two steps. The layout id is first
 * turned into a small local code, and then the root view's tag must match that layout's expected
 * tag. getLayoutId does the reverse lookup from tag to layout id, and convertBrIdToString names
 * binding variable ids. collectDependencies adds the base adapters mapper, so the merged mapper
 * also consults it.
 */
package company.coutloot;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import company.coutloot.databinding.FragmentAddDetailsBindingImpl;
import company.coutloot.databinding.ItemNewCheckoutAddressBindingImpl;
import company.coutloot.databinding.V2SellAddressItemBindingImpl;
import java.lang.IllegalArgumentException;
import java.lang.Integer;
import java.lang.Object;
import java.lang.Override;
import java.lang.RuntimeException;
import java.lang.String;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps the app's three data binding layouts to their generated bindings, checking the tag the
 * layout root carries ("layout/<name>_0").
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, which
   * getDataBinder reads as a layout that is not one of these.
   */
  private static final int LAYOUT_FRAGMENTADDDETAILS = 1;

  private static final int LAYOUT_ITEMNEWCHECKOUTADDRESS = 2;

  private static final int LAYOUT_V2SELLADDRESSITEM = 3;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(company.coutloot.R.layout.fragment_add_details, LAYOUT_FRAGMENTADDDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(company.coutloot.R.layout.item_new_checkout_address, LAYOUT_ITEMNEWCHECKOUTADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(company.coutloot.R.layout.v2_sell_address_item, LAYOUT_V2SELLADDRESSITEM);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A code of 0 means the layout is not mapped here, and null is returned so that the merged
    // mapper can try its other mappers.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A mapped layout whose root has no tag is an error, not a miss.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTADDDETAILS: {
          // Only the _0 tag is accepted for this layout; any other tag throws instead of returning
          // null.
          if ("layout/fragment_add_details_0".equals(tag)) {
            return new FragmentAddDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNEWCHECKOUTADDRESS: {
          if ("layout/item_new_checkout_address_0".equals(tag)) {
            return new ItemNewCheckoutAddressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_new_checkout_address is invalid. Received: " + tag);
        }
        case  LAYOUT_V2SELLADDRESSITEM: {
          if ("layout/v2_sell_address_item_0".equals(tag)) {
            return new V2SellAddressItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for v2_sell_address_item is invalid. Received: " + tag);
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
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so a mapped layout whose first view is tagged still returns null;
      // a missing tag throws as above.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null or unknown tag gives 0, the same no-layout value used by the other lookups.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Unknown ids give null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The merged mapper adds each returned mapper alongside this one, which is how bindings from
    // the base adapters are reached.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested holder classes are loaded, and their tables filled, only when a lookup first touches
   * them.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(5, "model");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/fragment_add_details_0", company.coutloot.R.layout.fragment_add_details);
      sKeys.put("layout/item_new_checkout_address_0", company.coutloot.R.layout.item_new_checkout_address);
      sKeys.put("layout/v2_sell_address_item_0", company.coutloot.R.layout.v2_sell_address_item);
    }
  }
}
