/*
 * Draws four L-shaped corner marks around a square frame and keeps all drawing out of the frame's
 * interior. Size and position come from styled attributes, and -1 means they are derived in
 * onLayout: the square takes the smaller side and is centered on each axis whose position is
 * negative. draw clips away the frame rectangle before delegating, so corners placed outside it by
 * cornerOffset stay visible.
 */
package com.melvozo.hikararemotecontroller.camera;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Region;
import android.util.AttributeSet;
import android.view.View;

import com.melvozo.hikara_remote_controller.R;

public class CaptureView extends View {
    public Paint paint;
    /**
     * Stays empty until the first layout with changed set, so getFrameRect returns a zero
     * rectangle before then.
     */
    public Rect frameRect = new Rect();

    public int frameX;
    public int frameY;
    public int frameSize;
    public int cornerLength;
    public int cornerOffset;

    public CaptureView(Context ctx, AttributeSet as) {
        super(ctx, as, R.attr.captureViewStyle);
        TypedArray attribs = ctx.obtainStyledAttributes(as, R.styleable.CaptureView, R.attr.captureViewStyle, 0);

        // The -1 defaults mark position and size as unset for onLayout to fill in.
        frameX = attribs.getDimensionPixelSize(5, -1);
        frameY = attribs.getDimensionPixelSize(6, -1);
        frameSize = attribs.getDimensionPixelSize(4, -1);
        cornerLength = attribs.getDimensionPixelSize(2, 0);
        cornerOffset = attribs.getDimensionPixelSize(1, 2);

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setStrokeWidth(attribs.getDimensionPixelSize(3, 2));
        paint.setColor(attribs.getColor(0, Color.RED));

        attribs.recycle();
    }

    public Rect getFrameRect() {
        return frameRect;
    }

    @Override
    public final void onDraw(Canvas c) {
        // One corner per quarter turn around the frame center
        for (int i = 0; i < 4; i++) {
            c.save();
            // Rotating a quarter turn per pass about the center carries the top-left corner shape
            // onto each other corner, so only one corner is drawn in code.
            c.rotate(90 * i, frameRect.centerX(), frameRect.centerY());
            c.translate(frameRect.left - cornerOffset, frameRect.top - cornerOffset);
            c.drawLine(0, 0, cornerLength, 0, paint);
            c.drawLine(0, 0, 0, cornerLength, paint);
            c.restore();
        }
    }

    @Override
    public final void draw(Canvas c) {
        // DIFFERENCE excludes the frame area from everything super.draw paints, the background
        // included.
        c.clipRect(frameRect, Region.Op.DIFFERENCE);
        super.draw(c);
    }

    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        if (changed) {
            // Example: a 1080x1920 view with all values unset gets frameSize 1080, x 0 and y (1920
            // - 1080) / 2 = 420.
            int w = r - l;
            int h = b - t;

            // frameSize is overwritten in place, so it keeps its first computed size on later
            // layouts, while the centered positions are recomputed each time.
            if (frameSize < 0) {
                frameSize = Math.min(w, h);
            }
            // A negative position centers the frame on that axis
            int x = frameX;
            if (x < 0) {
                x = (w - frameSize) / 2;
            }
            int y = frameY;
            if (y < 0) {
                y = (h - frameSize) / 2;
            }

            frameRect.set(x, y, x + frameSize, y + frameSize);
        }
    }
}
