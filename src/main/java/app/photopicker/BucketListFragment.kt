/*
 * Lists photo buckets, each a name paired with its photos, and opens a PhotoListFragment for the
 * tapped bucket inside PhotoActivity. BucketViewModel is created with the application factory, and
 * its buckets LiveData feeds the adapter. loadBuckets is launched on the IO dispatcher after the
 * observer is registered. The top bar shows a back icon, and any top-bar click goes back through
 * the activity.
 */
package app.photopicker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import app.viewmodel.BucketViewModel

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.melvozo.hikara_remote_controller.R
import com.melvozo.hikararemotecontroller.activity.PhotoActivity
import com.melvozo.hikararemotecontroller.beans.Bucket
import com.melvozo.hikararemotecontroller.view.TopBar

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class BucketListFragment : TopBarFragment(R.layout.fragment_bucket_list) {
    private lateinit var viewModel: BucketViewModel
    private var adapter: BucketAdapter? = null
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<RecyclerView>(R.id.bucket_list)?.run {
            val bucketAdapter = BucketAdapter()
            bucketAdapter.onBucketClickListener = object : OnBucketClickListener {
                override fun onBucketClick(holder: BucketViewHolder, item: Pair<String, List<Bucket.Photo>>) {
                    val host = activity
                    // Navigation happens only when the host is PhotoActivity; under any other host
                    // the click does nothing.
                    if (host is PhotoActivity) {
                        val fragment = PhotoListFragment()
                        fragment.arguments = Bundle().apply {
                            // The whole name/photos pair goes into the arguments as a Serializable
                            // under the key "data".
                            putSerializable("data", item)
                        }
                        // Replacing the content and adding the transaction to the back stack lets
                        // back return to this list.
                        host.supportFragmentManager.beginTransaction()
                            .replace(R.id.frame_content, fragment)
                            .addToBackStack("PhotoFragment")
                            .commit()
                    }
                }
            }
            // The adapter is also kept in a field so the observer below can update it; if the
            // RecyclerView is missing, the field stays null and updates are dropped.
            this@BucketListFragment.adapter = bucketAdapter
            this.adapter = bucketAdapter
        }
        val application = requireActivity().application
        val factory = ViewModelProvider.AndroidViewModelFactory.getInstance(application)
        viewModel = ViewModelProvider(this, factory).get(BucketViewModel::class.java)
        // Each emission replaces the whole list and redraws every row.
        viewModel.buckets.observe(this, Observer { result ->
            adapter?.apply {
                buckets = result
                notifyDataSetChanged()
            }
        })
        val context = view.context
        // loadBuckets runs on the IO dispatcher in GlobalScope, so it is not tied to this
        // fragment's lifecycle; its results reach the adapter only through the observer above.
        GlobalScope.launch(Dispatchers.IO) {
            viewModel.loadBuckets(context)
        }
    }

    override fun setupTopBar(topBar: TopBar?) {
        super.setupTopBar(topBar)
        topBar?.findViewById<ImageView>(R.id.top_bar_start)?.run {
            setImageResource(R.drawable.ic_back)
        }
    }

    /**
     * Every top-bar click goes back, whatever its id.
     */
    override fun onItemClick(id: Int) {
        requireActivity().onBackPressed()
    }

    private class BucketViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val iconView: ImageView? = itemView.findViewById(android.R.id.icon)
        val titleView: TextView? = itemView.findViewById(android.R.id.title)
        val summaryView: TextView? = itemView.findViewById(android.R.id.summary)
    }

    private interface OnBucketClickListener {
        fun onBucketClick(holder: BucketViewHolder, item: Pair<String, List<Bucket.Photo>>)
    }

    private class BucketAdapter : RecyclerView.Adapter<BucketViewHolder>() {
        var onBucketClickListener: OnBucketClickListener? = null
        var buckets: List<Pair<String, List<Bucket.Photo>>>? = null
        /**
         * There are zero rows until the first emission arrives.
         */
        override fun getItemCount(): Int = buckets?.size ?: 0
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BucketViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val view = inflater.inflate(R.layout.layout_bucket_item, parent, false)
            return BucketViewHolder(view)
        }

        override fun onBindViewHolder(holder: BucketViewHolder, position: Int) {
            // buckets is non-null whenever getItemCount is above zero, so the !! holds while
            // binding.
            val bucket = buckets!![position]
            holder.iconView?.let { iconView ->
                val requests = Glide.with(iconView)
                // The first photo's data is used as the thumbnail, so each bucket needs at least
                // one photo.
                val path = bucket.second[0].data
                val builder = requests.asDrawable()
                builder.load(path)
                // Disk caching is off for these local image paths.
                builder.apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE)).into(iconView)
            }
            holder.titleView?.run {
                text = Bucket.localizeName(
                    bucket.first,
                    holder.itemView.resources
                )
            }
            holder.summaryView?.run {
                // The summary shows the photo count, e.g. "12" for a bucket of twelve photos.
                text = bucket.second.size.toString()
            }
            holder.itemView.setOnClickListener {
                onBucketClickListener?.onBucketClick(holder, bucket)
            }
        }
    }
}
