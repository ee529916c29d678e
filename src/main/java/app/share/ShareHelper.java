package app.share;

import android.app.Activity;
import android.content.Intent;

import com.calvofen.colorpuzzle.R;

/**
 * Shares a link to the app's store page through the system share sheet.
 */
public class ShareHelper {

    public static void share(Activity activity) {
        String appName = activity.getString(R.string.app_name);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, appName);
        intent.putExtra(Intent.EXTRA_TEXT, appName + " https://play.google.com/store/apps/details?id=" + activity.getPackageName());
        activity.startActivity(Intent.createChooser(intent, appName));
    }
}
