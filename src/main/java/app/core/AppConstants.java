/*
 * Holds two app-wide constants: a 200 by 200 Size and a Uri that is parsed once, when the class
 * loads.
 */
package app.core;

import android.net.Uri;
import android.util.Size;

public final class AppConstants {

    public static final Size IMAGE_SIZE = new Size(200, 200);

    public static final Uri LINE_URI = Uri.parse("https://line.me/R/ti/p/%40exampleaccount");


}
