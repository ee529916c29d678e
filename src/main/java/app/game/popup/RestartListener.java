package app.game.popup;

import org.greenrobot.eventbus.EventBus;

import app.event.PuzzleItemUpdateEvent;
import app.game.board.callback.AdapterHost;
import app.game.board.data.CoverCacheUtil;
import app.util.AppUtils;

/**
 * Restart of a puzzle from its result popup: the saved progress is wiped and the same picture
 * and size start again from the beginning.
 */
public class RestartListener implements AdapterHost {
    public final ResultDialog dialog;

    public RestartListener(ResultDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onConfirm() {
        AppUtils.logEvent(dialog.completed ? "completed_restart_popup_confirm" : "inprogress_restart_popup_confirm");
        CoverCacheUtil.getInstance(dialog.activity).clearCache(dialog.puzzleItem.index);
        dialog.puzzleItem.progress = 0;
        dialog.puzzleItem.costTime = 0;
        EventBus.getDefault().post(new PuzzleItemUpdateEvent());
        if (dialog.resultListener != null) dialog.resultListener.onDataChanged();
        dialog.dismiss();
        dialog.openLevelDetail();
    }

    @Override
    public void onCancel() {
        AppUtils.logEvent(dialog.completed ? "completed_restart_popup_close" : "inprogress_restart_popup_close");
    }
}
