/*
 * Base for the workout screen's fragments. It inflates the subclass's layout once and keeps the
 * root view. It calls initBefore and then initView only the first time the view is created.
 * Subclasses supply the layout id and bind their widgets in initView.
 */
package com.TalteVo.control.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

///父 fragment 的事
public abstract class BaseFragment extends Fragment {
    /**
     * Cached root view. Once it is set, later onCreateView calls return it without inflating again
     * or running initView again.
     */
    private View mRootView;
    //上下文,在 onCreate 返回时赋值
    protected Context mContext;
    protected LayoutInflater mInflater;

    @Override
    public void onSaveInstanceState(Bundle outState) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getActivity() != null) {
            // Stores the application context. This replaces any value a subclass set in onAttach,
            // because onAttach runs before onCreate.
            mContext = getActivity().getApplicationContext();
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mRootView != null) {
            return mRootView;
        }
        mRootView = inflater.inflate(getLayoutId(), container, false);
        if (getActivity() != null) {
            mInflater = getActivity().getLayoutInflater();
        }
        ViewGroup parent = (ViewGroup) mRootView.getParent();
        if (parent != null) {
            parent.removeView(mRootView);
        }
        initBefore();
        initView(mRootView);
        return mRootView;
    }

    /**
     * 初始化视图之前的需要做的一些事情
     */
    protected void initBefore() {
    }

    /**
     * 初始化视图
     */
    protected abstract void initView(View view);

    protected abstract int getLayoutId();

    @Override
    public void startActivity(Intent intent) {

    }


}
