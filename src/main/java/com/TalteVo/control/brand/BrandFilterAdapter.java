/*
 * Shows quick-search labels, each of which opens BrandDetailActivity with type 2 and the menu
 * attrId given at construction. When an item carries a tag id or an attribute id, a tap turns it
 * into a TagRequestBean. That bean is serialized to JSON with Gson and passed as the
 * "BrandDetailActivity.tag" extra. An item with neither id opens the screen without that extra.
 * setData replaces the list and redraws all rows.
 */
package com.TalteVo.control.brand;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.TalteVo.R;
import com.TalteVo.control.activity.BrandDetailActivity;
import com.TalteVo.control.newBean.bean.BrandListBean;
import com.google.gson.Gson;

import java.util.List;

public class BrandFilterAdapter extends RecyclerView.Adapter<BrandFilterAdapter.ViewHolder> {

    private List<BrandListBean.Data.QuickSearch> mData;
    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * Fixed for the adapter's whole life and sent with every tap, whichever item is tapped.
     */
    private int mAttrId;

    public BrandFilterAdapter(Context context, int attrId) {
        mAttrId = attrId;
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
    }

    public void setData(List<BrandListBean.Data.QuickSearch> data) {
        mData = data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.fragment_brand_list_item_3_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bindView(mData.get(position));
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private final TextView mText;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mText = itemView.findViewById(R.id.content);
        }

        public void bindView(BrandListBean.Data.QuickSearch search) {
            mText.setText(search.getName());
            // The listener sits on the text view, so a tap opens the detail screen only when it
            // lands on the label.
            mText.setOnClickListener(v -> {
                Intent intent = new Intent(mContext, BrandDetailActivity.class);
                intent.putExtra("BrandDetailActivity.type", 2);
                intent.putExtra("BrandDetailActivity.attr_menu_id", mAttrId);
                Gson gson = new Gson();
                // Zero marks an id as absent; when both ids are 0, no tag extra is added.
                if (search.getAttrId() != 0 || search.getTagId() != 0) {
                    TagRequestBean tagRequestBean = new TagRequestBean();
                    // The tag id takes priority over the attribute id: an item with tagId 4 and
                    // attrId 9 sends id 4 with type "tag".
                    if (search.getTagId() != 0) {
                        tagRequestBean.setId(search.getTagId());
                        tagRequestBean.setType("tag");
                    } else if (search.getAttrId() != 0) {
                        tagRequestBean.setId(search.getAttrId());
                        tagRequestBean.setType("attr");
                    }
                    // The bean is passed as a Gson JSON string in a String extra rather than as an
                    // object.
                    intent.putExtra("BrandDetailActivity.tag", gson.toJson(tagRequestBean));
                }
                mContext.startActivity(intent);
            });
        }
    }
}
