/*
 * Keeps a reference to the row's video player view, found once per holder, so binding code can set
 * it up without repeated lookups.
 */
package com.TalteVo.control.view;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.TalteVo.R;
import com.TalteVo.others.ui.MyStandardGSYVideoPlayer;

public class VideoHolder extends RecyclerView.ViewHolder {
    public MyStandardGSYVideoPlayer player;
    public VideoHolder(@NonNull View itemView) {
        super(itemView);
        player=itemView.findViewById(R.id.player);
    }
}
