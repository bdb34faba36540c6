/*
 * Contract for a component that performs injection into its owning activity.
 */
package app.screens;

public interface ComponentInjector {
   void inject();
}
