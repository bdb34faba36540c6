/*
 * Builds the category browsing screen: a Material Scaffold whose top bar is a
 * ToggleableTitledSection with back wired to onAction, and whose body passes a CategoryViewModel
 * to PagingViewModelContent through CategoryList. Each non-null paged Category is drawn as a
 * CategoryItem row, and a tap on a row hands that Category to onCategoryClick.
 */
package app.ui.category

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.dialog.ToggleableTitledSection
import com.melvozo.hikararemotecontroller.network.beans.Category
import com.melvozo.hikararemotecontroller.ui.paging.PagingViewModelContent
import com.melvozo.hikararemotecontroller.ui.songtable.category.CategoryViewModel
import com.melvozo.hikara_remote_controller.R
import coil.compose.AsyncImage
import androidx.lifecycle.viewmodel.compose.viewModel

/**
 * Both callbacks default to shared no-op objects, so a caller may leave either one out.
 */
@Composable
fun CategoryScreen(
    onCategoryClick: (Category) -> Unit = EmptyCategoryClick,
    onAction: () -> Unit = EmptyAction,
) {
    // The padding given by the outer Scaffold goes to the inner app.dialog.Scaffold, so the list
    // is laid out below the top bar.
    Scaffold(
        topBar = {
            ToggleableTitledSection(
                stringResource(R.string.song_table_03),
                onBack = onAction
            )
        },
        content = { padding ->
            app.dialog.Scaffold(
                modifier = Modifier.padding(padding)
            ) {
                // viewModel() takes the instance from the nearest ViewModelStoreOwner, so
                // recomposition reuses the same CategoryViewModel and its paging state.
                CategoryList(
                    viewModel = viewModel<CategoryViewModel>(),
                    onCategoryClick = { onCategoryClick(it) }
                )
            }
        }
    )
}


@Composable
fun CategoryItem(
    category: Category,
    onClick: () -> Unit
) {
    // The clickable modifier comes before padding, so the touch area covers the full width,
    // including the 15dp side margins, at a fixed height of 60dp.
    Row(Modifier
        .clickable(onClick = onClick)
        .fillMaxWidth()
        .padding(horizontal = 15.dp)
        .height(60.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The default category drawable shows while the image loads and also when loading fails.
        AsyncImage(model = category.image,
            contentDescription = null,
            modifier = Modifier
                .size(44.dp)
                .clip(RoundedCornerShape(5.dp)),
            placeholder = painterResource(R.drawable.category_default),
            error = painterResource(R.drawable.category_default),
        )
        // The weight of 1f lets the tag take all the leftover width, which pushes the arrow icon
        // to the end of the row.
        Text(category.tag, modifier = Modifier.weight(1f), fontSize = 16.sp)
        Image(painter = painterResource(
            R.drawable.ic_next),
            contentDescription = null
        )
    }
}


@Composable
fun CategoryList(
    viewModel: CategoryViewModel,
    onCategoryClick: (Category) -> Unit
) {
    PagingViewModelContent(
        viewModel = viewModel,
        content = {
            it?.let {
                // A null item draws nothing; only loaded categories get a row.
                CategoryItem(it) { onCategoryClick(it) }
            }
        }
    )
}
