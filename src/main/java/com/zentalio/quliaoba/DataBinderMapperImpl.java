/*
 * Maps this module's two data-binding layouts to their binding classes. A layout resource id is
 * turned into a local code, the root view's tag is checked against the expected tag string, and
 * the matching binding is built. Other lookups turn tags back into layout ids and BR ids into
 * names. collectDependencies lists the mappers of the other modules, so layouts not known here can
 * be resolved by them.
 */
package com.zentalio.quliaoba;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zentalio.quliaoba.databinding.ActivityMainBindingImpl;
import com.zentalio.quliaoba.databinding.ActivitySplashBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYMAIN = 1;

  private static final int LAYOUT_ACTIVITYSPLASH = 2;

  /**
   * Maps resource ids to local codes. SparseIntArray.get returns 0 for an unknown id, which the >
   * 0 checks treat as a layout of another module.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zentalio.quliaoba.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zentalio.quliaoba.R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A layout of this module must carry its tag on the root view; a missing tag throws instead
      // of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYMAIN: {
          // The tag must equal layout/activity_main_0 exactly; any other tag for this layout
          // throws.
          if("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Multi-root variant: a null or empty array gives null. A known layout still needs a tag on
    // the first view, but no layout here has a case, so the result is null.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // An unknown tag gives 0 instead of null.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for an id with no entry, for example 3.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 7 matches the seven mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.zentalio.common.DataBinderMapperImpl());
    result.add(new com.zentalio.dynamic.DataBinderMapperImpl());
    result.add(new com.zentalio.home.DataBinderMapperImpl());
    result.add(new com.zentalio.login.DataBinderMapperImpl());
    result.add(new com.zentalio.message.DataBinderMapperImpl());
    result.add(new com.zentalio.mine.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested holder, so the BR name table is built only when convertBrIdToString first reads it.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "activity");
      sKeys.put(2, "fragment");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/activity_main_0", com.zentalio.quliaoba.R.layout.activity_main);
      sKeys.put("layout/activity_splash_0", com.zentalio.quliaoba.R.layout.activity_splash);
    }
  }
}
