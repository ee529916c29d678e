package app.common;
// provisional (board)

import android.widget.Toast;

import com.calvofen.colorpuzzle.PuzzleApplication;

public class ToastHelper {

    public static void show(int resId) {
        Toast.makeText(PuzzleApplication.appContext, resId, Toast.LENGTH_SHORT).show();
    }
}
