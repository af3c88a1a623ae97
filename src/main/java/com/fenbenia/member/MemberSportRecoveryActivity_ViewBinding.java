/*
 * Fills MemberSportRecoveryActivity's QR image, hint image and hint text fields from a source
 * view, after the base-class binding has filled its own fields. unbind works in reverse order: it
 * clears these three fields and then lets the base class clear its fields.
 */
package com.fenbenia.member;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.TalteVo.R;
import com.TalteVo.control.activity.SimpleBaseActivity_ViewBinding;

public final class MemberSportRecoveryActivity_ViewBinding extends SimpleBaseActivity_ViewBinding {
  private MemberSportRecoveryActivity target;

  public MemberSportRecoveryActivity_ViewBinding(MemberSportRecoveryActivity target) {
    // Falls back to the activity window's decor view, so the content view must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public MemberSportRecoveryActivity_ViewBinding(MemberSportRecoveryActivity target, View source) {
    // The base binding runs first, so the inherited fields are bound before this activity's
    // fields.
    super(target, source);

    this.target = target;

    target.qrCode = Utils.findRequiredViewAsType(source, R.id.qr_code, "field 'qrCode'", ImageView.class);
    target.ivHint = Utils.findRequiredViewAsType(source, R.id.iv_qr_hint, "field 'ivHint'", ImageView.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_qr_hint, "field 'tvHint'", TextView.class);
  }

  @Override
  public void unbind() {
    MemberSportRecoveryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later unbind call fails the null check
    // above.
    this.target = null;

    target.qrCode = null;
    target.ivHint = null;
    target.tvHint = null;

    super.unbind();
  }
}
