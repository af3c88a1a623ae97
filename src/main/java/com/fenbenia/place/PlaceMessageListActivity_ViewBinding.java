/*
 * Connects PlaceMessageListActivity to its layout in the ButterKnife style. The constructor looks
 * up the toolbar and the RecyclerView, stores them in the activity's fields and routes debounced
 * clicks on tv_post to post(). unbind reverses this and may run only once.
 */
package com.fenbenia.place;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.TalteVo.R;
import com.fenbenia.views.SimpleToolbar;

public class PlaceMessageListActivity_ViewBinding implements Unbinder {
    private PlaceMessageListActivity target;
    private View postView;

    public PlaceMessageListActivity_ViewBinding(PlaceMessageListActivity target) {
        // Uses the window's decor view as the root in which every id is looked up.
        this(target, target.getWindow().getDecorView());
    }

    public PlaceMessageListActivity_ViewBinding(PlaceMessageListActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", SimpleToolbar.class);
        target.messages = Utils.findRequiredViewAsType(source, R.id.rv_messages, "field 'messages'", RecyclerView.class);
        // The view is kept in postView so that unbind can remove its listener later.
        View view = Utils.findRequiredView(source, R.id.tv_post, "method 'post'");
        postView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {
                target.post();
            }
        });
    }

    @Override
    public void unbind() {
        PlaceMessageListActivity target = this.target;
        // The target is cleared first, so a second call throws instead of clearing the fields
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.messages = null;

        postView.setOnClickListener(null);
        postView = null;
    }
}
