/*
 * Signs a user in either through WeChat authorization or with a phone number and SMS code, then
 * loads the user's profile, saves it to shared preferences and opens the next screen. The phone
 * path runs getVerifyCode, loginWithPhone and checkUserBind; an account that is already bound goes
 * straight to getUserInfo, while an unbound one shows the bind panel, whose button runs
 * getUserWxInfo(false), doBindWx and then getNewToken. The WeChat path runs getUserWxInfo(true),
 * loginUMeng and getNewToken, and both paths end in getUserInfo and saveUserInfo. Tokens, the user
 * id and the WeChat profile live in fields so that each asynchronous callback can pass them to the
 * next request. processLogic must run before any click is handled, because it assigns mController
 * and the preferences editor.
 */
package com.TalteVo.control.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.TalteVo.MyApplication;
import com.TalteVo.R;
import com.TalteVo.control.newBean.bean.BaseBean;
import com.TalteVo.control.newBean.bean.CheckUserBindBean;
import com.TalteVo.control.newBean.bean.UserInfoBean;
import com.TalteVo.control.newBean.bean.UserLoginBean;
import com.TalteVo.others.utils.NewRecordListUtils;
import com.TalteVo.others.utils.RetrofitUtils;
import com.TalteVo.utils.CommonUtils;
import com.TalteVo.utils.ConfigUtils;
import com.TalteVo.utils.Constants;
import com.TalteVo.utils.SharedPreferenceUtil;
import com.TalteVo.utils.volley.RequestUtils;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.handler.UMWXHandler;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

public class UserLoginActivity extends BaseLoginActivity {

	private LinearLayout wxlogin;
	private TextView mPhoneLogin;
	private String mPhoneNumber;
	private String mCode;
	/**
	 * Access token set by either login path and sent with the bind, bind-check and profile
	 * requests. getUserInfo may replace it with a refreshed token, and saveUserInfo persists its
	 * final value.
	 */
	private String new_access_token;
	private String unionid;
	private int user_id;
	private ImageView logo, logo2;
	private TextView slogan;
	private LinearLayout llPhone;
	private ImageView ivClosePhoneView;
	private EditText inputPhoneNumber;
	private TextView sendCode;
	private String rongyun_token;
	private String refresh_token;
	private long createToken;
	private String mobile;
	private LinearLayout llCode;
	private ImageView ivCloseCodeView;
	private EditText inputCode;
	private TextView confirm;
	private String create_time;
	private LinearLayout llBind;
	private TextView doBind;
	private String access_token;
	private SharedPreferences.Editor bestDoInfoEditor;
	private SharedPreferences bestDoInfoSharedPrefs;
	private String city;
	private ProgressDialog mDialog;
	private HashMap<String, String> mhashmap;
	protected String nick_name;
	private String openid;
	protected String profile_image_url;
	private String province;
	private String sex;
	private UMWXHandler wxHandler;
	/**
	 * Each of these three flags allows exactly one repeat of its request. A flag is set when the
	 * repeat starts and cleared on success or after the second failure, so a later attempt again
	 * gets its own single retry.
	 */
	private boolean wxLoginRetried;
	private boolean wxBindRetried;
	private boolean userInfoRefetched;

	@Override
	protected void loadViewLayout() {
		setContentView(R.layout.user_login);
		CommonUtils.getInstance().addActivity(this);
	}

	@Override
	protected void findViewById() {
		wxlogin = findViewById(R.id.wxlogin);
		mPhoneLogin = findViewById(R.id.login_phone);

		logo = findViewById(R.id.logo);
		logo2 = findViewById(R.id.logo2);
		slogan = findViewById(R.id.slogan);
		llPhone = findViewById(R.id.ll_phone);
		ivClosePhoneView = findViewById(R.id.iv_phone_close);
		inputPhoneNumber = findViewById(R.id.input_phone_number);
		sendCode = findViewById(R.id.send_code);
		llCode = findViewById(R.id.ll_code);
		ivCloseCodeView = findViewById(R.id.iv_code_close);
		inputCode = findViewById(R.id.input_code);
		confirm = findViewById(R.id.confirm);

		llBind = findViewById(R.id.ll_bind);
		doBind = findViewById(R.id.do_bind);
	}

	@Override
	protected void setListener() {
		wxlogin.setOnClickListener(this);

		mPhoneLogin.setOnClickListener(this);

		sendCode.setOnClickListener(this);

		doBind.setOnClickListener(this);

		confirm.setOnClickListener(this);

		ivClosePhoneView.setOnClickListener(this);

		ivCloseCodeView.setOnClickListener(this);

		// Both links open PrivacyPolicyActivity; the intent category ("privacy" or "agreement")
		// tells it which text to show.
		findViewById(R.id.privacy_policy_detail).setOnClickListener(v -> {
			Intent intent = new Intent(this, PrivacyPolicyActivity.class);
			intent.addCategory("privacy");
			this.startActivity(intent);
		});

		findViewById(R.id.user_agreement).setOnClickListener(v -> {
			Intent intent = new Intent(this, PrivacyPolicyActivity.class);
			intent.addCategory("agreement");
			this.startActivity(intent);
		});
	}

	/**
	 * True only between onResume and onPause. It is static so code outside this activity can tell
	 * whether the login screen is in the foreground.
	 */
	public static boolean loginOnTop = false;

	@Override
	protected void onResume() {
		super.onResume();
		loginOnTop = true;
	}

	@Override
	protected void onPause() {
		super.onPause();
		loginOnTop = false;
	}

	@Override
	protected void processLogic() {
		bestDoInfoSharedPrefs = CommonUtils.getInstance().getBestDoInfoSharedPrefs(this);
		// The editor is kept so saveUserInfo can write every value and commit them together.
		bestDoInfoEditor = bestDoInfoSharedPrefs.edit();

		// Must run before any click, since onClick and getUserWxInfo both use mController.
		addWXPlatform();

		// A caller can pass a "toast" extra to have a message shown as soon as the screen opens.
		if (getIntent() != null && getIntent().getStringExtra("toast") != null) {
			Toast.makeText(this, getIntent().getStringExtra("toast"), Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.wxlogin:
				// Authorization is attempted only when WeChat is installed; otherwise a hint toast
				// is shown.
				boolean isWxInstalled = mController.isInstall(this, SHARE_MEDIA.WEIXIN);
				if (!isWxInstalled) {
					CommonUtils.getInstance().initToast(getString(R.string.wxlogin_tishi));
				} else {
					// needLogin true sends the authorized profile to loginUMeng; false (the bind
					// button) sends it to doBindWx.
					getUserWxInfo(SHARE_MEDIA.WEIXIN, true);
				}
				break;
			//手机登录
			case R.id.login_phone:
				// Swaps the logo and login buttons for the phone-number panel; the iv_phone_close
				// case restores exactly these six views.
				logo.setVisibility(View.GONE);
				wxlogin.setVisibility(View.GONE);
				mPhoneLogin.setVisibility(View.GONE);

				logo2.setVisibility(View.VISIBLE);
				slogan.setVisibility(View.VISIBLE);
				llPhone.setVisibility(View.VISIBLE);

				break;
			case R.id.send_code:
				// Only emptiness is checked here. The number stays in mPhoneNumber because
				// loginWithPhone sends it again with the code.
				mPhoneNumber = inputPhoneNumber.getText().toString();
				if (TextUtils.isEmpty(mPhoneNumber)) {
					CommonUtils.getInstance().initToast("手机号码不能为空");
				} else {
					getVerifyCode(mPhoneNumber);
				}
				break;
			//绑定微信
			case R.id.do_bind:
				// The bind panel only appears after checkUserBind reports a phone account without
				// WeChat, so new_access_token already holds that phone login's token, which
				// doBindWx sends.
				getUserWxInfo(SHARE_MEDIA.WEIXIN, false);
				break;
			case R.id.confirm:
				mCode = inputCode.getText().toString();
				if (TextUtils.isEmpty(mCode)) {
					CommonUtils.getInstance().initToast("验证码不能为空");
				} else {
					loginWithPhone();
				}
				break;
			case R.id.iv_phone_close:
				llPhone.setVisibility(View.GONE);
				logo2.setVisibility(View.GONE);
				slogan.setVisibility(View.GONE);
				logo.setVisibility(View.VISIBLE);
				wxlogin.setVisibility(View.VISIBLE);
				mPhoneLogin.setVisibility(View.VISIBLE);
				break;
			case R.id.iv_code_close:
				llCode.setVisibility(View.GONE);
				// Clears the typed code so the panel starts empty when reopened; the phone number
				// field keeps its value.
				inputCode.setText(null);
				llPhone.setVisibility(View.VISIBLE);
				break;
			default:
				break;
		}
	}

	//发送验证码
	private void getVerifyCode(final String mPhoneNumber) {

		HashMap<String, Object> map = new HashMap<>();
		map.put("mobile", mPhoneNumber);

		RetrofitUtils.getHttpUtils(Constants.NEWURL).doPost("/api/login/getSmsCaptcha",
				RetrofitUtils.header("5001", "1.7.0"), map, new RetrofitUtils.CallBack<BaseBean>() {

					@Override
					public void onSuccess(BaseBean baseBean) {
						// Code 0 means the SMS was sent, so the phone panel is replaced by the
						// code panel; any other code shows the server's message.
						if (baseBean.getCode() == 0) {
							llPhone.setVisibility(View.GONE);
							llCode.setVisibility(View.VISIBLE);
						} else {
							CommonUtils.getInstance().initToast(baseBean.getMsg());
						}


					}

					@Override
					public void onError(String s) {
						CommonUtils.getInstance().initToast(s);
						Log.e("Resp", "onError: " + s);

					}
				});

	}

	private String deviceId;

	//登录
	private void loginWithPhone() {

		HashMap<String, Object> map = new HashMap<>();

		// Stored in a field rather than a local because doBindWx and getNewToken also send
		// deviceId on the bind path.
		deviceId = ConfigUtils.getInstance().getDeviceId(this);

		map.put("mobile", mPhoneNumber);
		map.put("sms_code", mCode);
		map.put("device_id", deviceId);


		RetrofitUtils.getHttpUtils(Constants.NEWURL).doPost("/api/login/doMobileLogin",
				RetrofitUtils.header("5001", "1.7.0"), map, new RetrofitUtils.CallBack<UserLoginBean>() {


					@Override
					public void onSuccess(UserLoginBean userLoginBean) {
						// Skips all UI work if the activity is already closing when the response
						// arrives.
						if (!isFinishing() && userLoginBean != null) {
							if (userLoginBean.getCode() == 0) {
								new_access_token = userLoginBean.getData().getUser().getAccess_token();
								refresh_token = userLoginBean.getData().getUser().getRefresh_token();
								rongyun_token = userLoginBean.getData().getUser().getRongyun_token();
								// Local clock time at which the tokens were received; saveUserInfo
								// persists it next to the token.
								createToken = System.currentTimeMillis();
								user_id = userLoginBean.getData().getUser().getUser_id();
								mobile = userLoginBean.getData().getUser().getMobile();
								create_time = userLoginBean.getData().getUser().getCreate_time();
								//检查是否已绑定微信
								checkUserBind();

							} else {
								if (userLoginBean.getMsg() != null && !userLoginBean.getMsg().isEmpty()) {
									Toast.makeText(UserLoginActivity.this, userLoginBean.getMsg(), Toast.LENGTH_SHORT).show();
								}
							}
						}

					}

					@Override
					public void onError(String s) {
						if (!isFinishing()) {
							if (s != null && !s.isEmpty()) {
								Toast.makeText(UserLoginActivity.this, s, Toast.LENGTH_SHORT).show();
							}
							Log.e("Resp", "onError: " + s);
						}

					}
				});

	}

	private void addWXPlatform() {
		UMShareConfig config = new UMShareConfig();
		// Asks the share SDK to authorize the user when fetching platform info, so getPlatformInfo
		// in getUserWxInfo returns the authorized profile.
		config.isNeedAuthOnGetUserInfo(true);
		mController = UMShareAPI.get(this);
		mController.setShareConfig(config);
	}

	private UMShareAPI mController;

	public void getUserWxInfo(SHARE_MEDIA platform, final boolean needLogin) {
		// The loading dialog shown here is released through CommonUtils in onComplete, onError and
		// onCancel.
		showDilag();
		mController.getPlatformInfo(UserLoginActivity.this, platform, new UMAuthListener() {
			@Override
			public void onStart(SHARE_MEDIA share_media) {

			}

			@Override
			public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
				CommonUtils.getInstance().setClearCacheDialog(mDialog);
				if (data == null) {
					showLoginFailureInfo();
					return;
				}
				Log.e("Resp", "微信授权成功");
				if (platform.equals(SHARE_MEDIA.WEIXIN)) {
					nick_name = data.get("screen_name");

					unionid = data.get("unionid");
					profile_image_url = data.get("profile_image_url");

					// An empty avatar URL is replaced with the literal "http", so headimgurl is
					// never sent empty.
					if (TextUtils.isEmpty(profile_image_url)) {
						profile_image_url = "http";
					}
					province = data.get("province");
					city = data.get("city");
					// Gender "男" maps to "1" and "女" maps to "2"; any other value, including null,
					// is passed through unchanged.
					if ("男".equals(data.get("gender"))) {
						sex = "1";
					} else if ("女".equals(data.get("gender"))) {
						sex = "2";
					} else {
						sex = data.get("gender");
					}
					openid = data.get("openid");
					// A missing province or city falls back to the R.string.beijing text so the
					// login request always carries both.
					if (TextUtils.isEmpty(province)) {
						province = getString(R.string.beijing);
					}
					if (TextUtils.isEmpty(city)) {
						city = getString(R.string.beijing);
					}
				}

				if (needLogin) {
					loginUMeng();
				} else {
					doBindWx();
				}
			}

			@Override
			public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
				showLoginFailureInfo();
			}

			@Override
			public void onCancel(SHARE_MEDIA share_media, int i) {
				CommonUtils.getInstance().setOnDismissDialog(mDialog);
			}
		});
	}

	private void showLoginFailureInfo() {
		CommonUtils.getInstance().initToast(getString(R.string.wxlogin_tishifali));
		CommonUtils.getInstance().setOnDismissDialog(mDialog);

	}

	private void showDilag() {
		try {
			if (mDialog == null) {
				mDialog = CommonUtils.getInstance().createLoadingDialog(this);
			} else {
				mDialog.show();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	private void loginUMeng() {
		// Reads the device id for the WeChat path; getNewToken puts it into its request map.
		deviceId = ConfigUtils.getInstance().getDeviceId(this);

		// A null nickname is treated as failed authorization and no login request is sent.
		if (nick_name != null && nick_name.length() >= 0) {
			getNewToken();
		} else {
			showLoginFailureInfo();
		}
	}

	/**
	 * 获取新token
	 */
	private void getNewToken() {
		// Sends the WeChat profile gathered in getUserWxInfo; personal_info and district always go
		// empty, while app_type and reg_origin are fixed values.
		HashMap<String, Object> map = new HashMap<>();
		map.put("openid", openid);
		map.put("unionid", unionid);
		map.put("app_type", 3);
		map.put("nickname", nick_name);
		map.put("headimgurl", profile_image_url);
		map.put("sex", sex);
		map.put("personal_info", "");
		map.put("province", province);
		map.put("city", city);
		map.put("district", "");
		map.put("device_id", deviceId);
		map.put("reg_origin", -1);

		RetrofitUtils.getHttpUtils(Constants.NEWURL).doPost("api/login/doWxLogin", RetrofitUtils.header("5001", "1.7.0"), map, new RetrofitUtils.CallBack<UserLoginBean>() {

			@Override
			public void onSuccess(UserLoginBean userLoginBean) {
				Log.e("Resp", "getNewToken onSuccess: " + userLoginBean.toString()
				);
				// Success clears the retry flag so a later 502 gets its own retry.
				wxLoginRetried = false;
				// Tokens are taken only when both data and user are present; otherwise the flow
				// stops here.
				if (userLoginBean.getData() != null && userLoginBean.getData().getUser() != null) {
					new_access_token = userLoginBean.getData().getUser().getAccess_token();
					refresh_token = userLoginBean.getData().getUser().getRefresh_token();
					rongyun_token = userLoginBean.getData().getUser().getRongyun_token();
					createToken = System.currentTimeMillis();
					user_id = userLoginBean.getData().getUser().getUser_id();
					mobile = userLoginBean.getData().getUser().getMobile();
					create_time = userLoginBean.getData().getUser().getCreate_time();
					//获取服务器个人信息
					getUserInfo();
				}

			}

			@Override
			public void onError(String s) {
				Log.e("Resp", "UserLogin onError: " + s);
				// Only this exact error text triggers a retry: the first 502 repeats the request
				// once, and a second 502 shows the failure toast. Any other error is only logged.
				if (s.equals("retrofit2.adapter.rxjava2.HttpException: HTTP 502 Bad Gateway")) {
					if (!wxLoginRetried) {
						wxLoginRetried = true;
						getNewToken();
					} else {
						wxLoginRetried = false;
						CommonUtils.getInstance().initToast(getString(R.string.wxlogin_tishifali));
					}
				}
			}
		});
	}

	/**
	 * 绑定微信
	 */
	private void doBindWx() {
		HashMap<String, Object> map = new HashMap<>();
		map.put("access_token", new_access_token);
		map.put("openid", openid);
		map.put("unionid", unionid);
		map.put("nickname", nick_name);
		map.put("headimgurl", profile_image_url);
		map.put("sex", sex);
		map.put("personal_info", "");
		map.put("province", province);
		map.put("city", city);
		map.put("district", "");
		map.put("device_id", deviceId);

		RetrofitUtils.getHttpUtils(Constants.NEWURL).doPost("api/user/doWxBind", RetrofitUtils.header("5001", "1.7.0"), map, new RetrofitUtils.CallBack<UserLoginBean>() {

			@Override
			public void onSuccess(UserLoginBean bean) {
				// Any response, whatever its code, counts as reaching the server and clears the
				// retry flag.
				wxBindRetried = false;
				if (bean.getCode() == 0) {
					// After a successful bind the user is logged in again by WeChat identity, and
					// getNewToken replaces the phone-login tokens before the profile is fetched.
					getNewToken();
				} else {
					Toast.makeText(getApplicationContext(), bean.getMsg(), Toast.LENGTH_SHORT).show();
				}
			}

			@Override
			public void onError(String s) {
				Log.e("Resp", "UserLogin onError: " + s);
				if (s.equals("retrofit2.adapter.rxjava2.HttpException: HTTP 502 Bad Gateway")) {
					if (!wxBindRetried) {
						wxBindRetried = true;
						doBindWx();
					} else {
						wxBindRetried = false;
						CommonUtils.getInstance().initToast(getString(R.string.wxlogin_tishifali));
					}
				}
			}
		});
	}

	/**
	 * 请求个人信息
	 */
	private void getUserInfo() {
		HashMap<String, Object> map = new HashMap<>();
		map.put("access_token", new_access_token);
		map.put("user_id", user_id);

		RetrofitUtils.getHttpUtils(Constants.NEWURL).doPost("api/user/getInfo", RetrofitUtils.header("5001", "1.7.0"), map, new RetrofitUtils.CallBack<UserInfoBean>() {

			@Override
			public void onSuccess(UserInfoBean bean) {
				// On this code and message the token is refreshed and replaces new_access_token.
				// The profile is then requested again, once, with the refreshed token; if the
				// refresh fails or the code comes again, a failure message is shown.
				if (bean != null && bean.getCode() == 10101 && bean.getMsg().equals("用户登录标识错误")) {
					// userInfoRefetched is what limits the refresh to one attempt: a second 10101
					// reply finds it set, clears it and stops.
					if (userInfoRefetched) {
						userInfoRefetched = false;
						showLoginFailureInfo();
						return;
					}
					userInfoRefetched = true;
					// On success the refreshed token replaces new_access_token before getUserInfo
					// repeats the request; on failure the failure message is posted to the UI
					// thread.
					RetrofitUtils.getRefreshToken(2, new RetrofitUtils.CallBack<String>() {
						@Override
						public void onSuccess(String s) {
							new_access_token = s;

							Log.e("Resp", "onSuccess: " + bean.toString());
							getUserInfo();
						}

						@Override
						public void onError(String s) {
							Log.e("Resp", "onSuccess: " + bean.toString());
							runOnUiThread(() -> showLoginFailureInfo());
						}
					});
				} else {
					userInfoRefetched = false;
					Log.e("Resp", "onSuccess: " + bean.toString());
					// Connects with the rongyun_token from the login response, posted to the UI
					// thread, before the profile is saved.
					runOnUiThread(() -> MyApplication.getInstance().connect(rongyun_token));

					// saveUserInfo also decides which screen opens next, so nothing after this
					// call runs in the login flow.
					saveUserInfo(bean.getData());
				}
			}

			@Override
			public void onError(String s) {
				Log.e("Resp", "onError: " + s);
			}
		});

	}

	private void goToMainActivity() {
		Intent intent = new Intent(context, MainActivity.class);
		// finish() after the start keeps the login screen from reappearing on back from
		// MainActivity.
		intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		startActivity(intent);
		CommonUtils.getInstance().setPageIntentAnim(intent, context);

		finish();
	}

	/**
	 * 跳转到发送验证码的页面
	 */
	private void gotoSendVerifyCodeActivity() {
		Intent intent = new Intent(context, SendVerifyCodeActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		// Tells SendVerifyCodeActivity to run its modify-phone mode, used here to attach a phone
		// number to the account.
		intent.putExtra("code_type", "SendVerifyCodeActivity.modify_phone");
		startActivity(intent);
		CommonUtils.getInstance().setPageIntentAnim(intent, context);

		finish();
	}

	private void saveUserInfo(UserInfoBean.DataBean data) {
		// Saves the login flag, Rong token and mobile through SharedPreferenceUtil; everything
		// else goes through bestDoInfoEditor and is committed at the end.
		SharedPreferenceUtil.saveLogin();

		bestDoInfoEditor.putString("new_access_token", new_access_token);
		bestDoInfoEditor.putLong("createToken", createToken);
		SharedPreferenceUtil.saveRongToken(rongyun_token);

		bestDoInfoEditor.putString("refresh_token_main", refresh_token);
		bestDoInfoEditor.putString("sport_type", "-2");
		bestDoInfoEditor.putString("user_id", user_id + "");
		SharedPreferenceUtil.saveMobile(mobile);
		bestDoInfoEditor.putString("create_time", create_time);
		String nick_name = data.getNickname();
		if (!TextUtils.isEmpty(nick_name)) {
			// Escapes any "%" not followed by two hex digits so URLDecoder can read the name. For
			// example "100%" becomes "100%25" and decodes back to "100%", while "a%41" is left as
			// is and decodes to "aA". If decoding still throws, the escaped text is stored.
			nick_name = nick_name.replaceAll("%(?![0-9a-fA-F]{2})", "%25");
			try {
				nick_name = URLDecoder.decode(nick_name, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			}
		}
		bestDoInfoEditor.putString("nick_name", nick_name);
		// Appending "" stores numbers as strings, and a null value is stored as the text "null".
		bestDoInfoEditor.putString("album_url", data.getAvatar() + "");

		bestDoInfoEditor.putString("sexNew", data.getSex() + "");
		bestDoInfoEditor.putString("age", data.getAge() + "");
		String talk = data.getTalk() + "";
		if (talk.length() <= 0) {
			talk = "";
		}
		bestDoInfoEditor.putString("talk", talk + "");
		// province and hobby are stored without concatenation, so a null value is written as a
		// null string.
		bestDoInfoEditor.putString("province", data.getProvince());
		bestDoInfoEditor.putString("current_longitude", data.getCurrent_longitude() + "");
		bestDoInfoEditor.putString("current_latitude", data.getCurrent_latitude() + "");
		bestDoInfoEditor.putString("current_speed", data.getCurrent_speed() + "");

		bestDoInfoEditor.putString("current_altitude", data.getCurrent_altitude() + "");
		bestDoInfoEditor.putString("current_accuracy", data.getCurrent_accuracy() + "");
		bestDoInfoEditor.putString("current_timeStamps", data.getCurrent_timeStamps() + "");
		bestDoInfoEditor.putString("current_realtime_rank", data.getCurrent_realtime_rank() + "");

		bestDoInfoEditor.putString("record_cnt", data.getRecord_cnt() + "");
		bestDoInfoEditor.putString("is_anonymous", data.getIs_anonymous() + "");
		bestDoInfoEditor.putString("hobby_name", data.getHobby_name() + "");
		bestDoInfoEditor.putString("hobby", data.getHobby());
		bestDoInfoEditor.putString("interest", data.getInterest() + "");
		bestDoInfoEditor.putString("total_distance", data.getTotal_distance() + "");
		bestDoInfoEditor.putString("avg_speed", data.getAvg_speed() + "");
		bestDoInfoEditor.putString("current_distance", data.getCurrent_distance() + "");

		// commit() writes synchronously, so the values are on disk before the next screen opens.
		bestDoInfoEditor.commit();

		Constants.errorCode = 1;
		// Starts loading the user's snow record list with the freshly saved token.
		NewRecordListUtils utils = new NewRecordListUtils(new_access_token);
		utils.getSnowRecordAllList();

		// 未绑定手机时先去绑定手机
		if (TextUtils.isEmpty(mobile)) {
			gotoSendVerifyCodeActivity();
		} else {
			goToMainActivity();
		}
	}

	@Override
	protected void onDestroy() {
		// Releases the loading dialog before the activity is destroyed.
		CommonUtils.getInstance().setClearCacheDialog(mDialog);
		RequestUtils.cancelAll(this);
		super.onDestroy();
	}

	@Override
	public void onBackPressed() {
		// Back sends the app to the home screen instead of closing the login screen, so it stays
		// at the top of the task.
		Intent backHome = new Intent(Intent.ACTION_MAIN);
		backHome.addCategory(Intent.CATEGORY_HOME);
		backHome.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(backHome);
	}

	private void checkUserBind() {

		// Sends only the access token from the phone login.
		RetrofitUtils.getHttpUtils(Constants.NEWURL).doPost("api/user/checkUserBind", RetrofitUtils.header("5001", "1.7.0"), RetrofitUtils.parameter("access_token", new_access_token), new RetrofitUtils.CallBack<CheckUserBindBean>() {

			@Override
			public void onSuccess(CheckUserBindBean checkUserBindBean) {
				// The branch depends on the message text, not the code: "success" continues to the
				// profile, "未绑定微信" swaps the code panel for the bind panel, and any other message
				// leaves the screen unchanged.
				if (checkUserBindBean.getMsg().equals("success")) {
					getUserInfo();
				} else if (checkUserBindBean.getMsg().equals("未绑定微信")) {
					llBind.setVisibility(View.VISIBLE);
					llCode.setVisibility(View.GONE);
				}
			}

			@Override
			public void onError(String s) {
				Log.e("Resp", "checkuserbind onError: " + s);
			}
		});

	}
}
