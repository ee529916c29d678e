// Stand-in for NestedRadioGroup (com.kyle.radiogrouplib, JitPack/JCenter only): a radio group whose
// NestedRadioLayout buttons may sit at any depth inside it; checking one unchecks the others.
package com.kyle.radiogrouplib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class NestedRadioGroup extends LinearLayout {

    public interface OnCheckedChangeListener {
        void onCheckedChanged(NestedRadioGroup group, int checkedId);
    }

    private int checkedId = View.NO_ID;
    private OnCheckedChangeListener onCheckedChangeListener;

    public NestedRadioGroup(Context context) {
        super(context);
    }

    public NestedRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.onCheckedChangeListener = listener;
    }

    public int getCheckedRadioLayoutId() {
        return checkedId;
    }

    public void check(int id) {
        View view = findViewById(id);
        if (view instanceof NestedRadioLayout) ((NestedRadioLayout) view).setChecked(true);
    }

    void onChildChecked(NestedRadioLayout layout) {
        if (layout.getId() == checkedId) return;
        View previous = checkedId == View.NO_ID ? null : findViewById(checkedId);
        checkedId = layout.getId();
        if (previous instanceof NestedRadioLayout) ((NestedRadioLayout) previous).setChecked(false);
        if (onCheckedChangeListener != null) onCheckedChangeListener.onCheckedChanged(this, checkedId);
    }
}
