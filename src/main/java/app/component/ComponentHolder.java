package app.component;

/**
 * Implemented by an activity that owns a component.
 */
public interface ComponentHolder {
	Object getComponent();
}
