package app.controller

import app.page.HomeViewModel

/**
 * Refreshes the home view model at index zero, the first tab.
 */
suspend fun refreshHome(viewModel: HomeViewModel) { viewModel.refresh(0) }
