/*
 * Shows the membership page for a user who already holds a card. Once the view exists, it requests
 * the equity info and keeps the first entry of the returned dynamic list as currentItem. From that
 * entry it fills the cover, expiry, card number, gift state and the parent's shared sections.
 * Every click handler reads the same currentItem and returns early while it, or the part it needs,
 * is still null. A gift-success event on the EventBus marks the gift redeemed in place, and
 * onDestroy undoes the EventBus registration and the result launcher made in onViewCreated.
 */
package com.fenbenia.member;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.TalteVo.R;
import com.TalteVo.eventbus.GetMemberGiftSuccessEvent;
import com.TalteVo.others.utils.RetrofitUtils;
import com.TalteVo.utils.Constants;
import com.fenbenia.basic.AppLog;
import com.fenbenia.basic.image.ImageExtKt;
import com.fenbenia.homepage.updated.RedPacketUsageActivity;
import com.fenbenia.member.bean.EquityCourse;
import com.fenbenia.member.bean.EquityEntity;
import com.fenbenia.member.bean.EquityItem;
import com.fenbenia.member.bean.EquityOther;
import com.fenbenia.member.bean.PlayCoursesEntity;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AlreadyMemberFragment extends MemberParentFragment {

    @BindView(R.id.iv_card_cover)
    ImageView cover;
    @BindView(R.id.tv_over_time)
    TextView overTime;
    @BindView(R.id.tv_card_number)
    TextView cardNumber;
    @BindView(R.id.tv_get_gift)
    TextView getGift;

    /**
     * Set only from the first element of a successful equity response and null until then, so
     * every handler and callback here must tolerate null.
     */
    private EquityItem currentItem;

    private ActivityResultLauncher continueLauncher;

    @OnClick(R.id.tv_view_rules)
    public void viewRules() {
        // The kind must be present as well as other, although only other is handed to the rules
        // page.
        if (currentItem == null || currentItem.getKind() == null || currentItem.getOther() == null) return;
        startActivity(MemberRulesActivity.newInstance(getContext(), currentItem.getOther()));
    }

    @OnClick(R.id.tv_view_qr_code)
    public void viewQrCode() {
        // An empty QR code string is treated like a missing one, so no page opens without a code
        // to show.
        if (currentItem == null || currentItem.getType() == null || currentItem.getType().getQr_code() == null || currentItem.getType().getQr_code().isEmpty())
            return;
        startActivity(MemberQrCodeActivity.Companion.newInstance(getActivity(), currentItem.getType().getQr_code()));
    }

    @Override
    protected EquityItem getCurrentEquity() {
        return currentItem;
    }

    @Override
    protected boolean alreadyMember() {
        return true;
    }

    @OnClick(R.id.tv_use_redpacket)
    void viewActivitiesAndTickets() {
        if (currentItem == null || currentItem.getOther() == null) return;
        // redPacketRules is an inherited field and is passed along unchanged with the card's other
        // id.
        startActivity(RedPacketUsageActivity.Companion.newInstance(getContext(), currentItem.getOther().getId(), redPacketRules));
    }

    @OnClick({R.id.tv_get_gift, R.id.git_content_layout})
    void getGift() {
        if (currentItem == null || currentItem.getOther() == null || currentItem.getKind() == null) return;
        // Both the gift button and the gift content area reach this method through the bindings.
        startActivity(GetMemberGiftActivity.newInstance(getActivity(), currentItem.getOther().getId(), currentItem.getKind(), true));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The launcher is only created in onViewCreated, so it is still null if the fragment is
        // destroyed before its view was made.
        if (continueLauncher != null) continueLauncher.unregister();
        // Balances the registration done at the end of onViewCreated.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected int getFragmentResId() {
        return R.layout.fragment_already_member;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Registration happens here, before the fragment is started, as the Activity Result API
        // requires. A RESULT_OK result asks the host to check payment again. The host must be a
        // MemberDetailActivity, or the cast throws.
        continueLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                if (result.getResultCode() == Activity.RESULT_OK)
                    ((MemberDetailActivity) getActivity()).setNeedCheckPayment();
            }
        });

        getEquitiesInfo();
        // The isRegistered guard stops a second onViewCreated from registering the same subscriber
        // twice, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMemberGiftSuccess(GetMemberGiftSuccessEvent event) {
        // Updates the cached kind in place instead of reloading the equities, so the button
        // switches to its redeemed look at once.
        if (currentItem == null || currentItem.getKind() == null) return;
        currentItem.getKind().setConversionStatus(1);
        setGiftStatus();
    }

    private void getEquitiesInfo() {
        Map<String, Object> body = new HashMap<>();
        body.put("access_token", AppLog.accessToken(getContext()));
        RetrofitUtils.getHttpUtils(Constants.NEWURL).doGet("/api/equities/getEquitiesInfo", RetrofitUtils.header("5001", "1.7.0"), body, new RetrofitUtils.CallBack<EquityEntity>() {

            @Override
            public void onSuccess(EquityEntity value) {
                // Drops the response if the fragment is already being removed, so no views are
                // touched after it leaves.
                if (isRemoving()) return;
                // A null or empty dynamic list leaves the page untouched, and only ends the loading.
                if (value != null && value.getData() != null
                        && value.getData().getDynamic() != null
                        && value.getData().getDynamic().size() > 0) {
                    currentItem = value.getData().getDynamic().get(0);
                    refreshItemLayout();
                } else {
                    ((MemberDetailActivity) getActivity()).cancelLoading();
                }
            }

            @Override
            public void onError(String msg) {
                if (isRemoving()) return;
                ((MemberDetailActivity) getActivity()).cancelLoading();
                // Error toast asking the user to retry loading the equity info later.
                Toast.makeText(getContext(), "获取权益信息出错，请稍后重试", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void refreshItemLayout() {
        if (currentItem == null) return;

        if (currentItem.getType() != null) {
            if (currentItem.getType().getImg() != null)
                ImageExtKt.displayImage(cover, currentItem.getType().getImg());
            if (currentItem.getType().getExpireTime() != null)
                overTime.setText(String.format("有效期：%s", currentItem.getType().getExpireTime()));
        }

        // Sections common to the member and non-member pages are filled by the parent from this
        // same item.
        showSharedItemLayouts(currentItem);
        setGiftStatus();

        EquityOther equityOther = currentItem.getOther();
        // A card number of zero or less leaves the layout's own text in place.
        if (equityOther != null && equityOther.getCardNumber() > 0) {
            cardNumber.setText(String.format("会员卡号：%s", equityOther.getCardNumber()));
        }
        // The parent's NFT collection entry is always hidden on this page.
        collectNft.setVisibility(View.GONE);

        ((MemberDetailActivity) getActivity()).cancelLoading();
    }

    private void setGiftStatus() {
        // The change only goes one way: a conversion status of 1 turns the button grey with the
        // redeemed label, and no other value resets it. Both callers have already checked that
        // currentItem is not null.
        if (currentItem.getKind() != null && currentItem.getKind().getConversionStatus() == 1) {
            getGift.setBackground(getResources().getDrawable(R.drawable.bg_cfcfcf_bottom_radius_5));
            getGift.setText("已兑换");
        }
    }

    @Override
    protected void playCourseVideo(EquityCourse course) {
        playCourse(course);
    }

    private void playCourse(EquityCourse course) {
        Map<String, Object> head = new HashMap<>();
        head.put("access_token", AppLog.accessToken());
        // The course id is sent under the teach_id key.
        head.put("teach_id", course.getId());

        RetrofitUtils.getHttpUtils(Constants.NEWURL)
                .doGet("/api/equities/playVideo", RetrofitUtils.header("5001", "1.7.0"), head, new RetrofitUtils.CallBack<PlayCoursesEntity>() {
                    @Override
                    public void onSuccess(PlayCoursesEntity result) {
                        if (!isRemoving()) {
                            // Playback starts only when the code is 0 and the URL is non-empty.
                            // Any other answer shows the video error toast; for example, code 0
                            // with an empty URL still toasts.
                            if (result != null && result.getCode() == 0
                                    && result.getData() != null && result.getData().getUrl() != null && !result.getData().getUrl().isEmpty()) {
                                startPlay(result.getData().getUrl());
                            } else {
                                Toast.makeText(getContext(), "获取视频出错，请稍后重试", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }

                    @Override
                    public void onError(String error) {
                        Toast.makeText(getContext(), "获取视频出错，请稍后重试", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    private void startPlay(String url) {
        startActivity(VideoPlayActivity.Companion.newInstance(getActivity(), url));
        // Passing 0, 0 turns off the opening transition animation for the player.
        getActivity().overridePendingTransition(0, 0);
    }
}
