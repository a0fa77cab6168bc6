/*
 * Maps this module's layout resources to their binding classes for the androidx data binding
 * library. A layout resource id is first turned into a small local id through
 * INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder then checks the root view's tag against the expected
 * "layout/<name>_0" string before constructing the matching BindingImpl. getLayoutId goes the
 * other way, from a tag string to a resource id via InnerLayoutIdLookup, and convertBrIdToString
 * turns BR ids into names. collectDependencies hands the library two further mappers, and all
 * static tables are filled once at class load and only read afterwards.
 */
package com.zentalio.home;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zentalio.home.databinding.ActivityPersonalDetailsBindingImpl;
import com.zentalio.home.databinding.ActivityPersonalDynamicBindingImpl;
import com.zentalio.home.databinding.ActivityPersonalGiftBindingImpl;
import com.zentalio.home.databinding.ActivitySearchBindingImpl;
import com.zentalio.home.databinding.ActivitySearchResultBindingImpl;
import com.zentalio.home.databinding.ActivityTopicDetailsBindingImpl;
import com.zentalio.home.databinding.DialogFirstRechargeBottomBindingImpl;
import com.zentalio.home.databinding.DialogFirstRewardBindingImpl;
import com.zentalio.home.databinding.DialogSpeeddatingManlistBindingImpl;
import com.zentalio.home.databinding.DialogTodayFateBindingImpl;
import com.zentalio.home.databinding.FragmentHomeBindingImpl;
import com.zentalio.home.databinding.FragmentHotPushBindingImpl;
import com.zentalio.home.databinding.FragmentNearbyVillagersBindingImpl;
import com.zentalio.home.databinding.FragmentPersonalDetailsBindingImpl;
import com.zentalio.home.databinding.FragmentSearchResultDynamicBindingImpl;
import com.zentalio.home.databinding.FragmentSearchResultUserBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run from 1 to 16 and start at 1 because SparseIntArray.get returns 0 for an absent
   * key, so 0 means "not one of this module's layouts".
   */
  private static final int LAYOUT_ACTIVITYPERSONALDETAILS = 1;

  private static final int LAYOUT_ACTIVITYPERSONALDYNAMIC = 2;

  private static final int LAYOUT_ACTIVITYPERSONALGIFT = 3;

  private static final int LAYOUT_ACTIVITYSEARCH = 4;

  private static final int LAYOUT_ACTIVITYSEARCHRESULT = 5;

  private static final int LAYOUT_ACTIVITYTOPICDETAILS = 6;

  private static final int LAYOUT_DIALOGFIRSTRECHARGEBOTTOM = 7;

  private static final int LAYOUT_DIALOGFIRSTREWARD = 8;

  private static final int LAYOUT_DIALOGSPEEDDATINGMANLIST = 9;

  private static final int LAYOUT_DIALOGTODAYFATE = 10;

  private static final int LAYOUT_FRAGMENTHOME = 11;

  private static final int LAYOUT_FRAGMENTHOTPUSH = 12;

  private static final int LAYOUT_FRAGMENTNEARBYVILLAGERS = 13;

  private static final int LAYOUT_FRAGMENTPERSONALDETAILS = 14;

  private static final int LAYOUT_FRAGMENTSEARCHRESULTDYNAMIC = 15;

  private static final int LAYOUT_FRAGMENTSEARCHRESULTUSER = 16;

  /**
   * Resource id to local id, sized for the 16 entries put in the static block below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(16);

  static {
    // Each entry here must match a case in getDataBinder's switch and a tag in
    // InnerLayoutIdLookup, so adding a layout means touching all three places.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_personal_details, LAYOUT_ACTIVITYPERSONALDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_personal_dynamic, LAYOUT_ACTIVITYPERSONALDYNAMIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_personal_gift, LAYOUT_ACTIVITYPERSONALGIFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_result, LAYOUT_ACTIVITYSEARCHRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_topic_details, LAYOUT_ACTIVITYTOPICDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_first_recharge_bottom, LAYOUT_DIALOGFIRSTRECHARGEBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_first_reward, LAYOUT_DIALOGFIRSTREWARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_speeddating_manlist, LAYOUT_DIALOGSPEEDDATINGMANLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_today_fate, LAYOUT_DIALOGTODAYFATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_hot_push, LAYOUT_FRAGMENTHOTPUSH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_nearby_villagers, LAYOUT_FRAGMENTNEARBYVILLAGERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_personal_details, LAYOUT_FRAGMENTPERSONALDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_result_dynamic, LAYOUT_FRAGMENTSEARCHRESULTDYNAMIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_result_user, LAYOUT_FRAGMENTSEARCHRESULTUSER);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layoutId yields 0, which skips the whole switch and reaches the final return
    // null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root view's tag must name the layout variant, because without it no binding class can
      // be chosen, so a missing tag throws rather than returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the single "_0" variant tag: for example, R.layout.fragment_home
      // maps to 11, a view tagged "layout/fragment_home_0" yields a FragmentHomeBindingImpl, and
      // any other tag throws IllegalArgumentException.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYPERSONALDETAILS: {
          if ("layout/activity_personal_details_0".equals(tag)) {
            return new ActivityPersonalDetailsBindingImpl(component, view);
          }
          // The message carries the received tag so the mismatched value can be seen in the
          // exception.
          throw new IllegalArgumentException("The tag for activity_personal_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPERSONALDYNAMIC: {
          if ("layout/activity_personal_dynamic_0".equals(tag)) {
            return new ActivityPersonalDynamicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_personal_dynamic is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPERSONALGIFT: {
          if ("layout/activity_personal_gift_0".equals(tag)) {
            return new ActivityPersonalGiftBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_personal_gift is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCH: {
          if ("layout/activity_search_0".equals(tag)) {
            return new ActivitySearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCHRESULT: {
          if ("layout/activity_search_result_0".equals(tag)) {
            return new ActivitySearchResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTOPICDETAILS: {
          if ("layout/activity_topic_details_0".equals(tag)) {
            return new ActivityTopicDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_topic_details is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFIRSTRECHARGEBOTTOM: {
          if ("layout/dialog_first_recharge_bottom_0".equals(tag)) {
            return new DialogFirstRechargeBottomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_first_recharge_bottom is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFIRSTREWARD: {
          if ("layout/dialog_first_reward_0".equals(tag)) {
            return new DialogFirstRewardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_first_reward is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSPEEDDATINGMANLIST: {
          if ("layout/dialog_speeddating_manlist_0".equals(tag)) {
            return new DialogSpeeddatingManlistBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_speeddating_manlist is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGTODAYFATE: {
          if ("layout/dialog_today_fate_0".equals(tag)) {
            return new DialogTodayFateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_today_fate is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOTPUSH: {
          if ("layout/fragment_hot_push_0".equals(tag)) {
            return new FragmentHotPushBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_hot_push is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEARBYVILLAGERS: {
          if ("layout/fragment_nearby_villagers_0".equals(tag)) {
            return new FragmentNearbyVillagersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_nearby_villagers is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPERSONALDETAILS: {
          if ("layout/fragment_personal_details_0".equals(tag)) {
            return new FragmentPersonalDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_personal_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCHRESULTDYNAMIC: {
          if ("layout/fragment_search_result_dynamic_0".equals(tag)) {
            return new FragmentSearchResultDynamicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_result_dynamic is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCHRESULTUSER: {
          if ("layout/fragment_search_result_user_0".equals(tag)) {
            return new FragmentSearchResultUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_result_user is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is not in INTERNAL_LAYOUT_ID_LOOKUP, since every case in the
    // switch either returns or throws.
    return null;
  }

  /**
   * Multi-view variant: a null or empty array returns null up front, before any lookup or tag
   * check.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and no binding is built in this overload, so every
      // path that passes the check returns null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, the same value as an unknown tag, so callers see a single "not found"
    // result.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A missing key gives null from the HashMap, which is turned into 0 here instead of being
    // unboxed into a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for an id not in the table, such as 3, since SparseArray.get yields null for
    // absent keys.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 for the two mappers added: the base adapters mapper and the common module's
    // mapper, which let the library resolve layouts and BR ids defined outside this module.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.zentalio.common.DataBinderMapperImpl());
    return result;
  }

  /**
   * As a nested holder class, its table is built on first use of convertBrIdToString rather than
   * when DataBinderMapperImpl itself loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      // Keys mirror the constants in BR: 0 is _all, 1 is activity and 2 is fragment.
      sKeys.put(0, "_all");
      sKeys.put(1, "activity");
      sKeys.put(2, "fragment");
    }
  }

  /**
   * Reverse of the tag strings checked in getDataBinder, loaded lazily on the first getLayoutId
   * call with a non-null tag.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(16);

    static {
      // Keys must equal the tags compared in getDataBinder exactly, including the "_0" suffix, or
      // getLayoutId returns 0 for that layout.
      sKeys.put("layout/activity_personal_details_0", R.layout.activity_personal_details);
      sKeys.put("layout/activity_personal_dynamic_0", R.layout.activity_personal_dynamic);
      sKeys.put("layout/activity_personal_gift_0", R.layout.activity_personal_gift);
      sKeys.put("layout/activity_search_0", R.layout.activity_search);
      sKeys.put("layout/activity_search_result_0", R.layout.activity_search_result);
      sKeys.put("layout/activity_topic_details_0", R.layout.activity_topic_details);
      sKeys.put("layout/dialog_first_recharge_bottom_0", R.layout.dialog_first_recharge_bottom);
      sKeys.put("layout/dialog_first_reward_0", R.layout.dialog_first_reward);
      sKeys.put("layout/dialog_speeddating_manlist_0", R.layout.dialog_speeddating_manlist);
      sKeys.put("layout/dialog_today_fate_0", R.layout.dialog_today_fate);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_hot_push_0", R.layout.fragment_hot_push);
      sKeys.put("layout/fragment_nearby_villagers_0", R.layout.fragment_nearby_villagers);
      sKeys.put("layout/fragment_personal_details_0", R.layout.fragment_personal_details);
      sKeys.put("layout/fragment_search_result_dynamic_0", R.layout.fragment_search_result_dynamic);
      sKeys.put("layout/fragment_search_result_user_0", R.layout.fragment_search_result_user);
    }
  }
}
