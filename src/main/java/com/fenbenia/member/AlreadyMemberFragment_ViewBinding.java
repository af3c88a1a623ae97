/*
 * Binds the fragment's views to its fields and wires their clicks to its handler methods, after
 * the parent binding has done the same for the inherited views. Each listener is debounced, so
 * quick repeated taps run a handler once. unbind reverses every step and then hands over to the
 * parent binding.
 */
package com.fenbenia.member;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.TalteVo.R;

public class AlreadyMemberFragment_ViewBinding extends MemberParentFragment_ViewBinding {

    private AlreadyMemberFragment target;

    private View getGiftView;
    private View viewRulesView;
    private View viewQrCodeView;
    private View useRedPacketView;
    private View giftContentLayoutView;

    public AlreadyMemberFragment_ViewBinding(AlreadyMemberFragment target, View superSource) {
        // The parent binding runs first, so the inherited fields are set before this class binds
        // its own.
        super(target, superSource);
        this.target = target;

        View view = superSource;

        // Each required lookup throws an exception naming the field if the layout lacks the view
        // or the view has a different type.
        target.cover = Utils.findRequiredViewAsType(view, R.id.iv_card_cover, "field 'cover'", ImageView.class);
        target.overTime = Utils.findRequiredViewAsType(view, R.id.tv_over_time, "field 'overTime'", TextView.class);
        target.cardNumber = Utils.findRequiredViewAsType(view, R.id.tv_card_number, "field 'cardNumber'", TextView.class);

        // The gift button is both a field and a click target, so it is found once and then cast
        // for the field.
        View getGiftFieldView = Utils.findRequiredView(view, R.id.tv_get_gift, "field 'getGift' and method 'getGift'");
        target.getGift = Utils.castView(getGiftFieldView, R.id.tv_get_gift, "field 'getGift'", TextView.class);
        getGiftView = getGiftFieldView;
        getGiftFieldView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.getGift();
            }
        });

        View viewRulesFieldView = Utils.findRequiredView(view, R.id.tv_view_rules, "method 'viewRules'");
        viewRulesView = viewRulesFieldView;
        viewRulesFieldView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.viewRules();
            }
        });

        View viewQrCodeFieldView = Utils.findRequiredView(view, R.id.tv_view_qr_code, "method 'viewQrCode'");
        viewQrCodeView = viewQrCodeFieldView;
        viewQrCodeFieldView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.viewQrCode();
            }
        });

        View useRedPacketFieldView = Utils.findRequiredView(view, R.id.tv_use_redpacket, "method 'viewActivitiesAndTickets'");
        useRedPacketView = useRedPacketFieldView;
        useRedPacketFieldView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.viewActivitiesAndTickets();
            }
        });

        // The gift content area calls the same getGift handler as the gift button.
        View giftContentLayoutFieldView = Utils.findRequiredView(view, R.id.git_content_layout, "method 'getGift'");
        giftContentLayoutView = giftContentLayoutFieldView;
        giftContentLayoutFieldView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.getGift();
            }
        });

    }

    @Override
    public void unbind() {
        AlreadyMemberFragment target = this.target;
        // A second unbind throws, since the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cover = null;
        target.overTime = null;
        target.cardNumber = null;
        target.getGift = null;

        // Removing the listeners stops the views from holding the fragment through the anonymous
        // listener classes.
        getGiftView.setOnClickListener(null);
        getGiftView = null;
        viewRulesView.setOnClickListener(null);
        viewRulesView = null;
        viewQrCodeView.setOnClickListener(null);
        viewQrCodeView = null;
        useRedPacketView.setOnClickListener(null);
        useRedPacketView = null;
        giftContentLayoutView.setOnClickListener(null);
        giftContentLayoutView = null;

        // The parent unbinds last, after this class has released its own views.
        super.unbind();
    }
}
