/*
 * Draws one settings row inside a Box. The item supplies the left icon and the title. A fixed
 * forward-arrow icon is always shown at the right. Both icons are decorative, with no content
 * description.
 */
package app.controller

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.melvozo.hikara_remote_controller.R

/**
 * Renders individual item
 * 의미: 설정 항목의 아이콘, 제목 등을 포함하는 개별 UI 컴포넌트를 렌더링합니다.
 */
@Composable
fun BoxScope.SettingItemContent(
    item: SettingItem,
) {
    // matchParentSize fits the row to the enclosing Box without taking part in the Box's own
    // measurement, so the caller's Box decides the row height.
    Row(
        modifier = Modifier.matchParentSize(),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(
            painter = painterResource(id = item.iconRes),
            contentDescription = null,
            modifier = Modifier.padding(start = 10.dp).size(23.dp),
        )
        // weight(1f) gives the title all width left after the two 23dp icons, their 10dp paddings
        // and the 10dp gaps. This pins the arrow to the right edge.
        Text(text = stringResource(id = item.titleRes), modifier = Modifier.weight(1f), fontSize = 15.sp)
        Image(
            painter = painterResource(R.drawable.ic_go_to),
            contentDescription = null,
            modifier = Modifier.padding(end = 10.dp).size(23.dp),
        )
    }
}
