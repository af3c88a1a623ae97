/*
 * Binds MemberRulesActivity's toolbar and webView fields by looking up their ids in a source view.
 * unbind clears both fields and the stored target.
 */
package com.fenbenia.member;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.TalteVo.R;
import com.fenbenia.views.SimpleToolbar;

public class MemberRulesActivity_ViewBinding implements Unbinder {
  private MemberRulesActivity target;

  public MemberRulesActivity_ViewBinding(MemberRulesActivity target) {
    // Uses the window's decor view as the source, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public MemberRulesActivity_ViewBinding(MemberRulesActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", SimpleToolbar.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    MemberRulesActivity target = this.target;
    // A second unbind call throws, because the target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.webView = null;
  }
}
