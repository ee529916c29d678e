/*
 * Shows a short toast through the application context, from either a string resource id or ready
 * text.
 */
package app.common;

import android.widget.Toast;

import com.calvofen.colorpuzzle.PuzzleApplication;

public class ToastHelper {

    public static void show(int resId) {
        show(PuzzleApplication.appContext.getText(resId));
    }

    public static void show(CharSequence text) {
        Toast.makeText(PuzzleApplication.appContext, text, Toast.LENGTH_SHORT).show();
    }
}
