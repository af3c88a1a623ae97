/*
 * Gives a list row holder a single lookup of its title text view, so binding code can set text
 * directly.
 */
package com.TalteVo.control.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.TalteVo.R;

public class TitleHolder extends RecyclerView.ViewHolder {
    public TextView title;
    public TitleHolder(@NonNull View itemView) {
        super(itemView);
        title=itemView.findViewById(R.id.bannerTitle);
    }
}
