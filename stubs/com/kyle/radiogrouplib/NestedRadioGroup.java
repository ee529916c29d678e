// Stand-in for NestedRadioGroup (com.kyle.radiogrouplib, JitPack): a radio group over nested layouts.
package com.kyle.radiogrouplib;
// provisional (popup)

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class NestedRadioGroup extends LinearLayout {
    private int checkedId = -1;
    private OnCheckedChangeListener listener;

    public NestedRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void check(int id) {
        if (id == checkedId) {
            return;
        }
        checkedId = id;
        if (listener != null) {
            listener.onCheckedChanged(this, id);
        }
    }

    public int getCheckedRadioLayoutId() {
        return checkedId;
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(NestedRadioGroup group, int checkedId);
    }
}
