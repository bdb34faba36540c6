/*
 * Builder for the view model component. It keeps the app and retained components plus the last
 * SavedStateHandle it was given, and build() wraps all three in a new ViewModelFactoryMap. If
 * savedStateHandle was never called, build() passes null as the handle.
 */
package app.core;

public final class ComponentScope implements dagger.hilt.android.internal.builders.ViewModelComponentBuilder {
	public final AppComponent appComponent;
	public final RetainedComponent activityRetainedComponent;
	/**
	 * Mutable, and build() does not reset it, so a reused scope hands the same handle to every
	 * later build until it is replaced.
	 */
	private androidx.lifecycle.SavedStateHandle savedStateHandle;

	public ComponentScope(AppComponent appComponent, RetainedComponent activityRetainedComponent) {
		this.appComponent = appComponent;
		this.activityRetainedComponent = activityRetainedComponent;
	}

	@Override
	public ComponentScope savedStateHandle(androidx.lifecycle.SavedStateHandle handle) {
		this.savedStateHandle = handle;
		return this;
	}

	@Override
	public ComponentScope viewModelLifecycle(dagger.hilt.android.ViewModelLifecycle lifecycle) {
		// The lifecycle argument is ignored; nothing stores it, and the same builder is returned
		// for chaining.
		return this;
	}

	/** A view model component over this scope and the handle given last. */
	@Override
	public ViewModelFactoryMap build() {
		return new ViewModelFactoryMap(appComponent, activityRetainedComponent, savedStateHandle);
	}
}
