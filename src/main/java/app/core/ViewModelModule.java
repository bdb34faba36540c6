/*
 * Concrete application component that lists the 17 view model class names and builds the objects
 * that turn them into instances. getFactorySource resolves the Application from the app
 * component's context, then packages it with b() and a new ComponentScope into a
 * ViewModelFactorySource. d() also returns a new ComponentScope on every call, so a handle set on
 * one scope is never seen by another. inject() does nothing.
 */
package app.core;

import android.app.Application;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class ViewModelModule extends ApplicationComponent {
	public final AppComponent appComponent;
	public final RetainedComponent activityRetainedComponent;

	public ViewModelModule(AppComponent appComponent, RetainedComponent activityRetainedComponent) {
		this.appComponent = appComponent;
		this.activityRetainedComponent = activityRetainedComponent;
	}

	@Override
	public final void inject() {
	}

	@Override
	public final app.viewmodel.ViewModelFactorySource getFactorySource() {
		// The null check below turns a missing Application into a NullPointerException with a
		// fixed message instead of passing null on.
		Application application = dagger.hilt.android.internal.Contexts.getApplication(this.appComponent.component.context);

		if (application == null) {
			throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
		}

		Set<String> viewModelClassNames = this.b();
		// This scope is separate from any that d() returns; both start with no handle.
		ComponentScope componentScope = new ComponentScope(this.appComponent, this.activityRetainedComponent);
		return new app.viewmodel.ViewModelFactorySource(application, viewModelClassNames, componentScope);
	}

	@Override
	public final Set<String> b() {
		// Capacity 17 matches the names added. The add order is lost once they go into the HashSet
		// below.
		List<String> arrayList = new ArrayList<>(17);
		// These names match the keys of ViewModelFactoryMap.a() one for one, in the same order.
		arrayList.add("com.melvozo.hikararemotecontroller.ui.songtable.category.CategorySongViewModel");
		arrayList.add("com.melvozo.hikararemotecontroller.ui.songtable.category.CategoryViewModel");
		arrayList.add("com.melvozo.hikararemotecontroller.activity.ComposeViewModel");
		arrayList.add("com.melvozo.hikararemotecontroller.ui.songtable.search.HistorySearchViewModel");
		arrayList.add("com.melvozo.hikararemotecontroller.ui.songtable.history.HistoryViewModel");
		arrayList.add("com.melvozo.hikararemotecontroller.ui.interactive.InteractiveViewModel");
		arrayList.add("com.melvozo.hikararemotecontroller.viewmodel.MainViewModel");
		arrayList.add("com.melvozo.hikararemotecontroller.ui.songtable.MeiHuaSongListViewModel");
		arrayList.add("com.melvozo.hikararemotecontroller.ui.songtable.myfavorite.MyFavoriteViewModel");
		arrayList.add("com.melvozo.hikararemotecontroller.ui.songtable.search.SearchViewModel");
		arrayList.add("com.melvozo.hikararemotecontroller.ui.songtable.singer.SingerSongViewModel");
		arrayList.add("com.melvozo.hikararemotecontroller.ui.songtable.singer.SingerViewModel");
		arrayList.add("com.melvozo.hikararemotecontroller.ui.songtable.SongTableViewModel");
		arrayList.add("com.melvozo.hikararemotecontroller.ui.songtable.youtube.MelteDexViewModel");
		arrayList.add("com.melvozo.hikararemotecontroller.ui.songtable.youtube.selrovex.YoutubeSelroVexViewModel");
		arrayList.add("com.melvozo.hikararemotecontroller.ui.songtable.YoutubeSongListViewModel");
		// The two YoutubeSongListViewModel entries differ by package, so the set keeps both and
		// still holds 17 names.
		arrayList.add("com.melvozo.hikararemotecontroller.ui.songtable.youtube.songlist.YoutubeSongListViewModel");
		// For this fixed list only the last branch applies. 17 distinct names give an unmodifiable
		// HashSet-backed set, whose iteration order need not match the add order.
		return arrayList.isEmpty() ? Collections.emptySet() : arrayList.size() == 1 ? Collections.singleton(arrayList.get(0)) : Collections.unmodifiableSet(new HashSet<>(arrayList));
	}

	@Override
	public final ComponentScope d() {
		return new ComponentScope(this.appComponent, this.activityRetainedComponent);
	}
}
