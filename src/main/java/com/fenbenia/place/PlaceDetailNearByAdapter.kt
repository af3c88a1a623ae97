/*
 * Lists nearby places as cards with a rounded cover, a name and a distance line, and opens the
 * detail screen of a tapped place. setData swaps in a new list and refreshes every row, and
 * onBindViewHolder fills each reused row from the entry at its position. Covers are loaded the
 * same way as in the guess-like list, with the same 5dp corner radius.
 */
package com.fenbenia.place

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.TalteVo.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.request.RequestOptions
import com.fenbenia.basic.click
import com.fenbenia.basic.image.glideRequestBuilder
import com.fenbenia.basic.image.transformations.RoundedCornersTransformation
import com.fenbenia.basic.utils.ConvertUtil

class PlaceDetailNearByAdapter :
    RecyclerView.Adapter<PlaceDetailNearByAdapter.PlaceDetailNearByViewHolder>() {

    class PlaceDetailNearByViewHolder(item: View) : RecyclerView.ViewHolder(item) {
        val cover: ImageView = item.findViewById(R.id.iv_place_cover)

        val name: TextView = item.findViewById(R.id.tv_place_name)
        val distance: TextView = item.findViewById(R.id.tv_place_distance)

    }

    /**
     * Adapter-owned copy that setData refills; because it is cleared before adding, a second call
     * never appends to the old rows.
     */
    private val values: MutableList<ZooPlaceEntity> = mutableListOf()

    @SuppressLint("NotifyDataSetChanged")
    fun setData(data: List<ZooPlaceEntity>) {
        values.clear()
        values.addAll(data)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlaceDetailNearByViewHolder {
        return PlaceDetailNearByViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.zoo_recycler_item_place_nearby, parent, false)
        )
    }

    override fun onBindViewHolder(holder: PlaceDetailNearByViewHolder, position: Int) {
        val data = values[position]

        // The radius is recomputed from 5dp on each bind, so it matches the density of the row's
        // screen.
        val radius = ConvertUtil.dp2px(holder.itemView.context, 5f)
        val context = holder.cover.context
        // Fit the cover into the view, then round all of its corners
        val options = RequestOptions().transform(
            FitCenter(),
            RoundedCornersTransformation(radius, 0, RoundedCornersTransformation.CornerType.ALL)
        )
        Glide.with(context).load(data.listCover).apply(options)
            .thumbnail(glideRequestBuilder(context, options, null)).into(holder.cover)

        holder.name.text = data.name

        // The whole number from distance.toInt() sits between the fixed prefix and km, so a value
        // that converts to 3 shows as that prefix followed by 3km.
        holder.distance.text = "距商户${data.distance.toInt()}km"

        holder.itemView.click {
            PlaceDetailActivity.open(holder.itemView.context,data.originUuid)
        }
    }

    override fun getItemCount(): Int {
        return values.size
    }
}
