/*
 * Builds every view model that the app's Hilt factory can request. Each of 17 ViewModelProvider
 * fields carries a fixed index, and get() switches on that index to construct one view model
 * class. Dependencies come from the AppComponent and, for some classes, from the SavedStateHandle
 * captured when the map is built. a() publishes the providers under fully qualified class names,
 * which ViewModelComponentBase turns into class keys. A provider's index, its switch case and its
 * map key must all agree, or a name would build the wrong class.
 */
package app.core;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.network.service.SearchServiceDelegate;
import app.songlist.SongListBaseViewModel;
import app.songlist2.SongListDetailService;
import app.songlist2.YoutubeSelroVexRepository;

import com.melvozo.hikararemotecontroller.activity.ComposeViewModel;
import com.melvozo.hikararemotecontroller.ui.interactive.InteractiveViewModel;
import com.melvozo.hikararemotecontroller.ui.songtable.MeiHuaSongListViewModel;
import com.melvozo.hikararemotecontroller.ui.songtable.SongTableViewModel;
import com.melvozo.hikararemotecontroller.ui.songtable.YoutubeSongListViewModel;
import com.melvozo.hikararemotecontroller.ui.songtable.category.CategorySongViewModel;
import com.melvozo.hikararemotecontroller.ui.songtable.category.CategoryViewModel;
import com.melvozo.hikararemotecontroller.ui.songtable.history.HistoryViewModel;
import com.melvozo.hikararemotecontroller.ui.songtable.myfavorite.MyFavoriteViewModel;
import com.melvozo.hikararemotecontroller.ui.songtable.search.HistorySearchViewModel;
import com.melvozo.hikararemotecontroller.ui.songtable.search.SearchViewModel;
import com.melvozo.hikararemotecontroller.ui.songtable.singer.SingerSongViewModel;
import com.melvozo.hikararemotecontroller.ui.songtable.singer.SingerViewModel;
import com.melvozo.hikararemotecontroller.ui.songtable.youtube.MelteDexViewModel;
import com.melvozo.hikararemotecontroller.ui.songtable.youtube.selrovex.YoutubeSelroVexViewModel;
import com.melvozo.hikararemotecontroller.viewmodel.MainViewModel;

import java.util.Collections;
import java.util.Map;

public final class ViewModelFactoryMap extends ViewModelComponentBase {
	public final AppComponent appComponent;
	/**
	 * Captured once per map. Every provider that needs a handle reads this same instance, so all
	 * view models built from one map share it.
	 */
	public final SavedStateHandle savedStateHandle;
	/**
	 * Each provider field gets an index from 0 to 16 in the constructor, and that index picks its
	 * case in ViewModelProvider.get().
	 */
	public ViewModelProvider categorySongProvider;
	public ViewModelProvider categoryProvider;
	public ViewModelProvider composeProvider;
	public ViewModelProvider historySearchProvider;
	public ViewModelProvider historyProvider;
	public ViewModelProvider interactiveProvider;
	public ViewModelProvider mainProvider;
	public ViewModelProvider meiHuaSongListProvider;
	public ViewModelProvider myFavoriteProvider;
	public ViewModelProvider searchProvider;
	public ViewModelProvider singerSongProvider;
	public ViewModelProvider singerProvider;
	public ViewModelProvider songTableProvider;
	public ViewModelProvider melteDexProvider;
	public ViewModelProvider youtubeSelroVexProvider;
	public ViewModelProvider youtubeSongListProvider;
	/**
	 * Two song list classes share the simple name YoutubeSongListViewModel in different packages;
	 * index 16 builds the one in the youtube.songlist package, and index 15 the one in songtable.
	 */
	public ViewModelProvider youtubeSongListV2Provider;

	/**
	 * activityRetainedComponent is accepted but not stored; only the app component and the handle
	 * reach the providers.
	 */
	public ViewModelFactoryMap(AppComponent appComponent, RetainedComponent activityRetainedComponent, SavedStateHandle savedStateHandle) {
		this.appComponent = appComponent;
		this.savedStateHandle = savedStateHandle;
		// Providers are created up front but build nothing until get(). Nothing caches what get()
		// returns, so each call constructs a new view model.
		this.categorySongProvider = new ViewModelProvider<>(appComponent, this, 0);
		this.categoryProvider = new ViewModelProvider<>(appComponent, this, 1);
		this.composeProvider = new ViewModelProvider<>(appComponent, this, 2);
		this.historySearchProvider = new ViewModelProvider<>(appComponent, this, 3);
		this.historyProvider = new ViewModelProvider<>(appComponent, this, 4);
		this.interactiveProvider = new ViewModelProvider<>(appComponent, this, 5);
		this.mainProvider = new ViewModelProvider<>(appComponent, this, 6);
		this.meiHuaSongListProvider = new ViewModelProvider<>(appComponent, this, 7);
		this.myFavoriteProvider = new ViewModelProvider<>(appComponent, this, 8);
		this.searchProvider = new ViewModelProvider<>(appComponent, this, 9);
		this.singerSongProvider = new ViewModelProvider<>(appComponent, this, 10);
		this.singerProvider = new ViewModelProvider<>(appComponent, this, 11);
		this.songTableProvider = new ViewModelProvider<>(appComponent, this, 12);
		this.melteDexProvider = new ViewModelProvider<>(appComponent, this, 13);
		this.youtubeSelroVexProvider = new ViewModelProvider<>(appComponent, this, 14);
		this.youtubeSongListProvider = new ViewModelProvider<>(appComponent, this, 15);
		this.youtubeSongListV2Provider = new ViewModelProvider<>(appComponent, this, 16);
	}

	@Override
	public final Map<String, javax.inject.Provider<ViewModel>> a() {
		// Initial capacity 17 matches the entries put below, and LinkedHashMap keeps this
		// insertion order when iterated.
		java.util.LinkedHashMap mapBuilder = new java.util.LinkedHashMap(17);
		ViewModelProvider viewModelProvider = categorySongProvider;
		Map map = mapBuilder;
		// Keys are full class names. ViewModelComponentBase passes each one to Class.forName, so a
		// misspelt key fails there with IllegalStateException.
		map.put("com.melvozo.hikararemotecontroller.ui.songtable.category.CategorySongViewModel", viewModelProvider);
		ViewModelProvider viewModelProvider2 = categoryProvider;
		map.put("com.melvozo.hikararemotecontroller.ui.songtable.category.CategoryViewModel", viewModelProvider2);
		ViewModelProvider viewModelProvider3 = composeProvider;
		map.put("com.melvozo.hikararemotecontroller.activity.ComposeViewModel", viewModelProvider3);
		ViewModelProvider viewModelProvider4 = historySearchProvider;
		map.put("com.melvozo.hikararemotecontroller.ui.songtable.search.HistorySearchViewModel", viewModelProvider4);
		ViewModelProvider viewModelProvider5 = historyProvider;
		map.put("com.melvozo.hikararemotecontroller.ui.songtable.history.HistoryViewModel", viewModelProvider5);
		ViewModelProvider viewModelProvider6 = interactiveProvider;
		map.put("com.melvozo.hikararemotecontroller.ui.interactive.InteractiveViewModel", viewModelProvider6);
		ViewModelProvider viewModelProvider7 = mainProvider;
		map.put("com.melvozo.hikararemotecontroller.viewmodel.MainViewModel", viewModelProvider7);
		ViewModelProvider viewModelProvider8 = meiHuaSongListProvider;
		// The order of these puts follows the provider indexes 0 to 16, which makes a mismatch
		// between a key and its provider easier to spot.
		map.put("com.melvozo.hikararemotecontroller.ui.songtable.MeiHuaSongListViewModel", viewModelProvider8);
		ViewModelProvider viewModelProvider9 = myFavoriteProvider;
		map.put("com.melvozo.hikararemotecontroller.ui.songtable.myfavorite.MyFavoriteViewModel", viewModelProvider9);
		ViewModelProvider viewModelProvider10 = searchProvider;
		map.put("com.melvozo.hikararemotecontroller.ui.songtable.search.SearchViewModel", viewModelProvider10);
		ViewModelProvider viewModelProvider11 = singerSongProvider;
		map.put("com.melvozo.hikararemotecontroller.ui.songtable.singer.SingerSongViewModel", viewModelProvider11);
		ViewModelProvider viewModelProvider12 = singerProvider;
		map.put("com.melvozo.hikararemotecontroller.ui.songtable.singer.SingerViewModel", viewModelProvider12);
		ViewModelProvider viewModelProvider13 = songTableProvider;
		map.put("com.melvozo.hikararemotecontroller.ui.songtable.SongTableViewModel", viewModelProvider13);
		ViewModelProvider viewModelProvider14 = melteDexProvider;
		map.put("com.melvozo.hikararemotecontroller.ui.songtable.youtube.MelteDexViewModel", viewModelProvider14);
		ViewModelProvider viewModelProvider15 = youtubeSelroVexProvider;
		map.put("com.melvozo.hikararemotecontroller.ui.songtable.youtube.selrovex.YoutubeSelroVexViewModel", viewModelProvider15);
		ViewModelProvider viewModelProvider16 = youtubeSongListProvider;
		// This key and the next differ only in package. Because keys are fully qualified, the
		// second put does not overwrite the first, and the map keeps 17 entries.
		map.put("com.melvozo.hikararemotecontroller.ui.songtable.YoutubeSongListViewModel", viewModelProvider16);
		ViewModelProvider viewModelProvider17 = youtubeSongListV2Provider;
		map.put("com.melvozo.hikararemotecontroller.ui.songtable.youtube.songlist.YoutubeSongListViewModel", viewModelProvider17);
		// With 17 fixed entries the empty branch never applies here, so callers always get an
		// unmodifiable view and cannot add or remove providers.
		return map.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(map);
	}

	/**
	 * Unchecked generic provider. The casts to T in get() are never checked at run time, so a
	 * wrong T shows up only where the caller uses the result.
	 */
	public static final class ViewModelProvider<T> implements javax.inject.Provider<T> {
		public final AppComponent appComponent;
		public final ViewModelFactoryMap factoryMap;
		/**
		 * Set by the factory map constructor to a value from 0 to 16. Any other value reaches the
		 * default case and throws AssertionError on get().
		 */
		public final int providerIndex;

		public ViewModelProvider(AppComponent appComponent, ViewModelFactoryMap viewModelFactoryMap, int index) {
			this.appComponent = appComponent;
			this.factoryMap = viewModelFactoryMap;
			this.providerIndex = index;
		}

		// Each index builds one view model; song list view models also get the song repository set.
		@Override
		public final T get() {
			ViewModelFactoryMap viewModelFactoryMap;
			int providerIndex = this.providerIndex;
			AppComponent appComponent = this.appComponent;
			switch (providerIndex) {
				case 0: {
					viewModelFactoryMap = this.factoryMap;
					// Case 0 passes the shared handle to the constructor and assigns
					// songRepository afterwards, so that field is still unset while the
					// constructor runs.
					SongListBaseViewModel categorySongViewModel = new CategorySongViewModel(viewModelFactoryMap.savedStateHandle);
					categorySongViewModel.songRepository = viewModelFactoryMap.appComponent.songRepository.get();
					return (T) categorySongViewModel;
				}
				// Cases 1, 5, 6, 11 and 12 are not assigned to a SongListBaseViewModel here; they
				// receive the song repository as a constructor argument instead of through the
				// field.
				case 1:
					return (T) new CategoryViewModel(appComponent.songRepository.get());
				case 2:
					// ComposeViewModel is built with no arguments and no field assignments.
					return (T) new ComposeViewModel();
				case 3: {
					viewModelFactoryMap = this.factoryMap;
					// Cases 3 and 9 follow the same pattern: the search repository goes to the
					// constructor, and the song repository is set on the field afterwards.
					SearchServiceDelegate searchRepository = appComponent.searchRepository.get();
					SongListBaseViewModel historySearchViewModel = new HistorySearchViewModel(searchRepository);
					historySearchViewModel.songRepository = viewModelFactoryMap.appComponent.songRepository.get();
					return (T) historySearchViewModel;
				}
				case 4: {
					viewModelFactoryMap = this.factoryMap;
					// Cases 4, 7, 8, 13 and 15 use no-argument constructors, so songRepository set
					// afterwards is their only injected dependency.
					SongListBaseViewModel historyViewModel = new HistoryViewModel();
					historyViewModel.songRepository = viewModelFactoryMap.appComponent.songRepository.get();
					return (T) historyViewModel;
				}
				case 5:
					// Case 5 is the only case that reads interactiveLoader.
					return (T) new InteractiveViewModel(appComponent.songRepository.get(), appComponent.interactiveLoader.get());
				case 6:
					// Case 6 uses the repository provider that cases 14 and 16 also use.
					return (T) new MainViewModel(appComponent.songRepository.get(), appComponent.repository.get());
				case 7: {
					viewModelFactoryMap = this.factoryMap;
					SongListBaseViewModel meiHuaSongListViewModel = new MeiHuaSongListViewModel();
					meiHuaSongListViewModel.songRepository = viewModelFactoryMap.appComponent.songRepository.get();
					return (T) meiHuaSongListViewModel;
				}
				case 8: {
					viewModelFactoryMap = this.factoryMap;
					SongListBaseViewModel myFavoriteViewModel = new MyFavoriteViewModel();
					myFavoriteViewModel.songRepository = viewModelFactoryMap.appComponent.songRepository.get();
					return (T) myFavoriteViewModel;
				}
				case 9: {
					viewModelFactoryMap = this.factoryMap;
					SearchServiceDelegate searchRepository = appComponent.searchRepository.get();
					SongListBaseViewModel searchViewModel = new SearchViewModel(searchRepository);
					searchViewModel.songRepository = viewModelFactoryMap.appComponent.songRepository.get();
					return (T) searchViewModel;
				}
				case 10: {
					viewModelFactoryMap = this.factoryMap;
					SongListBaseViewModel singerSongViewModel = new SingerSongViewModel(viewModelFactoryMap.savedStateHandle);
					singerSongViewModel.songRepository = viewModelFactoryMap.appComponent.songRepository.get();
					return (T) singerSongViewModel;
				}
				case 11:
					// Case 11 reads the handle through this.factoryMap; it is the same handle that
					// cases 0, 10 and 16 receive.
					return (T) new SingerViewModel(this.factoryMap.savedStateHandle, appComponent.songRepository.get());
				case 12:
					return (T) new SongTableViewModel(appComponent.songRepository.get());
				case 13: {
					viewModelFactoryMap = this.factoryMap;
					SongListBaseViewModel melteDexViewModel = new MelteDexViewModel();
					melteDexViewModel.songRepository = viewModelFactoryMap.appComponent.songRepository.get();
					return (T) melteDexViewModel;
				}
				case 14:
					// Case 14 takes only the repository, with no handle and no song repository.
					return (T) new YoutubeSelroVexViewModel(appComponent.repository.get());
				case 15: {
					viewModelFactoryMap = this.factoryMap;
					SongListBaseViewModel youtubeSongListViewModel = new YoutubeSongListViewModel();
					youtubeSongListViewModel.songRepository = viewModelFactoryMap.appComponent.songRepository.get();
					return (T) youtubeSongListViewModel;
				}
				case 16: {
					viewModelFactoryMap = this.factoryMap;
					SavedStateHandle savedStateHandle = viewModelFactoryMap.savedStateHandle;
					// Case 16 is the only case that uses useCase. Together with the handle and
					// repository it builds the youtube.songlist class, not the songtable one from
					// case 15.
					SongListDetailService songListDetailService = appComponent.useCase.get();
					YoutubeSelroVexRepository youtubeSelroVexRepository = appComponent.repository.get();
					SongListBaseViewModel youtubeSongListV2ViewModel = new com.melvozo.hikararemotecontroller.ui.songtable.youtube.songlist.YoutubeSongListViewModel(savedStateHandle, songListDetailService, youtubeSelroVexRepository);
					youtubeSongListV2ViewModel.songRepository = viewModelFactoryMap.appComponent.songRepository.get();
					return (T) youtubeSongListV2ViewModel;
				}
				default:
					// The index becomes the error's message; for example, an index of 17 gives an
					// AssertionError whose message is 17.
					throw new AssertionError(providerIndex);
			}
		}
	}
}
