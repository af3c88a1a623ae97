/*
 * Shows a member lease benefit: a five-column grid of icons that starts collapsed to the first
 * five and expands on tap, plus a list of shops. The EquityLease arrives serialized in the Intent
 * from getInstance under "lease_info", is read once in afterOnCreate, and both adapters are filled
 * from it.
 */
package com.fenbenia.member

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView

import com.TalteVo.R
import com.TalteVo.control.activity.SimpleBaseActivity
import com.fenbenia.basic.utils.ConvertUtil
import com.fenbenia.homepage.updated.decoration.GridSpaceItemDecoration
import com.fenbenia.member.bean.EquityLease
import com.fenbenia.member.view.RentIconsAdapter
import com.fenbenia.member.view.RentPlacesAdapter

class MemberRentDetailActivity : SimpleBaseActivity() {

    /**
     * Whether the icon grid shows all icons; false when the page opens, flipped by each tap on
     * moreRent.
     */
    var expanded = false

    lateinit var leaseInfo: EquityLease

    @BindView(R.id.rv_rent_icons)
    lateinit var icons: RecyclerView

    val rentIconsAdapter by lazy { RentIconsAdapter(null) }

    val rentPlaceAdapter by lazy { RentPlacesAdapter() }

    @BindView(R.id.rv_place_list)
    lateinit var places: RecyclerView

    @BindView(R.id.tv_more_rent)
    lateinit var moreRent: TextView

    override fun getLayoutResId(): Int = R.layout.activity_member_rent_detail

    override fun afterOnCreate() {
        // Throws if the extra is missing or is not an EquityLease.
        leaseInfo = intent.getSerializableExtra("lease_info") as EquityLease
        val context = this
        // Five columns, so the five icons shown while collapsed fill exactly one row.
        icons.layoutManager = GridLayoutManager(context, 5)
        icons.adapter = rentIconsAdapter
        icons.addItemDecoration(GridSpaceItemDecoration(
            ConvertUtil.dp2px(context, 16f),
            ConvertUtil.dp2px(context, 15f),
            false
        ))
        // The toggle appears only with more than five icons; with 8 icons a tap shows all 8 and an
        // up arrow, and the next tap shows 5 and a down arrow.
        if (leaseInfo.icon != null && leaseInfo.icon.size > 5) {
            moreRent.visibility = View.VISIBLE
            moreRent.setOnClickListener {
                expanded = !expanded
                val drawable = resources.getDrawable(
                    if (expanded) {
                        R.drawable.icon_arrow_up
                    } else {
                        R.drawable.icon_arrow_down
                    }
                )
                moreRent.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
                rentIconsAdapter.setData(if (expanded) {
                    leaseInfo.icon
                } else {
                    // subList is a view of the first five items, not a copy.
                    leaseInfo.icon.subList(0, 5)
                })
            }
        } else {
            moreRent.visibility = View.GONE
        }
        if (leaseInfo.icon != null && leaseInfo.icon.isNotEmpty()) {
            // Starts collapsed, which matches expanded being false.
            rentIconsAdapter.setData(if (leaseInfo.icon.size > 5) {
                leaseInfo.icon.subList(0, 5)
            } else {
                leaseInfo.icon
            })
            icons.visibility = View.VISIBLE
        } else {
            icons.visibility = View.GONE
        }
        places.layoutManager = LinearLayoutManager(context)
        places.adapter = rentPlaceAdapter
        // The shop list goes to its adapter as is, with no null or empty check here.
        rentPlaceAdapter.setData(leaseInfo.shop)
    }

    companion object {
        fun getInstance(context: Context, lease: EquityLease): Intent {
            val intent = Intent(context, MemberRentDetailActivity::class.java)
            intent.putExtra("lease_info", lease)
            return intent
        }
    }
}
