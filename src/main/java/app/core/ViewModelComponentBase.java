package app.core;

/**
 * Base type for the view model component.
 */
public abstract class ViewModelComponentBase implements dagger.hilt.internal.GeneratedComponent {
	public abstract java.util.Map<String, javax.inject.Provider<androidx.lifecycle.ViewModel>> a();

}
