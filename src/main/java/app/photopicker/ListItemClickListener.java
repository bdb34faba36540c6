/*
 * Click handler bound to one row of the bucket list. It keeps the adapter, view holder and row
 * position captured at bind time. On click it passes the holder and the bucket at that position to
 * the adapter's bucket listener.
 */
package app.photopicker;

import android.view.View;

import java.util.List;

public final class ListItemClickListener implements View.OnClickListener {
    public final BucketList.BucketAdapter owner;
    public final BucketList.BucketViewHolder holder;
    public final int position;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        BucketList.BucketAdapter adapter = this.owner;
        BucketList.BucketViewHolder bucketHolder = this.holder;
        int position = this.position;
        BucketList.OnBucketClickListener onBucketClickListener = adapter.onBucketClickListener;
        // With no listener registered, the click is ignored.
        if (onBucketClickListener != null) {
            List mBuckets = adapter.buckets;
            // The position is the one captured at bind time, so it must still index the adapter's
            // current bucket list, or List.get throws IndexOutOfBoundsException.
            onBucketClickListener.onBucketClick(bucketHolder, (rd.g_2) mBuckets.get(position));
        }
    }
    public ListItemClickListener(BucketList.BucketAdapter bucketAdapter, BucketList.BucketViewHolder bucketViewHolder, int position) {
        this.owner = bucketAdapter;
        this.holder = bucketViewHolder;
        this.position = position;
    }
}
