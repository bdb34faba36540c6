/*
 * Activity base that lazily creates one ActivityComponentManager per instance and injects through
 * it once the context is available. It also supplies a view-model factory built from an entry
 * point's factory source, the intent extras and the default factory.
 */
package app.screens;

import android.os.Bundle;

import androidx.lifecycle.SavedStateViewModelFactory;
import androidx.lifecycle.ViewModelProvider;

import app.component.ComponentHolder;
import app.util.CommonUtils;
import app.viewmodel.ViewModelFactory;
import app.viewmodel.ViewModelFactoryEntryPoint;
import app.viewmodel.ViewModelFactorySource;

import app.component.ActivityComponentManager;

public abstract class HiltBaseActivity extends BaseActivity implements ComponentHolder {
   /**
    * Volatile so that the unlocked null check in getComponent sees a fully published manager.
    */
   public volatile ActivityComponentManager componentManager;
   public final Object componentLock;
   /**
    * Set by ContextAvailableListener before it injects, so injection happens at most once.
    */
   public boolean injected;

   public HiltBaseActivity() {
      this.componentLock = new Object();
      this.injected = false;
      this.addOnContextAvailableListener(new ContextAvailableListener(this));
   }

   @Override
   public final Object getComponent() {
      // Lazily create the component manager with double-checked locking
      if (this.componentManager == null) {
         // The second check under the lock keeps two threads from each creating a manager.
         Object lock = this.componentLock;
         synchronized(lock) {
            if (this.componentManager == null) {
               this.componentManager = new ActivityComponentManager(this);
            }
         }
      }

      return this.componentManager.generatedComponent();
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      ViewModelProvider.Factory factory = super.getDefaultViewModelProviderFactory();
      ViewModelFactorySource source = ((ViewModelFactoryEntryPoint)CommonUtils.getEntryPoint(ViewModelFactoryEntryPoint.class, this)).getFactorySource();
      source.getClass();
      Bundle extras;
      if (this.getIntent() != null) {
         extras = this.getIntent().getExtras();
      } else {
         extras = null;
      }

      // When the superclass supplies no factory, a saved-state factory over the source's
      // application and the intent extras stands in.
      if (factory == null) {
         SavedStateViewModelFactory fallback = new SavedStateViewModelFactory(source.application, this, extras);
         factory = fallback;
      }

      return new ViewModelFactory(this, extras, source.keys, factory, source.componentBuilder);
   }
}
