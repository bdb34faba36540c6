/*
 * Abstract application-level component that answers Hilt's view model factory entry points from
 * two abstract hooks, where b() gives view model class names and d() gives a ComponentScope.
 * getViewModelKeys turns the names into classes. getViewModelComponentBuilder returns d()
 * unchanged, so each call gets whatever d() yields.
 */
package app.core;

import app.screens.ComponentInjector;

public abstract class ApplicationComponent implements ComponentInjector, app.viewmodel.ViewModelFactoryEntryPoint, dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, dagger.hilt.internal.GeneratedComponent {
	public abstract java.util.Set<String> b();

	public abstract ComponentScope d();

	/**
	 * The view model classes of b(), for Hilt's view model factory (hiltViewModel()); none is
	 * assisted.
	 */
	@Override
	public java.util.Map<Class<?>, Boolean> getViewModelKeys() {
		java.util.Map<Class<?>, Boolean> keys = new java.util.HashMap<>();
		for (String name : b()) {
			try {
				// Class.forName also initialises the class. A name that does not resolve aborts
				// the whole map with IllegalStateException; it is not skipped.
				keys.put(Class.forName(name), false);
			} catch (ClassNotFoundException e) {
				throw new IllegalStateException(e);
			}
		}
		return keys;
	}

	@Override
	public dagger.hilt.android.internal.builders.ViewModelComponentBuilder getViewModelComponentBuilder() {
		return d();
	}
}
