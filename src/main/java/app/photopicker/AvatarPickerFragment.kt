/*
 * Shows a bottom-anchored grid of avatars and hands the chosen one to an AvatarListener. A tap on
 * a preset passes its file name as an Avatar with DEFAULT source. A tap on the camera tile at
 * position 0 opens a menu that asks for the camera or image-read permission. A granted permission
 * starts the camera (request 100) or PhotoActivity (request 101), and either result goes on to
 * CropActivity (request 200), whose output file path is reported as a LOCAL Avatar. Any non-OK
 * activity result calls onCancel and closes the picker.
 */
package app.photopicker

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import com.bumptech.glide.Glide
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.melvozo.hikara_remote_controller.R
import com.melvozo.hikararemotecontroller.activity.CropActivity
import com.melvozo.hikararemotecontroller.activity.PhotoActivity
import com.melvozo.hikararemotecontroller.beans.Avatar

import app.remote.ServerUrls

import java.io.File

// The fragment manager restores a picker through the no-argument constructor that the default
// gives; its listener is not restored with it, so the restored picker closes.
class AvatarPickerFragment(private val listener: AvatarListener? = null) : BaseDialogFragment(R.layout.layout_avatars) {
    // Below Android N a plain file URI is handed to the camera, from N on a FileProvider URI
    private val captureUri: Uri by lazy {
        // Both branches name the same file, externalCacheDir/capture, which the camera writes and
        // request 100 later passes to CropActivity; being lazy, the URI is built on first use,
        // which requires an attached context because requireContext throws otherwise.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            Uri.fromFile(File(requireContext().externalCacheDir, "capture"))
        } else {
            FileProvider.getUriForFile(
                requireContext(),
                "com.melvozo.hikararemotecontroller.fileProvider",
                File(requireContext().externalCacheDir, "capture")
            )
        }
    }

    /**
     * The crop output is a plain file URI on every version; it goes only to CropActivity in the
     * "out" extra, and its path is what result 200 reports.
     */
    private val cropUri: Uri by lazy {
        Uri.fromFile(File(requireContext().externalCacheDir, "crop"))
    }

    /**
     * BaseDialogFragment.onCreateDialog reads this into the window gravity, so the picker sits at
     * the bottom of the screen.
     */
    override fun getGravity(): Int = Gravity.BOTTOM
    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        super.onViewCreated(v, savedInstanceState)
        // Without a listener there is nowhere to deliver a choice, so the picker closes; this is
        // the path a restored instance takes.
        if (listener == null) dismiss()
        v.findViewById<RecyclerView>(R.id.avatar_group)?.run {
            adapter = AvatarAdapter().also { adapter ->
                adapter.onItemClickListener = object : OnAvatarClickListener {
                    override fun onItemClick(holder: AvatarViewHolder, position: Int, data: Any) {
                        // Position 0 holds the camera drawable, so only that tile opens the
                        // capture/album menu; every other position is a preset file name.
                        if (position == CAPTURE_POSITION) {
                            AlertDialog.Builder(requireContext(), R.style.AlertDialogTheme_ImageMenu).create().run {
                                setView(View.inflate(requireContext(), R.layout.layout_avatar_menu, null).apply {
                                    findViewById<TextView>(R.id.capture)?.setOnClickListener {
                                        // Code 1000 is matched in onRequestPermissionsResult,
                                        // which starts the camera once the permission is granted;
                                        // the menu dialog closes while the system prompt shows.
                                        requestPermissions(arrayOf(Manifest.permission.CAMERA), 1000)
                                        dismiss()
                                    }

                                    findViewById<TextView>(R.id.album)?.setOnClickListener {
                                        // From API 33 reading images needs READ_MEDIA_IMAGES,
                                        // while older versions use READ_EXTERNAL_STORAGE; code
                                        // 1001 leads to PhotoActivity when granted.
                                        requestPermissions(arrayOf(if (Build.VERSION.SDK_INT >= 33) Manifest.permission.READ_MEDIA_IMAGES else Manifest.permission.READ_EXTERNAL_STORAGE), 1001)
                                        dismiss()
                                    }
                                    findViewById<TextView>(R.id.cancel)?.setOnClickListener {
                                        dismiss()
                                    }
                                })

                                // The gravity is set on the created dialog's window before show,
                                // so the menu also sits at the bottom.
                                window?.attributes?.gravity = Gravity.BOTTOM
                                show()
                            }
                        } else {
                            // data is the preset's file name, e.g. "avatar_fox.png", without the
                            // server prefix that the adapter adds only for display.
                            listener?.onAvatarSelected(Avatar(data.toString(), Avatar.Source.DEFAULT))
                            dismiss()
                        }
                    }
                }
            }
        }
    }

    /**
     * Any top-bar click goes back: through the dialog when the fragment is shown as one, otherwise
     * through the host activity.
     */
    override fun onItemClick(id: Int) {
        if (showsDialog) {
            dialog?.onBackPressed()
        } else {
            activity?.onBackPressed()
        }
    }

    /**
     * Chains the flows: 100 (camera) and 101 (album) each open CropActivity with the source image
     * as intent data and cropUri as "out", and 200 reports the cropped file.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or failed result at any step of the chain ends the whole pick with onCancel.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                100 -> {
                    // Because captureUri is lazy, this is the same URI that was given to the
                    // camera in EXTRA_OUTPUT, for as long as this instance lives.
                    val capture = captureUri
                    val crop = cropUri
                    val intent = Intent(context, CropActivity::class.java).apply {
                        setData(capture)
                        putExtra("out", crop)
                    }
                    startActivityForResult(intent, 200)
                }
                101 -> {
                    // The album result carries the picked image as the result intent's data.
                    val uri = data?.data
                    val crop = cropUri
                    val intent = Intent(context, CropActivity::class.java).apply {
                        setData(uri)
                        putExtra("out", crop)
                    }
                    startActivityForResult(intent, 200)
                }
                200 -> {
                    // For a file URI the path is the absolute path of the crop file; an empty
                    // string is reported if the URI has no path.
                    listener?.onAvatarSelected(Avatar(cropUri.path ?: "", Avatar.Source.LOCAL))
                    dismiss()
                }
            }
        } else {
            listener?.onCancel()
            dismiss()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        if (grantResults.isEmpty()) return
        when (requestCode) {
            1000 -> {
                // grantResults[0] assumes exactly one permission was requested; an empty array, as
                // when the request is interrupted, has already returned above.
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    val capture = captureUri
                    // The camera writes its output to captureUri, and the read-grant flag is added
                    // for the content-URI form; the result comes back as request 100.
                    val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE).apply {
                        putExtra(MediaStore.EXTRA_OUTPUT, capture)
                        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    }
                    startActivityForResult(intent, 100)
                } else {
                    // On denial a dialog explains the need, with a cancel button and a button
                    // labelled from R.string.setting that is handled by SettingClickListener;
                    // nothing is shown if the fragment has no context.
                    context?.let { context ->
                        AlertDialog.Builder(context, R.style.AlertDialogTheme).run {
                            setTitle(context.getString(R.string.permission_capture_title))
                            setMessage(context.getString(R.string.permission_capture_message))
                            setNegativeButton(R.string.cancel, null)
                            setPositiveButton(R.string.setting, SettingClickListener(this@AvatarPickerFragment))
                            show()
                        }
                    }
                }
            }
            1001 -> {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // PhotoActivity's OK result comes back as request 101, which starts the crop.
                    startActivityForResult(Intent(context, PhotoActivity::class.java), 101)
                } else {
                    context?.let { context ->
                        AlertDialog.Builder(context, R.style.AlertDialogTheme).run {
                            setTitle(context.getString(R.string.permission_storage_title))
                            setMessage(context.getString(R.string.permission_storage_message))
                            setNegativeButton(R.string.cancel, null)
                            setPositiveButton(R.string.setting, SettingClickListener(this@AvatarPickerFragment))
                            show()
                        }
                    }
                }
            }
        }
    }

    private interface OnAvatarClickListener {
        fun onItemClick(holder: AvatarViewHolder, position: Int, data: Any)
    }

    /**
     * onCancel fires on any non-OK activity result; onAvatarSelected receives either a DEFAULT
     * preset file name or a LOCAL cropped file path.
     */
    interface AvatarListener {
        fun onCancel()
        fun onAvatarSelected(avatar: Avatar)
    }

    private class AvatarViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The !! throws if layout_avatar has no view with android.R.id.icon.
         */
        val iconView: ImageView = itemView.findViewById<ImageView>(android.R.id.icon)!!
    }

    private class AvatarAdapter : RecyclerView.Adapter<AvatarViewHolder>() {
        var onItemClickListener: OnAvatarClickListener? = null

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AvatarViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val view = inflater.inflate(R.layout.layout_avatar, parent, false)
            return AvatarViewHolder(view)
        }

        /**
         * Index 0 must stay the Int camera drawable because CAPTURE_POSITION and the type check in
         * onBindViewHolder both rely on it; every other entry is a file name.
         */
        private val avatarItems = arrayOf<Any>(
            R.drawable.ic_camera,
            "avatar_cat.png",
            "avatar_durk.png",
            "avatar_sheep.png",
            "avatar_cattle.png",
            "avatar_buny.png",
            "avatar_bird.png",
            "avatar_bear.png",
            "avatar_fox.png"
        )

        override fun onBindViewHolder(holder: AvatarViewHolder, position: Int) {
            val item = avatarItems[position]
            val requests = Glide.with(holder.iconView)
            // A String item is appended to ServerUrls.urls[1] to form the URL, e.g. base +
            // "avatar_cat.png", while the Int drawable id is loaded as a resource.
            val model = if (item !is Int) ServerUrls.urls[1] as String + item else item
            val builder = requests.asDrawable()
            builder.load(model)
            // DiskCacheStrategy.ALL keeps the loaded images on disk, so rebinding a row need not
            // fetch them again.
            builder.diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.iconView)
            holder.itemView.setOnClickListener {
                // position is captured at bind time; the array never changes, so it still matches
                // the item when the click arrives.
                onItemClickListener?.onItemClick(holder, position, avatarItems[position])
            }
        }

        override fun getItemCount(): Int {
            return avatarItems.size
        }
    }

    companion object {
        private const val CAPTURE_POSITION = 0
    }
}
