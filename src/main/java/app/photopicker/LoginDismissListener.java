/*
 * One click listener class serves two targets, chosen by type. Type 0 treats the target as an
 * AlertDialog and dismisses it. Any other type casts the target to LoginButton and passes it, with
 * the clicked view, to LoginButton.d.
 */
package app.photopicker;

import android.view.KeyEvent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;

import com.linecorp.linesdk.widget.LoginButton;

public final class LoginDismissListener implements View.OnClickListener {
    public final KeyEvent.Callback target;
    public final int type;


    public LoginDismissListener(KeyEvent.Callback target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch(this.type){

            case 0:
                    // The type must match the target's class; a mismatch throws ClassCastException
                    // on click.
                    AppCompatDialog dialog = (AlertDialog) this.target;
                    dialog.dismiss();
                break;

            
            default:
                LoginButton loginButton = (LoginButton) this.target;
                LoginButton.d(loginButton, view);
        
            break;
        }

    }
}
