/*
 * Factory that returns a classic pull-to-refresh header. Its last-update time shows the month,
 * day, hour and minute after a fixed text prefix, formatted for the default locale.
 */
package com.fenbenia.views;

import android.content.Context;

import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshHeader;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class SimpleRefreshHeader {

    public static RefreshHeader getSimpleHeader(Context mContext) {

        ClassicsHeader classicsHeader = new ClassicsHeader(mContext);

        classicsHeader.setTimeFormat(new SimpleDateFormat("上次更新 MM-dd HH:mm", Locale.getDefault()));

        return classicsHeader;
    }
}
