package app.core;

/**
 * The retained component that hands out itself and a shared builder provider.
 */
public final class RetainedComponent extends ActivityRetainedComponentBase {
	public final AppComponent appComponent;
	public final RetainedComponent self;
	public qd.a_2 builderProvider;

	public static final class ActivityRetainedBuilderProvider<T> implements qd.a_2<T> {
		@Override
		public final T get() {
			return (T) new dagger.hilt.android.internal.managers.c_2.d_2();
		}
	}

	public RetainedComponent(AppComponent appComponent) {
		this.self = this;
		this.appComponent = appComponent;
		// The builder provider is wrapped once here, so all calls to a() go through the same
		// wrapper.
		this.builderProvider = yc.a_2.a(new ActivityRetainedBuilderProvider<>());
	}


	@Override
	public final sc.a_2 a() {
		return (sc.a_2) this.builderProvider.get();
	}

	@Override
	public final DependencyBundle b() {
		// The bundle receives this same instance as its retained component.
		return new DependencyBundle(this.appComponent, this.self);
	}
}
