/*
 * Binds the non-member fragment's loading view, card pager and benefits title into the target's
 * fields, and routes clicks on four views to the target's handler methods, after the parent
 * binding has bound its own views. Clicks go through ButterKnife's debouncing listener to methods
 * such as buy() and redPacketHint(). The clicked views are kept in fields so unbind() can detach
 * their listeners later. unbind() nulls the target reference first, so a second call throws
 * IllegalStateException, and it calls the parent's unbind() last.
 */
package com.fenbenia.member;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.TalteVo.R;
import com.fenbenia.views.LoadingView;

public class NotMemberFragment_ViewBinding extends MemberParentFragment_ViewBinding {
  /**
   * Set in the constructor and cleared by unbind(); a null value means the bindings are already
   * gone.
   */
  private NotMemberFragment target;

  /**
   * Views that received click listeners are kept so unbind() can remove those listeners again.
   */
  private View view2131298655;

  private View view2131299231;

  private View view2131298779;

  private View view2131296643;

  public NotMemberFragment_ViewBinding(final NotMemberFragment target, View source) {
    // The parent constructor runs first, so the inherited fields are bound before this class binds
    // its own.
    super(target, source);

    this.target = target;

    View view;
    // A required lookup throws if the id is missing or the view has another class; the quoted text
    // names the field in that error.
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.view_loading, "field 'loadingView'", LoadingView.class);
    target.cardPager = Utils.findRequiredViewAsType(source, R.id.card_view_pager, "field 'cardPager'", ViewPager2.class);
    target.benefitsTitle = Utils.findRequiredViewAsType(source, R.id.tv_benefits_title, "field 'benefitsTitle'", TextView.class);
    // Only a plain View is needed here, because only its click is used; the quoted text names the
    // handler method in any error.
    view = Utils.findRequiredView(source, R.id.tv_use_redpacket, "method 'redPacketHint'");
    view2131298655 = view;
    // The debouncing listener drops clicks that arrive before the previous click has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.redPacketHint();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_content_gift, "method 'viewGift'");
    view2131299231 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewGift();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xieyi, "method 'toXieyi'");
    view2131298779 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toXieyi();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_buy, "method 'buy'");
    view2131296643 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.buy();
      }
    });
  }

  @Override
  public void unbind() {
    NotMemberFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingView = null;
    target.cardPager = null;
    target.benefitsTitle = null;

    // The anonymous listeners capture the fragment, so removing them lets it be released even if
    // the views outlive the binding.
    view2131298655.setOnClickListener(null);
    view2131298655 = null;
    view2131299231.setOnClickListener(null);
    view2131299231 = null;
    view2131298779.setOnClickListener(null);
    view2131298779 = null;
    view2131296643.setOnClickListener(null);
    view2131296643 = null;

    super.unbind();
  }
}
