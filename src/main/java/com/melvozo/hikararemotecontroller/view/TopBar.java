/*
 * Builds a top bar from a styled layout resource whose start and end slots may be ViewStubs
 * replaced by styled layouts, with an optional title and subtitle. Clicks on the start and end
 * views are forwarded by id to the listener set through setTopBarListener. When window insets
 * arrive, the status bar height moves a guideline down and is added to the bar's standard height
 * so its content sits below the status bar.
 */
package com.melvozo.hikararemotecontroller.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.WindowInsets;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;

import com.melvozo.hikara_remote_controller.R;

public class TopBar extends ConstraintLayout implements View.OnClickListener {
    public Guideline statusGuideline;
    public TopBarClickListener clickListener;

    public TopBar(Context ctx, AttributeSet attrSet) {
        super(ctx, attrSet, 0);
        TypedArray attribs = ctx.obtainStyledAttributes(attrSet, R.styleable.TopBar, R.attr.topBarStyle, 0);

        // Children are attached to this view, which is what lets the findViewById calls below find
        // them.
        View.inflate(ctx, attribs.getResourceId(0, 0), this);

        View startView = findViewById(R.id.top_bar_start);
        // A stub is replaced only when a layout is given; these checks run before the
        // click-listener lookups because inflate swaps the stub out of the hierarchy, and the
        // later lookups take whatever view then holds the id.
        if (startView instanceof ViewStub) {
            int startRes = attribs.getResourceId(2, 0);
            if (startRes > 0) {
                ((ViewStub) startView).setLayoutResource(startRes);
                ((ViewStub) startView).inflate();
            }
        }

        View endView = findViewById(R.id.top_bar_end);
        if (endView instanceof ViewStub) {
            int endRes = attribs.getResourceId(1, 0);
            if (endRes > 0) {
                ((ViewStub) endView).setLayoutResource(endRes);
                ((ViewStub) endView).inflate();
            }
        }

        View startButton = findViewById(R.id.top_bar_start);
        if (startButton != null) {
            startButton.setOnClickListener(this);
        }
        View endButton = findViewById(R.id.top_bar_end);
        if (endButton != null) {
            endButton.setOnClickListener(this);
        }

        statusGuideline = findViewById(R.id.top_bar_guide_status);

        // A missing attribute yields null, which hides that text view.
        setTitle(attribs.getString(4));
        setSubTitle(attribs.getString(3));

        attribs.recycle();
    }

    public interface TopBarClickListener {
        void onItemClick(int id);
    }

    @Override
    public final void onClick(View v) {
        // Only the start and end views are forwarded, and nothing happens while no listener is
        // set.
        if (clickListener != null) {
            int id = v.getId();
            if (id == R.id.top_bar_end || id == R.id.top_bar_start)
                clickListener.onItemClick(v.getId());
        }
    }

    public void setTopBarListener(TopBarClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public final WindowInsets onApplyWindowInsets(WindowInsets insets) {
        // super runs first so the default inset handling still applies; the result is only read
        // here and returned unchanged.
        final WindowInsets result = super.onApplyWindowInsets(insets);

        final WindowInsetsCompat compatInsets = WindowInsetsCompat.toWindowInsetsCompat(result, TopBar.this);

        if (!compatInsets.isConsumed()) {
            // Status bar insets; the bar grows by their top value
            final Insets statusInsets = compatInsets.getInsets(WindowInsetsCompat.Type.statusBars());

            if(statusGuideline != null)
                statusGuideline.setGuidelineBegin(statusInsets.top);

            final ViewGroup.LayoutParams layout = getLayoutParams();

            // Example: a standard height of 150px and a status inset of 60px give a 210px bar,
            // with the guideline at 60px.
            layout.height = getResources().getDimensionPixelSize(R.dimen.top_bar_height) + statusInsets.top;
            setLayoutParams(layout);
        }

        return result;
    }

    /**
     * Null hides the title view; any other text, even an empty one, shows it.
     */
    public void setTitle(String title) {
        final TextView tv = findViewById(R.id.top_bar_title);

        if (tv != null) {
            tv.setText(title);
            tv.setVisibility(title != null ? VISIBLE : GONE);
        }
    }

    public void setSubTitle(String subtitle) {
        final TextView tv = findViewById(R.id.top_bar_subtitle);

        if (tv != null) {
            tv.setText(subtitle);
            tv.setVisibility(subtitle != null ? VISIBLE : GONE);
        }
    }
}
