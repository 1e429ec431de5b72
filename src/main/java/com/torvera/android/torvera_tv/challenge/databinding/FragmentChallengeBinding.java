/*
 * Keeps the challenge screen's views in step with the view model and the fragment without
 * generated field tracking: setting either variable, or any change in one of the three watched
 * LiveData, raises a single dirty flag and asks for a rebind. executeBindings then clears the
 * flag, reads loading, error and maintenance as plain booleans, and applies them with the refresh
 * listener in one pass. The flag is only touched under the binding's own lock.
 */
package com.torvera.android.torvera_tv.challenge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.torvera.android.torvera_tv.challenge.R;
import com.torvera.android.torvera_tv.challenge.ui.ChallengeFragment;
import com.torvera.android.torvera_tv.challenge.ui.ChallengeViewModel;

/**
 * The binding of fragment_challenge: the pull-to-refresh spinner follows the view model's loading,
 * the error text its error (the maintenance text while in maintenance), and a pull reloads through
 * the fragment.
 */
public class FragmentChallengeBinding extends ViewDataBinding {
  public final MaterialToolbar toolbar;
  public final SwipeRefreshLayout swipeRefresh;
  public final RecyclerView recyclerChallengeTopics;
  public final TextView textError;
  private ChallengeViewModel viewModel;
  private ChallengeFragment fragment;
  private boolean dirty = true;

  public FragmentChallengeBinding(DataBindingComponent bindingComponent, View root) {
    // The 3 reserves the local slots 0 to 2 that executeBindings registers the loading, error and
    // maintenance LiveData under.
    super(bindingComponent, root, 3);
    toolbar = root.findViewById(R.id.toolbar);
    swipeRefresh = root.findViewById(R.id.swipe_refresh);
    recyclerChallengeTopics = root.findViewById(R.id.recycler_challenge_topics);
    textError = root.findViewById(R.id.text_error);
    // Stores this binding as the root view's tag, so the binding can be found again from its root
    // view.
    setRootTag(root);
    // Marks the binding dirty so the first frame applies the views' state even before any variable
    // is set.
    invalidateAll();
  }

  public static FragmentChallengeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    return new FragmentChallengeBinding(null, inflater.inflate(R.layout.fragment_challenge, parent, attachToParent));
  }

  public ChallengeViewModel getViewModel() {
    return viewModel;
  }

  public void setViewModel(ChallengeViewModel viewModel) {
    this.viewModel = viewModel;
    invalidateAll();
  }

  public ChallengeFragment getFragment() {
    return fragment;
  }

  public void setFragment(ChallengeFragment fragment) {
    this.fragment = fragment;
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirty = true;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return dirty;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Returning false means no variable can be set by id; the view model and fragment only arrive
    // through their typed setters.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    synchronized (this) {
      dirty = true;
    }
    return true;
  }

  /**
   * Registering under the slot makes later changes of data reach onFieldChange; a null data leaves
   * the slot empty. A null LiveData, or a value that is null or false, reads as false.
   */
  private boolean value(int localFieldId, LiveData<Boolean> data) {
    updateLiveDataRegistration(localFieldId, data);
    return data != null && Boolean.TRUE.equals(data.getValue());
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // Cleared before the values are read, so a change that lands during this pass marks the
      // binding dirty again and is bound next time.
      dirty = false;
    }
    ChallengeViewModel vm = viewModel;
    boolean loading = value(0, vm != null ? vm.getLoading() : null);
    boolean error = value(1, vm != null ? vm.getError() : null);
    boolean maintenance = value(2, vm != null ? vm.getMaintenance() : null);
    swipeRefresh.setRefreshing(loading);
    textError.setVisibility(error ? View.VISIBLE : View.GONE);
    // The text is chosen even while hidden: with error and maintenance both true, the maintenance
    // text shows; with maintenance alone, nothing shows.
    textError.setText(maintenance ? R.string.challenge_maintenance : R.string.challenge_error);
    final ChallengeFragment f = fragment;
    // Without a fragment the listener is removed, so a pull only shows the spinner and reloads
    // nothing.
    swipeRefresh.setOnRefreshListener(f == null ? null : f::refreshChallenges);
  }
}
