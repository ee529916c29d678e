package app.dialog;

import android.app.Activity;
import android.app.Dialog;

/**
 * Base of the app's popups. PopupCallback carries a popup's three choices: the first closes or
 * saves, the second confirms or watches an ad, the third is the other way (coins).
 */
public class BaseDialog extends Dialog {

    public BaseDialog(Activity activity) {
        super(activity);
    }

    public interface PopupCallback {
        void onFirstAction();

        void onSecondAction();

        void onThirdAction();
    }

    /**
     * type 0 is a plain claim or close, 2 a doubled claim.
     */
    public interface DailyRewardListener {
        void onReward(int type, String detail);
    }
}
