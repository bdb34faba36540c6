/*
 * Places three children in a ConstraintLayout scope that the caller passes in: the middle content
 * in a box, a title and subtitle column, and the bottom content in a box. One createRefs call
 * gives each child its own reference, and each child gets a constraint block. The bottom box uses
 * ConstraintsKt, which centers it horizontally and pins it to the parent's top. The scope is reset
 * before the references are created, so this should make up the scope's whole content.
 */
package app.webview

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.material.ProvideTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope

@Composable
fun BreadcrumbLayout(
    scope: ConstraintLayoutScope,
    onHelpersChanged: () -> Unit,
    middleContent: @Composable () -> Unit,
    title: String?,
    subtitle: String?,
    bottomContent: @Composable () -> Unit
) {
    // Drop references left over from the previous composition
    scope.reset()

    // Destructuring takes exactly three references, and each constrainAs below uses one. Adding a
    // child means adding a fourth name here.
    val (middle, titleRef, bottom) = scope.createRefs()
    Box(
        modifier = with(scope) {
            Modifier.constrainAs(
                ref = middle,
                constrainBlock = CenterVerticalConstraint
            )
        },
        contentAlignment = Alignment.TopStart
    ) {
        middleContent()
    }
    Column(
        modifier = with(scope) {
            Modifier.constrainAs(
                ref = titleRef,
                constrainBlock = CenterConstraint
            )
        },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // This style makes both BreadcrumbTitle texts white and 20sp by default. The subtitle
        // keeps the white color but overrides the size with its own 12sp.
        ProvideTextStyle(
            value = TextStyle(color = Color.White, fontSize = 20.sp),
            content = {
                BreadcrumbTitle(
                    text = title,
                    secondaryText = subtitle
                )
            }
        )
    }
    Box(
        modifier = with(scope) {
            Modifier.constrainAs(
                ref = bottom,
                constrainBlock = ConstraintsKt
            )
        },
        contentAlignment = Alignment.TopStart
    ) {
        bottomContent()
    }
}
