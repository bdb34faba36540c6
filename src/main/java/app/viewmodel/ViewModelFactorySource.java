package app.viewmodel;

import android.app.Application;

import app.core.ComponentScope;

import java.util.Set;

/**
 * The application, the class names of the view models the app's factory builds, and the scope
 * they are built in.
 */
public final class ViewModelFactorySource {
	public final Application application;
	/**
	 * These are fully qualified class names, compared with Class.getName. A class missing here is
	 * built by the delegate factory.
	 */
	public final Set<String> keys;
	public final ComponentScope componentBuilder;

	public ViewModelFactorySource(Application application, Set<String> keys, ComponentScope componentBuilder) {
		this.application = application;
		this.keys = keys;
		this.componentBuilder = componentBuilder;
	}
}
