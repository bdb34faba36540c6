package app.core;

import app.screens.ComponentInjector;

/**
 * Base type for the application-level component.
 */
public abstract class ApplicationComponent implements ComponentInjector, app.viewmodel.ViewModelFactoryEntryPoint, dagger.hilt.internal.GeneratedComponent {
	public abstract java.util.Set<String> b();

	public abstract ComponentScope d();
}
