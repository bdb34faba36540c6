package com.melvozo.hikararemotecontroller.ui.paging

import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.melvozo.hikara_remote_controller.R

/** The thin line between two rows of a list. */
@Composable
fun ListItemDivider() {
    // Half a dp gives a hairline in the divider colour.
    Divider(color = colorResource(R.color.divider), thickness = 0.5.dp)
}
