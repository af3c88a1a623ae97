/*
 * Screen for writing a comment with an optional rating and up to nine photos, opened through the
 * companion open with title, uuid and pid extras. initView sets up the title bar and a
 * three-column photo grid, and initData copies uuid and pid into the view model and trims the
 * layout for replies. Photos from the camera or gallery go to viewModel.addPhotoList, and
 * photoListLiveData pushes the list back into the adapter. The submit button passes text and
 * rating to viewModel.commit, and any commitData emission closes the screen.
 */
package com.fenbenia.place

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.TalteVo.R
import com.TalteVo.utils.ImageCompressEngine
import com.TalteVo.utils.NewGlideEngine
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.fenbenia.basic.activity.AbstractActivity
import com.fenbenia.basic.adapter.PhotoPlusAdapter
import com.fenbenia.basic.click
import com.fenbenia.basic.image.glideRequestBuilder
import com.fenbenia.basic.image.transformations.RoundedCornersTransformation
import com.fenbenia.basic.utils.ext.color
import com.fenbenia.basic.utils.ext.dp2px
import com.fenbenia.basic.utils.ext.drawable
import com.fenbenia.basic.utils.ext.length
import com.fenbenia.basic.views.TitleBar
import com.fenbenia.databinding.ZooActivityPlaceCommentBinding
import com.fenbenia.dialog.SelectImageDialog

class PlaceCommentActivity : AbstractActivity<ZooActivityPlaceCommentBinding, PlaceCommentVM>() {

    lateinit var photoPhotoAdapter: PhotoPlusAdapter


    /**
     * Lazy so the dp conversion runs on first use, once the activity exists as a context; dp5 and
     * dp10 are only read by the grid divider.
     */
    private val dp10: Int by lazy { dp2px(self, 10f) }

    private val dp5: Int by lazy { dp2px(self, 5f) }

    /**
     * Built on first tap of the plus cell; both choices deliver their results to
     * photoResultCallback.
     */
    private val selectImageDialog by lazy {
        SelectImageDialog.newInstances(object : SelectImageDialog.ISelectImageCallback {
            override fun takePhoto() { //拍照
                PictureSelector.create(self)
                    .openCamera(SelectMimeType.ofImage())
                    .setCompressEngine(ImageCompressEngine())
                    .forResult(photoResultCallback)
            }

            override fun selectFromAlbum() { //去相册
                // Free slots left, for example photoMaxSize 9 with 6 photos gives 3, which caps
                // the gallery pick and picks the selection mode below.
                val having = viewModel.photoMaxSize - viewModel.photoList.size
                PictureSelector.create(self)
                    .openGallery(SelectMimeType.ofImage())
                    .setImageEngine(NewGlideEngine.createGlideEngine())
                    .setCompressEngine(ImageCompressEngine())
                    .setSelectionMode(if (having == 1) 1 else 2) // 多选 or 单选
                    .setSelectedData(emptyList<LocalMedia>())
                    .setMaxSelectNum(having) // 最多选择多少张
                    .forResult(photoResultCallback)

            }
        })
    }

    /**照片的回调**/
    private val photoResultCallback by lazy {
        object : OnResultCallbackListener<LocalMedia> {
            override fun onCancel() {
                viewModel.toast("取消选择图片")
            }

            /**
             * Camera and gallery picks both arrive here and are appended in the view model, not
             * the adapter.
             */
            override fun onResult(result: java.util.ArrayList<LocalMedia>?) {
                viewModel.addPhotoList(result!!)
            }
        }
    }

    companion object {
        /**
         * The bundle keys must match the ones read back in initView and initData.
         */
        fun open(context: Context, title: String, uuid: String, pid: Int) {
            Bundle().also {
                it.putString("title", title)
                it.putString("uuid", uuid)
                it.putInt("pid", pid)
                start(context, it)
            }
        }

        private fun start(context: Context, bundle: Bundle) {
            val intent = Intent(context, PlaceCommentActivity::class.java)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }

    override fun layoutId(): Int {
        return R.layout.zoo_activity_place_comment
    }

    override fun initView(savedInstanceState: Bundle?) {
        dataBinding.tbTitle.setRightTextView(
            "提交",
            color(self, R.color.color_33),
            dp2px(self, 14f)
        )
        // Falls back to an empty name when the activity was started without extras.
        dataBinding.tvPlaceName.text = intent.extras?.getString("title") ?: ""
        dataBinding.photoRecycler.let {
            it.layoutManager = GridLayoutManager(self, 3)
            photoPhotoAdapter = itemsAdapter()
            it.adapter = photoPhotoAdapter
            it.addItemDecoration(itemsDivider())
        }
    }

    override fun initData() {
        super.initData()
        viewModel.uuid = intent.extras?.getString("uuid", "") ?: ""
        // Bundle.getInt gives 0 for a missing key, so -1 only results when there are no extras at
        // all.
        viewModel.pid = intent.extras?.getInt("pid") ?: -1
        // A reply (pid other than -1) hides the name and the rating
        if (viewModel.pid != -1) {
            dataBinding.tvPlaceName.visibility = View.GONE
            dataBinding.line.visibility = View.GONE
            dataBinding.llStar.visibility = View.GONE
            dataBinding.etComment.hint = "评论一下吧..."
        }
    }

    override fun initObservables() {
        super.initObservables()
        // Each emission replaces the whole adapter list with the view model's list.
        viewModel.photoListLiveData.observe(this) {
            photoPhotoAdapter.setList(it)
        }
        // The emitted value is ignored; any emission closes the screen.
        viewModel.commitData.observe(this) {
            finish()
        }
    }

    override fun setClickListen() {
        super.setClickListen()
        dataBinding.let {
            it.tbTitle.addTitleBarListener(object : TitleBar.OnTitleBarListener {
                override fun leftClick(view: View) {
                    self.finish()
                }

                override fun rightClick(view: View) {
                    // The raw text and the rating bar's float value go to the view model
                    // unchecked.
                    viewModel.commit(it.etComment.text.toString(), it.ratingBar.rating)
                }

                override fun voiceIconClick(view: View?) {
                }

                override fun search(searchWorld: String?) {
                }

                override fun deleteIconClick(view: View?) {
                }

                override fun doubleClick(view: View) {
                }
            })
        }
    }

    /**
     * Adapter with the trailing plus cell enabled and at most nine items; each cell is drawn
     * through the convert callback below.
     */
    private fun itemsAdapter(): PhotoPlusAdapter {
        return PhotoPlusAdapter(R.layout.zoo_recycler_item_image).apply {
            this.setPlusEnable(true)
            this.setMaxItemCount(9)
            this.setCallback(object : PhotoPlusAdapter.ConvertCallback {
                override fun convert(holder: BaseViewHolder, item: String) {
                    val photoLayout = holder.getView<AppCompatImageView>(R.id.iv_item_image)
                    val photoDeleteImg = holder.getView<AppCompatImageView>(R.id.iv_delete_photo)
                    // An item whose length() is 0 is drawn as the add icon without a delete
                    // button.
                    if (item.length() == 0) {
                        photoLayout.setImageDrawable(drawable(self, R.drawable.icon_add_photo))
                        photoDeleteImg.visibility = View.GONE
                    } else {
                        photoDeleteImg.visibility = View.VISIBLE
                        val cornerRadius = dp2px(self, 5f)
                        val errorDrawable = drawable(self, R.drawable.image_placeholder)
                        val options = RequestOptions()
                            .transform(
                                FitCenter(),
                                RoundedCornersTransformation(
                                    cornerRadius,
                                    0,
                                    RoundedCornersTransformation.CornerType.ALL
                                )
                            )
                        // The full image and its thumbnail request share the same fit-center and
                        // rounded-corner options, and the thumbnail comes from glideRequestBuilder
                        // with the placeholder drawable.
                        Glide.with(self)
                            .load(item)
                            .apply(options)
                            .thumbnail(
                                glideRequestBuilder(
                                    self,
                                    options = options,
                                    errorDrawable
                                )
                            )
                            .into(photoLayout)
                    }
                    photoLayout.click {
                        // Taps on photo cells do nothing; only the plus cell opens the picker
                        // dialog.
                        if (this@apply.isPlusItem(holder.layoutPosition)) {
                            selectImageDialog.showDialog(fragmentManager)
                        }
                    }

                    photoDeleteImg.click {
                        // The same layoutPosition is used to drop the item from the adapter data
                        // and then from the view model list.
                        photoPhotoAdapter.data.removeAt(
                            holder.layoutPosition
                        )
                        photoPhotoAdapter.notifyItemRemoved(holder.layoutPosition)
                        viewModel.deletePhoto(holder.layoutPosition)
                    }


                }

            })
        }

    }

    /**
     * Spacing for the three-column grid, computed per cell from its adapter position.
     */
    private fun itemsDivider(): RecyclerView.ItemDecoration {
        return object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect, view: View, parent: RecyclerView,
                state: RecyclerView.State
            ) {
                val position = parent.getChildAdapterPosition(view)   // item position
                val totalItemCount = parent.adapter!!.itemCount
                // Row count rounded up, for example 7 items gives 3 rows and position 6 lands in
                // row 3.
                val lineCount: Int = if (totalItemCount % 3 == 0) {
                    totalItemCount / 3
                } else {
                    totalItemCount / 3 + 1
                }
                val cellLine = position / 3 + 1

                // Every row but the last gets dp10 below it; with 7 items positions 0 to 5 get it
                // and position 6 does not.
                if (lineCount != cellLine) {
                    outRect.bottom = dp10
                }
                // Outer edges get 0 and inner edges dp5 per side, so two neighbouring cells leave
                // a dp10 gap, matching the row gap.
                when (position % 3) {
                    0 -> {    //左
                        outRect.left = 0
                        outRect.right = dp5
                    }
                    1 -> {   //中
                        outRect.left = dp5
                        outRect.right = dp5
                    }
                    2 -> {  //右
                        outRect.left = dp5
                        outRect.right = 0
                    }

                }
            }
        }
    }

}
