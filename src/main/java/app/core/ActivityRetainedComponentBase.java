/*
 * Abstract retained-scope component in which a() supplies the retained lifecycle and b() supplies
 * a DependencyBundle; RetainedComponent implements both.
 */
package app.core;

public abstract class ActivityRetainedComponentBase implements dagger.hilt.android.components.ActivityRetainedComponent,
		dagger.hilt.internal.GeneratedComponent {
	public abstract dagger.hilt.android.ActivityRetainedLifecycle a();

	public abstract DependencyBundle b();

}
