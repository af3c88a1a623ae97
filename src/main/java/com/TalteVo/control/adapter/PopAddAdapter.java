/*
 * Binds district entries into a list that is grouped by first-letter words. Each row shows the
 * district name under a letter header, and the header is shown only where the letter group begins.
 * The adapter keeps its own reference to the data list so it can compare each row with the one
 * before it.
 */
package com.TalteVo.control.adapter;

import com.TalteVo.R;
import com.TalteVo.control.newBean.bean.DistrictsBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class PopAddAdapter extends BaseQuickAdapter<DistrictsBean.DataDTO, BaseViewHolder> {
    /**
     * The empty list is replaced by the constructor with the same list passed to super, so both
     * read the same data.
     */
    private List<DistrictsBean.DataDTO> dataDTOList =new ArrayList<>();

    public PopAddAdapter(int laytout, List<DistrictsBean.DataDTO> datas){
        super(laytout,datas);
        dataDTOList = datas;
    }

    @Override
    protected void convert(BaseViewHolder helper, DistrictsBean.DataDTO item) {
        // A header shows on the first row, and on any row whose letter words differ from the
        // previous row. For example, words A, A, B show headers at rows 0 and 2. This relies on
        // positions matching list indexes with no header views, and on the list being sorted by
        // those words.
        if(dataDTOList.size()>0&&helper.getPosition()!=0){
            if (dataDTOList.get(helper.getPosition()-1).getFirstPyWords().equals(item.getFirstPyWords())){
                helper.setGone(R.id.tv_top,true);
            }else {
                helper.setGone(R.id.tv_top,false);
            }
        }else {
            helper.setGone(R.id.tv_top,false);
        }
        // The header text is set even when the header is hidden, so a recycled row is always
        // correct once shown.
        helper.setText(R.id.tv_top, item.getFirstPyWords());
        helper.setText(R.id.tv_str, item.getName());
    }
}
