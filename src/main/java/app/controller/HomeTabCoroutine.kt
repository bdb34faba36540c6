package app.controller

import app.page.HomeViewModel

/**
 * Refreshes the home view model for the given tab index.
 */
suspend fun homeTab(viewModel: HomeViewModel, index: Int) { viewModel.refresh(index) }
