package util

import ui.interactive.InteractiveItem
import ui.interactive.imageUrl

/** The model Coil loads for an interactive item: its bundled image, or nothing for a text item. */
fun imageModelOf(item: InteractiveItem): Any = imageUrl(item) ?: ""
