/*
 * Shows search suggestions with the typed keyword highlighted, and reports a tapped suggestion to
 * the SearchMatchListener given at construction. setData must pass the keyword together with the
 * matches, because every bind reads both.
 */
package com.fenbenia.homepage.updated.adapter;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.TalteVo.R;

import java.util.ArrayList;
import java.util.List;

public class SearchMatchAdapter extends RecyclerView.Adapter<SearchMatchAdapter.SearchMatchVH> {
    private String keyword = "";
    /**
     * Starts empty so the item count is zero before the first setData.
     */
    private List<String> matchedTags = new ArrayList<>();
    private SearchMatchListener listener;

    public interface SearchMatchListener {
        void onSelectMatchTag(String content);
    }

    public SearchMatchAdapter(SearchMatchListener listener) {
        this.listener = listener;
    }

    public void setData(List<String> data, String keyword) {
        this.keyword = keyword;
        matchedTags = data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public SearchMatchVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SearchMatchVH(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_homepage_search_match, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SearchMatchVH holder, int position) {
        String content = matchedTags.get(position);
        SpannableString spString = new SpannableString(content);
        // Only the first occurrence is coloured, matched case-sensitively by indexOf. For example,
        // content "ski park" with keyword "park" gives start 4 and colours characters 4 to 8. When
        // the keyword is absent, start is -1 and the text is shown plain.
        int start = content.indexOf(keyword);
        if (start != -1) {
            ForegroundColorSpan span = new ForegroundColorSpan(holder.itemView.getResources().getColor(R.color.color_3e6d99));
            spString.setSpan(span, start, start + keyword.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        holder.matchContent.setText(spString);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A null listener is allowed, and the tap is then ignored; the full suggestion
                // text, not the keyword, is passed on.
                if (listener != null) {
                    listener.onSelectMatchTag(content);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return matchedTags.size();
    }

    protected class SearchMatchVH extends RecyclerView.ViewHolder {
        TextView matchContent;

        public SearchMatchVH(@NonNull View itemView) {
            super(itemView);
            matchContent = itemView.findViewById(R.id.tv_match_content);
        }
    }
}
