/*
 * Builds PNG paths in a Puzzle folder under the shared pictures directory and writes a bitmap to
 * such a path. It can first stamp the app name onto a copy, creates missing folders, and turns
 * every write failure into an IOException.
 */
package app.game.board.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Environment;

import com.calvofen.colorpuzzle.R;
import com.calvofen.colorpuzzle.bean.PuzzleItem;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Saves finished pictures to the device's pictures folder, one file per picture and size.
 */
public class PuzzleImageStore {

    /**
     * Example: index "12" and size 64 give the path <pictures>/Puzzle/puzzle_12_64.png.
     */
    public static String getFilePath(String index, int size) {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Puzzle");
        return new File(dir, "puzzle_" + index + "_" + size + ".png").getAbsolutePath();
    }

    /**
     * With watermark the app's name is written in the bottom right corner of a copy of bitmap.
     */
    public static void saveImage(Context context, Bitmap bitmap, String path, boolean watermark, PuzzleItem item) throws IOException {
        Bitmap out = bitmap;
        if (watermark) {
            // The copy is mutable ARGB_8888, which a Canvas needs in order to draw, and the
            // caller's bitmap stays unchanged.
            out = bitmap.copy(Bitmap.Config.ARGB_8888, true);
            Canvas canvas = new Canvas(out);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(Color.WHITE);
            paint.setAlpha(180);
            // The text is a twentieth of the width, with 12 px as the minimum: 1080 px wide gives
            // 54 px, 200 px wide gives 12 px rather than 10.
            paint.setTextSize(Math.max(12f, out.getWidth() / 20f));
            paint.setShadowLayer(2f, 1f, 1f, Color.BLACK);
            paint.setTextAlign(Paint.Align.RIGHT);
            // With right alignment, half the text size keeps the text off the corner: 54 px text
            // ends 27 px from the right edge, with its baseline 27 px above the bottom.
            float margin = paint.getTextSize() / 2;
            canvas.drawText(context.getString(R.string.app_name), out.getWidth() - margin, out.getHeight() - margin, paint);
        }
        File file = new File(path);
        File dir = file.getParentFile();
        // The folder is created only when it is missing, and a failed mkdirs raises an IOException
        // before any file is opened.
        if (dir != null && !dir.exists() && !dir.mkdirs()) {
            throw new IOException("Cannot create " + dir);
        }
        FileOutputStream stream = new FileOutputStream(file);
        try {
            if (!out.compress(Bitmap.CompressFormat.PNG, 100, stream)) {
                throw new IOException("Cannot write " + path);
            }
        } finally {
            // The stream is closed whether compress succeeds, returns false or throws.
            stream.close();
        }
    }
}
