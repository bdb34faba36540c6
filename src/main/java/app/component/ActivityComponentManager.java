package app.component;

import androidx.activity.ComponentActivity;
import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.core.AppComponent;
import app.core.RetainedComponent;
import app.core.ViewModelModule;

import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;

/**
 * Builds an activity's component: the app component, a retained component that outlives
 * configuration changes (kept in a view model), and the activity component over both.
 */
public final class ActivityComponentManager {
	private final ComponentActivity activity;
	private Object component;

	public ActivityComponentManager(ComponentActivity activity) {
		this.activity = activity;
	}

	public Object generatedComponent() {
		// The component is built once per manager and cached. Later calls return the same object.
		if (component == null) {
			AppComponent appComponent = AppComponent.get(activity);
			ViewModelProvider.Factory factory = new ViewModelProvider.Factory() {
				@NonNull
				@Override
				@SuppressWarnings("unchecked")
				public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
					// Runs only when the activity's store has no RetainedHolder yet. After a
					// rotation, the earlier retained component is returned instead of a new one.
					return (T) new RetainedHolder(new RetainedComponent(appComponent));
				}
			};
			RetainedHolder holder = new ViewModelProvider(activity.getViewModelStore(), factory).get(RetainedHolder.class);
			component = new ViewModelModule(appComponent, holder.retainedComponent);
		}
		return component;
	}

	/** Keeps the retained component for the activity's whole retained scope. */
	public static final class RetainedHolder extends ViewModel {
		public final RetainedComponent retainedComponent;

		public RetainedHolder(RetainedComponent retainedComponent) {
			this.retainedComponent = retainedComponent;
		}

		/**
		 * Called when the view model store is cleared, which means the activity is finishing, not
		 * being recreated. This ends the retained lifecycle.
		 */
		@Override
		protected void onCleared() {
			((RetainedLifecycleImpl) retainedComponent.a()).dispatchOnCleared();
		}
	}
}
