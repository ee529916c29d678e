package app.game.popup;

import com.calvofen.colorpuzzle.R;

import app.base.toast.ToastHelper;
import app.game.board.callback.AdapterHost;
import app.game.board.data.CoverCacheUtil;
import app.game.board.event.PuzzleChangedEvent;
import app.game.board.util.PrefsHelper;
import app.util.AppUtils;

/**
 * Confirm and cancel handler for the delete dialog. Each choice logs a different event depending
 * on whether the puzzle was completed or still in progress.
 */
public class DeleteConfirmListener implements AdapterHost {
    public final DeleteDialog dialog;
    public DeleteConfirmListener(DeleteDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onConfirm() {
        if(dialog.completed){
            AppUtils.logEvent("completed_delete_popup_confirm");
        }else{
            AppUtils.logEvent("inprogress_delete_popup_confirm");
        }

        // Sets the per-puzzle "<index>_watermark" flag to true. ItemPreviewDialog reads this key
        // to decide on watermarking and the reward button.
        PrefsHelper.putBoolean(dialog.getContext(), dialog.puzzleItem.index + "_watermark", true);
        CoverCacheUtil.getInstance(dialog.activity).clearCache(dialog.puzzleItem.index);
        ToastHelper.showToastResId(R.string.toast_delete_completed);
        o.b.b.c_2.b().f(new PuzzleChangedEvent());
        if (dialog.resultListener != null) dialog.resultListener.onDataChanged();
        // Posts message 0 100 ms after the other updates. It is skipped when no handler is set.
        if (dialog.uiHandler != null) dialog.uiHandler.sendEmptyMessageDelayed(0, 100L);
    }

    @Override
    public void onCancel() {
        if(dialog.completed){
            AppUtils.logEvent("completed_delete_popup_close");
        }else{
            AppUtils.logEvent("inprogress_delete_popup_close");
        }
    }

}
