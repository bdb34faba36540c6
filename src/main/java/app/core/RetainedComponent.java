/*
 * Concrete retained component that holds the app component, a reference to itself and a memoising
 * provider for the retained lifecycle. a() returns the single RetainedLifecycleImpl that the
 * DoubleCheck provider creates on the first get. b() packs the app component and this instance
 * into a new DependencyBundle on each call.
 */
package app.core;

public final class RetainedComponent extends ActivityRetainedComponentBase {
	public final AppComponent appComponent;
	public final RetainedComponent self;
	public javax.inject.Provider builderProvider;

	public static final class ActivityRetainedBuilderProvider<T> implements javax.inject.Provider<T> {
		@Override
		public final T get() {
			return (T) new dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl();
		}
	}

	public RetainedComponent(AppComponent appComponent) {
		this.self = this;
		this.appComponent = appComponent;
		// DoubleCheck makes every get() after the first return the same lifecycle object, so all
		// callers of a() on this component share it.
		this.builderProvider = dagger.internal.DoubleCheck.provider((javax.inject.Provider) new ActivityRetainedBuilderProvider<>());
	}


	@Override
	public final dagger.hilt.android.ActivityRetainedLifecycle a() {
		return (dagger.hilt.android.ActivityRetainedLifecycle) this.builderProvider.get();
	}

	@Override
	public final DependencyBundle b() {
		return new DependencyBundle(this.appComponent, this.self);
	}
}
