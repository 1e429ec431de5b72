/*
 * Base activity that owns a lazily built Hilt activity component and injects through
 * ActivityInjectionListener. It also supplies Hilt's view-model factory and manages the
 * saved-state handle holder across onCreate and onDestroy.
 */
package app.campaign.ui;

import androidx.appcompat.app.AppCompatActivity;

import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class CampaignHiltActivity extends AppCompatActivity
        implements GeneratedComponentManager<Object> {
   public SavedStateHandleHolder savedStateHandleHolder;

   public volatile ActivityComponentManager componentManagerCache;

   public final Object lock = new Object();

   public boolean injectedFlag = false;

   public CampaignHiltActivity() {
      // Registered in the constructor so the listener is in place before onCreate makes the
      // context available.
      this.addOnContextAvailableListener(new ActivityInjectionListener(this));
   }

   public final ActivityComponentManager getComponentManager() {
      // Double-checked locking on the volatile cache builds the manager once.
      if (componentManagerCache == null) {
         Object lock;

         lock = this.lock;
         synchronized(lock) {
            if (this.componentManagerCache == null) {
               this.componentManagerCache = new ActivityComponentManager(this);
            }
         }

      }

      return componentManagerCache;
   }

   @Override
   public final Object generatedComponent() {
      return this.getComponentManager().generatedComponent();
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Wraps the default factory so view models can be created through Hilt.
      return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      Application application = this.getApplication();


      // If the application is not a GeneratedComponentManager the holder stays null, and onDestroy
      // then skips clearing it.
      if (application instanceof GeneratedComponentManager) {
         this.savedStateHandleHolder = getComponentManager().getSavedStateHandleHolder();

         // Only an invalid holder receives this activity's default creation extras.
         if (this.savedStateHandleHolder.isInvalid()) {
            this.savedStateHandleHolder.setExtras(this.getDefaultViewModelCreationExtras());
         }
      }

   }

   @Override
   public final void onDestroy() {
      super.onDestroy();
      SavedStateHandleHolder holder = this.savedStateHandleHolder;
      if (holder != null) {
         holder.clear();
      }

   }
}
