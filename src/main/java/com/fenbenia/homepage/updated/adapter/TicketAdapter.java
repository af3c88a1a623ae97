/*
 * Feeds a RecyclerView of tickets, showing each ticket's rounded cover, name, ski name and price,
 * and opening its web page in EventDetailActivity on tap. setList replaces the list by reference
 * and addList appends a further page into it; both refresh every row.
 */
package com.fenbenia.homepage.updated.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.TalteVo.R;
import com.TalteVo.control.activity.EventDetailActivity;
import com.fenbenia.basic.image.ImageExtKt;
import com.fenbenia.basic.utils.ext.ResourcesExtKt;
import com.fenbenia.homepage.TicketItem;

import java.util.ArrayList;
import java.util.List;

public class TicketAdapter extends RecyclerView.Adapter<TicketAdapter.TicketViewHolder> {
    private List<TicketItem> tickets = new ArrayList<>();

    /**
     * A null list keeps the current tickets; the list is kept, not copied, so addList writes into
     * the caller's list.
     */
    public void setList(List<TicketItem> list) {
        if (list != null) {
            tickets = list;
        }
        notifyDataSetChanged();
    }

    /**
     * A null page adds nothing, but the whole list is still refreshed.
     */
    public void addList(List<TicketItem> list) {
        if (list != null) {
            tickets.addAll(list);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public TicketViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TicketViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_homepage_ticket, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull TicketViewHolder holder, int position) {
        TicketItem ticket = tickets.get(position);
        // The cover corner radius is 5dp converted to pixels for the current screen.
        ImageExtKt.displayRadiusImage(holder.cover, ticket.getImage(),
                ResourcesExtKt.dp2px(holder.itemView.getContext(), 5f));

        holder.name.setText(ticket.getName());
        holder.skiName.setText(ticket.getSkiName());
        holder.price.setText(ticket.getPrice());

        if (ticket.getH5Url() != null && !ticket.getH5Url().isEmpty()) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(holder.itemView.getContext(), EventDetailActivity.class);
                    intent.putExtra("event_url", ticket.getH5Url());
                    holder.itemView.getContext().startActivity(intent);
                }
            });
        } else {
            // Clearing the listener matters because holders are recycled: without it, a ticket
            // with no address would open the address of the ticket last shown in this row.
            holder.itemView.setOnClickListener(null);
        }
    }

    @Override
    public int getItemCount() {
        return tickets.size();
    }

    /**
     * Looks up the cover, name, ski name and price views once per holder, so binds only set their
     * content.
     */
    protected class TicketViewHolder extends RecyclerView.ViewHolder {
        private ImageView cover;
        private TextView name;
        private TextView skiName;
        private TextView price;

        public TicketViewHolder(@NonNull View itemView) {
            super(itemView);
            cover = itemView.findViewById(R.id.iv_cover);
            name = itemView.findViewById(R.id.tv_name);
            skiName = itemView.findViewById(R.id.tv_ski_name);
            price = itemView.findViewById(R.id.tv_price);
        }
    }
}
