/*
 * Shows a list of places as cards with a rounded cover, name and the first ticket's VIP price, and
 * opens the place detail screen on tap. The owner passes a whole list to setData, which replaces
 * the adapter's own copy and refreshes every row. RecyclerView then inflates rows in
 * onCreateViewHolder and fills each reused row in onBindViewHolder from the entry at its position.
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

class PlaceDetailGuessLikeAdapter :
    RecyclerView.Adapter<PlaceDetailGuessLikeAdapter.PlaceDetailGuessLikeViewHolder>() {

    /**
     * Looks up the row's views once when the row is created, so binding only sets their content.
     */
    class PlaceDetailGuessLikeViewHolder(item: View) : RecyclerView.ViewHolder(item) {
        val cover: ImageView = item.findViewById(R.id.iv_place_cover)

        val name: TextView = item.findViewById(R.id.tv_place_name)
        val priceMarker: TextView =item.findViewById(R.id.tv_price_marker)
        val price: TextView = item.findViewById(R.id.tv_price)
        val priceTag:TextView=item.findViewById(R.id.price_tag)

    }

    /**
     * Adapter-owned copy of the rows that getItemCount and onBindViewHolder read; only setData
     * changes it.
     */
    private val values: MutableList<ZooPlaceEntity> = mutableListOf()

    @SuppressLint("NotifyDataSetChanged")
    fun setData(data: List<ZooPlaceEntity>) {
        values.clear()
        values.addAll(data)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlaceDetailGuessLikeViewHolder {
        return PlaceDetailGuessLikeViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.zoo_recycler_item_place_guess_like, parent, false)
        )
    }

    override fun onBindViewHolder(holder: PlaceDetailGuessLikeViewHolder, position: Int) {
        val data = values[position]



        // A corner radius of 5dp, converted to pixels for the current screen density.
        val radius = ConvertUtil.dp2px(holder.itemView.context, 5f)
        val context = holder.cover.context
        // Fit the cover into the view, then round all of its corners
        val options = RequestOptions().transform(
            FitCenter(),
            RoundedCornersTransformation(radius, 0, RoundedCornersTransformation.CornerType.ALL)
        )
        // Adds a thumbnail request from glideRequestBuilder that uses the same fit and corner
        // options as the main request.
        Glide.with(context).load(data.listCover).apply(options)
            .thumbnail(glideRequestBuilder(context, options, null)).into(holder.cover)

        holder.name.text = data.name

        // No tickets, or a first ticket whose VIP price is zero or less, counts as no price; only
        // the first ticket is ever read.
        if (data.tickets.isNullOrEmpty() || data.tickets[0].vipPrice<=0)
        {
            holder.price.text="暂无报价"
            holder.price.visibility =
                View.VISIBLE
            holder.priceMarker.visibility= View.GONE
            holder.priceTag.visibility=View.GONE
        }
        else{
            // Both branches set all three views because rows are reused and would otherwise keep
            // another place's visibility.
            holder.price.text="${data.tickets[0].vipPrice}"
            holder.price.visibility =
                View.VISIBLE
            holder.priceMarker.visibility= View.VISIBLE
            holder.priceTag.visibility=View.VISIBLE
        }

        // Tapping the row opens the detail screen for this place's originUuid.
        holder.itemView.click {
            PlaceDetailActivity.open(holder.itemView.context, data.originUuid)
        }
    }

    override fun getItemCount(): Int {
        return values.size
    }
}
