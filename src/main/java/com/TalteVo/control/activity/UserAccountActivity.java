/*
 * Lets the user view and edit a stored profile (nickname, sex, age, liked sports, interests, a
 * short text and an avatar) and send it to the server. Values are read from shared preferences
 * into string fields, changed through popups and text fields, and posted as one form by
 * uploadUserInfo; on success they are written back to preferences and to the local sports and
 * hobby tables. The avatar has two paths: the picker-library path (selectImage, then uploadAvatar)
 * and the intent-based camera, gallery and crop path driven by onActivityResult and mHandler. Both
 * paths store the returned URL in preferences, where uploadUserInfo later reads it.
 */
package com.TalteVo.control.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.TalteVo.R;
import com.TalteVo.control.adapter.UserInfoHobbyListAdapter;
import com.TalteVo.control.adapter.UserInfoSportTypeListAdapter;
import com.TalteVo.control.newBean.bean.GuideSportTypeBean;
import com.TalteVo.control.newBean.bean.UploadHeaderImageBean;
import com.TalteVo.control.newBean.bean.UploadUserInfoRequestBean;
import com.TalteVo.control.newBean.bean.UserInfoTypeBean;
import com.TalteVo.control.newBean.db.MyHobbysSQL;
import com.TalteVo.control.newBean.db.MySportsTypeSQL;
import com.TalteVo.others.utils.PhotoUtils;
import com.TalteVo.others.utils.RetrofitUtils;
import com.TalteVo.utils.CircleImageView;
import com.TalteVo.utils.CommonUtils;
import com.TalteVo.utils.ConfigUtils;
import com.TalteVo.utils.Constants;
import com.bumptech.glide.Glide;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.fenbenia.basic.image.ImageExtKt;
import com.fenbenia.basic.utils.ConvertUtil;
import com.fenbenia.dialog.SelectImageDialog;
import com.fenbenia.homepage.updated.decoration.GridSpaceItemDecoration;
import com.zyyoona7.popup.EasyPopup;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Profile-editing screen; afterOnCreate and getLayoutResId are the hooks it fills in for
 * SimpleBaseActivity, and the string fields below hold the edit state shared by every popup and
 * upload method.
 */
public class UserAccountActivity extends SimpleBaseActivity {
    private CircleImageView user_center_modify_header;
    private EditText user_center_nick_name;
    private RelativeLayout user_center_modify_name, user_center_modify_sex;
    private RelativeLayout user_center_modify_like, user_center_modify_like_sport;
    private TextView user_center_data_sex;
    private EditText user_center_data_age;
    private EditText user_center_data_talk;
    private TextView user_center_talk_count;
    private TextView user_center_data_like_sport, user_center_data_like;
    private SharedPreferences bestDoInfoSharedPrefs;
    /**
     * Current edit state, loaded by getInfo and sent by uploadUserInfo; like_sports_ids,
     * like_sports_names and interests are comma-joined lists that end with a comma once rebuilt by
     * a popup, e.g. "3,7,".
     */
    private String nick_name, sex, age, album_url, new_access_token, like_sports_ids, like_sports_names,
            interests, is_anonymous, talk;
    private Button user_center_modify_ok;
    /**
     * Request codes that tell the gallery pick, camera capture and crop results apart in
     * onActivityResult.
     */
    private static final int CODE_GALLERY_REQUEST = 0xa0;
    private static final int CODE_CAMERA_REQUEST = 0xa1;
    private static final int CODE_RESULT_REQUEST = 0xa2;
    /**
     * Codes checked in onRequestPermissionsResult; the storage request made by uploadHeaderImage
     * uses the literal 100 instead.
     */
    private static final int CAMERA_PERMISSIONS_REQUEST_CODE = 0x03;
    private static final int STORAGE_PERMISSIONS_REQUEST_CODE = 0x04;
    /**
     * Camera output goes to fileUri and the crop step writes into fileCropUri, both in the
     * external storage root.
     */
    private File fileUri = new File(Environment.getExternalStorageDirectory().getPath() + "/photo.jpg");
    private File fileCropUri = new File(Environment.getExternalStorageDirectory().getPath() + "/crop_photo.jpg");
    private Uri imageUri;
    private Uri cropImageUri;
    /**
     * Last cropped image, shown on the avatar view when mHandler handles UPDATESUCCESS.
     */
    private Bitmap bitmap;
    /**
     * File sent by uploadFile; onActivityResult sets it, and the crop result replaces any earlier
     * copy.
     */
    private File tempFile;

    /**
     * Crop output size in pixels, passed with a 1:1 aspect ratio to PhotoUtils.cropImageUri.
     */
    private int output_X = 480;
    private int output_Y = 480;
    private String file_name = "temp_photo.jpg";

    /**
     * Permission-explanation popup built by initPerPop; selectImage fills its four text views for
     * either camera or storage before showing it.
     */
    private EasyPopup perPop;
    private TextView tvPermissStr;
    private TextView tvTitle;
    private TextView tvTitle2;
    private TextView tvGreenTitle;
    /**
     * Created once on the first avatar tap and reused after that.
     */
    private SelectImageDialog selectImageDialog;

    @Override
    public void afterOnCreate() {
        this.findViewById();
        this.getInfo();
    }

    /**
     * Binds every view, attaches the click handlers that open the editing popups and the save
     * action, and finally builds perPop so it exists before any avatar tap can show it.
     */
    protected void findViewById() {
        useraccount_layout = findViewById(R.id.useraccount_layout);
        user_center_modify_header = findViewById(R.id.user_center_modify_header);
        user_center_modify_header.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectImage();
            }
        });

        user_center_nick_name = findViewById(R.id.user_center_nick_name);
        // The cursor is made visible when the field is tapped; the same pattern is used for age
        // and the short text.
        user_center_nick_name.setOnClickListener(v -> user_center_nick_name.setCursorVisible(true));
        user_center_modify_name = findViewById(R.id.user_center_modify_name);

        user_center_data_sex = findViewById(R.id.user_center_data_sex);
        user_center_modify_sex = findViewById(R.id.user_center_modify_sex);
        user_center_modify_sex.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toUpdateSex();
            }
        });

        user_center_data_age = findViewById(R.id.user_center_data_age);
        user_center_data_age.setOnClickListener(v -> user_center_data_age.setCursorVisible(true));

        user_center_data_like_sport = findViewById(R.id.user_center_data_like_sport);
        user_center_modify_like_sport = findViewById(R.id.user_center_modify_like_sport);
        user_center_modify_like_sport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateLikeSports();
            }
        });

        user_center_data_like = findViewById(R.id.user_center_data_like);
        user_center_modify_like = findViewById(R.id.user_center_modify_like);
        user_center_modify_like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateHobbies();
            }
        });

        user_center_talk_count = findViewById(R.id.tv_user_center_data_talk_size);
        user_center_data_talk = findViewById(R.id.user_center_data_talk);
        user_center_data_talk.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the live length over 100, e.g. 37 typed characters gives "37/100"; the
                // watcher only displays the count and does not cut the text.
                user_center_talk_count.setText(String.format("%s/100", s.length()));
            }
        });
        user_center_data_talk.setOnClickListener(v -> user_center_data_talk.setCursorVisible(true));

        user_center_modify_ok = findViewById(R.id.user_center_modify_ok);
        user_center_modify_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                uploadUserInfo();
            }
        });
        initPerPop();
    }

    /**
     * Anchor view for the bottom popups; sportTypePop is shared by the sports and hobby popups and
     * is replaced by a new instance each time either opens.
     */
    private ConstraintLayout useraccount_layout;
    private PopupWindow sportTypePop;

    /**
     * Opens the hobby picker in the same layout as the sports picker. The view's listeners call
     * sportTypePop.dismiss(), which is safe because the field is assigned before the popup can be
     * clicked. Focusable with a background drawable and outside-touchable lets a tap outside the
     * window close it.
     */
    private void updateHobbies() {
        @SuppressLint("InflaterParams") View popView = LayoutInflater.from(this).inflate(R.layout.activity_user_info_sport_type, null);
        initHobbiesView(popView);
        sportTypePop = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        sportTypePop.setFocusable(true);
        sportTypePop.setBackgroundDrawable(new BitmapDrawable());
        sportTypePop.setOutsideTouchable(true);
        //点击窗口外屏幕消失
        Point point = new Point();
        getWindowManager().getDefaultDisplay().getSize(point);
        sportTypePop.showAtLocation(useraccount_layout, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Builds sexPop on first use, dims the window to 0.4 while it is shown, and restores full
     * opacity through the dismiss listener, whichever way the popup closes.
     */
    private void toUpdateSex() {
        if (sexPop == null) {
            initSexDialog();
        }
        setWindowAlpha(0.4f);
        sexPop.showAtLocation(user_center_modify_name, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        sexPop.setOnDismissListener(() -> setWindowAlpha(1f));
    }

    /**
     * Opens the sports picker; it is set up the same way as updateHobbies, but initLikeSportsView
     * fills it.
     */
    private void updateLikeSports() {
        @SuppressLint("InflaterParams") View popView = LayoutInflater.from(this).inflate(R.layout.activity_user_info_sport_type, null);
        initLikeSportsView(popView);
        sportTypePop = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        sportTypePop.setFocusable(true);
        sportTypePop.setBackgroundDrawable(new BitmapDrawable());
        sportTypePop.setOutsideTouchable(true);
        //点击窗口外屏幕消失
        Point point = new Point();
        getWindowManager().getDefaultDisplay().getSize(point);
        sportTypePop.showAtLocation(useraccount_layout, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Fills the sports popup with a two-column grid with 16 dp gaps. The adapter is handed the
     * current id string. On confirm, an empty selection keeps the previous ids and names.
     * Otherwise both are rebuilt from scratch, e.g. picks with ids 3 and 7 give "3,7,", and the
     * names are shown without their last comma.
     */
    private void initLikeSportsView(View view) {
        TextView title = view.findViewById(R.id.user_center_sport_type_title);
        title.setText("运动选择");
        view.findViewById(R.id.user_center_sport_type_back)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        sportTypePop.dismiss();
                    }
                });
        RecyclerView sportList = view.findViewById(R.id.user_center_sport_type_list);
        TextView ok = view.findViewById(R.id.user_info_sport_type_ok);
        sportList.setLayoutManager(new GridLayoutManager(this, 2));
        sportList.addItemDecoration(new GridSpaceItemDecoration(ConvertUtil.dp2px(this, 16), false));
        UserInfoSportTypeListAdapter adapter = new UserInfoSportTypeListAdapter(this, like_sports_ids);
        sportList.setAdapter(adapter);
        // Confirming always closes the popup, whether or not anything was picked.
        ok.setOnClickListener(v -> {
            List<GuideSportTypeBean.DataBean.SportsBean> selectedSports =
                    adapter.getSelectedSports();
            if (!selectedSports.isEmpty()) {
                like_sports_names = "";
                like_sports_ids = "";
                for (int i = 0; i < selectedSports.size(); i++) {
                    like_sports_ids += selectedSports.get(i).getSport_type_id() + ",";
                    like_sports_names += selectedSports.get(i).getName() + ",";
                }
                setSelectTextValue(user_center_data_like_sport, like_sports_names,
                        Color.parseColor("#282828"));
            }
            sportTypePop.dismiss();
        });
    }

    /**
     * Same grid as the sports popup, but for interests, which are stored by name, not id. Here
     * confirm always rebuilds interests, so confirming with nothing selected clears it to "" and
     * blanks the displayed text.
     */
    private void initHobbiesView(View view) {
        TextView title = view.findViewById(R.id.user_center_sport_type_title);
        title.setText("爱好选择");
        view.findViewById(R.id.user_center_sport_type_back)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        sportTypePop.dismiss();
                    }
                });
        RecyclerView sportList = view.findViewById(R.id.user_center_sport_type_list);
        TextView ok = view.findViewById(R.id.user_info_sport_type_ok);
        sportList.setLayoutManager(new GridLayoutManager(this, 2));
        sportList.addItemDecoration(new GridSpaceItemDecoration(ConvertUtil.dp2px(this, 16), false));
        UserInfoHobbyListAdapter adapter = new UserInfoHobbyListAdapter(this, interests);
        sportList.setAdapter(adapter);
        ok.setOnClickListener(v -> {
            List<UserInfoTypeBean> selectedHobbies = adapter.getSelectedHobbies();
            interests = "";
            for (int i = 0; i < selectedHobbies.size(); i++) {
                interests += selectedHobbies.get(i).getName() + ",";
            }
            setSelectTextValue(user_center_data_like, interests,
                    Color.parseColor("#282828"));
            sportTypePop.dismiss();
        });
    }


    /**
     * Built once by initSexDialog and shown again on later taps.
     */
    PopupWindow sexPop;

    /**
     * Loads every profile value from the shared preferences and shows it. Missing keys fall back
     * to "", except sex, which defaults to SEX_MALE. Sports and interest labels are only replaced
     * when there is stored text. Because onResume also calls this, the fields and views are reset
     * to the stored values each time the screen returns to the front.
     */
    private void getInfo() {
        bestDoInfoSharedPrefs = CommonUtils.getInstance().getBestDoInfoSharedPrefs(this);
        nick_name = bestDoInfoSharedPrefs.getString("nick_name", "");
        album_url = bestDoInfoSharedPrefs.getString("album_url", "");
        sex = bestDoInfoSharedPrefs.getString("sexNew",
                Constants.getInstance().SEX_MALE);
        age = bestDoInfoSharedPrefs.getString("age", "");

        // Sent as access_token with the profile update.
        new_access_token = bestDoInfoSharedPrefs.getString("new_access_token", "");
        like_sports_ids = bestDoInfoSharedPrefs.getString("hobby", "");
        like_sports_names = bestDoInfoSharedPrefs.getString("hobby_name", "");
        if (like_sports_names != null && !like_sports_names.isEmpty()) {
            setSelectTextValue(user_center_data_like_sport, like_sports_names,
                    Color.parseColor("#282828"));
        }
        interests = bestDoInfoSharedPrefs.getString("interest", "");
        if (interests != null && !interests.isEmpty()) {
            setSelectTextValue(user_center_data_like, interests,
                    Color.parseColor("#282828"));
        }
        is_anonymous = bestDoInfoSharedPrefs.getString("is_anonymous", "");
        talk = bestDoInfoSharedPrefs.getString("talk", "");

        user_center_nick_name.setText(nick_name);

        // Any stored sex other than SEX_MALE is shown with the female label.
        if (sex.equals(Constants.getInstance().SEX_MALE)) {
            user_center_data_sex.setText(getString(R.string.useraccount_sex_tv_male));
        } else {
            user_center_data_sex.setText(getString(R.string.useraccount_sex_tv_famale));
        }
        if (age != null && age.length() > 0) {
            user_center_data_age.setText("" + age);
        }

        if (talk != null && talk.length() > 0) {
            user_center_data_talk.setText(talk);
        }

        // A stored avatar URL is loaded with Glide; without one the bundled logo is decoded and
        // shown.
        if (!TextUtils.isEmpty(album_url)) {
            Glide.with(this).load(album_url)
                    .into(user_center_modify_header);
        } else {
            Bitmap bitmap = CommonUtils.getInstance().readBitMap(this, R.drawable.logo);
            user_center_modify_header.setImageBitmap(bitmap);
        }
    }

    /**
     * Strips a single trailing comma before display, e.g. "Running,Swimming," becomes
     * "Running,Swimming"; text must not be null.
     */
    private void setSelectTextValue(TextView view, String text, int color) {
        if (text.endsWith(",")) {
            text = text.substring(0, text.length() - 1);
        }
        view.setText(text);
        view.setTextColor(color);
    }

    /**
     * Shared by all four clickable views of the sex popup. Only the two option ids change state,
     * to "1" with the male label or "2" with the female label. Cancel and the outer layout fall to
     * default and just close the popup, which also triggers the alpha restore set in toUpdateSex.
     */
    View.OnClickListener mSexClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.useraccount_ablum_tv_photos:
                    user_center_data_sex.setText(getString(R.string.useraccount_sex_tv_male));
                    sex = "1";
                    break;
                case R.id.useraccount_ablum_tv_selects:
                    user_center_data_sex.setText(getString(R.string.useraccount_sex_tv_famale));
                    sex = "2";
                    break;
                default:
                    break;
            }
            sexPop.dismiss();
        }
    };

    /**
     * Inflates the full-screen sex popup with a bottom slide style; because pop_layout also uses
     * mSexClickListener, tapping outside the options closes it without a change.
     */
    private void initSexDialog() {
        @SuppressLint("InflaterParams") View view = LayoutInflater.from(this).inflate(R.layout.user_account_sex_dialog, null);
        TextView photos = (TextView) view.findViewById(R.id.useraccount_ablum_tv_photos);
        TextView selects = (TextView) view.findViewById(R.id.useraccount_ablum_tv_selects);
        TextView cancel = (TextView) view.findViewById(R.id.useraccount_ablum_tv_cancel);
        LinearLayout pop_layout = (LinearLayout) view.findViewById(R.id.pop_layout);
        sexPop = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        sexPop.setBackgroundDrawable(new BitmapDrawable());
        sexPop.setAnimationStyle(R.style.MyDialogStyleBottom);
        // 选择取消
        cancel.setOnClickListener(mSexClickListener);
        // 选择photo
        photos.setOnClickListener(mSexClickListener);
        // 选择select
        selects.setOnClickListener(mSexClickListener);
        pop_layout.setOnClickListener(mSexClickListener);
    }

    /**
     * Upload path of the crop flow: stops with a toast when there is no network, otherwise goes on
     * to the permission check and upload.
     */
    private void processUpdateInfo() {
        if (!ConfigUtils.getInstance().isNetWorkAvaiable(this)) {
            CommonUtils.getInstance().initToast(getString(R.string.net_tishi));
            return;
        }

        uploadHeaderImage();
    }

    /**
     * Stores album_url at once, so the next uploadUserInfo sends the new avatar even if the
     * profile itself is never confirmed.
     */
    private void saveAblum() {
        bestDoInfoSharedPrefs.edit().putString("album_url", album_url).apply();
    }

    /**
     * Created without a Looper, so it uses the looper of the thread that builds the activity. It
     * routes three events: SAVEABLUM persists the uploaded avatar URL, UPDATEABLUM starts the
     * upload of tempFile when one is set, and UPDATESUCCESS puts the cropped bitmap on the avatar
     * view.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SAVEABLUM:
                    saveAblum();
                    break;
                case UPDATEABLUM:
                    if (tempFile != null) {
                        System.out.println("tempFile.getName() = " + tempFile.getName());
                        processUpdateInfo();
                    }
                    break;
                case UPDATESUCCESS:
                    user_center_modify_header.setImageBitmap(bitmap);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Being final and set from literals makes these constant expressions, which the case labels in
     * mHandler require.
     */
    private final int SAVEABLUM = 0;
    private final int UPDATEABLUM = 1;
    private final int UPDATESUCCESS = 2;

    /**
     * Reads the three text fields, URL-encodes the nickname (e.g. a space becomes "+" and
     * non-ASCII characters become %XX sequences) and posts every field as one form. The avatar
     * comes from preferences, not from album_url, so it depends on SAVEABLUM having already run. A
     * nonzero response code only shows the server message and keeps the screen open; onError only
     * logs.
     */
    private void uploadUserInfo() {
        nick_name = user_center_nick_name.getText().toString();
        age = user_center_data_age.getText().toString();
        talk = user_center_data_talk.getText().toString();

        try {
            // UTF-8 is always supported by Java, so the catch is not expected to run; if it did,
            // the nickname would be sent unencoded.
            nick_name = URLEncoder.encode(nick_name, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        SharedPreferences bestDoInfo = bestDoInfoSharedPrefs;
        String avatarUrl = bestDoInfo.getString("album_url", "");
        HashMap<String, Object> map = RetrofitUtils.parameter();
        map.put("access_token", new_access_token);
        map.put("avatar", avatarUrl);
        map.put("nickname", nick_name);
        map.put("sex", sex);
        map.put("age", age);
        map.put("hobby", like_sports_ids);
        map.put("interest", interests);
        map.put("talk", talk);
        map.put("is_anonymous", is_anonymous);
        // Posts to the profile endpoint with the header built by RetrofitUtils.header; the
        // callback below handles the parsed response.
        RetrofitUtils.getHttpUtils(Constants.NEWURL).doPost("api/user/modifyInfo",
                RetrofitUtils.header("5001", "1.7.0"), map,
                new RetrofitUtils.CallBack<UploadUserInfoRequestBean>() {
                    @Override
                    public void onSuccess(UploadUserInfoRequestBean uploadUserInfoRequestBean) {
                        Log.e("Resp", "保存个人信息 onSuccess: " + uploadUserInfoRequestBean.toString());
                        if (uploadUserInfoRequestBean.getCode() != 0) {
                            String msg = uploadUserInfoRequestBean.getMsg();
                            CommonUtils.getInstance().initToast(msg);
                            return;
                        }
                        // 保存个人信息
                        SharedPreferences.Editor edit = CommonUtils.getInstance().getBestDoInfoSharedPrefs(UserAccountActivity.this).edit();
                        // The nickname is decoded back before storing, so preferences keep the
                        // readable form rather than the encoded one.
                        edit.putString("album_url", avatarUrl);
                        try {
                            nick_name = URLDecoder.decode(nick_name, "utf-8");
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                        edit.putString("nick_name", nick_name);
                        edit.putString("sexNew", sex);
                        edit.putString("age", age);
                        edit.putString("hobby", like_sports_ids);
                        edit.putString("hobby_name", like_sports_names);
                        edit.putString("interest", interests);
                        edit.putString("talk", talk);
                        edit.putString("is_anonymous", is_anonymous);
                        // commit writes synchronously, so the preferences are updated before the
                        // local tables are rewritten and the activity finishes.
                        edit.commit();

                        // 清理运动类型
                        if (!like_sports_ids.isEmpty()) {
                            // The sports table is reset and re-marked only when ids exist;
                            // splitting "3,7," drops the trailing empty part and marks "3" and "7"
                            // with "1".
                            MySportsTypeSQL.getInstance(UserAccountActivity.this).resetAll();
                            String[] split = like_sports_ids.split(",");
                            for (int i = 0; i < split.length; i++) {
                                MySportsTypeSQL.getInstance(UserAccountActivity.this)
                                        .update(split[i], "1");
                            }
                        }


                        // 保存爱好
                        String[] split = interests.split(",");
                        // The hobby table is always reset; with empty interests, "".split(",")
                        // yields one empty string, so update is called once with "".
                        MyHobbysSQL.getInstance(UserAccountActivity.this).resetAll();
                        for (int i = 0; i < split.length; i++) {
                            MyHobbysSQL.getInstance(UserAccountActivity.this).update(split[i], 1);
                        }
                        // The success message and toast are queued, then the screen closes.
                        mHandler.sendEmptyMessage(UPDATESUCCESS);
                        Toast.makeText(
                                UserAccountActivity.this,
                                "保存成功",
                                Toast.LENGTH_SHORT).show();
                        finish();
                    }

                    @Override
                    public void onError(String s) {
                        Log.e("Resp", "uploadUserInfo onError: " + s);
                    }
                });
    }

    /**
     * Counts any state other than PERMISSION_DENIED as granted. Otherwise it asks for storage
     * access with code 100, and onRequestPermissionsResult resumes the upload if the user grants
     * it.
     */
    private void uploadHeaderImage() {
        //检查上传照片的权限
        int permission = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        if (permission != PackageManager.PERMISSION_DENIED) {
            uploadFile();
        } else {
            //没有权限，去申请
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 100);
        }
    }

    /**
     * Uploads tempFile and, when the response carries a non-empty URL, persists it through
     * SAVEABLUM; the avatar view is not reloaded here, and errors are ignored.
     */
    private void uploadFile() {
        RetrofitUtils.getHttpUtils(Constants.NEWURL).doFile("api/upload/uploadFile", RetrofitUtils.header("5001", "1.7.0"), tempFile, new RetrofitUtils.CallBack<UploadHeaderImageBean>() {
            @Override
            public void onSuccess(UploadHeaderImageBean uploadHeaderImageBean) {
                Log.e("Resp", "上传图片 onSuccess: " + uploadHeaderImageBean.toString());
                if (uploadHeaderImageBean.getData() != null) {
                    album_url = uploadHeaderImageBean.getData().getUrl();
                    if (!TextUtils.isEmpty(album_url)) {
                        mHandler.sendEmptyMessage(SAVEABLUM);
                    }
                }
            }

            @Override
            public void onError(String s) {
            }
        });
    }

    @Override
    public int getLayoutResId() {
        // Layout inflated for this screen by the base class.
        return R.layout.user_account;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads stored values each time the screen comes back, e.g. after a picker or a popup
        // activity returns.
        this.getInfo();
    }

    /**
     * Values outside 0..1 are ignored. Exactly 1.0 clears the dim flag, and any other value, such
     * as 0.4 for the sex popup, sets the dim flag and the window alpha.
     */
    private void setWindowAlpha(float alpha) {
        if (alpha < 0.0f || alpha > 1.0f) {
            return;
        }
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = alpha;
        if (alpha == 1.0f) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        getWindow().setAttributes(lp);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The storage grant for code 100 is handled before the switch and continues the pending
        // upload.
        if (requestCode == 100 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            uploadFile();
        }
        switch (requestCode) {
            // Camera grant: builds the capture target Uri, then starts the camera with
            // CODE_CAMERA_REQUEST; there is a toast when there is no mounted storage or the
            // permission is refused.
            case CAMERA_PERMISSIONS_REQUEST_CODE:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (hasSdcard()) {
                        imageUri = Uri.fromFile(fileUri);
                        //通过FileProvider创建一个content类型的Uri
                        if (Build.VERSION.SDK_INT >= 24) {
                            imageUri = FileProvider.getUriForFile(this, "com.TalteVo.FileProvider", fileUri);
                        }
                        PhotoUtils.takePicture(this, imageUri, CODE_CAMERA_REQUEST);
                    } else {
                        Toast.makeText(this, "设备没有SD卡", Toast.LENGTH_SHORT).show();
                    }

                } else {
                    Toast.makeText(this, "请允许打开相机", Toast.LENGTH_SHORT).show();
                }
                break;
            // Storage grant: opens the system gallery, whose result comes back as
            // CODE_GALLERY_REQUEST.
            case STORAGE_PERMISSIONS_REQUEST_CODE:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    PhotoUtils.openPic(this, CODE_GALLERY_REQUEST);
                } else {
                    Toast.makeText(this, "请允许打操作SDCard", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case CODE_GALLERY_REQUEST:
                if (hasSdcard()) {
                    cropImageUri = Uri.fromFile(fileCropUri);
                    Uri newUri = Uri.parse(PhotoUtils.getPath(this, data.getData()));
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        newUri = FileProvider.getUriForFile(this, "com.TalteVo.FileProvider", new File(newUri.getPath()));
                    }
                    tempFile = uri2File(newUri);
                    PhotoUtils.cropImageUri(this, newUri, cropImageUri, 1, 1, output_X, output_Y, CODE_RESULT_REQUEST);
                } else {
                    Toast.makeText(this, "设备没有SD卡", Toast.LENGTH_SHORT).show();
                }
                break;
            case CODE_CAMERA_REQUEST:
                cropImageUri = Uri.fromFile(fileCropUri);
                tempFile = uri2File(imageUri);
                PhotoUtils.cropImageUri(this, imageUri, cropImageUri, 1, 1, output_X, output_Y, CODE_RESULT_REQUEST);
                break;
            case CODE_RESULT_REQUEST:
                bitmap = PhotoUtils.getBitmapFromUri(cropImageUri, this);
                // The cropped file replaces the copy made in the earlier steps, so the cropped
                // image is what uploadFile sends.
                tempFile = new File(fileCropUri.getAbsolutePath());
                mHandler.sendEmptyMessage(UPDATEABLUM);
                if (bitmap != null) {
                    mHandler.sendEmptyMessage(UPDATESUCCESS);
                }
                break;
            default:
                break;
        }
    }

    /**
     * True only for MEDIA_MOUNTED; a read-only mount reports MEDIA_MOUNTED_READ_ONLY and returns
     * false.
     */
    public static boolean hasSdcard() {
        String state = Environment.getExternalStorageState();
        return state.equals(Environment.MEDIA_MOUNTED);
    }

    /**
     * Copies the content behind uri into the app's private files directory under its display name
     * and returns that file, or null if any step throws. Only the last path segment of the name is
     * kept, and the result is rejected unless its canonical parent is exactly the files directory;
     * e.g. a name of ".." resolves to the directory above and throws. The data is copied in chunks
     * of 180*180 = 32400 bytes.
     */
    public File uri2File(Uri uri) {
        File file = null;

        Cursor cursor = null;
        try {
            cursor = getContentResolver().query(uri, null, null, null, null);
            int column_index = cursor.getColumnIndex(MediaStore.Images.Media.DISPLAY_NAME);
            cursor.moveToFirst();
            String imgNo = cursor.getString(column_index);
            File baseDir = this.getFilesDir().getCanonicalFile();
            File f = new File(baseDir, new File(imgNo).getName());
            File parent = f.getCanonicalFile().getParentFile();
            if (parent == null || !parent.equals(baseDir)) {
                cursor.close();
                throw new IOException("Invalid file name: " + imgNo);
            }
            try (InputStream is = getContentResolver().openInputStream(uri);
                 OutputStream os = new FileOutputStream(f)) {
                int read;
                byte[] buffer = new byte[180 * 180];
                while ((read = is.read(buffer)) != -1) {
                    os.write(buffer, 0, read);
                }
            }
            cursor.close();
            file = f;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return file;
    }

    /**
     * Tells the perPop "next" button what to do: 0 means camera, 1 means storage.
     */
    private int type;

    /**
     * Shows the avatar source dialog. Each choice checks its permissions first: when they are
     * granted it goes straight to the picker, and otherwise it records the type and shows perPop
     * with matching text.
     */
    private void selectImage() {
        if (selectImageDialog == null) {
            selectImageDialog = SelectImageDialog.Companion.newInstances(new SelectImageDialog.ISelectImageCallback() {
                @Override
                public void takePhoto() {
                    //拍照
                    if (XXPermissions.isGranted(UserAccountActivity.this, Permission.CAMERA)) {
                        takeAndUploadPhoto();
                    } else {
                        type = 0;
                        tvTitle.setText("开启相机权限");
                        tvTitle2.setText("是否允许打开相机权限?");
                        tvPermissStr.setText("为了拍摄照片用于更换头像设置,需要获取相机权限");
                        tvGreenTitle.setText("点击去设置后，开启相机访问权限。");
                        perPop.showAtLocation(useraccount_layout, Gravity.BOTTOM, 0, 0);
                    }
                }

                @Override
                public void selectFromAlbum() {
                    //选择相册
                    if (XXPermissions.isGranted(UserAccountActivity.this, Permission.WRITE_EXTERNAL_STORAGE)
                            && XXPermissions.isGranted(UserAccountActivity.this, Permission.READ_EXTERNAL_STORAGE)) {
                        selectFromAlbumAndUpload();
                    } else {
                        type = 1;
                        tvTitle.setText("开启存储权限");
                        tvTitle2.setText("是否允许打开存储权限?");
                        tvPermissStr.setText("为了存储拍摄的照片或更换头像设置,需要获取存储权限来访问你的相册");
                        tvGreenTitle.setText("点击去设置后，开启存储权限。");
                        perPop.showAtLocation(useraccount_layout, Gravity.BOTTOM, 0, 0);
                    }
                }
            });
        }
        selectImageDialog.showDialog(getFragmentManager());
    }

    /**
     * Uses the library camera flow with compression. Only the first result's compressed path is
     * uploaded, and an empty path shows a failure toast.
     */
    private void takeAndUploadPhoto() {
        ImageExtKt.takePhoto(this, true, true, new OnResultCallbackListener<LocalMedia>() {

            @Override
            public void onResult(ArrayList<LocalMedia> result) {
                String compressPath = result.get(0).getCompressPath();
                if (!TextUtils.isEmpty(compressPath)) {
                    uploadAvatar(compressPath);
                } else {
                    CommonUtils.getInstance().initToast("拍照失败");
                }
            }

            @Override
            public void onCancel() {
                CommonUtils.getInstance().initToast("取消拍照");
            }
        });
    }

    /**
     * Single-picture selector using the same compression and first-result handling as
     * takeAndUploadPhoto; it is package-visible and final.
     */
    final void selectFromAlbumAndUpload() {
        ImageExtKt.singlePictureSelector(this, R.style.picture_WeChat_style, true, true, new OnResultCallbackListener<LocalMedia>() {

            @Override
            public void onResult(ArrayList<LocalMedia> result) {
                String compressPath = result.get(0).getCompressPath();
                if (!TextUtils.isEmpty(compressPath)) {
                    uploadAvatar(compressPath);
                } else {
                    CommonUtils.getInstance().initToast("选择图片失败");
                }
            }

            @Override
            public void onCancel() {
                CommonUtils.getInstance().initToast("取消选择图片");
            }
        });
    }

    /**
     * Uploads the chosen file. On a non-empty URL it shows the new avatar through Glide and
     * persists the URL through SAVEABLUM, so the next profile save sends it; a failure shows a
     * toast.
     */
    private void uploadAvatar(String file) {
        File file1 = new File(file);
        RetrofitUtils.getHttpUtils(Constants.NEWURL).doFile("api/upload/uploadFile", RetrofitUtils.header("5001", "1.7.0"), file1
                , new RetrofitUtils.CallBack<UploadHeaderImageBean>() {
                    @Override
                    public void onSuccess(UploadHeaderImageBean uploadHeaderImageBean) {
                        Log.e("Resp", "上传图片 onSuccess: " + uploadHeaderImageBean.toString());
                        if (uploadHeaderImageBean.getData() != null) {
                            album_url = uploadHeaderImageBean.getData().getUrl();
                            if (!TextUtils.isEmpty(album_url)) {
                                Glide.with(UserAccountActivity.this).load(album_url).into(user_center_modify_header);
                                mHandler.sendEmptyMessage(SAVEABLUM);
                            }
                        }
                    }

                    @Override
                    public void onError(String s) {
                        CommonUtils.getInstance().initToast("修改头像失败");
                    }
                });
    }

    /**
     * Builds the full-screen permission popup with a black background dimmed to 0.5 and keeps its
     * text views for selectImage to fill.
     */
    private void initPerPop() {
        perPop = EasyPopup.create()
                .setContext(this)
                //设置布局资源
                .setContentView(R.layout.pop_permisse)
                //设置宽高
                .setWidth(WindowManager.LayoutParams.MATCH_PARENT)
                .setHeight(WindowManager.LayoutParams.MATCH_PARENT)
                .setOutsideTouchable(true)
                .setBackgroundDimEnable(true)
                //背景昏暗度
                .setDimValue(0.5f)
                //设置背景昏暗色
                .setDimColor(Color.BLACK)
                //应用
                .apply();
        tvTitle = perPop.findViewById(R.id.tv_title);
        tvPermissStr = perPop.findViewById(R.id.tv_permiss_str);
        TextView tvNext = perPop.findViewById(R.id.tv_next);
        TextView tvClose = perPop.findViewById(R.id.tv_close);
        tvTitle2 = perPop.findViewById(R.id.tv_title2);
        tvGreenTitle = perPop.findViewById(R.id.tv_permiss_green);

        // "Next" goes straight to the camera flow for type 0. For type 1 it requests read and
        // write storage together and only opens the selector when all are granted; a denial does
        // nothing. The popup closes right after, without waiting for the result.
        tvNext.setOnClickListener(v -> {
            if (type == 0) {
                takeAndUploadPhoto();
            } else {
                XXPermissions.with(this).permission(Permission.READ_EXTERNAL_STORAGE).permission(Permission.WRITE_EXTERNAL_STORAGE).request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all)
                            selectFromAlbumAndUpload();
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                    }
                });
            }
            perPop.dismiss();
        });
        tvClose.setOnClickListener(v -> {
            perPop.dismiss();
        });
    }
}
