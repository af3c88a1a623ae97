/*
 * Connects ContactUsActivity to its layout in the ButterKnife style, on top of the binding of its
 * base class. The constructor stores the mail TextView and sends debounced clicks on the copy
 * button to clickMail(). unbind clears what this class bound, then hands over to the base unbind.
 */
package com.fenbenia.usercenter;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.TalteVo.R;
import com.TalteVo.control.activity.SimpleBaseActivity_ViewBinding;

public final class ContactUsActivity_ViewBinding extends SimpleBaseActivity_ViewBinding {
    private ContactUsActivity target;
    private View copyView;

    public ContactUsActivity_ViewBinding(ContactUsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ContactUsActivity_ViewBinding(ContactUsActivity target, View source) {
        // Runs the base binding first, so the fields that SimpleBaseActivity declares are set
        // before this class binds its own.
        super(target, source);
        this.target = target;

        target.tvMail = Utils.findRequiredViewAsType(source, R.id.tv_mail, "field 'tvMail'", TextView.class);
        // The copy button, not the mail text, runs clickMail, as @OnClick names it.
        View view = Utils.findRequiredView(source, R.id.tv_copy, "method 'clickMail'");
        copyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {
                target.clickMail();
            }
        });
    }

    @Override
    public void unbind() {
        ContactUsActivity target = this.target;
        // A second unbind throws here, before the base class is reached.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvMail = null;

        copyView.setOnClickListener(null);
        copyView = null;

        // The base bindings are released last, in reverse order of the constructor.
        super.unbind();
    }
}
