package app.viewmodel;

/**
 * Hands out what an activity's view model factory is built from.
 */
public interface ViewModelFactoryEntryPoint {
	/**
	 * Supplies the keys and scope that ViewModelFactory is built from.
	 */
	ViewModelFactorySource getFactorySource();
}
