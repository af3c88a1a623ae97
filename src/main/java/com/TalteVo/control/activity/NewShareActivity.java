/*
 * Builds a shareable workout card from the launching intent's extras: a map bitmap, distance and
 * pace strings, and a sport index that picks the sport icon and label. After setup it fetches
 * profile data (avatar, nickname, title, time, QR code) through ShareHelper and a list of
 * background images from the record API. The user switches the card between the track map and a
 * chosen background; the background panel keeps a tentative pick in the list's check flags and a
 * committed pick in oldCheck. Tapping a share entry renders rl_share_bit into a bitmap, then saves
 * it or hands it to a sharing SDK, and onActivityResult forwards results to UMShareAPI.
 */
package com.TalteVo.control.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.TalteVo.R;
import com.TalteVo.control.adapter.ShareBgAdapter;
import com.TalteVo.control.adapter.ShareTypeAdapter;
import com.TalteVo.control.newBean.bean.NewShareBgBean;
import com.TalteVo.control.newBean.bean.ShareBgBean;
import com.TalteVo.control.newBean.bean.ShareTypeBean;
import com.TalteVo.others.utils.RetrofitUtils;
import com.TalteVo.utils.Constants;
import com.TalteVo.utils.ImageUtils;
import com.TalteVo.utils.PriceUtils;
import com.TalteVo.utils.StringUtils;
import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.xingin.xhssharesdk.XhsShareSdkTools;
import com.xingin.xhssharesdk.core.XhsShareSdk;
import com.xingin.xhssharesdk.model.sharedata.XhsImageInfo;
import com.xingin.xhssharesdk.model.sharedata.XhsImageResourceBean;
import com.xingin.xhssharesdk.model.sharedata.XhsNote;
import com.fenbenia.basic.AppLog;
import com.fenbenia.share.ShareHelper;
import com.fenbenia.share.ShareRecordConfig;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class NewShareActivity extends SimpleBaseActivity {

	/**
	 * Decoded once from the "bitmap" extra and reloaded into riMap whenever tv_jd switches the
	 * card back to map mode.
	 */
	private Bitmap mapBit;

	private String distanceTraveledStr;

	private String distanceTraveledStrK;

	/**
	 * Passed, formatted by PriceUtils, to ShareHelper.shareRecord in getShareData, so it must be
	 * read before that call.
	 */
	private double distanceTraveled;

	/**
	 * String key for setSportIcon's switch, read from the "sportIndex" extra.
	 */
	private String sportindex;

	@BindView(R.id.ri_header)
	RoundedImageView riHeader;
	@BindView(R.id.map_iv_sporticon)
	ImageView mapIvSporticon;
	@BindView(R.id.date_tv_name)
	TextView dateTvName;
	@BindView(R.id.date_tv_distance)
	TextView dateTvDistance;
	@BindView(R.id.date_tv_distance2)
	TextView dateTvDistance2;
	@BindView(R.id.map_tv_slowps)
	TextView mapTvSlowps;
	@BindView(R.id.map_tv_averageps)
	TextView mapTvAverageps;
	@BindView(R.id.map_tv_fastps)
	TextView mapTvFastps;
	@BindView(R.id.map_tv_slowps_str)
	TextView mapTvSlowpsStr;
	@BindView(R.id.map_tv_averageps_str)
	TextView mapTvAveragepsStr;
	@BindView(R.id.map_tv_fastps_str)
	TextView mapTvFastpsStr;
	@BindView(R.id.map_tv_slowpstitle)
	TextView mapTvSlowpstitle;
	@BindView(R.id.map_tv_averagepstitle)
	TextView mapTvAveragepstitle;


	@BindView(R.id.map_tv_fastpstitle)
	TextView mapTvFastpstitle;

	private String map_tv_slowps_str;
	private String map_tv_averageps_str;
	private String map_tv_fastps_str;
	private String map_tv_slowpstitle;
	private String map_tv_averagepstitle;
	private String map_tv_fastpstitle;
	private String map_tv_slowps;
	private String map_tv_averageps;
	private String map_tv_fastps;

	@BindView(R.id.rl_share_bit)
	RelativeLayout rl_share_bit;

	@BindView(R.id.rv_share)
	RecyclerView rvShare;

	@BindView(R.id.rv_bz)
	RecyclerView rvBz;

	private ShareTypeAdapter shareTypeAdapter;
	private ShareBgAdapter shareBgAdapter;
	/**
	 * One entry per typeArr element; an entry's adapter position is the shareType passed to
	 * getMapBitAndShare.
	 */
	private List<ShareTypeBean> typeList=new ArrayList<>();
	/**
	 * Holds the fetched background URLs; at most one entry is expected to be checked, and onClick
	 * guards every index into it with a size check because the fetch can fail or return nothing.
	 */
	private List<NewShareBgBean> bgList=new ArrayList<>();

	@BindView(R.id.fl_back)
	FrameLayout flBack;
	@BindView(R.id.iv_bj)
	ImageView ivBj;
	@BindView(R.id.tv_jd)
	TextView tvJd;
	@BindView(R.id.tv_bz)
	TextView tvBz;
	@BindView(R.id.ll_bz)
	LinearLayout llBz;
	@BindView(R.id.iv_logo)
	ImageView ivLogo;
	@BindView(R.id.tv_share_info)
	TextView tvShareInfo;
	@BindView(R.id.tv_nick_name)
	TextView tvNickName;
	@BindView(R.id.tv_share_time)
	TextView tvShareTime;
	@BindView(R.id.ll_data_info)
	LinearLayout ll_data_info;
	@BindView(R.id.iv_share_qrcode)
	ImageView ivShareQrcode;
	@BindView(R.id.iv_bz_close)
	ImageView ivBzClose;
	@BindView(R.id.tv_bz_confirm)
	TextView tvBzConfirm;
	@BindView(R.id.ri_map)
	RoundedImageView riMap;


	/**
	 * Order matters: index 0 to 4 must match both the name switch in afterOnCreate and the
	 * shareType cases in getMapBitAndShare.
	 */
	private int[] typeArr=new int[]{R.drawable.icon_save_pic,R.drawable.icon_pyq,R.drawable.icon_wx_new,R.drawable.xiaohongshu,R.drawable.weibo};
	@Override
	public int getLayoutResId() {
		return R.layout.activity_new_share;
	}

	@Override
	public void afterOnCreate() {
		Bundle bunde = this.getIntent().getExtras();
		// The launcher must put the encoded map image under "bitmap", because bis.length is read
		// without a null check.
		byte[] bis = bunde.getByteArray("bitmap");
		mapBit = BitmapFactory.decodeByteArray(bis, 0, bis.length);
		// This font is applied below to the nickname, sport name, distance, pace and share-info
		// labels.
		Typeface tf = Typeface.createFromAsset(getAssets(), "alibabapuhuitiheavy.otf");
		// The error drawable is shown if Glide cannot load the decoded bitmap.
		Glide.with(this).load(mapBit).error(R.drawable.new_share_big).into(riMap);
		// setSportIcon switches on this string, so the extra must be present.
		sportindex = getIntent().getStringExtra("sportIndex");
		distanceTraveled = getIntent().getDoubleExtra("distanceTraveled", 0);
		dateTvDistance.setText(getIntent().getStringExtra("distanceTraveledStr"));
		dateTvDistance2.setText(getIntent().getStringExtra("distanceTraveledStrK"));


		mapTvSlowps.setText(getIntent().getStringExtra("map_tv_slowps"));
		mapTvSlowpsStr.setText(getIntent().getStringExtra("map_tv_slowps_str"));
		mapTvSlowpstitle.setText(getIntent().getStringExtra("map_tv_slowpstitle"));

		mapTvAverageps.setText(getIntent().getStringExtra("map_tv_averageps"));
		mapTvAveragepsStr.setText(getIntent().getStringExtra("map_tv_averageps_str"));
		mapTvAveragepstitle.setText(getIntent().getStringExtra("map_tv_averagepstitle"));

		mapTvFastps.setText(getIntent().getStringExtra("map_tv_fastps"));
		mapTvFastpsStr.setText(getIntent().getStringExtra("map_tv_fastps_str"));
		mapTvFastpstitle.setText(getIntent().getStringExtra("map_tv_fastpstitle"));


		tvNickName.setTypeface(tf);
		dateTvName.setTypeface(tf);
		dateTvDistance.setTypeface(tf);
		dateTvDistance2.setTypeface(tf);
		mapTvSlowps.setTypeface(tf);
		mapTvAverageps.setTypeface(tf);
		mapTvFastps.setTypeface(tf);
		mapTvSlowpstitle.setTypeface(tf);
		mapTvAveragepstitle.setTypeface(tf);
		mapTvFastpstitle.setTypeface(tf);
		mapTvSlowpsStr.setTypeface(tf);
		mapTvAveragepsStr.setTypeface(tf);
		mapTvFastpsStr.setTypeface(tf);
		tvShareInfo.setTypeface(tf);

		shareTypeAdapter=new ShareTypeAdapter(R.layout.item_new_share,new ArrayList<>());
		rvShare.setAdapter(shareTypeAdapter);

		shareBgAdapter=new ShareBgAdapter(R.layout.item_bz,new ArrayList<>());
		rvBz.setAdapter(shareBgAdapter);
		// Previewing a background clears every check flag and marks the tapped one, but leaves
		// oldCheck alone, so the close button can still revert the choice.
		shareBgAdapter.setOnItemClickListener((adapter, view, position) -> {
			for(int i=0;i<bgList.size();i++){
				bgList.get(i).setCheck(false);
			}
			bgList.get(position).setCheck(true);
			shareBgAdapter.notifyDataSetChanged();
			Glide.with(this).load(bgList.get(position).getImg()).into(riMap);
		});

		//分享
		shareTypeAdapter.setOnItemClickListener((adapter, view, i) ->{
			getMapBitAndShare(i);
		});

		getShareData();

		//获取背景
		getRecordBg();

		// The argument is ignored; the icon and label come from sportindex.
		setSportIcon("");

		// For example, i = 3 gets the xiaohongshu drawable, and tapping it later calls
		// getMapBitAndShare(3), the note-sharing branch.
		for(int i=0;i<typeArr.length;i++){
			ShareTypeBean shareTypeBean=new ShareTypeBean();
			shareTypeBean.setDrawble(typeArr[i]);
			switch (i){
				case 0:
					shareTypeBean.setName("保存图片");
					break;
				case 1:
					shareTypeBean.setName("朋友圈");
					break;
				case 2:
					shareTypeBean.setName("微信好友");
					break;
				case 3:
					shareTypeBean.setName("小红书");
					break;
				case 4:
					shareTypeBean.setName("微博");
					break;
			}
			typeList.add(shareTypeBean);
		}
		shareTypeAdapter.setList(typeList);

	}

	/**
	 * Index into bgList of the committed background; set to 0 when backgrounds load and moved only
	 * by the confirm button.
	 */
	private int oldCheck;

	@OnClick({R.id.fl_back,R.id.tv_jd,R.id.tv_bz,R.id.iv_bj,R.id.iv_bz_close,R.id.tv_bz_confirm})
	public void onClick(View view){
		switch (view.getId()){
			case R.id.fl_back:
				finish();
				break;
			// Opens the background picker and hides its trigger until the picker is closed or
			// confirmed.
			case R.id.iv_bj:
				llBz.setVisibility(View.VISIBLE);
				ivBj.setVisibility(View.GONE);
				break;
			// Cancel: reloads the committed background and restores the check flags so only
			// oldCheck is marked, dropping any preview.
			case R.id.iv_bz_close:
				llBz.setVisibility(View.GONE);
				ivBj.setVisibility(View.VISIBLE);
				if(bgList.size()>0){
					Glide.with(this).load(bgList.get(oldCheck).getImg()).into(riMap);
					for(int i=0;i<bgList.size();i++){
						bgList.get(i).setCheck(false);
					}
					bgList.get(oldCheck).setCheck(true);
					shareBgAdapter.notifyDataSetChanged();
				}
				break;
			// Confirm: the loop keeps the last checked index, which is the single one the item
			// listener leaves checked; with no checked item oldCheck is unchanged.
			case R.id.tv_bz_confirm:
				llBz.setVisibility(View.GONE);
				ivBj.setVisibility(View.VISIBLE);
				for(int i=0;i<bgList.size();i++){
					if(bgList.get(i).isCheck()){
						oldCheck=i;
					}
				}
				if(bgList.size()>0){
					Glide.with(this).load(bgList.get(oldCheck).getImg()).into(riMap);
				}
				break;
			// Map mode: dark logo and setViewColor(0) give dark text on a white data panel over
			// the map image.
			case R.id.tv_jd:
				tvJd.setTextColor(Color.parseColor("#FFFFFF"));
				tvBz.setTextColor(Color.parseColor("#AAAAAA"));
				ivBj.setVisibility(View.GONE);
				llBz.setVisibility(View.GONE);
				Glide.with(this).load(mapBit).into(riMap);
				Glide.with(this).load(R.drawable.icon_share_black).into(ivLogo);
				setViewColor(0);
				break;
			// Background mode: shows the committed background, if any, with a white logo and white
			// text.
			case R.id.tv_bz:
				tvJd.setTextColor(Color.parseColor("#AAAAAA"));
				tvBz.setTextColor(Color.parseColor("#FFFFFF"));
				ivBj.setVisibility(View.VISIBLE);
				if(bgList.size()>0){
					Glide.with(this).load(bgList.get(oldCheck).getImg()).into(riMap);
				}
				Glide.with(this).load(R.drawable.icon_share_white).into(ivLogo);
				setViewColor(1);
				break;
		}
	}


	//获取分享背景图
	private void getRecordBg(){
		// GET request carrying the app's header values and the stored access_token as a query
		// parameter.
		RetrofitUtils.getHttpUtils(Constants.NEWURL).doGet("/api/record/getRecordShareBgImg",RetrofitUtils.header("5001","1.7.0"), RetrofitUtils.parameter("access_token", AppLog.accessToken(getApplication())), new RetrofitUtils.CallBack<ShareBgBean>() {
			@Override
			public void onSuccess(ShareBgBean shareBgBean) {
				if(shareBgBean!=null){
					if(shareBgBean.getCode()==0){
						if(shareBgBean.getData()!=null){
							// The first image starts checked and committed, so background mode
							// always has a valid oldCheck once data arrives.
							for(int i=0;i<shareBgBean.getData().size();i++){
								NewShareBgBean newShareBgBean=new NewShareBgBean();
								newShareBgBean.setImg(shareBgBean.getData().get(i));
								if(i==0){
									newShareBgBean.setCheck(true);
									oldCheck=0;
								}else{
									newShareBgBean.setCheck(false);
								}
								bgList.add(newShareBgBean);
							}
							shareBgAdapter.setList(bgList);
						}
					}else{
						// A non-zero code shows the server message; bgList stays empty.
						Toast.makeText(NewShareActivity.this,shareBgBean.getMsg(),Toast.LENGTH_SHORT).show();
					}
				}
			}

			// Errors are ignored; bgList stays empty and the size guards in onClick skip any
			// background loading.
			@Override
			public void onError(String error) {

			}
		});
	}

	private void getShareData() {

		ShareHelper.shareRecord(this, PriceUtils.getInstance().formatFloatNumber(distanceTraveled), new RetrofitUtils.CallBack<ShareRecordConfig>() {
			@Override
			public void onSuccess(ShareRecordConfig shareRecordConfig) {
				// Skips view updates once the activity is finishing, since the response can arrive
				// after the user leaves.
				if(!isFinishing()){
					// Null data leaves the layout's default avatar, texts and QR code in place.
					if (shareRecordConfig.getData() != null) {
						Glide.with(NewShareActivity.this).load(shareRecordConfig.getData().getAvatar()).into(riHeader);
						tvNickName.setText(shareRecordConfig.getData().getNickname());
						tvShareInfo.setText(shareRecordConfig.getData().getTitle());
						tvShareTime.setText(shareRecordConfig.getData().getTime());
						Glide.with(NewShareActivity.this).load(shareRecordConfig.getData().getQrcode()).into(ivShareQrcode);
					}
				}
			}

			@Override
			public void onError(String error) {

			}
		});
	}

	/**
	 * 运动图标的展示
	 */
	private void setSportIcon(String sportName) {
		// For example, "10" and "11" both show the skateboard label and icon; any unlisted index
		// gets the generic icon and keeps the layout's text for dateTvName.
		switch (sportindex) {
			case "0":
				dateTvName.setText("徒步");
				mapIvSporticon.setBackgroundResource(R.drawable.sport_tubu);
				break;
			case "1":
				dateTvName.setText("跑步");
				mapIvSporticon.setBackgroundResource(R.drawable.sport_paobu);
				break;
			case "2":
				dateTvName.setText("骑行");
				mapIvSporticon.setBackgroundResource(R.drawable.sport_qixing);
				break;
			case "14":
				dateTvName.setText("滑雪");
				mapIvSporticon.setBackgroundResource(R.drawable.sport_shuangban);
				break;
			case "10":
			case "11":
				dateTvName.setText("滑板");
				mapIvSporticon.setBackgroundResource(R.drawable.sport_huaban);
				break;
			default:
				mapIvSporticon.setBackgroundResource(R.drawable.sports_other);
				break;
		}

	}

	/**
	 * @param shareType 方式 0 保存本地 1 朋友圈 2 微信好友 3 小红书 4 微博
	 */
	private void getMapBitAndShare(int shareType) {
		// The snapshot is taken at tap time, so it captures the current background, text colors
		// and fetched profile data.
		Bitmap bitmap = ImageUtils.createBitmapFromView(rl_share_bit);
		// Built for every case but used only by the WeChat, Moments and Weibo branches.
		UMImage image = new UMImage(NewShareActivity.this,  bitmap);
		switch (shareType) {
			case 0:
				ImageUtils.saveBitmapToAlbum(bitmap, NewShareActivity.this);
				break;
			case 1:
				//分享到朋友圈
				image.compressStyle = UMImage.CompressStyle.SCALE;
				image.setThumb(new UMImage(this, R.drawable.icon_share_black));
				new ShareAction(NewShareActivity.this).withMedia(image).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).share();
				break;
			case 2:
				//微信分享
				image.compressStyle = UMImage.CompressStyle.SCALE;
				image.setThumb(new UMImage(this, R.drawable.icon_share_black));
				new ShareAction(NewShareActivity.this).withMedia(image).setPlatform(SHARE_MEDIA.WEIXIN).share();
				break;
			case 3:
				//小红书
				if (!XhsShareSdkTools.isXhsInstalled(this)) {
					Toast.makeText(this, "请先安装小红书!", Toast.LENGTH_SHORT).show();
					break;
				}
				XhsNote note = new XhsNote();
				note.setContent("");
				note.setTitle("");
				XhsImageInfo imageData = null;
				List<XhsImageResourceBean> imageResourceList = null;

				// The note SDK takes image files, so the bitmap is first written to disk; if
				// saveFile throws, the trace is printed and the note is shared with a null image
				// info.
				try {
					imageResourceList = new ArrayList<XhsImageResourceBean>();
					// The file name is the current time in milliseconds with no extension, so each
					// share writes a new file.
					File imageFile = saveFile(bitmap, System.currentTimeMillis() + "");
					XhsImageResourceBean resourceBean = new XhsImageResourceBean(imageFile);
					imageResourceList.add(resourceBean);
					imageData = new XhsImageInfo(imageResourceList);
				} catch (IOException e) {
					e.printStackTrace();
				}
				note.setImageInfo(imageData);
				XhsShareSdk.shareNote(this, note);
				break;
			case 4:
				//微博
				if (!StringUtils.uninstallSoftware(NewShareActivity.this, "com.sina.weibo")) {
					Toast.makeText(NewShareActivity.this, "请先安装微博!", Toast.LENGTH_SHORT).show();
				} else {
					image.compressStyle = UMImage.CompressStyle.SCALE;
					image.setThumb(new UMImage(this, R.drawable.icon_share_black));
					new ShareAction(NewShareActivity.this).withMedia(image).setPlatform(SHARE_MEDIA.SINA).share();
				}
				break;
		}
	}

	public File saveFile(Bitmap bm, String fileName) throws IOException {
		String parentFilePath = null;
		// On API 30 and above it writes under the app-specific external files directory; on older
		// versions it writes under the shared external storage root, in both cases into an "xhs"
		// folder.
		if (Build.VERSION.SDK_INT > 29){
			parentFilePath = getExternalFilesDir(null).getAbsolutePath() + "/xhs";
		}else {
			parentFilePath = Environment.getExternalStorageDirectory().getPath() + "/xhs";
		}
		File parentFile = new File(parentFilePath);
		// mkdir creates only the last level, which is enough because both parent paths already
		// exist.
		if (!parentFile.exists()) {
			parentFile.mkdir();
		}
		File myCaptureFile = new File(parentFile, fileName);
		BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(myCaptureFile));
		// JPEG at quality 80; the stream is flushed and closed before the file is handed to the
		// SDK.
		bm.compress(Bitmap.CompressFormat.JPEG, 80, bos);
		bos.flush();
		bos.close();
		return myCaptureFile;
	}

	/**
	 * 0 styles the card for the light map view (dark greys plus the white rounded panel); any
	 * other value uses white text with no panel, for image backgrounds.
	 */
	private void setViewColor(int isWhite) {
		if(isWhite==0){
			// Titles get the mid grey and the share time the lighter grey, so the values and
			// labels stand out against the white panel.
			int color_222222=getResources().getColor(R.color.color_222222);
			int color_555555=getResources().getColor(R.color.color_555555);
			int color_777777=getResources().getColor(R.color.color_777777);

			tvNickName.setTextColor(color_222222);
			dateTvName.setTextColor(color_222222);
			dateTvDistance.setTextColor(color_222222);
			dateTvDistance2.setTextColor(color_222222);
			mapTvSlowps.setTextColor(color_222222);
			mapTvAverageps.setTextColor(color_222222);
			mapTvFastps.setTextColor(color_222222);
			mapTvSlowpsStr.setTextColor(color_222222);
			mapTvAveragepsStr.setTextColor(color_222222);
			mapTvFastpsStr.setTextColor(color_222222);
			mapTvSlowpstitle.setTextColor(color_555555);
			mapTvAveragepstitle.setTextColor(color_555555);
			mapTvFastpstitle.setTextColor(color_555555);
			tvShareInfo.setTextColor(color_222222);
			tvShareTime.setTextColor(color_777777);
			ll_data_info.setBackgroundResource(R.drawable.bg_14_white);
		}else{
			tvNickName.setTextColor(Color.WHITE);
			dateTvName.setTextColor(Color.WHITE);
			dateTvDistance.setTextColor(Color.WHITE);
			dateTvDistance2.setTextColor(Color.WHITE);
			mapTvSlowps.setTextColor(Color.WHITE);
			mapTvAverageps.setTextColor(Color.WHITE);
			mapTvFastps.setTextColor(Color.WHITE);
			mapTvSlowpsStr.setTextColor(Color.WHITE);
			mapTvAveragepsStr.setTextColor(Color.WHITE);
			mapTvFastpsStr.setTextColor(Color.WHITE);
			mapTvSlowpstitle.setTextColor(Color.WHITE);
			mapTvAveragepstitle.setTextColor(Color.WHITE);
			mapTvFastpstitle.setTextColor(Color.WHITE);
			tvShareInfo.setTextColor(Color.WHITE);
			tvShareTime.setTextColor(Color.WHITE);
			// Resource id 0 removes the panel background, so the chosen image shows through behind
			// the data.
			ll_data_info.setBackgroundResource(0);
		}

	}


	/**
	 * The UMeng share SDK needs this result to finish its WeChat and Weibo share callbacks.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		UMShareAPI.get(NewShareActivity.this).onActivityResult(requestCode, resultCode, data);
	}
}
