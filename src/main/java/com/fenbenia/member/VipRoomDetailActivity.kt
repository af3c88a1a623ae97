/*
 * Shows one VIP room passed in through the launch Intent. afterOnCreate reads the serialized
 * VipRoomListItem, fills the cover, name, hours, location and expandable introduction, and adds a
 * scroll listener that switches the toolbar background. The HTML in introduce is parsed off the
 * main thread, and each image or text piece is appended to content in order. Both click handlers
 * read the same roomData, so they do nothing until afterOnCreate has set it.
 */
package com.fenbenia.member

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.widget.NestedScrollView

import butterknife.BindView
import butterknife.OnClick

import com.TalteVo.R
import com.TalteVo.control.activity.SimpleBaseActivity
import com.TalteVo.utils.CommonUtils
import com.TalteVo.utils.HtmlUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.ctetin.expandabletextviewlibrary.ExpandableTextView
import com.fenbenia.basic.utils.ConvertUtil
import com.fenbenia.member.bean.VipRoomListItem

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class VipRoomDetailActivity : SimpleBaseActivity() {
    @BindView(R.id.scroll_content)
    lateinit var scrollView: NestedScrollView

    @BindView(R.id.content_view)
    lateinit var content: LinearLayout

    @BindView(R.id.room_cover)
    lateinit var cover: ImageView

    @BindView(R.id.room_title)
    lateinit var name: TextView

    @BindView(R.id.room_time)
    lateinit var time: TextView

    @BindView(R.id.room_location)
    lateinit var location: TextView

    @BindView(R.id.room_desc)
    lateinit var desc: ExpandableTextView

    /**
     * Tracks the toolbar's current colour so the scroll listener calls setBackgroundColor only
     * when scrollY crosses the threshold, not on every scroll event.
     */
    var toolbarWhite: Boolean = false
    var roomData: VipRoomListItem? = null
    private var parseDisposable: Disposable? = null

    @OnClick(R.id.btn_consult)
    fun onContact() {
        roomData?.phone?.let {
            CommonUtils.getInstance().getPhoneToKey(this, it)
        }
    }

    @OnClick(R.id.btn_nav)
    fun onNavigation() {
        roomData?.let {
            // Builds a geo URI from the start coordinates, e.g. start_lat 31.2 and start_lng 121.4
            // give geo:31.2,121.4.
            val uri = Uri.parse("geo:" + it.start_lat + "," + it.start_lng);
            val intent = Intent(Intent.ACTION_VIEW, uri);
            // resolveActivity returns null when no installed app handles the geo URI, and starting
            // it anyway would throw ActivityNotFoundException, so a toast is shown instead.
            val flag = intent.resolveActivity(packageManager) == null
            if (flag) {
                Toast.makeText(this, "未检测到第三方导航软件", Toast.LENGTH_SHORT).show();
            } else {
                startActivity(intent);
            }
        }
    }

    override fun getLayoutResId(): Int = R.layout.activity_vip_room_detail

    override fun afterOnCreate() {
        // The safe cast yields null when the extra is missing or of another type, and then no view
        // is filled and no listener or parse is set up.
        roomData = intent.getSerializableExtra("roomData") as? VipRoomListItem
        roomData?.let { data ->
            // Toolbar turns white once the content is scrolled past 10dp, transparent again above it
            scrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
                if (!toolbarWhite) {
                    if (scrollY >= ConvertUtil.dp2px(this, 10f)) {
                        toolbarRoot.setBackgroundColor(resources.getColor(R.color.white))
                        toolbarWhite = true
                    }
                } else if (scrollY < ConvertUtil.dp2px(this, 10f)) {
                    toolbarRoot.setBackgroundColor(resources.getColor(R.color.transparent))
                    toolbarWhite = false
                }
            })

            val coverOptions = RequestOptions()
            coverOptions.placeholder(R.drawable.frlib_iamge_placeholder)
            coverOptions.fitCenter()
            Glide.with(cover.context).load(data.vip_image).apply(coverOptions).into(cover)
            name.text = data.vip_name
            time.text = "营业时间：" + data.reception_start_time + "-" + data.reception_end_time
            location.text = data.location

            // The introduction goes into the expandable view, while the separate introduce field
            // below holds the HTML body.
            desc.setContent(data.introduction)

            if (!data.introduce.isNullOrEmpty()) {
                // Parsing runs on the IO scheduler and results arrive on the main thread, because
                // the callback adds views to content.
                parseDisposable = HtmlUtils.parseHtml(data.introduce).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        // No views are added if the activity is already finishing when the result
                        // arrives.
                        if (!isFinishing) {
                            for (kv in it) {
                                // 1: image url, 2: text block
                                when(kv.first) {
                                    // Pieces are appended in list order, so the body keeps the
                                    // HTML's order, and keys other than 1 and 2 add nothing.
                                    1 -> {
                                        val v = LayoutInflater.from(this)
                                            .inflate(R.layout.layout_member_gift_image_view, null, false)
                                        val imageView = v.findViewById<ImageView>(R.id.image_view)
                                        val options = RequestOptions()
                                        options.placeholder(R.drawable.frlib_iamge_placeholder)
                                        options.fitCenter()
                                        // If second is not a String, the cast throws inside
                                        // onNext, and RxJava 2 sends that to the error consumer
                                        // below and ends the subscription.
                                        Glide.with(imageView.context).load(kv.second as String).apply(options).into(imageView)
                                        content.addView(v)
                                    }
                                    2 -> {
                                        val textView = TextView(this)
                                        val layoutParams =
                                            LinearLayout.LayoutParams(
                                                LinearLayout.LayoutParams.MATCH_PARENT,
                                                LinearLayout.LayoutParams.WRAP_CONTENT
                                            )
                                        layoutParams.setMargins(0, resources.getDimensionPixelSize(R.dimen.dp_8), 0, 0)
                                        textView.text = kv.second as CharSequence
                                        // The sp_14 dimension is read as pixels and applied with
                                        // COMPLEX_UNIT_PX so it is not scaled a second time.
                                        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimensionPixelOffset(R.dimen.sp_14).toFloat())
                                        textView.setTextColor(resources.getColor(R.color.color_99))
                                        textView.layoutParams = layoutParams
                                        content.addView(textView)
                                    }
                                }
                            }
                        }
                    }, {
                        // A Throwable with no message is logged as an empty string.
                        Log.e(VipRoomDetailActivity::class.java.simpleName, it.message ?: "")
                    })
            }
        }
    }

    override fun onDestroy() {
        // Disposing cancels a parse still in progress so its callback cannot add views to a
        // destroyed activity.
        parseDisposable?.dispose()
        super.onDestroy()
    }

    companion object {
        /**
         * The extra key must match the one read by getSerializableExtra in afterOnCreate.
         */
        fun newInstance(vipData: VipRoomListItem, context: Context): Intent {
            val intent = Intent(context, VipRoomDetailActivity::class.java)
            intent.putExtra("roomData", vipData)
            return intent
        }
    }
}
