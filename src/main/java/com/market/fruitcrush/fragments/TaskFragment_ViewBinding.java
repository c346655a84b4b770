/*
 * Binds TaskFragment's four count labels, its start button and its tv_task image button from the
 * inflated layout, and nulls them in unbind. findRequiredViewAsType fails on a missing id or a
 * wrong view type, so the ids and types here must match the task layout.
 */
package com.market.fruitcrush.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.market.fruitcrush.R;

public class TaskFragment_ViewBinding implements Unbinder {
    private TaskFragment target;

    public TaskFragment_ViewBinding(TaskFragment target, View source) {
        this.target = target;
        target.tv_imp_source = Utils.findRequiredViewAsType(source, R.id.tv_imp_source, "field 'tv_imp_source'", TextView.class);
        // The tv_imp_target view goes into the field spelled tv_imp_taget; renaming either side
        // means changing it both here and in TaskFragment.
        target.tv_imp_taget = Utils.findRequiredViewAsType(source, R.id.tv_imp_target, "field 'tv_imp_taget'", TextView.class);
        target.tv_install_source = Utils.findRequiredViewAsType(source, R.id.tv_install_source, "field 'tv_install_source'", TextView.class);
        target.tv_install_target = Utils.findRequiredViewAsType(source, R.id.tv_install_target, "field 'tv_install_target'", TextView.class);
        target.btn_start = Utils.findRequiredViewAsType(source, R.id.btn_start, "field 'btn_start'", Button.class);
        target.tv_task = Utils.findRequiredViewAsType(source, R.id.tv_task, "field 'tv_task'", ImageButton.class);
    }

    @Override
    public void unbind() {
        TaskFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before the fields makes a second unbind throw.
        this.target = null;
        target.tv_imp_source = null;
        target.tv_imp_taget = null;
        target.tv_install_source = null;
        target.tv_install_target = null;
        target.btn_start = null;
        target.tv_task = null;
    }
}
