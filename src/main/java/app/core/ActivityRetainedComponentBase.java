package app.core;

/**
 * Base type for the activity-retained component.
 */
public abstract class ActivityRetainedComponentBase implements tc.a_2, dagger.hilt.android.internal.managers.a_2.a_3,
		dagger.hilt.android.internal.managers.c_2.c_3, xc.a_2 {

}
