/*
 * Immutable holder for a single AppComponent reference.
 */
package app.core;

public final class ComponentHolder {
	public final AppComponent appComponent;

	public ComponentHolder(AppComponent appComponent) {
		this.appComponent = appComponent;
	}
}
