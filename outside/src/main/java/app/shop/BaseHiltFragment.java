/*
 * Base fragment that supplies dependency injection for a ShopFragment2. It lazily builds a
 * FragmentComponentManager and a FragmentContextWrapper around the fragment's real context.
 * getContext returns that wrapper, and the layout inflater is cloned into a wrapper too. Either
 * onAttach overload calls inject() to build the wrapper and then injects the fragment through
 * FragmentInjector. The injected flag ensures that injection runs at most once, even though both
 * overloads can run for one attach.
 */
package app.shop;

import Cc.DefaultViewModelFactories;
import Dc.FragmentComponentManager;
import Dc.FragmentContextWrapper;
import F.i0_2;
import zc.FragmentGetContextFix;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

public abstract class BaseHiltFragment extends Fragment implements Gc.b_2 {

	/**
	 * Wrapped context that getContext returns. It stays null until the first inject() call builds
	 * it from the base context, and is never rebuilt afterwards.
	 */
	public FragmentContextWrapper componentManager;
	/**
	 * Set on the first inject() from FragmentGetContextFix. When true, getContext still returns
	 * the wrapper even after the base context has become null.
	 */
	public boolean isHiltInjected;
	/**
	 * Volatile so that the unlocked first check in generatedComponent sees a fully constructed
	 * manager published by another thread.
	 */
	public volatile FragmentComponentManager componentInstance;
	public final Object componentLock = new Object();
	/**
	 * Guards injectFragment so it runs only once when both onAttach overloads are invoked for the
	 * same attach.
	 */
	public boolean injected = false;

	/**
	 * Returns the generated component, creating the component manager on first use.
	 */
	@Override
	public final Object generatedComponent() {
		// Double-checked locking: only the first caller creates the manager under componentLock,
		// and later callers skip the lock entirely.
		if (componentInstance == null) {
			synchronized (componentLock) {
				if (componentInstance == null) {
					componentInstance = new FragmentComponentManager(this);
				}
			}
		}
		return componentInstance.generatedComponent();
	}

	@Override
	public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
		// The inflater is cloned with a wrapper context, so views inflated by this fragment see
		// the wrapped context instead of the bare one.
		LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
		return baseLayoutInflater.cloneInContext(
				new FragmentContextWrapper(baseLayoutInflater, this));
	}

	/**
	 * Injects the Fragment once when it is attached to an Activity.
	 */
	@Override
	public final void onAttach(Activity activity) {
		// Sets the framework's super-called flag directly, because this overload does not call
		// super.onAttach.
		mCalled = true;
		FragmentContextWrapper componentManager = this.componentManager;
		// The condition holds when no wrapper exists yet, or when the wrapper's activity is the
		// one now attaching. Any other activity fails with the retained-fragment message.
		i0_2.c(
				componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity,
				"onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
		// inject() must come before generatedComponent so the wrapper exists. The casts need the
		// component to implement FragmentInjector and this object to be a ShopFragment2, or a
		// ClassCastException is thrown.
		inject();
		if (!injected) {
			injected = true;
			((FragmentInjector) generatedComponent()).injectFragment((ShopFragment2) this);
		}
	}

	/**
	 * Injects the Fragment once when it is attached to a Context.
	 */
	@Override
	public final void onAttach(Context context) {
		// Same injection path as the Activity overload, but super.onAttach is called normally
		// here.
		super.onAttach(context);
		inject();
		if (!injected) {
			injected = true;
			((FragmentInjector) generatedComponent()).injectFragment((ShopFragment2) this);
		}
	}

	@Override
	public final Context getContext() {
		// Before attach, this returns null unless the context fix flag was set on an earlier
		// inject(). Otherwise the wrapper is built if needed and returned.
		if (super.getContext() == null && !isHiltInjected) {
			return null;
		}
		inject();
		return componentManager;
	}

	@Override
	public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		// The fragment factory from DefaultViewModelFactories wraps the framework's default
		// factory and does not replace it.
		return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
	}

	/**
	 * Idempotent: only the call that finds componentManager null builds the wrapper and reads the
	 * fix flag, and every later call returns at once.
	 */
	public final void inject() {
		if (componentManager == null) {
			componentManager =
					new FragmentContextWrapper(super.getContext(), this);
			isHiltInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
		}
	}
}
