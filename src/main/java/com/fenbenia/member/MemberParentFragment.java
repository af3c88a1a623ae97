/*
 * Base fragment for a membership-benefits screen. Subclasses supply the layout, the membership
 * state and the current EquityItem, then call showSharedItemLayouts to fill the shared sections.
 * onCreateView inflates the subclass layout and binds the annotated views. onViewCreated then
 * wires the toolbar's back and share buttons and the scroll-driven toolbar background.
 * showSharedItemLayouts hands each part of the item to a setter that sets its section's
 * visibility. The privilege grid stores the red-packet rules in redPacketRules and routes taps
 * through scrollToPosition, which reads getCurrentEquity and alreadyMember again at tap time to
 * choose an activity or a reminder dialog.
 */
package com.fenbenia.member;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.TalteVo.R;
import com.TalteVo.beans.base.BaseEntity;
import com.TalteVo.others.utils.RetrofitUtils;
import com.TalteVo.others.utils.ShotShareUtil;
import com.TalteVo.utils.CommonUtils;
import com.TalteVo.utils.Constants;
import com.TalteVo.utils.GsonUtil;
import com.TalteVo.utils.PriceUtils;
import com.fenbenia.basic.AppLog;
import com.fenbenia.basic.image.ImageExtKt;
import com.fenbenia.basic.utils.ConvertUtil;
import com.fenbenia.dialog.ZooRemindDialog;
import com.fenbenia.homepage.updated.RedPacketUsageActivity;
import com.fenbenia.homepage.updated.decoration.GridSpaceItemDecoration;
import com.fenbenia.member.bean.EquityBrand;
import com.fenbenia.member.bean.EquityCourse;
import com.fenbenia.member.bean.EquityDigitalAsset;
import com.fenbenia.member.bean.EquityItem;
import com.fenbenia.member.bean.EquityKind;
import com.fenbenia.member.bean.EquityLease;
import com.fenbenia.member.bean.EquityOther;
import com.fenbenia.member.bean.EquityPrivilege;
import com.fenbenia.member.bean.VipRoomListItem;
import com.fenbenia.member.view.BrandsAdapter;
import com.fenbenia.member.view.MemberCourseAdapter;
import com.fenbenia.member.view.PrivilegeAdapter;
import com.fenbenia.member.view.RentIconsAdapter;
import com.fenbenia.member.view.VipRoomAdapter;
import com.fenbenia.share.ShareConfigData;
import com.fenbenia.views.SimpleToolbar;

import java.util.List;
import java.util.Map;

public abstract class MemberParentFragment extends Fragment {
    /**
     * Fields marked with BindView are package-private so the binding class in this package can
     * assign them. They hold views only after onCreateView has called ButterKnife.bind, and are
     * null before that.
     */
    @BindView(R.id.simple_toolbar)
    SimpleToolbar layoutToolbar;
    @BindView(R.id.layout_scroll_view)
    NestedScrollView scrollView;

    @BindView(R.id.layout_privilege)
    LinearLayout privilegeLayout;
    @BindView(R.id.rv_privilege)
    RecyclerView privileges;

    @BindView(R.id.layout_red_packet)
    ConstraintLayout layoutRedPacket;
    @BindView(R.id.marker)
    TextView redPacketPriceMarker;
    @BindView(R.id.tv_red_packet_price)
    TextView redPacketPrice;

    @BindView(R.id.layout_brands)
    LinearLayout brandsLayout;
    @BindView(R.id.tv_more_brands)
    TextView moreBrands;
    @BindView(R.id.rv_brands)
    RecyclerView brands;

    @BindView(R.id.layout_vip_room)
    LinearLayout vipRoomLayout;
    @BindView(R.id.tv_more_vip_rooms)
    TextView moreVips;
    @BindView(R.id.rv_vip_rooms)
    RecyclerView vipRooms;

    @BindView(R.id.layout_rent)
    LinearLayout rentLayout;
    @BindView(R.id.tv_more_rent)
    TextView moreRentIcons;
    @BindView(R.id.rv_rent_icons)
    RecyclerView rentIcons;
    @BindView(R.id.layout_rent_place)
    ConstraintLayout rentPlaceLayout;
    @BindView(R.id.rent_place_title)
    TextView rentPlaceTitle;
    @BindView(R.id.rent_place_more)
    TextView rentPlaceMore;
    @BindView(R.id.rent_address)
    TextView rentPlaceAddress;

    @BindView(R.id.layout_nft)
    ConstraintLayout nftLayout;
    @BindView(R.id.collect_assets)
    TextView collectNft;
    @BindView(R.id.nft_background)
    ImageView nftBackground;
    @BindView(R.id.asset_one)
    ImageView nftOne;
    @BindView(R.id.asset_two)
    ImageView nftTwo;
    @BindView(R.id.asset_three)
    ImageView nftThree;

    @BindView(R.id.layout_gift)
    LinearLayout giftLayout;
    @BindView(R.id.iv_gift_cover)
    ImageView giftCover;
    @BindView(R.id.tv_gift_desc)
    TextView giftDesc;
    @BindView(R.id.tv_gift_content)
    TextView giftContent;

    @BindView(R.id.layout_course)
    ConstraintLayout courseLayout;
    @BindView(R.id.rv_course)
    RecyclerView rvCourse;
    @BindView(R.id.tv_more_course)
    TextView moreCourse;

    private PrivilegeAdapter privilegeAdapter;
    private BrandsAdapter brandsAdapter;
    private MemberCourseAdapter courseAdapter;
    private VipRoomAdapter vipRoomAdapter;
    private RentIconsAdapter leaseIconAdapter;

    private View.OnClickListener moreVipRoomListener;
    private View.OnClickListener moreCourseListener;
    private View.OnClickListener moreBrandsListener;

    /**
     * Holds the content of the first type-1 privilege and is passed to RedPacketUsageActivity when
     * privilege 1 is tapped. It keeps its previous value, initially empty, when an item has no
     * type-1 privilege.
     */
    protected String redPacketRules = "";

    public MemberParentFragment() {
    }

    /**
     * Inflates the layout named by getFragmentResId without attaching it, because the fragment
     * manager adds the returned view itself. It then binds the annotated fields to that view, and
     * every later method relies on those fields being set here.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getFragmentResId(), container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        CommonUtils.getInstance().setTextViewTypeface(getContext(), redPacketPrice);
        initToolbar();
        initScrollView();
    }

    /**
     * Back closes the host activity unless there is none or it is already finishing. The
     * right-hand button requests the share configuration again on every tap and hands its link,
     * title, description and image to ShotShareUtil.
     */
    private void initToolbar() {
        layoutToolbar.getBackLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() != null && !getActivity().isFinishing()) {
                    getActivity().finish();
                }
            }
        });
        layoutToolbar.getRightLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RetrofitUtils.getHttpUtils(Constants.NEWURL).doGet("/api/equities/shareConfig",
                        RetrofitUtils.header("5001", "1.7.0"),
                        RetrofitUtils.parameter("access_token", AppLog.accessToken()),
                        new RetrofitUtils.CallBack<BaseEntity<ShareConfigData>>() {
                            @Override
                            public void onSuccess(BaseEntity<ShareConfigData> baseEntity) {
                                // Shares only when the fragment is not being removed, the response
                                // code is 0 and data is present.
                                if (!isRemoving() && 0 == baseEntity.getCode() && baseEntity.getData() != null) {
                                    ShotShareUtil.share(getActivity(), baseEntity.getData().getLink(), baseEntity.getData().getTitle(), baseEntity.getData().getDesc(), baseEntity.getData().getImgUrl());
                                }
                            }

                            @Override
                            public void onError(String errorMessage) {

                            }
                        });
            }
        });
    }

    /**
     * The toolbar turns white once the content has scrolled more than 5 px and drops its
     * background again at 5 or less. For example, scrollY 3 leaves it transparent and 6 paints it
     * white. The listener is registered only on API 23 (M) and above, where
     * View.setOnScrollChangeListener exists, so older devices keep the initial toolbar background.
     */
    private void initScrollView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    if (scrollY > 5) {
                        layoutToolbar.getRootLayout().setBackgroundColor(getResources().getColor(R.color.white));
                    } else {
                        layoutToolbar.getRootLayout().setBackground(null);
                    }
                }
            });
        }
    }

    /**
     * Entry point for subclasses once an EquityItem is available. Each call re-applies every
     * shared section, so it can be called again with fresh data and sections reappear or hide to
     * match.
     */
    protected void showSharedItemLayouts(EquityItem equityItem) {
        setPrivileges(equityItem.getPrivilege());
        setRedPacket(equityItem.getOriginVipRedPacketQuota());
        setBrands(equityItem.getBrands(), equityItem.getOther());
        setVipRoom(equityItem.getVipRoom(), equityItem.getOther());

        setGiftView(equityItem.getKind());
        // The lease arrives either as a list or as a single JSON object
        EquityLease equityLease = null;
        // Any other runtime type, including null, leaves equityLease null. A Map is written back
        // to JSON and parsed as EquityLease, which turns an untyped map into the typed bean. A
        // List yields its first element, or null when it is empty.
        if (equityItem.getLease() instanceof List) {
            List<EquityLease> leaseList = (List<EquityLease>) equityItem.getLease();
            equityLease = leaseList == null || leaseList.isEmpty() ? null : leaseList.get(0);
        } else if (equityItem.getLease() instanceof Map) {
            String leaseJson = GsonUtil.Companion.getGson().toJson(equityItem.getLease());
            equityLease = GsonUtil.Companion.getGson().fromJson(leaseJson, EquityLease.class);
        }

        setLease(equityLease);
        setCourse(equityItem.getCourse());
    }

    private void setPrivileges(List<EquityPrivilege> privileges) {
        // The grid is built once: six columns, 16dp and 0dp passed to the spacing decoration, and
        // taps forwarded to scrollToPosition. Guarding on the adapter stops repeated calls from
        // stacking extra decorations on the RecyclerView.
        if (privilegeAdapter == null) {
            this.privileges.setLayoutManager(new GridLayoutManager(getContext(), 6));
            privilegeAdapter = new PrivilegeAdapter(new PrivilegeAdapter.PrivilegeCallback() {
                @Override
                public void onClickPrivilege(int position) {
                    scrollToPosition(position);
                }
            });
            this.privileges.setAdapter(privilegeAdapter);
            this.privileges.addItemDecoration(new GridSpaceItemDecoration(ConvertUtil.dp2px(getContext(), 16), ConvertUtil.dp2px(getContext(), 0),false));
        }
        // A null or empty list hides the whole section. Otherwise the loop takes the first
        // privilege of type 1 as redPacketRules, storing null content as an empty string, and
        // stops. For example, types [3, 1, 1] use the second item's content.
        if (privileges == null || privileges.isEmpty()) {
            this.privilegeLayout.setVisibility(View.GONE);
        } else {
            for (int i = 0; i < privileges.size(); i++) {
                if (privileges.get(i).getType() != 1) {
                    continue;
                }
                redPacketRules = privileges.get(i).getContent();
                if (redPacketRules == null) {
                    redPacketRules = "";
                }
                break;
            }
            privilegeAdapter.setData(privileges);
            this.privilegeLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Maps the value from the privilege callback to a screen. 1 opens red-packet usage for members
     * or shows a reminder dialog otherwise, 2 the member gift screen, 3 more brands when the item
     * has brands, 4 more VIP rooms, and 9 the festival gift screen. 10 and 11 open sport recovery
     * and travel, with the item's data for members or an empty string otherwise. Any other value
     * does nothing.
     */
    private void scrollToPosition(int position) {
        switch (position) {
            case 1:
                if (alreadyMember()) {
                    if (getCurrentEquity() != null && getCurrentEquity().getOther() != null) {
                        Intent intent = RedPacketUsageActivity.Companion.newInstance(getContext(), getCurrentEquity().getOther().getId(), redPacketRules);
                        startActivity(intent);
                    }
                } else {
                    // The builder lambda returns null to satisfy the callback's return type; the
                    // dialog is shown through the activity's framework fragment manager.
                    ZooRemindDialog.Companion.show(builder -> {
                        builder.setFm(getActivity().getFragmentManager());
                        builder.setRemindText("开通会员卡后才可以使用哦～");
                        builder.setRemindBtnText("我知道了");
                        return null;
                    });
                }
                return;
            case 2:
                if (getCurrentEquity() != null && getCurrentEquity().getKind() != null && getCurrentEquity().getOther() != null) {
                    EquityKind giftEntity = getCurrentEquity().getKind();
                    // Passes alreadyMember along so the gift screen receives the membership state
                    // read at tap time.
                    Intent intent = GetMemberGiftActivity.newInstance(getActivity(), getCurrentEquity().getOther().getId(), giftEntity, alreadyMember());
                    startActivity(intent);
                }
                return;
            case 3:
                if (getCurrentEquity() != null && getCurrentEquity().getOther() != null
                        && getCurrentEquity().getBrands() != null && !getCurrentEquity().getBrands().isEmpty()) {
                    Intent intent = MoreBrandsActivity.Companion.newInstance(getCurrentEquity().getOther().getId(), getContext());
                    startActivity(intent);
                }
                return;
            case 4:
                if (getCurrentEquity() != null && getCurrentEquity().getOther() != null) {
                    Intent intent = MoreVipRoomActivity.Companion.newInstance(getCurrentEquity().getOther().getId(), getContext());
                    startActivity(intent);
                }
                return;
            case 10:
                if (alreadyMember()) {
                    Intent intent = MemberSportRecoveryActivity.Companion.newInstance(getContext(), getCurrentEquity().getRecovery());
                    startActivity(intent);
                } else {
                    Intent intent = MemberSportRecoveryActivity.Companion.newInstance(getContext(), "");
                    startActivity(intent);
                }
                return;
            case 11:
                if (alreadyMember()) {
                    Intent intent = MemberTravelActivity.Companion.newInstance(getContext(), getCurrentEquity().getTravel());
                    startActivity(intent);
                } else {
                    Intent intent = MemberTravelActivity.Companion.newInstance(getContext(), "");
                    startActivity(intent);
                }
                return;
            case 9:
                startActivity(MemberFestivalGiftActivity.Companion.newInstance(getContext()));
                return;
            default:
        }
    }

    /**
     * Shows the amount only when it is present and above zero, formatted by
     * PriceUtils.getPriceTwoDecimal. Null, 0 or a negative value hides the section.
     */
    private void setRedPacket(Double originVipRedPacketQuota) {
        if (originVipRedPacketQuota != null && originVipRedPacketQuota > 0) {
            redPacketPrice.setText(String.format("%s",PriceUtils.getInstance().getPriceTwoDecimal(originVipRedPacketQuota)));
            layoutRedPacket.setVisibility(View.VISIBLE);
        } else {
            layoutRedPacket.setVisibility(View.GONE);
        }
    }

    private void setBrands(List<EquityBrand> brandList, EquityOther other) {
        this.brandsLayout.setVisibility(View.GONE);
    }

    private void setVipRoom(List<VipRoomListItem> vipRooms, EquityOther other) {
        vipRoomLayout.setVisibility(View.GONE);
    }

    /**
     * A null kind hides the gift section. Otherwise the cover image is loaded and the heading is
     * built from a fixed prefix, a value clause only when the price is above zero, and a fixed
     * suffix. For example, price 0 gives prefix plus suffix, while price 99 puts the formatted 99
     * inside the value clause. The introduction line is hidden when it is null or empty.
     */
    private void setGiftView(EquityKind giftEntity) {
        if (giftEntity != null) {
            ImageExtKt.displayImage(giftCover, giftEntity.getEntityImg());
            String descText = Double.valueOf(giftEntity.getEntityPrice()) == null ? "购入会员，立即赠送"
                    : giftEntity.getEntityPrice() > 0
                    ? "购入会员，立即赠送" + String.format("价值%s元",PriceUtils.getInstance().getPriceTwoDecimal(giftEntity.getEntityPrice()))
                    : "购入会员，立即赠送";
            giftDesc.setText(descText + "会员礼包");
            if (giftEntity.getEntityIntroduction() == null || giftEntity.getEntityIntroduction().isEmpty()) {
                giftContent.setVisibility(View.GONE);
            } else {
                giftContent.setVisibility(View.VISIBLE);
                giftContent.setText(giftEntity.getEntityIntroduction());
            }
            giftLayout.setVisibility(View.VISIBLE);
        } else {
            giftLayout.setVisibility(View.GONE);
        }
    }

    private void setLease(EquityLease lease) {
        rentLayout.setVisibility(View.GONE);
    }

    private void setDigitalAssets(EquityDigitalAsset digitalAsset) {
        nftLayout.setVisibility(View.GONE);
    }

    private void setCourse(List<EquityCourse> courses) {
        courseLayout.setVisibility(View.GONE);
    }

    protected void playCourseVideo(EquityCourse course) {

    }

    /**
     * Layout resource inflated in onCreateView; it must contain every view ID bound above, because
     * binding fails on any missing one.
     */
    protected abstract int getFragmentResId();

    /**
     * Chooses the member branches in scrollToPosition and is passed on to the gift screen; it is
     * read at tap time, not cached.
     */
    protected abstract boolean alreadyMember();

    /**
     * Read again on each privilege tap; null skips the screens opened in cases 1 to 4.
     */
    protected abstract EquityItem getCurrentEquity();
}
