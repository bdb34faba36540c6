/*
 * Per-row click listener shared by two adapters, chosen by type. Type 0 reads the avatar adapter's
 * listener and reports the holder, the captured position and the avatar item at that position. Any
 * other type treats the owner as the photo list adapter and reports only the holder and position.
 * The position is fixed when the listener is created, and nothing happens when the adapter has no
 * listener set.
 */
package app.photopicker;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerItemClickListener implements View.OnClickListener {
    public final RecyclerView.Adapter owner;
    public final RecyclerView.ViewHolder holder;
    public final int position;
    public final int type;

    public RecyclerItemClickListener(RecyclerView.Adapter owner, RecyclerView.ViewHolder holder, int position, int type) {
        this.type = type;
        this.owner = owner;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch(this.type){

            case 0:
                AvatarPickerFragment.AvatarAdapter avatarAdapter = (AvatarPickerFragment.AvatarAdapter) this.owner;
                AvatarPickerFragment.AvatarViewHolder avatarHolder = (AvatarPickerFragment.AvatarViewHolder) this.holder;
                AvatarPickerFragment.OnAvatarClickListener onAvatarClickListener = avatarAdapter.onItemClickListener;
                if (onAvatarClickListener != null) {
                    // avatarItems is an array, so a position outside it throws
                    // ArrayIndexOutOfBoundsException.
                    onAvatarClickListener.onItemClick(avatarHolder, this.position, avatarAdapter.avatarItems[this.position]);
                }
                
                break;

            default:
                // These casts throw ClassCastException if a non-zero type is paired with any other
                // adapter or holder class.
                PhotoListFragment.PhotoAdapter photoAdapter = (PhotoListFragment.PhotoAdapter) this.owner;
                PhotoListFragment.PhotoViewHolder photoHolder = (PhotoListFragment.PhotoViewHolder) this.holder;
                PhotoListFragment.OnPhotoClickListener onPhotoClickListener = photoAdapter.listener;
                if (onPhotoClickListener != null) {
                    onPhotoClickListener.onPhotoClick(photoHolder, this.position);
                }

                break;

            
        }

    }
}
