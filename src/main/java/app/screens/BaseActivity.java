/*
 * Base activity that wraps its base context through CommonUtils and styles the status bar by
 * platform level. Each time a layout resource is set, it rebinds itself as the listener of the
 * R.id.top_bar view and then hands that view to onTopBarBound.
 */
package app.screens;

import app.window.LegacyStatusBarStyler;
import app.window.StatusBarStyler30;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;

import androidx.fragment.app.FragmentActivity;

import app.util.CommonUtils;

import com.melvozo.hikara_remote_controller.R;
import com.melvozo.hikararemotecontroller.view.TopBar;

@SuppressLint("Registered")
public class BaseActivity extends FragmentActivity
    implements TopBar.TopBarClickListener
{
    public final String simpleName = getClass().getSimpleName();
    public TopBar topBar;
    
    @Override
    public final void attachBaseContext(Context context) {
        super.attachBaseContext(CommonUtils.wrapContext(context));
    }
    
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        final Window window = this.getWindow();
        // API level 30 and above use the newer styler and older levels use the legacy one, both
        // with the same false flag.
        if (Build.VERSION.SDK_INT >= 30) {
            StatusBarStyler30.apply(window, false);
        }
        else {
            LegacyStatusBarStyler.apply(window, false);
        }
    }
    
    @Override
    public final void setContentView(int n) {
        super.setContentView(n);
        // Null when the layout has no view with this id; the old bar is still unbound and the hook
        // still runs, with null.
        final TopBar topBar = (TopBar)this.findViewById(R.id.top_bar);
        final TopBar topBar2 = this.topBar;
        // Detach the previous top bar before binding the new one
        if (topBar2 != null) {
            topBar2.setTopBarListener(null);
        }
        this.topBar = topBar;
        if (topBar != null) {
            topBar.setTopBarListener(this);
        }
        this.onTopBarBound(topBar);
    }
    
    @Override
    public void onItemClick(int n) {
    }
    
    public void onTopBarBound(final TopBar topBar) {
    }
}
