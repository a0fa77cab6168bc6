/*
 * Gives typed access to the RecyclerView of fragment_invite_award and stores the fragment variable
 * the layout declares. The concrete binding implements setFragment and writes mFragment, and
 * getFragment returns that value. Static inflate and bind overloads without a component use
 * DataBindingUtil's default component. The remaining overloads pass R.layout.fragment_invite_award
 * to ViewDataBinding, which builds the concrete binding.
 */
package com.zentalio.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.zentalio.mine.R;
import com.zentalio.mine.ui.invite.InviteAwardFragment;

public abstract class FragmentInviteAwardBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @Bindable
  protected InviteAwardFragment mFragment;

  protected FragmentInviteAwardBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  /**
   * Implemented by the concrete binding, which also marks the value dirty and notifies listeners.
   */
  public abstract void setFragment(@Nullable InviteAwardFragment fragment);

  @Nullable
  public InviteAwardFragment getFragment() {
    return mFragment;
  }

  @NonNull
  public static FragmentInviteAwardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInviteAwardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A null root gives the inflated view no parent layout parameters.
    return ViewDataBinding.<FragmentInviteAwardBinding>inflateInternal(inflater, R.layout.fragment_invite_award, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentInviteAwardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInviteAwardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent and without attaching.
    return ViewDataBinding.<FragmentInviteAwardBinding>inflateInternal(inflater, R.layout.fragment_invite_award, null, false, component);
  }

  public static FragmentInviteAwardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentInviteAwardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_invite_award.
    return (FragmentInviteAwardBinding)bind(component, view, R.layout.fragment_invite_award);
  }
}
