/*
 * Builds a filter panel as a vertical list: the first row is a grid of signs, and the later rows
 * are the search entries of the Values item that matches the selected sign. getItemCount picks
 * that entry list from mData. getItemViewType maps each entry's type and show type to a row
 * holder, offset by one for the header row. Picking a sign in the header grid calls checkSign,
 * which stores the id and tells mCheckListener. The range rows write user edits back into the
 * Search objects held by mData, so getData returns the current choices.
 */
package com.TalteVo.control.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.TalteVo.R;
import com.TalteVo.control.brand.FilterAttrItemAdapter;
import com.TalteVo.control.brand.FilterBrandItemAdapter;
import com.TalteVo.control.brand.FilterItemAdapter;
import com.TalteVo.control.newBean.bean.FilterCaseBean;

import java.util.List;

public class FilterListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    /**
     * Whole filter response; its Signs fill the header row and its Values list holds one entry set
     * per sign id.
     */
    private FilterCaseBean.Data mData;
    /**
     * Search entries of the Values item whose sign id equals mSignId; filled in getItemCount and
     * cleared by setData.
     */
    private List<FilterCaseBean.Data.Values.Search> mFilterCase;
    private onCheckedChangeListener mCheckListener;
    private OnClickRangeListener mListener;
    private LayoutInflater mInflater;
    /**
     * Passed unchanged to each nested item adapter when a header, attr or brands row binds.
     */
    private int mAttrId;
    /**
     * Id of the selected sign; getItemCount uses it to mark that sign checked and to pick the
     * entries shown below the header.
     */
    private int mSignId;

    public void setOnCheckedChangeListener(onCheckedChangeListener listener) {
        mCheckListener = listener;
    }

    public void setOnClickRangeListener(OnClickRangeListener listener) {
        mListener = listener;
    }

    /**
     * Returns the same object given to setData, which by then carries any input_min and input_max
     * values set by the range rows.
     */
    public FilterCaseBean.Data getData() {
        return mData;
    }


    public FilterListAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
    }

    /**
     * Clearing mFilterCase before the notify makes getItemCount choose the entry list again from
     * the new data; if no Values item matches mSignId it stays null and only the header row is
     * counted.
     */
    public void setData(FilterCaseBean.Data data) {
        mData = data;
        mFilterCase = null;
        notifyDataSetChanged();
    }

    /**
     * Only stores the id and forwards it; nothing here refreshes the list, so the entries for the
     * new sign are picked at the next getItemCount call.
     */
    public void checkSign(int signId) {
        mSignId = signId;
        if (mCheckListener != null) {
            mCheckListener.onCheckedChange(signId);
        }
    }

    /**
     * Position 0 gives type 0, the sign header; any other position reads entry position - 1. For
     * example an entry of type range with show type 2 gives 3, and a type not matched here falls
     * back to 0.
     */
    @Override
    public int getItemViewType(int position) {
        int a;
        if (position == 0) {
            a = 0;
        } else {
            if (mFilterCase.get(position - 1).getType().equals("attr")) {
                a = 1;
            } else if (mFilterCase.get(position - 1).getType().equals("range") && mFilterCase.get(position - 1).getShowType() == 1) {
                a = 2;
            } else if (mFilterCase.get(position - 1).getType().equals("range") && mFilterCase.get(position - 1).getShowType() == 2) {
                a = 3;
            } else if (mFilterCase.get(position - 1).getType().equals("brands")) {
                a = 4;
            } else {
                a = 0;
            }
        }
        return a;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder holder;
        View view;
        // Types 0, 1 and 4 share the text layout with a nested list, and types 2 and 3 share the
        // two-field layout; the holder class, not the layout, decides how the row binds.
        switch (viewType) {
            case 0:
                view = mInflater.inflate(R.layout.filter_view_item_text, parent, false);
                holder = new ViewHolder(view);
                return holder;
            case 1:
                view = mInflater.inflate(R.layout.filter_view_item_text, parent, false);
                holder = new AttrViewHolder(view);
                return holder;
            case 2:
                view = mInflater.inflate(R.layout.filter_view_item_edittext, parent, false);
                holder = new EditViewHolder(view);
                return holder;
            case 3:
                view = mInflater.inflate(R.layout.filter_view_item_edittext, parent, false);
                holder = new EnumViewHolder(view);
                return holder;
            case 4:
                view = mInflater.inflate(R.layout.filter_view_item_text, parent, false);
                holder = new BrandViewHolder(view);
                return holder;

            default:
                holder = new ViewHolder(null);
                return holder;
        }
    }

    /**
     * Dispatches on holder class; every row but the header reads mFilterCase at position - 1 to
     * skip the header, so row 3 binds entry 2.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            ((ViewHolder) holder).bindView(mData.getSigns());
        } else if (holder instanceof EditViewHolder) {
            ((EditViewHolder) holder).bindView(mFilterCase.get(position - 1));
        } else if (holder instanceof AttrViewHolder) {
            ((AttrViewHolder) holder).bindView(mFilterCase.get(position - 1));
        } else if (holder instanceof BrandViewHolder) {
            ((BrandViewHolder) holder).bindView(mFilterCase.get(position - 1));
        } else if (holder instanceof EnumViewHolder) {
            ((EnumViewHolder) holder).bindView(mFilterCase.get(position - 1));
        }
    }


    /**
     * Besides counting, this sets checked on each sign whose id equals mSignId and points
     * mFilterCase at the matching Values entries, the last match winning. The count is 0 without
     * data, 1 (header only) with no match, else entries + 1; for example 4 entries give 5 rows.
     */
    @Override
    public int getItemCount() {

        if (mData != null) {
            for (FilterCaseBean.Data.Signs sign : mData.getSigns()) {
                if (sign.getSignId() == mSignId) {
                    sign.setChecked(true);
                }
            }
            for (FilterCaseBean.Data.Values value : mData.getValues()) {
                if (value.getSignId() == mSignId) {
                    mFilterCase = value.getSearch();
                }
            }
        }

        return mData == null ? 0 : mFilterCase == null ? 1 : mFilterCase.size() + 1;
    }

    /**
     * Header row: a three-column grid of all signs from mData.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private final RecyclerView mRecyclerview;

        private final TextView mTitle;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mRecyclerview = itemView.findViewById(R.id.filter_list);
            mTitle = itemView.findViewById(R.id.title);
        }

        /**
         * A new layout manager and FilterItemAdapter are made on each bind, so the grid shows the
         * list passed in; the child's selection callback is routed to checkSign.
         */
        public void bindView(List<FilterCaseBean.Data.Signs> data) {
            mTitle.setText("装备类型");
            GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3);//展示多少列
            layoutManager.setOrientation(RecyclerView.VERTICAL);  // 设置列表方向
            mRecyclerview.setLayoutManager(layoutManager);

            FilterItemAdapter adapter = new FilterItemAdapter(mContext, mAttrId);

            mRecyclerview.setAdapter(adapter);
            adapter.setData(data);
            adapter.setOnCheckedChangeListener(new FilterItemAdapter.onCheckedChangeListener() {
                @Override
                public void onCheckedChange(int signId) {
                    checkSign(signId);
                }
            });
        }
    }

    /**
     * Row for an attr entry: its name as the title and its options in a grid driven by
     * FilterAttrItemAdapter.
     */
    class AttrViewHolder extends RecyclerView.ViewHolder {
        private final RecyclerView mRecyclerview;

        private final TextView mTitle;


        public AttrViewHolder(@NonNull View itemView) {
            super(itemView);
            mRecyclerview = itemView.findViewById(R.id.filter_list);
            mTitle = itemView.findViewById(R.id.title);
        }

        public void bindView(FilterCaseBean.Data.Values.Search data) {
            mTitle.setText(data.getName());

            // A line_show_num of 0 falls back to 3 columns; any other value is used as is, so 4
            // gives a four-column grid.
            int num = data.getLine_show_num();
            if (data.getLine_show_num() == 0) {
                num = 3;
            }
            GridLayoutManager layoutManager = new GridLayoutManager(mContext, num);//展示多少列
            layoutManager.setOrientation(RecyclerView.VERTICAL);  // 设置列表方向
            mRecyclerview.setLayoutManager(layoutManager);

            FilterAttrItemAdapter adapter = new FilterAttrItemAdapter(mContext, mAttrId);

            mRecyclerview.setAdapter(adapter);
            adapter.setData(data);


        }
    }

    /**
     * Row for a brands entry; binds like the attr row but fills the grid through
     * FilterBrandItemAdapter.
     */
    class BrandViewHolder extends RecyclerView.ViewHolder {
        private final RecyclerView mRecyclerview;

        private final TextView mTitle;


        public BrandViewHolder(@NonNull View itemView) {
            super(itemView);
            mRecyclerview = itemView.findViewById(R.id.filter_list);
            mTitle = itemView.findViewById(R.id.title);
        }

        public void bindView(FilterCaseBean.Data.Values.Search data) {
            mTitle.setText(data.getName());

            int num = data.getLine_show_num();
            if (data.getLine_show_num() == 0) {
                num = 3;
            }
            GridLayoutManager layoutManager = new GridLayoutManager(mContext, num);//展示多少列
            layoutManager.setOrientation(RecyclerView.VERTICAL);  // 设置列表方向
            mRecyclerview.setLayoutManager(layoutManager);

            FilterBrandItemAdapter adapter = new FilterBrandItemAdapter(mContext, mAttrId);

            mRecyclerview.setAdapter(adapter);
            adapter.setData(data);


        }
    }

    /**
     * Row for a range entry with show type 1: two typed fields whose text is stored back into the
     * entry as input_min and input_max.
     */
    class EditViewHolder extends RecyclerView.ViewHolder {
        private final TextView mTitle;
        /**
         * Watchers kept from the last bind so they can be detached before this recycled holder
         * shows another entry.
         */
        private TextWatcher mLowWatcher;
        private TextWatcher mHighWatcher;
        private final EditText mPriceL;
        private final EditText mPriceH;

        public EditViewHolder(@NonNull View itemView) {
            super(itemView);
            mTitle = itemView.findViewById(R.id.title);
            mPriceL = itemView.findViewById(R.id.price_low);
            mPriceH = itemView.findViewById(R.id.price_high);

        }

        public void bindView(FilterCaseBean.Data.Values.Search data) {
            mTitle.setText(data.getName());
            // The entry's min and max only serve as hints; the typed values live in input_min and
            // input_max.
            int hint = data.getMax();
            int low = data.getMin();

            mPriceL.setHint("" + low);
            mPriceH.setHint("" + hint);

            // Detaching first keeps the setText calls below from firing the old watchers, which
            // would write into the entry this holder showed before.
            mPriceL.removeTextChangedListener(mLowWatcher);
            mPriceH.removeTextChangedListener(mHighWatcher);
            // Shows the stored input values as text, so a stored 0 appears as 0.
            mPriceL.setText(String.valueOf(data.getInput_min()));
            mPriceH.setText(String.valueOf(data.getInput_max()));

            mPriceL.addTextChangedListener(mLowWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    String input = s.toString();
                    int a = 0;
                    // An empty field stores 0, so clearing the box sets input_min back to 0.
                    if (input.length() > 0) {
                        a = Integer.parseInt(input);
                    }
                    data.setInput_min(a);
                }
            });
            mPriceH.addTextChangedListener(mHighWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    String input = s.toString();
                    int a = 0;
                    if (input.length() > 0) {
                        a = Integer.parseInt(input);
                    }
                    data.setInput_max(a);
                }
            });
        }
    }

    /**
     * Row for a range entry with show type 2: the two fields are not typed into but open a choice
     * through mListener when clicked.
     */
    class EnumViewHolder extends RecyclerView.ViewHolder {
        private final TextView mTitle;
        private TextWatcher mLowWatcher;
        private TextWatcher mHighWatcher;
        private final EditText mPriceL;
        private final EditText mPriceH;

        public EnumViewHolder(@NonNull View itemView) {
            super(itemView);
            mTitle = itemView.findViewById(R.id.title);
            mPriceL = itemView.findViewById(R.id.price_low);
            mPriceH = itemView.findViewById(R.id.price_high);

        }

        public void bindView(FilterCaseBean.Data.Values.Search data) {
            mTitle.setText(data.getName());
            // With focus off, the fields take no keyboard input, so their text changes only when
            // code writes into them.
            mPriceL.setFocusable(false);
            mPriceH.setFocusable(false);
            mPriceL.removeTextChangedListener(mLowWatcher);
            mPriceH.removeTextChangedListener(mHighWatcher);
            mPriceL.setText(String.valueOf(data.getInput_min()));
            mPriceH.setText(String.valueOf(data.getInput_max()));

            // Both fields hand the same range values and both EditTexts to mListener, which must
            // be set through setOnClickRangeListener before the first click.
            mPriceH.setOnClickListener(view -> {
                mListener.onClick(data.getAttrRangeValues(), mPriceL, mPriceH);
            });

            mPriceL.setOnClickListener(view -> {
                mListener.onClick(data.getAttrRangeValues(), mPriceL, mPriceH);
            });

            // The watchers parse whatever text was written into the fields and copy it into
            // input_min and input_max of the bound entry.
            mPriceL.addTextChangedListener(mLowWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    String input = s.toString();
                    int a = Integer.parseInt(input);
                    data.setInput_min(a);
                }
            });
            mPriceH.addTextChangedListener(mHighWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    String input = s.toString();
                    int a = Integer.parseInt(input);
                    data.setInput_max(a);
                }
            });
        }
    }

    /**
     * Receives the sign id chosen in the header grid, after checkSign has stored it.
     */
    public interface onCheckedChangeListener {
        void onCheckedChange(int signId);
    }

    /**
     * Gets the entry's range values and both fields, so the receiver can offer a choice and write
     * the chosen bounds into the fields.
     */
    public interface OnClickRangeListener {
        void onClick(List<FilterCaseBean.Data.Values.Search.AttrRangeValues> attrRangeValues, EditText priceLow, EditText priceHigh);
    }

}
