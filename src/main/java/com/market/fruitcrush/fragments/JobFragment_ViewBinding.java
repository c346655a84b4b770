/*
 * Fills JobFragment's three ad containers, task grid and start button from the inflated layout
 * when the fragment calls ButterKnife.bind, and nulls them all in unbind. findRequiredViewAsType
 * fails if an id is absent or its view has the wrong type, so the layout and these fields must
 * stay in step.
 */
package com.market.fruitcrush.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.market.fruitcrush.R;

public class JobFragment_ViewBinding implements Unbinder {
    private JobFragment target;

    public JobFragment_ViewBinding(JobFragment target, View source) {
        this.target = target;
        target.adViewtop = Utils.findRequiredViewAsType(source, R.id.adViewtop, "field 'adViewtop'", FrameLayout.class);
        target.adViewbottom = Utils.findRequiredViewAsType(source, R.id.adViewbottom, "field 'adViewbottom'", FrameLayout.class);
        target.adViewcenter = Utils.findRequiredViewAsType(source, R.id.adViewcenter, "field 'adViewcenter'", FrameLayout.class);
        target.rl_listCategory = Utils.findRequiredViewAsType(source, R.id.rl_listCategory, "field 'rl_listCategory'", RecyclerView.class);
        target.task_start = Utils.findRequiredViewAsType(source, R.id.task_start, "field 'task_start'", Button.class);
    }

    @Override
    public void unbind() {
        JobFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the fields, so a second unbind hits the null check above and
        // throws instead of running twice.
        this.target = null;
        target.adViewtop = null;
        target.adViewbottom = null;
        target.adViewcenter = null;
        target.rl_listCategory = null;
        target.task_start = null;
    }
}
