/*
 * Shows a three-page swipeable guide. onCreate clears the AppSettings showGuide value, links the
 * PageIndicator to the pager and sets the adapter; the adapter keeps the inflated pages and gives
 * each a NextOrFinishClickListener that advances the pager or finishes the activity on the last
 * page.
 */
package com.melvozo.hikararemotecontroller.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import app.prefs.PreferenceStore;
import app.qrscan.AppSettings;
import app.screens.BaseActivity;

import com.melvozo.hikara_remote_controller.R;
import com.melvozo.hikararemotecontroller.view.PageIndicator;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

public class GuideActivity extends BaseActivity {

	public static final int DEFAULT_POSITION = 0;
	public ViewPager viewPager;

	@Override
	public final void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_guide);
		var instance = AppSettings.INSTANCE;
		instance.getClass();
		// Written as soon as the guide opens, not when it is finished, so leaving early still
		// stores false.
		PreferenceStore.setValue(AppSettings.showGuide, AppSettings.delegatedProperties[1], false);

		viewPager = findViewById(R.id.pager);
		PageIndicator indicator = findViewById(R.id.indicator);
		indicator.setupViewPager(viewPager);
		viewPager.setAdapter(new GuidePagerAdapter(this));
	}

	/**
	 * Builds the three guide pages up front; the page count from pageCount() decides where
	 * NextOrFinishClickListener finishes.
	 */
	public final class GuidePagerAdapter extends PagerAdapter {

		// Owning activity, used by NextOrFinishClickListener
		final GuideActivity activity = GuideActivity.this;
		public ArrayList<View> pages;

		public GuidePagerAdapter(final Context context) {
			// All three pages are inflated once here with no parent; the same View objects are
			// added to and removed from the pager as it pages.
			pages = new ArrayList<>();

			var layout = View.inflate(context, R.layout.layout_guide_0, null);
			pages.add(layout);
			layout = View.inflate(context, R.layout.layout_guide_1, null);
			pages.add(layout);
			layout = View.inflate(context, R.layout.layout_guide_2, null);
			pages.add(layout);
		}

		public int pageCount() {
			return pages.size();
		}

		@Override
		public int getCount() {
			return pageCount();
		}

		@Override
		public boolean isViewFromObject(final View view, final Object object) {
			// Works because instantiateItem returns the page View itself as the key object.
			return view == object;
		}

		@Override
		public Object instantiateItem(final ViewGroup container, final int position) {
			// The listener is set again each time a page is instantiated, replacing the previous
			// one with the same position.
			final View page = pages.get(position);
			// Tapping a page moves to the next one; on the last page it closes the guide.
			page.setOnClickListener(new NextOrFinishClickListener(position, this));
			container.addView(page);
			return page;
		}

		@Override
		public void destroyItem(final ViewGroup container, final int position, final Object object) {
			container.removeView((View) object);
		}
	}
}
