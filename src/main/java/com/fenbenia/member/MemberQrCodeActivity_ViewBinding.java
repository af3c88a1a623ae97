/*
 * Binds MemberQrCodeActivity's QR image view after the base activity bindings from
 * SimpleBaseActivity_ViewBinding, and releases it again in unbind.
 */
package com.fenbenia.member;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.TalteVo.R;
import com.TalteVo.control.activity.SimpleBaseActivity_ViewBinding;

public final class MemberQrCodeActivity_ViewBinding extends SimpleBaseActivity_ViewBinding {
  private MemberQrCodeActivity target;

  /**
   * Uses the window's decor view as the search root, so the ID may sit anywhere in the activity's
   * layout.
   */
  @UiThread
  public MemberQrCodeActivity_ViewBinding(MemberQrCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberQrCodeActivity_ViewBinding(MemberQrCodeActivity target, View source) {
    super(target, source);

    this.target = target;

    target.qr = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'qr'", ImageView.class);
  }

  @Override
  public void unbind() {
    MemberQrCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.qr = null;

    // Base bindings are released last, after this class's own field; a repeat call has already
    // thrown above before reaching here.
    super.unbind();
  }
}
