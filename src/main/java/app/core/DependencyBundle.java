/*
 * Immutable pair of the app component and a retained component; RetainedComponent.b() builds a new
 * one from itself on each call.
 */
package app.core;

public final class DependencyBundle {
	public final AppComponent appComponent;
	public final RetainedComponent activityRetainedComponent;

	public DependencyBundle(AppComponent appComponent, RetainedComponent activityRetainedComponent) {
		this.appComponent = appComponent;
		this.activityRetainedComponent = activityRetainedComponent;
	}
}
