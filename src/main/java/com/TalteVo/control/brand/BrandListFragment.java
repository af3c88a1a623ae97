/*
 * Shows the brands for one equipment type as a content list beside a vertical letter indicator,
 * fetching the data from the server each time the fragment resumes. The response goes whole to the
 * content adapter. It is also walked to build a map from each word index to a position in the
 * content list. Tapping an indicator letter scrolls the content to that position, and when
 * scrolling settles the first visible row's letter is marked in the indicator. initView runs in
 * onCreateView before any response can arrive, which the callback needs because it uses both
 * adapters.
 */
package com.TalteVo.control.brand;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.TalteVo.R;
import com.TalteVo.control.adapter.BrandIndicatorAdapter;
import com.TalteVo.control.adapter.BrandListAdapter;
import com.TalteVo.control.newBean.bean.BrandListBean;
import com.TalteVo.others.utils.RetrofitUtils;
import com.TalteVo.utils.CommonUtils;
import com.TalteVo.utils.Constants;

import java.util.LinkedHashMap;
import java.util.List;

/**
 * 品牌
 */
public class BrandListFragment extends Fragment {
    /**
     * Read from the arguments in onCreateView, then sent to the server as equip_type and handed to
     * the content adapter.
     */
    private int mAttrId;
    private View view;
    private RecyclerView mIndicator;
    private RecyclerView mContent;
    private BrandIndicatorAdapter mBrandIndicatorAdapter;
    private BrandListAdapter mBrandListAdapter;
    private FragmentActivity mActivity;
    private String mCurrentIndex;
    /**
     * Kept for the scroll listener, which maps a content position back to a brand to find its
     * letter.
     */
    private List<BrandListBean.Data.AllBrands> mContentData;
    /**
     * Maps each letter to a content-list position. Insertion order is kept, so letters appear in
     * the order they are first met, after "#".
     */
    private LinkedHashMap<String, Integer> mStrings;

    /** The system recreates the fragment through this constructor, with the arguments it was given. */
    public BrandListFragment() {
    }

    public BrandListFragment(int attrId) {
        // Kept in the arguments, which survive recreation.
        Bundle arguments = new Bundle();
        arguments.putInt("attrId", attrId);
        setArguments(arguments);
    }

    private SharedPreferences bestDoInfoSharedPrefs;
    private String new_access_token;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // requireArguments throws IllegalStateException when no arguments were set, so the
        // fragment must first be created with the int constructor.
        mAttrId = requireArguments().getInt("attrId");
        view = inflater.inflate(R.layout.fragment_brand_list, container, false);
        initView();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the list is fetched again each time the fragment returns to the
        // foreground, with the token read fresh.
        initData();
    }

    private void initData() {
        bestDoInfoSharedPrefs = CommonUtils.getInstance().getBestDoInfoSharedPrefs(getActivity());
        // An empty token is sent when none is stored.
        new_access_token = bestDoInfoSharedPrefs.getString("new_access_token", "");
        getData();
    }

    private void getData() {
        RetrofitUtils.getHttpUtils(Constants.NEWURL).doGet("/api/equip_brands/index", RetrofitUtils.header("5001", "1.7.0"), RetrofitUtils.parameter("access_token,equip_type", new_access_token, mAttrId + ""), new RetrofitUtils.CallBack<BrandListBean>() {
            @Override
            public void onSuccess(BrandListBean data) {
                if (data != null && data.getData() != null) {
                    mContentData = data.getData().getAllBrands();
                    // The content adapter receives the whole bean; only the brand list is kept
                    // here for the scroll listener.
                    mBrandListAdapter.setData(data);
                    if (data.getData() != null && data.getData().getAllBrands() != null && data.getData().getAllBrands().size() > 0) {
                        mStrings = new LinkedHashMap<>();
                        mStrings.put("#", 0);
                        // i starts at 1 and is incremented before use, so the brand at list index
                        // k maps to position k + 2, the same offset the scroll listener subtracts.
                        // For word indexes A, A, B the map becomes # → 0, A → 2, B → 4. The second
                        // A is skipped because only the first occurrence of each letter is kept.
                        int i = 1;
                        for (BrandListBean.Data.AllBrands allBrands : data.getData().getAllBrands()) {
                            i = i + 1;
                            if (!mStrings.containsKey(allBrands.getWord_index())) {
                                mStrings.put(allBrands.getWord_index(), i);
                            }
                        }
                        mBrandIndicatorAdapter.setData(mStrings);
                    }
                }
            }

            @Override
            public void onError(String msg) {
                Log.e("Resp", "geneRewards onError: " + msg);
            }
        });
    }

    private void initView() {
        mContent = view.findViewById(R.id.content);
        mIndicator = view.findViewById(R.id.indicator);
        mActivity = getActivity();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mIndicator.setLayoutManager(linearLayoutManager);
        LinearLayoutManager manager = new LinearLayoutManager(mActivity);
        manager.setOrientation(RecyclerView.VERTICAL);
        mContent.setLayoutManager(manager);
        mBrandIndicatorAdapter = new BrandIndicatorAdapter(mActivity);
        mIndicator.setAdapter(mBrandIndicatorAdapter);
        mBrandListAdapter = new BrandListAdapter(mActivity, mAttrId);
        mContent.setAdapter(mBrandListAdapter);

        mBrandIndicatorAdapter.setOnItemClickListener(new BrandIndicatorAdapter.OnClickListener() {
            @Override
            public void onClick(int pos, String value) {
                // The first indicator entry is "#", which scrolls to the top.
                if (pos == 0) {
                    mContent.scrollToPosition(0);
                } else {
                    mContent.scrollToPosition(mStrings.get(value));
                }
            }
        });

        mContent.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Runs on scroll state changes, not on every scrolled pixel. A first visible
                // position of 5 gives brand index 3, whose letter is highlighted, while positions
                // 0 and 1 highlight "#".
                int firstVisibleItemPosition = manager.findFirstVisibleItemPosition();
                if (firstVisibleItemPosition >= 2 && null != mContentData && mContentData.size() > 0) {
                    mCurrentIndex = mContentData.get(firstVisibleItemPosition - 2).getWord_index();
                    mBrandIndicatorAdapter.setIndex(mCurrentIndex);
                } else {
                    mBrandIndicatorAdapter.setIndex("#");
                }
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
    }

}
