/*
 * Concrete binding for the write-off settings layout. It wires tvSendSms's click to the activity
 * and tracks what to rebind in three dirty bits: 0x1 for a full toolbar change, 0x2 for a new
 * activity and 0x4 for invalidate-all. setActivity sets 0x2 and requests a rebind. executeBindings
 * then snapshots and clears the bits, rebuilds the click listener when 0x2 or 0x4 is set, and
 * always runs the toolbar's bindings. One OnClickListenerImpl instance is cached on the binding
 * and retargeted on each pass.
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

public class ActivitySettingsWriteOffBindingImpl extends ActivitySettingsWriteOffBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // There are seven slots: 0 for the root, 1 for tvSendSms, 2 for the included toolbar, and 3
    // through 6 for the id-mapped views below.
    sIncludes = new ViewDataBinding.IncludedLayouts(7);
    sIncludes.setIncludes(0, 
        new String[] {"layout_common_toolbar"},
        new int[] {2},
        new int[] {com.zentalio.common.R.layout.layout_common_toolbar});
    sViewsWithIds = new SparseIntArray();
    // tvSendSms has no id entry here; mapBindings locates it by its binding tag, which the
    // constructor then clears.
    sViewsWithIds.put(R.id.tvHint, 3);
    sViewsWithIds.put(R.id.etReason, 4);
    sViewsWithIds.put(R.id.llCode, 5);
    sViewsWithIds.put(R.id.etCode, 6);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  /**
   * Created on first need and reused afterwards; each pass only swaps the activity it forwards to.
   */
  @Nullable
  private OnClickListenerImpl mActivityClickAndroidViewViewOnClickListener;
  // dirty flags
  private long mDirtyFlags = -1L;

  public ActivitySettingsWriteOffBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private ActivitySettingsWriteOffBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The order of the arguments follows the superclass constructor, not the slot numbers; for
    // example, etCode comes from slot 6 and tvSendSms from slot 1.
    super(bindingComponent, root, 1
        , (com.zentalio.common.widget.EditTextField) bindings[6]
        , (android.widget.EditText) bindings[4]
        , (android.widget.LinearLayout) bindings[5]
        , (com.zentalio.common.databinding.LayoutCommonToolbarBinding) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[1]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setContainedBinding(this.toolbarLayout);
    // Clears tvSendSms's tag once it has been found, as is done for the root.
    this.tvSendSms.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assignment drops any 0x1 or 0x2 bits already set, because 0x4 already covers them.
        mDirtyFlags = 0x4L;
    }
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
    if (toolbarLayout.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.activity == variableId) {
      setActivity((com.zentalio.mine.ui.settings.SettingsWriteOffActivity) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Sets bit 0x2, notifies observers of BR.activity and requests a rebind, so the click listener
   * is recomputed on the next pass.
   */
  public void setActivity(@Nullable com.zentalio.mine.ui.settings.SettingsWriteOffActivity Activity) {
    this.mActivity = Activity;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.activity);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    toolbarLayout.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeToolbarLayout((com.zentalio.common.databinding.LayoutCommonToolbarBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeToolbarLayout(LayoutCommonToolbarBinding ToolbarLayout, int fieldId) {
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
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshots and clears the bits under the lock, so bits set during this pass are kept for
      // the next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.zentalio.mine.ui.settings.SettingsWriteOffActivity activity = mActivity;
    OnClickListenerImpl activityClickListener = null;
    // 0x6 covers the activity bit 0x2 and the invalidate-all bit 0x4. After invalidateAll the
    // flags are 0x4, and 0x4 & 0x6 = 0x4, so the listener is rebound; a toolbar-only change (0x1)
    // gives 0 and skips this block.
    if ((dirtyFlags & 0x6L) != 0) {
      // read activity != null
      boolean activityJavaLangObjectNull = (activity) != (null);
      // When the activity is null, activityClickListener stays null.
      if (activityJavaLangObjectNull) {
        // read com.zentalio.mine.ui.settings.SettingsWriteOffActivity::click
        if (mActivityClickAndroidViewViewOnClickListener == null) {
          mActivityClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
        }
        // setValue returns the cached instance itself for a non-null activity.
        activityClickListener = mActivityClickAndroidViewViewOnClickListener.setValue(activity);
      }
      // Runs even when the activity is null, passing a null listener along with a null Integer and
      // a null Boolean.
      com.zentalio.common.utils.singleclick.ViewKt.onSingleClick(this.tvSendSms, (java.lang.Integer) null, (java.lang.Boolean) null, activityClickListener);
    }
    // The toolbar bindings run on every pass, whatever bits were set.
    executeBindingsOn(toolbarLayout);
  }

  /**
   * Forwards clicks to the activity's click method; one instance is kept per binding and
   * retargeted through setValue.
   */
  public static class OnClickListenerImpl implements android.view.View.OnClickListener{
    private com.zentalio.mine.ui.settings.SettingsWriteOffActivity value;
    public OnClickListenerImpl setValue(com.zentalio.mine.ui.settings.SettingsWriteOffActivity value) {
      this.value = value;
      // Returns null for a null activity, so the caller gets no listener instead of one with no
      // target.
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      // value is non-null here whenever the instance came from setValue, because setValue returns
      // null otherwise.
      this.value.click(arg0); 
    }
  }
}
