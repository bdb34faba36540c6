/*
 * Abstract view model component that adapts the string-keyed provider map from a() into the
 * class-keyed maps Hilt's view model factory reads. getHiltViewModelMap resolves every key with
 * Class.forName on each call, and getHiltViewModelAssistedMap always returns an empty map.
 */
package app.core;

public abstract class ViewModelComponentBase implements dagger.hilt.android.components.ViewModelComponent, dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint, dagger.hilt.internal.GeneratedComponent {
	public abstract java.util.Map<String, javax.inject.Provider<androidx.lifecycle.ViewModel>> a();

	/** The providers of a(), keyed by class for Hilt's view model factory. */
	@Override
	public java.util.Map<Class<?>, javax.inject.Provider<androidx.lifecycle.ViewModel>> getHiltViewModelMap() {
		java.util.Map<Class<?>, javax.inject.Provider<androidx.lifecycle.ViewModel>> map = new java.util.HashMap<>();
		for (java.util.Map.Entry<String, javax.inject.Provider<androidx.lifecycle.ViewModel>> entry : a().entrySet()) {
			try {
				// An unknown class name stops the whole conversion with IllegalStateException. The
				// provider objects themselves go into the new map as they are.
				map.put(Class.forName(entry.getKey()), entry.getValue());
			} catch (ClassNotFoundException e) {
				throw new IllegalStateException(e);
			}
		}
		return map;
	}

	@Override
	public java.util.Map<Class<?>, Object> getHiltViewModelAssistedMap() {
		return java.util.Collections.emptyMap();
	}

}
