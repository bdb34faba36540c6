/*
 * Holds one lazily built instance of each repository; the first get call fixes the application
 * context every later provider uses.
 */
package app.core;

import android.content.Context;

import app.db.AppDatabaseKt;
import app.favorite.data.FavoriteSource;
import app.network.service.SearchServiceDelegate;
import app.network.service.SongServiceDelegate;
import app.songlist2.SongListDetailService;
import app.songlist2.YoutubeSelroVexRepository;
import app.songlist2.YoutubeSongHelper;
import app.youtube.YoutubeRemoteApi;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import ui.interactive.InteractiveLoader;

/**
 * The app's singleton component, built once per process by the app's own code: it hands out the
 * shared repositories the view models are built with.
 */
public final class AppComponent {
	private static AppComponent instance;

	public final ContextModule component;
	public final Provider<SongServiceDelegate> songRepository;
	public final Provider<SearchServiceDelegate> searchRepository;
	public final Provider<YoutubeSelroVexRepository> repository;
	public final Provider<SongListDetailService> useCase;
	public final Provider<InteractiveLoader> interactiveLoader;

	private AppComponent(Context context) {
		component = new ContextModule(context);
		songRepository = single(() -> new SongServiceDelegate());
		searchRepository = single(() -> new SearchServiceDelegate());
		// Both repository and useCase get this one FavoriteSource, though each builds its own
		// YoutubeSongHelper and YoutubeRemoteApi.
		Provider<FavoriteSource> favorites = single(() -> AppDatabaseKt.appDatabase(context).favoriteSource());
		repository = single(() -> new YoutubeSelroVexRepository(new YoutubeRemoteApi(), favorites.get(), new YoutubeSongHelper(favorites.get())));
		useCase = single(() -> new SongListDetailService(new YoutubeRemoteApi(), new YoutubeSongHelper(favorites.get())));
		// The loader is given the application context, not an activity.
		interactiveLoader = single(() -> new InteractiveLoader(context));
	}

	/**
	 * Synchronized so two threads can't build two components; after the first call the context
	 * argument is ignored, and only its application context is kept, so no activity is held.
	 */
	public static synchronized AppComponent get(Context context) {
		if (instance == null) {
			instance = new AppComponent(context.getApplicationContext());
		}
		return instance;
	}

	/**
	 * DoubleCheck makes each provider build its value once, on the first get, and hand back that
	 * same value afterwards.
	 */
	private static <T> Provider<T> single(Provider<T> provider) {
		return DoubleCheck.provider(provider);
	}

	/** The application context the component was built with. */
	public static final class ContextModule {
		public final Context context;

		ContextModule(Context context) {
			this.context = context;
		}
	}
}
