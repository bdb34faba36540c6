/*
 * Screen listing one bucket's photos in a RecyclerView; picking one returns its file as the
 * activity result. onCreate reads a title and photo list from the "data" argument, and
 * onViewCreated hands the photos to a PhotoAdapter. A tap on a cell sets RESULT_OK with a file Uri
 * and finishes the activity. The top bar shows the localized bucket name with a back icon.
 */
package app.photopicker

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView

import com.bumptech.glide.Glide
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView

import com.melvozo.hikara_remote_controller.R
import com.melvozo.hikararemotecontroller.beans.Bucket
import com.melvozo.hikararemotecontroller.view.TopBar

import androidx.appcompat.content.res.AppCompatResources
import android.view.ViewGroup
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions

import java.io.File

class PhotoListFragment : TopBarFragment(R.layout.fragment_photo_list) {
    interface OnPhotoClickListener {
        fun onPhotoClick(holder: PhotoViewHolder, position: Int)
    }

    /**
     * Both stay null when there is no "data" argument, and the list is then empty.
     */
    var title: String? = null
    var photos: List<Bucket.Photo>? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val list = view.findViewById<RecyclerView?>(R.id.photo_list)
        if (list != null) {
            val res = list.context
            // One transparent drawable spaces the cells in both directions; if it cannot be loaded
            // no decoration is added, but the adapter is still set.
            AppCompatResources.getDrawable(res, R.drawable.divider_transparent)?.let { divider ->
                list.addItemDecoration(
                    DividerItemDecoration(res, DividerItemDecoration.HORIZONTAL).apply {
                        setDrawable(divider)
                    },
                )
                list.addItemDecoration(
                    DividerItemDecoration(list.context, DividerItemDecoration.VERTICAL).apply {
                        setDrawable(divider)
                    },
                )
            }
            val adapter = PhotoAdapter().apply {
                listener = object : OnPhotoClickListener {
                    override fun onPhotoClick(holder: PhotoViewHolder, position: Int) {
                        this@PhotoListFragment.activity?.let { activity ->
                            File(this@apply.items!![position].data).also {
                                activity.setResult(
                                    Activity.RESULT_OK,
                                    Intent(null, Uri.fromFile(it)),
                                )
                            }
                            activity.finish()
                        }
                    }
                }
                // Photos are copied into the adapter once, when the view is created; later changes
                // to photos are not shown.
                items = photos
                notifyDataSetChanged()
            }
            list.setAdapter(adapter)
        }
    }

    override fun setupTopBar(topBar: TopBar?) {
        super.setupTopBar(topBar)
        topBar?.setTitle(Bucket.localizeName(title, resources))
        // The start icon becomes a back arrow, and onItemClick handles its tap.
        topBar?.findViewById<ImageView?>(R.id.top_bar_start)?.setImageResource(R.drawable.ic_back)
    }

    /**
     * Every top bar item, whatever which is, acts as a back press.
     */
    override fun onItemClick(which: Int) {
        requireActivity().onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The argument must be a Serializable Pair of title and photo list; the cast is unchecked,
        // so a wrong element type only fails later, when a photo is read.
        arguments?.getSerializable("data")?.let {
            (it as Pair<String?, List<Bucket.Photo>?>).run {
                title = first
                photos = second
            }
        }
    }

    class PhotoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val thumbnail: ImageView?

        init {
            // Null when layout_item_photo has no android.R.id.icon view; the cell then binds
            // without an image.
            thumbnail = itemView.findViewById<ImageView?>(android.R.id.icon)
        }
    }

    class PhotoAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        var items: List<Bucket.Photo>? = null
        var listener: OnPhotoClickListener? = null

        /**
         * A null list counts as empty, so onBindViewHolder's items!! is only reached while items
         * is set.
         */
        override fun getItemCount() = items?.size ?: 0

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = PhotoViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.layout_item_photo, parent, false),
        )

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            holder as PhotoViewHolder
            val photo = items!![position]
            holder.thumbnail?.let {
                // DiskCacheStrategy.NONE keeps Glide from writing anything for these thumbnails to
                // its disk cache.
                Glide.with(it).load(photo?.data).apply(
                    RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE),
                ).into(it)
            }
            // The position is captured at bind time; because the list is refreshed with
            // notifyDataSetChanged, every cell is rebound and keeps a current index.
            holder.itemView.setOnClickListener {
                listener?.onPhotoClick(
                    holder,
                    position,
                )
            }
        }
    }
}
