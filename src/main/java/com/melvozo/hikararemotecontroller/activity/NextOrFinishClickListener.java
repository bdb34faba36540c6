/*
 * Click handler for one guide page: moves the pager one page on, or finishes the guide activity
 * when the page is the last one.
 */
package com.melvozo.hikararemotecontroller.activity;

import android.view.View;

public final class NextOrFinishClickListener implements View.OnClickListener {
	public final GuideActivity.GuidePagerAdapter pagerAdapter;
	public final int position;

	public NextOrFinishClickListener(final int position, final GuideActivity.GuidePagerAdapter pagerAdapter) {
		this.pagerAdapter = pagerAdapter;
		this.position = position;
	}

	@Override
	public final void onClick(View v) {
		var pagerAdapter = this.pagerAdapter;
		var guideActivity = pagerAdapter.activity;
		// With three pages, position 2 finishes; positions 0 and 1 go to 1 and 2.
		if (this.position == pagerAdapter.pageCount() - 1) {
			guideActivity.finish();
		} else {
			guideActivity.viewPager.setCurrentItem(this.position + 1);
		}
	}
}
