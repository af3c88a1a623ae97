package com.fenbenia.basic.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.fenbenia.basic.vm.BaseViewModel;

import java.lang.reflect.ParameterizedType;

/**
 * Data-binding activity: sets layoutId() as content, creates the view model named by the second
 * type argument, then calls initView, initData, initObservables and setClickListen in that order.
 * The view model's showLoading/hideLoading show and hide a loading dialog.
 */
public abstract class AbstractActivity<DB extends ViewDataBinding, VM extends BaseViewModel> extends AppCompatActivity {
    protected DB dataBinding;
    protected VM viewModel;
    private Dialog loadingDialog;

    protected abstract int layoutId();

    protected abstract void initView(@Nullable Bundle savedInstanceState);

    protected void initData() {
    }

    protected void initObservables() {
    }

    protected void setClickListen() {
    }

    public AppCompatActivity getSelf() {
        return this;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dataBinding = DataBindingUtil.setContentView(this, layoutId());
        // A factory of its own: the shared getInstance() keeps the first Application it was given.
        viewModel = new ViewModelProvider(this, new ViewModelProvider.AndroidViewModelFactory(getApplication())).get(viewModelClass(getClass()));
        viewModel.getLoadingLiveData().observe(this, show -> {
            if (Boolean.TRUE.equals(show)) loadingDialog().show();
            else if (loadingDialog != null) loadingDialog.dismiss();
        });
        initView(savedInstanceState);
        initData();
        initObservables();
        setClickListen();
    }

    @Override
    protected void onDestroy() {
        if (loadingDialog != null) loadingDialog.dismiss();
        super.onDestroy();
    }

    private Dialog loadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new Dialog(this);
            loadingDialog.setContentView(new ProgressBar(this));
            loadingDialog.setCancelable(false);
        }
        return loadingDialog;
    }

    /** The VM type argument of the nearest generic superclass, AbstractActivity or AbstractFragment. */
    @SuppressWarnings("unchecked")
    public static <VM extends BaseViewModel> Class<VM> viewModelClass(Class<?> type) {
        while (!(type.getGenericSuperclass() instanceof ParameterizedType)) type = type.getSuperclass();
        return (Class<VM>) ((ParameterizedType) type.getGenericSuperclass()).getActualTypeArguments()[1];
    }
}
