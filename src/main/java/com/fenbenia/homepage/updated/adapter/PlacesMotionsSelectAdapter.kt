/*
 * Shows one of three pick lists in a single RecyclerView: places, motion types, or a fixed pair of
 * type options. Each setter fills its own list, switches currentType, stores the highlighted id
 * and then refreshes. Item count, binding and click handling all branch on currentType, and in the
 * motion mode also on forTicket, which picks between two motion sources. A tap goes to the
 * matching SelectCallback method, and the adapter does not move the highlight itself.
 */
package com.fenbenia.homepage.updated.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.TalteVo.R
import com.fenbenia.homepage.ModelConfigIndexSearchMotion
import com.fenbenia.member.bean.RedPacketSiteBean
import com.fenbenia.place.PlaceMotionTypeEntity

import kotlin.Pair

class PlacesMotionsSelectAdapter(callback: SelectCallback, ticket: Boolean) :
    RecyclerView.Adapter<PlacesMotionsSelectAdapter.PlaceActivityViewHolder>() {


    private var selectCallback: SelectCallback? = null
    private var forTicket = false

    /**
     * The value is -1 before any setter runs, which makes getItemCount return 0; 0 means places, 1
     * means motions and 2 means types.
     */
    private var currentType = -1

    private val placeList = mutableListOf<RedPacketSiteBean>()
    private val motionList = mutableListOf<PlaceMotionTypeEntity>()
    private val motionListForTicket = mutableListOf<ModelConfigIndexSearchMotion>()
    private val typeList = mutableListOf<Pair<Int, String>>()

    /**
     * Rows with this id are drawn in the highlight colour; it is -1 when the caller passes null.
     */
    private var selectedItemId = -1

    init {
        selectCallback = callback
        forTicket = ticket

    }

    fun setPlaceData(places: List<RedPacketSiteBean>, selectedId: Int?) {
        currentType = 0
        placeList.clear()
        placeList.addAll(places)
        selectedItemId = selectedId ?: -1
        notifyDataSetChanged()
    }

    fun setMotionData(motions: List<PlaceMotionTypeEntity>, selectedId: Int?) {
        currentType = 1
        motionList.clear()
        motionList.addAll(motions)
        selectedItemId = selectedId ?: -1
        notifyDataSetChanged()
    }

    /**
     * Shares currentType 1 with setMotionData, and forTicket is fixed at construction, so data
     * given to the setter that does not match forTicket is never shown.
     */
    fun setTicketMotionData(motions: List<ModelConfigIndexSearchMotion>, selectedId: Int?) {
        currentType = 1
        motionListForTicket.clear()
        motionListForTicket.addAll(motions)
        selectedItemId = selectedId ?: -1
        notifyDataSetChanged()
    }

    fun setTypeData(selectedId: Int?) {
        currentType = 2
        typeList.clear()
        // The first value of each pair is the id compared with selectedItemId and passed to
        // onSelectType; the second is the shown label.
        typeList.add(Pair(1, "活动"))
        typeList.add(Pair(2, "票务"))
        selectedItemId = selectedId ?: -1
        notifyDataSetChanged()
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlaceActivityViewHolder {
        return PlaceActivityViewHolder(
            LayoutInflater.from(
                parent.context
            ).inflate(R.layout.item_place_activity_select, parent, false)
        )
    }

    override fun onBindViewHolder(holder: PlaceActivityViewHolder, position: Int) {
        val content = when (currentType) {
            0 -> placeList[position].name.toString()
            1 -> if (forTicket) motionListForTicket[position].motionTitle.toString() else motionList[position].motiontype.toString()
            2 -> typeList[position].second
            else -> ""
        }
        holder.content.text = content
        val showDefaultTextColor = when (currentType) {
            // A row gets the default colour when its id differs from the selected one. For
            // example, selectedItemId 5 highlights only the row with id 5, and -1 highlights no
            // row unless a row carries id -1.
            0 -> selectedItemId != placeList[position].id
            1 -> {
                if (forTicket) selectedItemId != motionListForTicket[position].motionId else selectedItemId != motionList[position].id
            }

            2 -> selectedItemId != typeList[position].first
            else -> true
        }
        val color = if (showDefaultTextColor) R.color.color_33 else R.color.color_3e6d98
        holder.content.setTextColor(holder.itemView.context.resources.getColor(color))
        // The tapped row's item goes to the callback method for the current mode, except in the
        // type mode, where onSelectType receives only the numeric id.
        holder.itemView.setOnClickListener {
            when (currentType) {
                0 -> selectCallback?.onSelectPlace(placeList[position])
                1 -> {
                    if (forTicket)
                        selectCallback?.onSelectMotionInTicket(motionListForTicket[position]) else
                        selectCallback?.onSelectMotion(motionList[position])
                }

                2 -> selectCallback?.onSelectType(typeList[position].first)
            }
        }
    }

    override fun getItemCount(): Int {
        return when (currentType) {
            0 -> placeList.size
            1 -> {
                if (forTicket) motionListForTicket.size else motionList.size
            }

            2 -> typeList.size
            else -> 0
        }
    }

    class PlaceActivityViewHolder(item: View) : RecyclerView.ViewHolder(item) {
        var content = item.findViewById<TextView>(R.id.tv_content)
    }

    interface SelectCallback {
        fun onSelectPlace(place: RedPacketSiteBean)
        fun onSelectMotion(motion: PlaceMotionTypeEntity)
        fun onSelectMotionInTicket(motion: ModelConfigIndexSearchMotion)
        fun onSelectType(type: Int)
    }
}
