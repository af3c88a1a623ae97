/*
 * Binds RedPacketUsageActivity's WebView and rules layout on top of the base binding from
 * SimpleBaseActivity_ViewBinding. On unbind it clears them before the base clears its own; it
 * wires no click handlers.
 */
package com.fenbenia.homepage.updated;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.Utils;

import com.TalteVo.R;
import com.TalteVo.control.activity.SimpleBaseActivity_ViewBinding;

public final class RedPacketUsageActivity_ViewBinding extends SimpleBaseActivity_ViewBinding {

    private RedPacketUsageActivity target;

    @UiThread
    public RedPacketUsageActivity_ViewBinding(RedPacketUsageActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RedPacketUsageActivity_ViewBinding(RedPacketUsageActivity target, View source) {
        super(target, source);

        this.target = target;
        target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
        target.rulesLayout = Utils.findRequiredViewAsType(source, R.id.rules_layout, "field 'rulesLayout'", ConstraintLayout.class);

    }

    @Override
    public void unbind() {
        RedPacketUsageActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Setting target to null first makes a repeated unbind throw instead of clearing the
        // fields twice.
        this.target = null;

        target.webView = null;
        target.rulesLayout = null;

        super.unbind();
    }
}
