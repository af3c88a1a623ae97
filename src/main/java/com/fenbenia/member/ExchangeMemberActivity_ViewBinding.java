/*
 * Binds the exchange activity's toolbar, input and loading views, and connects the exchange button
 * to its exchange handler through a debounced click listener. unbind clears all of them and may
 * run only once.
 */
package com.fenbenia.member;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.TalteVo.R;
import com.fenbenia.views.LoadingView;
import com.fenbenia.views.SimpleToolbar;

public class ExchangeMemberActivity_ViewBinding implements Unbinder {

    private ExchangeMemberActivity target;

    private View exchangeView;

    @UiThread
    public ExchangeMemberActivity_ViewBinding(ExchangeMemberActivity target) {
        // Without an explicit root, the lookups search the window's decor view, so this must run
        // after setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ExchangeMemberActivity_ViewBinding(ExchangeMemberActivity target, View view) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", SimpleToolbar.class);
        target.input = Utils.findRequiredViewAsType(view, R.id.et_input, "field 'input'", EditText.class);
        target.loadingView = Utils.findRequiredViewAsType(view, R.id.loading_view, "field 'loadingView'", LoadingView.class);

        // The exchange button is only a click target, so it is found but not stored on the
        // activity.
        View exchangeFieldView = Utils.findRequiredView(view, R.id.tv_exchange, "method 'exchange'");
        exchangeView = exchangeFieldView;
        exchangeFieldView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.exchange();
            }
        });

    }

    @CallSuper
    @Override
    public void unbind() {
        ExchangeMemberActivity target = this.target;
        // A second unbind throws because the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.input = null;
        target.loadingView = null;

        exchangeView.setOnClickListener(null);
        exchangeView = null;
    }
}
