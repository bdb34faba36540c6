/*
 * Base fragment that wires its root view and an optional top bar to itself. Once the view exists,
 * the root gets no-op click and key listeners and the TopBar found by id is attached. Subclasses
 * react to top bar items by overriding onItemClick; onClick and onKey are final.
 */
package app.photopicker;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.melvozo.hikararemotecontroller.view.TopBar;

public class TopBarFragment extends Fragment implements View.OnClickListener, View.OnKeyListener, TopBar.TopBarClickListener {

    public TopBar topBar;

    public TopBarFragment() {
    }

    public TopBarFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Setting a click listener makes the root clickable, so taps on its empty areas are
        // consumed by it.
        view.setOnClickListener(this);
        view.setOnKeyListener(this);
        setupTopBar((TopBar) view.findViewById(com.melvozo.hikara_remote_controller.R.id.top_bar));
    }

    @Override
    public final void onClick(View view) {
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        // Returning false leaves every key event unconsumed, so normal key handling continues.
        return false;
    }

    public void setupTopBar(TopBar topBar) {
        TopBar topBar2 = this.topBar;
        // The old bar is detached first so it stops calling back into this fragment; a null
        // argument just clears the current bar.
        if (topBar2 != null) {
            topBar2.setTopBarListener(null);
        }
        this.topBar = topBar;
        if (topBar != null) {
            topBar.setTopBarListener(this);
        }
    }

    @Override // com.melvozo.hikararemotecontroller.view.TopBar.TopBarClickListener
    public void onItemClick(int whichItem) {
    }
}
