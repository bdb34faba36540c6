package app.core;

/**
 * Pairs the app and retained components as one scope.
 */
public final class ComponentScope {
	public final AppComponent appComponent;
	public final RetainedComponent activityRetainedComponent;

	public ComponentScope(AppComponent appComponent, RetainedComponent activityRetainedComponent) {
		this.appComponent = appComponent;
		this.activityRetainedComponent = activityRetainedComponent;
	}
}
