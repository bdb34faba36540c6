package app.context;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * A context-available listener that needs no context argument.
 */
public interface ContextAvailableCallback extends OnContextAvailableListener {
	void onContextAvailable();

	/**
	 * Drops the context and forwards to the no-argument form that implementers write.
	 */
	@Override
	default void onContextAvailable(Context context) {
		onContextAvailable();
	}
}
