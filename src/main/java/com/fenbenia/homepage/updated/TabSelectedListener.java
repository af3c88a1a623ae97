/*
 * Restyles TabLayout tabs whose custom view is a TextView. The selected tab gets a dark color, the
 * larger size and bold text. An unselected tab gets grey, the smaller size and the default
 * typeface. Sizes are dimension resource ids, with sp_18 and sp_14 as defaults. A tab without a
 * TextView custom view fails the cast.
 */
package com.fenbenia.homepage.updated;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.widget.TextView;

import com.TalteVo.R;
import com.google.android.material.tabs.TabLayout;

public class TabSelectedListener implements TabLayout.OnTabSelectedListener {
    
    private Context context;
    private int selectedSize = R.dimen.sp_18;
    private int unSelectedSize = R.dimen.sp_14;
    public TabSelectedListener(Context context){
        this.context = context;
    }
    
    /**
     * Both ints are dimension resource ids, not pixel values; they are resolved only when a tab
     * changes state.
     */
    public TabSelectedListener(Context context,int selectedSize,int unSelectedSize){
        this.context = context;
        this.selectedSize = selectedSize;
        this.unSelectedSize = unSelectedSize;
    }
    
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        TextView tabSelected = (TextView) tab.getCustomView();
        tabSelected.setTextColor(context.getResources().getColor(R.color.color_1c1c1c));
        // getDimension already returns pixels, so the PX unit prevents scaling the size a second
        // time.
        tabSelected.setTextSize(TypedValue.COMPLEX_UNIT_PX,context.getResources().getDimension(selectedSize));
        tabSelected.setTypeface(tabSelected.getTypeface(), Typeface.BOLD);
    }
    
    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        TextView tabNotSelected = (TextView) tab.getCustomView();
        tabNotSelected.setTextColor(context.getResources().getColor(R.color.color_666666));
        tabNotSelected.setTextSize(TypedValue.COMPLEX_UNIT_PX,context.getResources().getDimension(unSelectedSize));
        // Resetting to Typeface.DEFAULT drops the bold set on selection, rather than deriving a
        // style from the current face.
        tabNotSelected.setTypeface(Typeface.DEFAULT);
    }
    
    /**
     * Tapping the current tab again changes no style.
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
