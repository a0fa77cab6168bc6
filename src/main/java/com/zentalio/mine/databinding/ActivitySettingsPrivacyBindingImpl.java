/*
 * Concrete binding for the privacy settings layout. A static table maps view ids and the included
 * toolbar to slots in a bindings array, and the constructor splits that array into the typed
 * fields. A long of dirty bits records what must be rebound: 0x4 after invalidateAll and 0x1 when
 * the toolbar binding reports a full change. executeBindings clears the bits and then runs only
 * the toolbar's own bindings, because nothing here reads the activity. Every read and write of the
 * bits locks on this.
 */
package com.zentalio.mine.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.zentalio.mine.R;
import com.zentalio.common.databinding.LayoutCommonToolbarBinding;
import com.zentalio.mine.BR;

public class ActivitySettingsPrivacyBindingImpl extends ActivitySettingsPrivacyBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // There are eight slots: 0 for the root, 1 for the included toolbar, and 2 through 7 for the
    // id-mapped views below.
    sIncludes = new ViewDataBinding.IncludedLayouts(8);
    // Registers layout_common_toolbar as an include directly under the root (slot 0) and stores
    // its binding at slot 1.
    sIncludes.setIncludes(0, 
        new String[] {"layout_common_toolbar"},
        new int[] {1},
        new int[] {com.zentalio.common.R.layout.layout_common_toolbar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.llGiftShow, 2);
    sViewsWithIds.put(R.id.switchGiftShow, 3);
    sViewsWithIds.put(R.id.llUseMount, 4);
    sViewsWithIds.put(R.id.switchUseMount, 5);
    sViewsWithIds.put(R.id.llPersonalization, 6);
    sViewsWithIds.put(R.id.switchPersonalization, 7);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  // dirty flags
  private long mDirtyFlags = -1L;

  public ActivitySettingsPrivacyBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings walks the root view and fills an 8-element array from sIncludes and
    // sViewsWithIds; the private constructor then casts each slot to its field type.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private ActivitySettingsPrivacyBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The local field count is 1 because the toolbar binding is observed as local field 0, which
    // onFieldChange handles.
    super(bindingComponent, root, 1
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.Switch) bindings[3]
        , (android.widget.Switch) bindings[7]
        , (android.widget.Switch) bindings[5]
        , (com.zentalio.common.databinding.LayoutCommonToolbarBinding) bindings[1]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Makes this binding the container of the toolbar binding so that the toolbar's changes reach
    // onFieldChange here.
    setContainedBinding(this.toolbarLayout);
    setRootTag(root);
    // Starts with bits pending so that the first pass runs the toolbar bindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 is the invalidate-all bit; plain assignment replaces any earlier bits instead of
        // adding to them.
        mDirtyFlags = 0x4L;
    }
    // The toolbar keeps its own dirty state, so it must be invalidated separately.
    toolbarLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Even with no local bits set, unfinished toolbar work still counts as pending.
    if (toolbarLayout.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only the activity variable is accepted; any other id is ignored and returns false.
    if (BR.activity == variableId) {
      setActivity((com.zentalio.mine.ui.settings.SettingsPrivacyActivity) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setActivity(@Nullable com.zentalio.mine.ui.settings.SettingsPrivacyActivity Activity) {
    // Only stores the reference: no dirty bit is set, no rebind is requested, and executeBindings
    // never reads it.
    this.mActivity = Activity;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    toolbarLayout.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is the toolbar binding; any other id reports no change.
    switch (localFieldId) {
      case 0 :
        return onChangeToolbarLayout((com.zentalio.common.databinding.LayoutCommonToolbarBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeToolbarLayout(LayoutCommonToolbarBinding ToolbarLayout, int fieldId) {
    // Only a whole-binding change of the toolbar (BR._all) sets bit 0x1 and returns true; changes
    // to single fields return false.
    if (fieldId == BR._all) {
      synchronized(this) {
              mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Bits are cleared before the toolbar runs, so bits set while it runs are kept for the next
      // pass.
      mDirtyFlags = 0;
    }
    executeBindingsOn(toolbarLayout);
  }
}
