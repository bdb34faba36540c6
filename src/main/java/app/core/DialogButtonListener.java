/*
 * View click listener that relays the click to a dialog listener, passing the stored dialog as the
 * click's source.
 */
package app.core;

import android.content.DialogInterface;
import android.view.View;

// Forwards a view click to the dialog listener as a positive button press.
public final class DialogButtonListener implements View.OnClickListener {
	public final DialogInterface.OnClickListener positiveListener;
	public final androidx.appcompat.app.c_2 dialog;

	public DialogButtonListener(DialogInterface.OnClickListener onClickListener, androidx.appcompat.app.c_2 dialog) {
		this.positiveListener = onClickListener;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View view) {
		DialogInterface.OnClickListener onClickListener = this.positiveListener;
		androidx.appcompat.app.c_2 dialog = this.dialog;
		ee.k_2.f(onClickListener, "$listener");
		ee.k_2.f(dialog, "$this_updateDialogStyle");
		// The listener gets the same which value a positive dialog button sends, so it cannot tell
		// this view click apart from a real button press.
		onClickListener.onClick(dialog, -1);
	}
}
