/*
 * Handles the confirm and close buttons of a ResultDialog's delete prompt. Each button logs an
 * analytics event named for whether the dialog's puzzle is completed or in progress. Confirm then
 * sets the item's watermark preference, clears its cached cover and shows a toast. It also posts a
 * PuzzleItemUpdateEvent, notifies the dialog's resultListener, and finally sends message 0 to the
 * dialog's uiHandler after 100 ms. Close only logs.
 */
package app.game.popup;

import com.calvofen.colorpuzzle.R;

import app.common.ToastHelper;
import app.game.board.callback.AdapterHost;
import app.game.board.data.CoverCacheUtil;
import app.event.PuzzleItemUpdateEvent;
import app.prefs.PrefsHelper;
import app.util.AppUtils;

import org.greenrobot.eventbus.EventBus;

public class DeleteConfirmListener implements AdapterHost {
    public final ResultDialog dialog;
    public DeleteConfirmListener(ResultDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onConfirm() {
        if(dialog.completed){
            AppUtils.logEvent("completed_delete_popup_confirm");
        }else{
            AppUtils.logEvent("inprogress_delete_popup_confirm");
        }

        // The "<index>_watermark" key is the one ItemPreviewDialog reads, where it defaults to
        // true.
        PrefsHelper.putBoolean(dialog.getContext(), dialog.puzzleItem.index + "_watermark", true);
        CoverCacheUtil.getInstance(dialog.activity).clearCache(dialog.puzzleItem.index);
        ToastHelper.show(R.string.toast_delete_completed);
        EventBus.getDefault().post(new PuzzleItemUpdateEvent());
        // Both dialog hooks are optional. A null one is skipped and does not stop the steps that
        // follow.
        if (dialog.resultListener != null) dialog.resultListener.onDataChanged();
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
