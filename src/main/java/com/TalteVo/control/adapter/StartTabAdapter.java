package com.TalteVo.control.adapter;

import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.TalteVo.R;
import com.TalteVo.control.newBean.bean.StartTabBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenbenia.basic.utils.UIUtil;

import java.util.List;

/**
 * Tab strip where each tab is a fifth of the screen wide, so five tabs fill one row.
 */
public class StartTabAdapter extends BaseQuickAdapter<StartTabBean, BaseViewHolder> {

    private Integer mTabHeight;


    public StartTabAdapter(int layoutResId, @Nullable List<StartTabBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StartTabBean item) {
        RelativeLayout rlTab = helper.getView(R.id.rl_tab);
        RecyclerView.LayoutParams mParams = (RecyclerView.LayoutParams) rlTab.getLayoutParams();
        mParams.width = UIUtil.getScreenWidth(getContext()) / 5;
        if (mTabHeight == null) {
            mTabHeight = mParams.height;
        }



        // A selected tab uses the height the tab layout was inflated with. An unselected tab is half
        // as tall as it is wide, e.g. a 1080 px screen gives 216 wide and 108 high.
        if (item.isSelect()) {
            helper.setBackgroundResource(R.id.iv_img, item.getBgSelectImg());
            mParams.height = mTabHeight;
        } else {
            helper.setBackgroundResource(R.id.iv_img, item.getBgNoSelectImg());
            mParams.height = mParams.width / 2;
        }
        rlTab.setLayoutParams(mParams);
    }


}
