/*
 * Runs an activity's injection the first time its context becomes available, using the owner's
 * injected flag so that later calls do nothing.
 */
package app.screens;

import app.context.ContextAvailableCallback;

import com.melvozo.hikararemotecontroller.activity.MainActivity;

public final class ContextAvailableListener implements ContextAvailableCallback {
   public final HiltBaseActivity owner;

   public ContextAvailableListener(HiltBaseActivity owner) {
      this.owner = owner;
   }

   @Override
   public final void onContextAvailable() {
      HiltBaseActivity owner = this.owner;
      // Inject only once per activity instance
      if (!owner.injected) {
         owner.injected = true;
         // The component must implement ComponentInjector, or this cast throws.
         ComponentInjector injector = (ComponentInjector)owner.getComponent();
         injector.inject();
      }

   }
}
