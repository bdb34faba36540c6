/*
 * Presents a LookaheadDelegate as LayoutCoordinates by forwarding every query to the delegate's
 * coordinates, so attachment, parent, positions and bounds come from there unchanged.
 */
package ui.subcompose

class LookaheadCoordinates(
    val lookaheadDelegate: LookaheadDelegate,
) : LayoutCoordinates {

    /**
     * Each call reads lookaheadDelegate.coordinates afresh, so a change of the delegate's
     * coordinates shows up at once.
     */
    override fun isAttached(): Boolean = lookaheadDelegate.coordinates.isAttached()

    override fun windowToLocal(relativeToWindow: Offset): Offset =
        lookaheadDelegate.coordinates.windowToLocal(relativeToWindow)

    override fun localPositionOf(sourceCoordinates: LayoutCoordinates, relativeToSource: Offset): Offset =
        lookaheadDelegate.coordinates.localPositionOf(sourceCoordinates, relativeToSource)

    override fun parentCoordinates(): LayoutCoordinates? = lookaheadDelegate.coordinates.parentCoordinates()

    override fun boundsInLocalOf(sourceCoordinates: LayoutCoordinates, clipBounds: Boolean): Rect =
        lookaheadDelegate.coordinates.boundsInLocalOf(sourceCoordinates, clipBounds)

    override fun localToWindow(localPosition: Offset): Offset =
        lookaheadDelegate.coordinates.localToWindow(localPosition)

    override fun localToRoot(localPosition: Offset): Offset =
        lookaheadDelegate.coordinates.localToRoot(localPosition)

    /**
     * The size is the measured size of the delegate's coordinates.
     */
    override fun getSize(): IntSize = lookaheadDelegate.coordinates.measuredSize
}
