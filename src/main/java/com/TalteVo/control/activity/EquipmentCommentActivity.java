/*
 * Lets a user score one piece of equipment on five star bars, write a title and body, attach
 * uploaded photos and submit the review. processLogic parses the JSON under INFO to fill the
 * header and take the equipment id. setListener wires the bars and the image grid, which is backed
 * by mData. A tap on the add tile leads through a popup and permission checks to the camera or
 * gallery. onActivityResult copies the picked image into tempFile, uploadFile sends it and appends
 * the returned URL to mData, and publishComment sends the non-empty URLs together with the text
 * and scores.
 */
package com.TalteVo.control.activity;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.OpenableColumns;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.TalteVo.R;
import com.TalteVo.control.adapter.PublishCommentImageAdapter;
import com.TalteVo.control.brand.ScoreRequestBean;
import com.TalteVo.control.newBean.bean.AddCollectionBean;
import com.TalteVo.control.newBean.bean.UploadHeaderImageBean;
import com.TalteVo.control.newBean.bean.js.GoEquipComment;
import com.TalteVo.others.utils.PhotoUtils;
import com.TalteVo.others.utils.RetrofitUtils;
import com.TalteVo.utils.CommonUtils;
import com.TalteVo.utils.Constants;
import com.TalteVo.utils.MyDialog;
import com.TalteVo.utils.SharedPreferenceUtil;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class EquipmentCommentActivity extends BaseActivity {
    /**
     * Intent extra key; its value must be a JSON string that Gson can map to GoEquipComment,
     * because processLogic reads it without a null check.
     */
    public static String INFO = "EquipmentCommentActivity.info";
    private TextView mName;
    private TextView mScore;
    private TextView mPrice;
    private EditText mTitle;
    private EditText mContent;
    private TextView mComment;
    private ImageFilterView mImage;
    private RecyclerView mImages;
    private RatingBar mBar1;
    private RatingBar mBar2;
    private RatingBar mBar3;
    private RatingBar mBar4;
    private RatingBar mBar5;
    private ProgressBar mProgress;
    /**
     * Each field holds its bar's rating doubled, e.g. 3.5 stars gives 7.0. A bar the user never
     * moves leaves its field at the Java default of 0.0, and that value is what gets submitted.
     */
    private float mScore1;
    private float mScore2;
    private float mScore3;
    private float mScore4;
    private float mScore5;
    /**
     * Taken from the INFO bean in processLogic and sent as equip_id by publishComment.
     */
    private int mId;
    /**
     * Read from shared preferences in processLogic, falling back to an empty string, and sent as
     * access_token with the review.
     */
    private String new_access_token;
    private PublishCommentImageAdapter mAdapter;
    /**
     * Shared with the grid adapter. Index 0 is the empty placeholder for the add tile, and later
     * entries are uploaded image URLs in upload order. publishComment skips the placeholder
     * because it is empty.
     */
    private List<String> mData = new ArrayList<>();
    private SharedPreferences bestDoInfoSharedPrefs;
    //相机权限请求码
    private static final int CAMERA_PERMISSIONS_REQUEST_CODE = 0x03;
    //文件读取请求码
    private static final int STORAGE_PERMISSIONS_REQUEST_CODE = 0x04;
    //打开相册请求码
    private static final int CODE_GALLERY_REQUEST = 0xa0;
    //打开照相机请求码
    private static final int CODE_CAMERA_REQUEST = 0xa1;
    //裁剪照片请求码
    private static final int CODE_RESULT_REQUEST = 0xa2;

    /**
     * Output Uri handed to the camera. The CODE_CAMERA_REQUEST result reads the photo back through
     * this same field, so it must be set before the camera intent starts.
     */
    private Uri imageUri;
    private Uri cropImageUri;

    /**
     * Fixed camera output path at the root of external storage, so each capture overwrites the
     * previous one.
     */
    private File fileUri = new File(Environment.getExternalStorageDirectory().getPath() + "/photo.jpg");
    private File fileCropUri = new File(Environment.getExternalStorageDirectory().getPath() + "/crop_photo.jpg");
    private Bitmap bitmap;
    /**
     * Copy of the last picked or captured image. uploadFile sends it and reports a read failure
     * when it is null.
     */
    private File tempFile;
    /**
     * Built on the first add-tile tap and reused for every later tap.
     */
    PopupWindow datePopWindow;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_equipment_comment);
    }

    @Override
    protected void findViewById() {
        mImage = findViewById(R.id.image);
        mName = findViewById(R.id.name);
        mScore = findViewById(R.id.score);
        mPrice = findViewById(R.id.price);
        mTitle = findViewById(R.id.title);
        mContent = findViewById(R.id.content);
        mImages = findViewById(R.id.images);
        mBar1 = findViewById(R.id.bar1);
        mBar2 = findViewById(R.id.bar2);
        mBar3 = findViewById(R.id.bar3);
        mBar4 = findViewById(R.id.bar4);
        mBar5 = findViewById(R.id.bar5);
        mProgress = findViewById(R.id.progress);
        mComment = findViewById(R.id.comment);
    }

    @Override
    protected void setListener() {
        mComment.setOnClickListener(this);
        findViewById(R.id.date_layout_back).setOnClickListener(this);
        // Each listener stores rating × 2 into its own field as the bar changes; publishComment
        // reads these fields, not the bars.
        mBar1.setOnRatingBarChangeListener((ratingBar, rating, fromUser) -> {
            mScore1 = rating * 2.0f;
        });
        mBar2.setOnRatingBarChangeListener((ratingBar, rating, fromUser) -> {
            mScore2 = rating * 2.0f;
        });
        mBar3.setOnRatingBarChangeListener((ratingBar, rating, fromUser) -> {
            mScore3 = rating * 2.0f;
        });
        mBar4.setOnRatingBarChangeListener((ratingBar, rating, fromUser) -> {
            mScore4 = rating * 2.0f;
        });
        mBar5.setOnRatingBarChangeListener((ratingBar, rating, fromUser) -> {
            mScore5 = rating * 2.0f;
        });
        // Three tiles per row; the add tile is always the first cell because the placeholder stays
        // at index 0.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        mImages.setLayoutManager(gridLayoutManager);
        mAdapter = new PublishCommentImageAdapter(this);
        mImages.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new PublishCommentImageAdapter.OnClickListener() {
            @Override
            public void onClick(int position) {
                // Tile 0 adds a photo. Once camera permission is granted it probes the camera and,
                // if that fails, sends the user to app settings. Any other tile removes the URL at
                // that same index.
                if (position == 0) {
                    if (ContextCompat.checkSelfPermission(EquipmentCommentActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                            || CameraCanUseUtils.isCameraCanUse()) {
                        onDateClick();
                    } else {
                        endDialog("999");
                    }
                } else {
                    mData.remove(position);
                    mAdapter.notifyItemRemoved(position);
                }
            }
        });
        // Seeding the placeholder before the first setData makes the add tile appear with no
        // images, and makes position 0 in the click handler mean "add".
        mData.add(0, "");
        mAdapter.setData(mData);
    }

    @Override
    protected void processLogic() {
        bestDoInfoSharedPrefs = CommonUtils.getInstance().getBestDoInfoSharedPrefs(EquipmentCommentActivity.this);
        new_access_token = bestDoInfoSharedPrefs.getString("new_access_token", "");
        String info = getIntent().getStringExtra(INFO);
        // Gson returns null for a null string, so the INFO extra must be present; otherwise the
        // bean calls below throw.
        GoEquipComment bean = new Gson().fromJson(info, GoEquipComment.class);
        mPrice.setText("指导价格：¥" + bean.getPrice());
        mScore.setText("口碑评分：" + bean.getScore());
        mName.setText(bean.getName());
        // Loads the product image asynchronously as a bitmap; the text fields are set before it
        // arrives.
        Glide.with(this).asBitmap().load(bean.getImageUrl()).into(mImage);
        mId = bean.getEquipId();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.comment:
                publishComment();
                break;
            case R.id.date_layout_back:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Builds the request from the token, equipment id, title, body, joined image URLs and the
     * scores as JSON. It sends the review with no local check for empty fields.
     */
    private void publishComment() {
        HashMap<String, Object> parameter = RetrofitUtils.parameter();
        parameter.put("access_token", new_access_token);
        parameter.put("equip_id", mId);
        parameter.put("title", mTitle.getText().toString());
        parameter.put("details", mContent.getText().toString());
        // Example: mData ["", "u1", "u2"] builds "u1,u2," here, which is trimmed to "u1,u2". With
        // only the placeholder left, img is sent as "".
        String image = "";
        for (String url : mData) {
            if (!TextUtils.isEmpty(url)) {
                image = image + url + ",";
            }
        }
        // drop the trailing comma, if any image was added
        parameter.put("img", image.isEmpty() ? image : image.substring(0, image.length() - 1));
        ScoreRequestBean scoreRequestBean = new ScoreRequestBean();
        scoreRequestBean.setBrands(mScore1);
        scoreRequestBean.setFace(mScore2);
        scoreRequestBean.setPer(mScore3);
        scoreRequestBean.setTech(mScore4);
        scoreRequestBean.setMass(mScore5);
        // The five scores travel as one JSON string parameter instead of five separate ones.
        parameter.put("evaluate_types", new Gson().toJson(scoreRequestBean));
        RetrofitUtils.getHttpUtils(Constants.NEWURL).doGet("/api/evaluates/add",
                RetrofitUtils.header("5001", "1.7.0"), parameter, new RetrofitUtils.CallBack<AddCollectionBean>() {
                    @Override
                    public void onSuccess(AddCollectionBean bean) {
                        // The screen closes only when the server's data flag is true; otherwise
                        // the server message is shown and the form stays filled so the user can
                        // retry.
                        if (bean.isData()) {
                            finish();
                        } else {
                            Toast.makeText(EquipmentCommentActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        Toast.makeText(EquipmentCommentActivity.this, msg, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Shows the camera/gallery chooser as a full-screen popup anchored at the bottom, dimming the
     * activity window while it is open.
     */
    private void onDateClick() {
        if (datePopWindow == null) {
            View inflate = LayoutInflater.from(context).inflate(R.layout.user_account_ablum_dialog, null);
            TextView tvPhotos = inflate.findViewById(R.id.useraccount_ablum_tv_photos);
            TextView tvSelects = inflate.findViewById(R.id.useraccount_ablum_tv_selects);
            TextView tvCancel = inflate.findViewById(R.id.useraccount_ablum_tv_cancel);
            LinearLayout linearLayout = inflate.findViewById(R.id.pop_layout);
            datePopWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            datePopWindow.setBackgroundDrawable(new BitmapDrawable());
            datePopWindow.setAnimationStyle(R.style.MyDialogStyleBottom);
            tvCancel.setOnClickListener(mAlbumClickListener);
            tvPhotos.setOnClickListener(mAlbumClickListener);
            tvSelects.setOnClickListener(mAlbumClickListener);
            linearLayout.setOnClickListener(mAlbumClickListener);
        }
        // Dims the window before the popup appears; the dismiss listener below undoes it.
        setWindowAlpha(0.4f);
        //显示PopupWindow
        datePopWindow.showAtLocation(mTitle, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        // Set again on every show, replacing the previous listener; each dismiss path restores
        // full opacity.
        datePopWindow.setOnDismissListener(() -> {
            setWindowAlpha(1.0f);
        });
    }

    //背景变暗
    private void setWindowAlpha(float alpha) {
        // Values outside 0–1 are ignored, e.g. 1.5 changes nothing.
        if (alpha < 0 || alpha > 1) {
            return;
        }

        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.alpha = alpha;
        // Only an exact 1.0 clears the dim flag; any lower value such as 0.4 keeps it set.
        if (alpha == 1.0f) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        getWindow().setAttributes(attributes);
    }

    /**
     * Handles all four popup targets: photos starts the camera path, selects starts the gallery
     * path, and cancel or a background tap only closes the popup.
     */
    View.OnClickListener mAlbumClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.useraccount_ablum_tv_photos:
                    autoObtainCameraPermission();
                    break;
                case R.id.useraccount_ablum_tv_selects:
                    autoObtainStoragePermission();
                    break;
            }
            // Runs for every target, so any tap closes the popup and restores the window alpha
            // through the dismiss listener.
            datePopWindow.dismiss();
        }
    };

    //提示打开相机权弹窗
    private void endDialog(String code) {
        // Explains that camera access is missing. The confirm button stores code under the
        // preference key "999" and opens this app's system settings page.
        MyDialog dialog = new MyDialog(this, R.style.dialog, R.layout.dialog_myexit);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        TextView myexit_text_off = (TextView) dialog.findViewById(R.id.myexit_text_off);
        TextView myexit_text_sure = (TextView) dialog.findViewById(R.id.myexit_text_sure);
        TextView myexit_text_title = (TextView) dialog.findViewById(R.id.myexit_text_title);
        myexit_text_title.setText("没相机权限，请到应用程序权限管理开启权限");
        myexit_text_off.setOnClickListener(v -> {
            dialog.dismiss();
        });
        myexit_text_sure.setOnClickListener(v -> {
            dialog.dismiss();
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setData(Uri.fromParts("package", getPackageName(), null));
            // commit writes synchronously, so the value is stored before the settings screen takes
            // over.
            SharedPreferenceUtil.getWelcomeSharedPerference().
                    edit().
                    putString("999", code).
                    commit();
            // Request code 999 has no case in this class's onActivityResult switch, so any result
            // from settings falls to the default branch.
            startActivityForResult(intent, 999);
        });
    }

    /**
     * 检测相机权限，有权限则打开相机
     */
    private void autoObtainCameraPermission() {
        // Both CAMERA and READ_EXTERNAL_STORAGE must be granted; if either is missing, both are
        // requested together. The camera opens at once only when both are already held.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            //检测是否有被拒绝过一次或多次权限
            // false 代表没有弹过权限窗口或勾选不再提醒
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)){//判断申请权限时，用户是否选择禁止弹出消息框
                //如果禁止，我们则出提示
                Toast.makeText(this, "您已经拒绝过一次", Toast.LENGTH_SHORT).show();
            }
            //申请权限
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE}, CAMERA_PERMISSIONS_REQUEST_CODE);
        } else {
            //有权限，打开相机
            if (hasSdcard()) {
                // Starts as a file Uri. From API 24 it is replaced by a content Uri from the app's
                // FileProvider, because file Uris passed to another app are rejected there.
                imageUri = Uri.fromFile(fileUri);
                //通过FileProvider创建一个content类型的Uri
                if (Build.VERSION.SDK_INT >= 24) {
                    imageUri = FileProvider.getUriForFile(EquipmentCommentActivity.this, "com.TalteVo.FileProvider", fileUri);
                }
                PhotoUtils.takePicture(this, imageUri, CODE_CAMERA_REQUEST);
            } else {
                Toast.makeText(this, "设备没有SD卡", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * 检测文件读取权限
     */
    private void autoObtainStoragePermission() {
        // With storage permission held, the gallery opens at once. Otherwise the result arrives in
        // onRequestPermissionsResult under STORAGE_PERMISSIONS_REQUEST_CODE.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {//未授权
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, STORAGE_PERMISSIONS_REQUEST_CODE);
        } else {//已授权
            PhotoUtils.openPic(this, CODE_GALLERY_REQUEST);
        }
    }

    /**
     * 判断sdcard是否被挂载
     */
    public static boolean hasSdcard() {
        // True only for MEDIA_MOUNTED; states such as read-only or unmounted return false.
        String state = Environment.getExternalStorageState();
        return state.equals(Environment.MEDIA_MOUNTED);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case CAMERA_PERMISSIONS_REQUEST_CODE:
                // Only grantResults[0] is checked. It belongs to CAMERA, the first permission
                // requested, so the camera opens even when the storage result differs.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (hasSdcard()) {
                        imageUri = Uri.fromFile(fileUri);
                        //通过FileProvider创建一个content类型的Uri
                        if (Build.VERSION.SDK_INT >= 24) {
                            imageUri = FileProvider.getUriForFile(EquipmentCommentActivity.this, "com.TalteVo.FileProvider", fileUri);
                        }
                        PhotoUtils.takePicture(this, imageUri, CODE_CAMERA_REQUEST);
                    } else {
                        Toast.makeText(this, "设备没有SD卡", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(this, "请允许打开相机", Toast.LENGTH_SHORT).show();
                }
                break;
            case STORAGE_PERMISSIONS_REQUEST_CODE:
                // Retries the gallery directly once read permission is granted, matching the
                // already-granted branch of autoObtainStoragePermission.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    PhotoUtils.openPic(this, CODE_GALLERY_REQUEST);
                } else {
                    Toast.makeText(this, "请允许打操作SDCard", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * 处理回调结果
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed pickers return here, leaving tempFile and mData unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case CODE_GALLERY_REQUEST:
                if (hasSdcard()) {
                    cropImageUri = Uri.fromFile(fileCropUri);
                    // The gallery Uri is turned into a file path. From API 24 it is wrapped as a
                    // content Uri so uri2File can query it; below that the path is used directly.
                    Uri newUri = Uri.parse(PhotoUtils.getPath(this, data.getData()));
                    if (Build.VERSION.SDK_INT >= 24) {
                        newUri = FileProvider.getUriForFile(EquipmentCommentActivity.this, "com.TalteVo.FileProvider", new File(newUri.getPath()));
                    }
                    // On API 24+ the image is copied into app storage by uri2File; below that the
                    // file at the resolved path is uploaded in place.
                    tempFile = Build.VERSION.SDK_INT >= 24 ? uri2File(newUri) : new File(newUri.getPath());
                    uploadFile();
                } else {
                    Toast.makeText(this, "设备没有SD卡", Toast.LENGTH_SHORT).show();
                }
                break;
            case CODE_CAMERA_REQUEST:
                // The camera branch has no mounted-storage check here; it copies from imageUri,
                // which autoObtainCameraPermission or onRequestPermissionsResult set before
                // starting the camera.
                cropImageUri = Uri.fromFile(fileCropUri);
                tempFile = uri2File(imageUri);
                uploadFile();
                break;
            default:
                break;
        }
    }

    /**
     * Uploads tempFile and shows the progress bar until either callback hides it.
     */
    private void uploadFile() {
        if (tempFile == null) {
            Toast.makeText(this, "图片读取失败", Toast.LENGTH_SHORT).show();
            return;
        }
        mProgress.setVisibility(View.VISIBLE);
        RetrofitUtils.getHttpUtils(Constants.NEWURL).doFile("api/upload/uploadFile",
                RetrofitUtils.header("5001", "1.7.0"), tempFile, new RetrofitUtils.CallBack<UploadHeaderImageBean>() {
                    @Override
                    public void onSuccess(UploadHeaderImageBean bean) {
                        mProgress.setVisibility(View.GONE);
                        Log.e("Resp", "上传图片 onSuccess: " + bean.toString());
                        // When the response has no data, nothing is appended, but the progress bar
                        // is still hidden.
                        if (bean.getData() != null) {
                            String url = bean.getData().getUrl();
                            // Appended after the placeholder, so the first upload lands at index 1
                            // and tiles keep upload order.
                            mData.add(url);
                            mAdapter.setData(mData);
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        // Upload failures only hide the progress bar; the user sees no message and
                        // no tile is added.
                        mProgress.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * Uri 转 File
     */
    public File uri2File(Uri uri) {
        File file = null;
        Cursor returnCursor = null;
        InputStream head = null;
        FileOutputStream outputStream = null;
        try {
            returnCursor =
                    context.getContentResolver().query(uri, null, null, null, null);
            int nameIndex = returnCursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
            returnCursor.moveToFirst();
            String name = (returnCursor.getString(nameIndex));
            // fileInDir throws for names that would resolve outside the files directory, which
            // lands in the catch below and yields null.
            File file1 = fileInDir(context.getFilesDir(), name);
            head = context.getContentResolver().openInputStream(uri);
            outputStream = new FileOutputStream(file1);
            int read = 0;
            // The buffer is the smaller of available() and 32400 bytes, or 32400 bytes when
            // available() reports 0, so 100000 reported bytes give a 32400-byte buffer that is
            // refilled until read returns -1.
            int maxBufferSize = 32400;
            int bytesAvailable = head.available();
            int bufferSize = bytesAvailable > 0 ? Math.min(bytesAvailable, maxBufferSize) : maxBufferSize;

            final byte[] buffers = new byte[bufferSize];
            while ((read = head.read(buffers)) != -1) {
                outputStream.write(buffers, 0, read);
            }
            returnCursor.close();
            head.close();
            outputStream.close();
            file = file1;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeQuietly(returnCursor);
            closeQuietly(head);
            closeQuietly(outputStream);
        }
        return file;
    }

    /**
     * Swallows IOException from close so cleanup in finally cannot replace the method's result;
     * null input is a no-op.
     */
    private static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException ignored) {
        }
    }

    /**
     * Keeps only the last path segment of name, then requires the canonical parent to equal the
     * canonical dir. Example: "a/b.jpg" becomes dir/b.jpg and passes. ".." stays "..", whose
     * canonical parent is above dir, so it throws.
     */
    private static File fileInDir(File dir, String name) throws IOException {
        File child = new File(dir, new File(name).getName());
        File parent = child.getCanonicalFile().getParentFile();
        if (parent == null || !parent.equals(dir.getCanonicalFile())) {
            throw new IOException("Invalid file name: " + name);
        }
        return child;
    }

    public static class CameraCanUseUtils {
        /**
         * Probes camera 0 by opening it and setting a 90° display orientation. Any exception
         * counts as unusable.
         */
        public static boolean isCameraCanUse() {
            boolean canUse = true;
            Camera mCamera = null;
            try {
                mCamera = Camera.open(0);
                mCamera.setDisplayOrientation(90);
            } catch (Exception e) {
                canUse = false;
            }
            // A successful probe releases the camera at once so the camera app launched afterwards
            // can open it.
            if (canUse) {
                mCamera.release();
                mCamera = null;
            }
            return canUse;
        }
    }
}
