package com.TalteVo.control.activity;

/** Base of the start and login screens; built in the same four steps as BaseActivity. */
public abstract class BaseLoginActivity extends BaseActivity {
}
