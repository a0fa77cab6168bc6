/*
 * Maps layout resource ids and layout tags to binding classes for the login module's seven
 * data-bound layouts. A layout id is first translated to a small internal number through a lookup
 * table, then the root view's tag is checked against the exact tag for that layout before the
 * matching binding is built. Reverse lookups turn tags back into layout ids and BR ids into names,
 * and the dependency list brings in the base-adapter and common-module mappers for layouts this
 * one does not register.
 */
package com.zentalio.login;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zentalio.login.databinding.ActivityELoginBindingImpl;
import com.zentalio.login.databinding.ActivityLoginBindMobileBindingImpl;
import com.zentalio.login.databinding.ActivityLoginBindingImpl;
import com.zentalio.login.databinding.ActivityLoginPerfectDataBindingImpl;
import com.zentalio.login.databinding.ActivityLoginSmsBindingImpl;
import com.zentalio.login.databinding.DialogAgreementEloginBindingImpl;
import com.zentalio.login.databinding.DialogAgreementLoginBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can
   * mean "not a login layout".
   */
  private static final int LAYOUT_ACTIVITYELOGIN = 1;

  private static final int LAYOUT_ACTIVITYLOGIN = 2;

  private static final int LAYOUT_ACTIVITYLOGINBINDMOBILE = 3;

  private static final int LAYOUT_ACTIVITYLOGINPERFECTDATA = 4;

  private static final int LAYOUT_ACTIVITYLOGINSMS = 5;

  private static final int LAYOUT_DIALOGAGREEMENTELOGIN = 6;

  private static final int LAYOUT_DIALOGAGREEMENTLOGIN = 7;

  /**
   * Sized for the seven layouts put in by the static block below; it is filled once at class load
   * and only read afterwards.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(7);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_e_login, LAYOUT_ACTIVITYELOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_bind_mobile, LAYOUT_ACTIVITYLOGINBINDMOBILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_perfect_data, LAYOUT_ACTIVITYLOGINPERFECTDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_sms, LAYOUT_ACTIVITYLOGINSMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_agreement_elogin, LAYOUT_DIALOGAGREEMENTELOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_agreement_login, LAYOUT_DIALOGAGREEMENTLOGIN);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.activity_login maps to 2, while an id from another module maps to 0 and
    // falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A view from a registered layout must carry its layout tag; without one it cannot be
      // checked, so this throws instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYELOGIN: {
          // Only this layout's exact tag is accepted; a view tagged "layout/activity_login_0"
          // passed with the e-login layout id throws IllegalArgumentException.
          if("layout/activity_e_login_0".equals(tag)) {
            return new ActivityELoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_e_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGINBINDMOBILE: {
          if("layout/activity_login_bind_mobile_0".equals(tag)) {
            return new ActivityLoginBindMobileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_bind_mobile is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGINPERFECTDATA: {
          if("layout/activity_login_perfect_data_0".equals(tag)) {
            return new ActivityLoginPerfectDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_perfect_data is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGINSMS: {
          if("layout/activity_login_sms_0".equals(tag)) {
            return new ActivityLoginSmsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_sms is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGAGREEMENTELOGIN: {
          if("layout/dialog_agreement_elogin_0".equals(tag)) {
            return new DialogAgreementEloginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_agreement_elogin is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGAGREEMENTLOGIN: {
          if("layout/dialog_agreement_login_0".equals(tag)) {
            return new DialogAgreementLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_agreement_login is invalid. Received: " + tag);
        }
      }
    }
    // Null signals that this mapper does not handle the layout, so the other mappers can be tried.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // Null or empty arrays give no binding, before any lookup is done.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so even a registered layout whose first view is tagged reaches
      // the final return null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same value returned for an unknown tag.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/activity_login_sms_0" yields R.layout.activity_login_sms; any other string
    // is absent from the map and yields 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for ids not registered below, for example 3.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A new list is built on each call; these mappers resolve layouts and ids this module does not
    // register, such as the common toolbar included by the e-login screen.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.zentalio.common.DataBinderMapperImpl());
    return result;
  }

  /**
   * Kept in a nested class so the name table is built only when convertBrIdToString first touches
   * it; its ids match the constants in BR.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "activity");
      sKeys.put(2, "fragment");
    }
  }

  /**
   * Likewise built on the first getLayoutId call; each key is the same tag string getDataBinder
   * checks, paired with its layout id.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(7);

    static {
      sKeys.put("layout/activity_e_login_0", com.zentalio.login.R.layout.activity_e_login);
      sKeys.put("layout/activity_login_0", com.zentalio.login.R.layout.activity_login);
      sKeys.put("layout/activity_login_bind_mobile_0", com.zentalio.login.R.layout.activity_login_bind_mobile);
      sKeys.put("layout/activity_login_perfect_data_0", com.zentalio.login.R.layout.activity_login_perfect_data);
      sKeys.put("layout/activity_login_sms_0", com.zentalio.login.R.layout.activity_login_sms);
      sKeys.put("layout/dialog_agreement_elogin_0", com.zentalio.login.R.layout.dialog_agreement_elogin);
      sKeys.put("layout/dialog_agreement_login_0", com.zentalio.login.R.layout.dialog_agreement_login);
    }
  }
}
