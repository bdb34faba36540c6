/*
 * Routes each view model request by class name: names in keys go to a saved-state factory that
 * looks up a provider in a map built for that request's SavedStateHandle, and every other class
 * goes to the delegate factory.
 */
package app.viewmodel;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.AbstractSavedStateViewModelFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.savedstate.SavedStateRegistryOwner;

import app.core.ComponentScope;
import app.core.ViewModelFactoryMap;

import java.util.Set;

import javax.inject.Provider;

/**
 * Builds the view models named in keys through ViewModelFactoryMap, each with its own saved state
 * handle; any other view model comes from the delegate factory.
 */
public final class ViewModelFactory implements ViewModelProvider.Factory {
	private final Set<String> keys;
	private final ViewModelProvider.Factory delegate;
	private final AbstractSavedStateViewModelFactory appFactory;

	public ViewModelFactory(SavedStateRegistryOwner owner, Bundle defaultArgs, Set<String> keys,
			ViewModelProvider.Factory delegate, ComponentScope componentBuilder) {
		this.keys = keys;
		this.delegate = delegate;
		this.appFactory = new AbstractSavedStateViewModelFactory(owner, defaultArgs) {
			@NonNull
			@Override
			@SuppressWarnings("unchecked")
			protected <T extends ViewModel> T create(@NonNull String key, @NonNull Class<T> modelClass, @NonNull SavedStateHandle handle) {
				// A new map is built for each request, so its providers get this view model's own
				// handle.
				ViewModelFactoryMap map = componentBuilder.savedStateHandle(handle).build();
				Provider<ViewModel> provider = map.a().get(modelClass.getName());
				if (provider == null) {
					// A class named in keys but missing from the map fails here instead of falling
					// back to the delegate.
					throw new IllegalStateException("No provider for " + modelClass.getName());
				}
				return (T) provider.get();
			}
		};
	}

	@NonNull
	@Override
	public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
		// The same split by class name as the overload with extras below.
		return keys.contains(modelClass.getName()) ? appFactory.create(modelClass) : delegate.create(modelClass);
	}

	@NonNull
	@Override
	public <T extends ViewModel> T create(@NonNull Class<T> modelClass, @NonNull CreationExtras extras) {
		// The extras go unchanged to whichever factory the class name picks.
		return keys.contains(modelClass.getName()) ? appFactory.create(modelClass, extras) : delegate.create(modelClass, extras);
	}
}
