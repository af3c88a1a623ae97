/*
 * Wires the share screen's views into NewShareActivity's fields and sends clicks on six of them to
 * the activity's single onClick method, which must tell them apart by the clicked view's id. The
 * superclass binding runs first with the same target and root, and then this class looks up each
 * of its own views under that root. unbind clears this class's target fields and listeners before
 * handing over to the superclass, and a binding can be cleared only once.
 */
package com.TalteVo.control.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.TalteVo.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class NewShareActivity_ViewBinding extends SimpleBaseActivity_ViewBinding {
    /**
     * Held so unbind can reach the activity, and set to null there, which is what makes a second
     * unbind throw.
     */
    private NewShareActivity target;
    /**
     * These six views are kept only so unbind can remove the click listeners attached to them;
     * views bound without a click handler need no such field.
     */
    private View viewFlBack;
    private View viewTvBz;
    private View viewIvBj;
    private View viewIvBzClose;
    private View viewTvBzConfirm;
    private View viewTvJd;

    /**
     * Uses the window's decor view as the search root, so each id below is searched for across the
     * activity's whole window.
     */
    public NewShareActivity_ViewBinding(NewShareActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    public NewShareActivity_ViewBinding(final NewShareActivity target, View source) {
        // The superclass binds its own fields on the same target and root before any field of this
        // class is set.
        super(target, source);
        this.target = target;
        // findRequiredView throws IllegalStateException if no view with this id exists under
        // source, and the description string only feeds that error message. The same view is then
        // cast, stored for unbind and given a click listener.
        View view = Utils.findRequiredView(source, R.id.fl_back, "field 'flBack' and method 'onClick'");
        target.flBack = Utils.castView(view, R.id.fl_back, "field 'flBack'", FrameLayout.class);
        this.viewFlBack = view;
        // DebouncingOnClickListener drops a click that arrives before the previous one has been
        // handed on and its guard reset, so a fast double tap reaches onClick once. Each listener
        // captures target, which is why unbind must detach it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // This follows the same find, cast, store and listen sequence as flBack, and each lookup
        // is independent of the others, so their order has no effect.
        View view2 = Utils.findRequiredView(source, R.id.tv_jd, "field 'tvJd' and method 'onClick'");
        target.tvJd = Utils.castView(view2, R.id.tv_jd, "field 'tvJd'", TextView.class);
        this.viewTvJd = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view3 = Utils.findRequiredView(source, R.id.tv_bz, "field 'tvBz' and method 'onClick'");
        target.tvBz = Utils.castView(view3, R.id.tv_bz, "field 'tvBz'", TextView.class);
        this.viewTvBz = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Views with no click handler are found and cast in one step; a missing view or one of
        // another class throws, so the layout must declare each of these ids with a matching type.
        target.riMap = Utils.findRequiredViewAsType(source, R.id.ri_map, "field 'riMap'", RoundedImageView.class);
        target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
        target.riHeader = Utils.findRequiredViewAsType(source, R.id.ri_header, "field 'riHeader'", RoundedImageView.class);
        target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
        target.mapIvSporticon = Utils.findRequiredViewAsType(source, R.id.map_iv_sporticon, "field 'mapIvSporticon'", ImageView.class);
        target.dateTvName = Utils.findRequiredViewAsType(source, R.id.date_tv_name, "field 'dateTvName'", TextView.class);
        target.dateTvDistance = Utils.findRequiredViewAsType(source, R.id.date_tv_distance, "field 'dateTvDistance'", TextView.class);
        target.dateTvDistance2 = Utils.findRequiredViewAsType(source, R.id.date_tv_distance2, "field 'dateTvDistance2'", TextView.class);
        target.mapTvSlowps = Utils.findRequiredViewAsType(source, R.id.map_tv_slowps, "field 'mapTvSlowps'", TextView.class);
        target.mapTvSlowpsStr = Utils.findRequiredViewAsType(source, R.id.map_tv_slowps_str, "field 'mapTvSlowpsStr'", TextView.class);
        target.mapTvSlowpstitle = Utils.findRequiredViewAsType(source, R.id.map_tv_slowpstitle, "field 'mapTvSlowpstitle'", TextView.class);
        target.mapTvAverageps = Utils.findRequiredViewAsType(source, R.id.map_tv_averageps, "field 'mapTvAverageps'", TextView.class);
        target.mapTvAveragepsStr = Utils.findRequiredViewAsType(source, R.id.map_tv_averageps_str, "field 'mapTvAveragepsStr'", TextView.class);
        target.mapTvAveragepstitle = Utils.findRequiredViewAsType(source, R.id.map_tv_averagepstitle, "field 'mapTvAveragepstitle'", TextView.class);
        target.mapTvFastps = Utils.findRequiredViewAsType(source, R.id.map_tv_fastps, "field 'mapTvFastps'", TextView.class);
        target.mapTvFastpsStr = Utils.findRequiredViewAsType(source, R.id.map_tv_fastps_str, "field 'mapTvFastpsStr'", TextView.class);
        target.mapTvFastpstitle = Utils.findRequiredViewAsType(source, R.id.map_tv_fastpstitle, "field 'mapTvFastpstitle'", TextView.class);
        target.tvShareInfo = Utils.findRequiredViewAsType(source, R.id.tv_share_info, "field 'tvShareInfo'", TextView.class);
        target.tvShareTime = Utils.findRequiredViewAsType(source, R.id.tv_share_time, "field 'tvShareTime'", TextView.class);
        target.ivShareQrcode = Utils.findRequiredViewAsType(source, R.id.iv_share_qrcode, "field 'ivShareQrcode'", ImageView.class);
        View view4 = Utils.findRequiredView(source, R.id.iv_bj, "field 'ivBj' and method 'onClick'");
        target.ivBj = Utils.castView(view4, R.id.iv_bj, "field 'ivBj'", ImageView.class);
        this.viewIvBj = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The two RecyclerViews are bound here but get no adapter or listener from this class.
        target.rvShare = Utils.findRequiredViewAsType(source, R.id.rv_share, "field 'rvShare'", RecyclerView.class);
        View view5 = Utils.findRequiredView(source, R.id.iv_bz_close, "field 'ivBzClose' and method 'onClick'");
        target.ivBzClose = Utils.castView(view5, R.id.iv_bz_close, "field 'ivBzClose'", ImageView.class);
        this.viewIvBzClose = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view6 = Utils.findRequiredView(source, R.id.tv_bz_confirm, "field 'tvBzConfirm' and method 'onClick'");
        target.tvBzConfirm = Utils.castView(view6, R.id.tv_bz_confirm, "field 'tvBzConfirm'", TextView.class);
        this.viewTvBzConfirm = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.rvBz = Utils.findRequiredViewAsType(source, R.id.rv_bz, "field 'rvBz'", RecyclerView.class);
        target.llBz = Utils.findRequiredViewAsType(source, R.id.ll_bz, "field 'llBz'", LinearLayout.class);
        target.rl_share_bit = Utils.findRequiredViewAsType(source, R.id.rl_share_bit, "field 'rl_share_bit'", RelativeLayout.class);
        target.ll_data_info = Utils.findRequiredViewAsType(source, R.id.ll_data_info, "field 'll_data_info'", LinearLayout.class);
    }

    /**
     * Must run while the views still exist, since it calls setOnClickListener on them; after it,
     * every field this class bound on the activity reads null.
     */
    @Override
    public void unbind() {
        NewShareActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first, so any later unbind on this binding fails at the null check above instead
        // of running again.
        this.target = null;
        target.flBack = null;
        target.tvJd = null;
        target.tvBz = null;
        target.riMap = null;
        target.ivLogo = null;
        target.riHeader = null;
        target.tvNickName = null;
        target.mapIvSporticon = null;
        target.dateTvName = null;
        target.dateTvDistance = null;
        target.dateTvDistance2 = null;
        target.mapTvSlowps = null;
        target.mapTvSlowpsStr = null;
        target.mapTvSlowpstitle = null;
        target.mapTvAverageps = null;
        target.mapTvAveragepsStr = null;
        target.mapTvAveragepstitle = null;
        target.mapTvFastps = null;
        target.mapTvFastpsStr = null;
        target.mapTvFastpstitle = null;
        target.tvShareInfo = null;
        target.tvShareTime = null;
        target.ivShareQrcode = null;
        target.ivBj = null;
        target.rvShare = null;
        target.ivBzClose = null;
        target.tvBzConfirm = null;
        target.rvBz = null;
        target.llBz = null;
        target.rl_share_bit = null;
        target.ll_data_info = null;
        // Setting null removes each anonymous listener from its view, and with it the listener's
        // reference to the activity.
        this.viewFlBack.setOnClickListener(null);
        this.viewFlBack = null;
        this.viewTvJd.setOnClickListener(null);
        this.viewTvJd = null;
        this.viewTvBz.setOnClickListener(null);
        this.viewTvBz = null;
        this.viewIvBj.setOnClickListener(null);
        this.viewIvBj = null;
        this.viewIvBzClose.setOnClickListener(null);
        this.viewIvBzClose = null;
        this.viewTvBzConfirm.setOnClickListener(null);
        this.viewTvBzConfirm = null;
        // The superclass is cleared last, after this class has released everything it bound.
        super.unbind();
    }
}
