package app.component;

import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Implemented by an activity that owns a component; Hilt's entry points (hiltViewModel()) reach
 * the component through it.
 */
public interface ComponentHolder extends GeneratedComponentManager<Object> {
	Object getComponent();

	/**
	 * Hilt asks for generatedComponent(), and this answers with the activity's getComponent().
	 */
	@Override
	default Object generatedComponent() {
		return getComponent();
	}
}
