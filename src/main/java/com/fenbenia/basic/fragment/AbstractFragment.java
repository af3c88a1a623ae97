package com.fenbenia.basic.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.fenbenia.basic.activity.AbstractActivity;
import com.fenbenia.basic.vm.BaseViewModel;

/**
 * Data-binding fragment: inflates layoutId(), creates its own view model named by the second type
 * argument, then calls initView, initData and initObservables in that order.
 */
public abstract class AbstractFragment<DB extends ViewDataBinding, VM extends BaseViewModel> extends Fragment {
    protected DB dataBinding;
    protected VM viewModel;

    protected abstract int layoutId();

    protected abstract void initView(@Nullable Bundle savedInstanceState);

    protected void initData() {
    }

    protected void initObservables() {
    }

    /** Data handed in by the host activity; subclasses show it. */
    public void setData(@Nullable Object data) {
    }

    public Context getSelfContext() {
        return requireContext();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        dataBinding = DataBindingUtil.inflate(inflater, layoutId(), container, false);
        return dataBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A factory of its own: the shared getInstance() keeps the first Application it was given.
        viewModel = new ViewModelProvider(this, new ViewModelProvider.AndroidViewModelFactory(requireActivity().getApplication()))
                .get(AbstractActivity.<VM>viewModelClass(getClass()));
        initView(savedInstanceState);
        initData();
        initObservables();
    }
}
