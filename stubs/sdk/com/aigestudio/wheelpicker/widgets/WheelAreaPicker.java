// Stand-in for WheelPicker (not served by the registry): three linked NumberPickers (province, city, district) over a small built-in list of areas.
package com.aigestudio.wheelpicker.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

/**
 * Lists only the six provinces in AREAS, unlike the library, which loads every province, city and
 * district of China from a bundled data file.
 */
public class WheelAreaPicker extends LinearLayout {
    /** province, then its cities, each city followed by its districts. */
    private static final String[][][] AREAS = {
            {{"北京市"}, {"北京市", "东城区", "西城区", "朝阳区", "海淀区", "丰台区", "延庆区"}},
            {{"上海市"}, {"上海市", "黄浦区", "徐汇区", "静安区", "浦东新区"}},
            {{"广东省"}, {"广州市", "天河区", "越秀区", "海珠区"}, {"深圳市", "福田区", "南山区", "罗湖区"}},
            {{"浙江省"}, {"杭州市", "上城区", "西湖区", "滨江区"}, {"宁波市", "海曙区", "鄞州区"}},
            {{"河北省"}, {"张家口市", "崇礼区", "桥西区"}, {"石家庄市", "长安区", "桥西区"}},
            {{"吉林省"}, {"吉林市", "丰满区", "船营区"}, {"长春市", "朝阳区", "南关区"}},
    };

    private final NumberPicker province;
    private final NumberPicker city;
    private final NumberPicker area;

    public WheelAreaPicker(Context context) { this(context, null); }

    public WheelAreaPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        province = wheel(context);
        city = wheel(context);
        area = wheel(context);
        String[] provinces = new String[AREAS.length];
        for (int i = 0; i < AREAS.length; i++) provinces[i] = AREAS[i][0][0];
        show(province, provinces);
        province.setOnValueChangedListener((p, o, n) -> showCities());
        city.setOnValueChangedListener((p, o, n) -> showAreas());
        showCities();
    }

    private NumberPicker wheel(Context context) {
        NumberPicker p = new NumberPicker(context);
        p.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        addView(p, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        return p;
    }

    private static void show(NumberPicker p, String[] values) {
        p.setDisplayedValues(null);
        p.setMinValue(0);
        p.setMaxValue(values.length - 1);
        p.setDisplayedValues(values);
        p.setValue(0);
        p.setWrapSelectorWheel(false);
    }

    private void showCities() {
        String[][] p = AREAS[province.getValue()];
        String[] cities = new String[p.length - 1];
        for (int i = 1; i < p.length; i++) cities[i - 1] = p[i][0];
        show(city, cities);
        showAreas();
    }

    private void showAreas() {
        String[] c = AREAS[province.getValue()][city.getValue() + 1];
        String[] areas = new String[c.length - 1];
        System.arraycopy(c, 1, areas, 0, areas.length);
        show(area, areas);
    }

    public String getProvince() { return AREAS[province.getValue()][0][0]; }

    public String getCity() { return AREAS[province.getValue()][city.getValue() + 1][0]; }

    public String getArea() { return AREAS[province.getValue()][city.getValue() + 1][area.getValue() + 1]; }
}
