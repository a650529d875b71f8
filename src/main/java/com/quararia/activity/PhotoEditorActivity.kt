/*
 * Shows one image at a time in a stack of layers and keeps each image's arrows, texts, undo
 * history and written file in maps keyed by its original path. Leaving an image goes through
 * keepCurrentEdits, which snapshots the layers and writes a JPEG. loadMainImage then clears the
 * layers and starts a Glide load; its listener receives the handler, the delayed indicator
 * runnable and a shared flag. restoreImageArrows and processPendingImageLoad are the public steps
 * that put an image's edits back and load a selection made during a load.
 */
package com.quararia.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.quararia.R
import com.quararia.adapter.ImageSelectorAdapter
import java.io.File
import java.io.FileOutputStream
import kotlin.jvm.internal.Ref

/**
 * 图片编辑：在传入的图片（Intent extra "imagePaths"，ArrayList<String>）上画箭头、加文字、撤销，
 * 保存后把编辑过的图片路径按当前顺序以同一个 extra 返回（未编辑的图片返回原路径）。
 * Edits are kept per image while the user switches between the thumbnails; an image left with
 * edits is written to a file at once, so its thumbnail shows them.
 */
class PhotoEditorActivity : AppCompatActivity() {

    companion object {
        const val TAG = "PhotoEditorActivity"
        const val EXTRA_IMAGE_PATHS = "imagePaths"
        private const val EDIT_COLOR = "#FF3B30"
        private const val SHOW_LOADING_DELAY_MS = 300L
    }

    /**
     * Working order of the images: mCurrentImageIndex, the title and the saved result follow these
     * positions, while every edit map is keyed by the path string.
     */
    private val imagePaths = ArrayList<String>()

    // 每张图片的编辑状态，按原图路径保存，拖动排序不影响
    private val arrowsByPath = HashMap<String, List<ArrowData>>()
    /**
     * Holds only the texts; each value is a snapshot taken in keepCurrentEdits.
     */
    private val editStates = HashMap<String, ImageEditState>()
    /**
     * Stores the very list object that was current when the image was left, and restoreImageArrows
     * hands that same object back, so undo history continues where it stopped.
     */
    private val operationsByPath = HashMap<String, MutableList<OperationType>>()
    /**
     * Maps an original path to the edited JPEG written for it. When an entry is replaced or
     * removed, the old file is deleted at once.
     */
    private val editedPaths = HashMap<String, String>()

    // 当前图片的操作顺序，撤销按此倒序
    private var operations = mutableListOf<OperationType>()

    /**
     * Position of the image the user selected; while a load runs, it can differ from
     * mLoadingImageIndex.
     */
    var mCurrentImageIndex = 0
    /**
     * Position whose load was started last, or -1 before any. keepCurrentEdits saves only when it
     * equals mCurrentImageIndex, that is, when the visible layers belong to the selected image.
     */
    var mLoadingImageIndex = -1
    /**
     * Set in loadMainImage. While it is true, keepCurrentEdits, saveAndFinish and
     * showAddTextDialog do no work, and showImage does not start a load.
     */
    var mIsImageLoading = false
    var mMainImageLoadingContainer: View? = null
    var mMainImageErrorContainer: View? = null

    /**
     * Main-thread handler for the delayed loading indicator; onDestroy clears all its callbacks.
     */
    private val loadingHandler = Handler(Looper.getMainLooper())
    private lateinit var imageView: ImageView
    private lateinit var arrowOverlay: ArrowOverlayView
    private lateinit var arrowDrawing: ArrowDrawingView
    private lateinit var textLayer: FrameLayout
    private lateinit var titleView: TextView
    private lateinit var imageAdapter: ImageSelectorAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra counts as an empty list. With nothing to edit the screen closes without
        // setting a result, so the caller receives RESULT_CANCELED.
        imagePaths.addAll(intent.getStringArrayListExtra(EXTRA_IMAGE_PATHS) ?: arrayListOf())
        if (imagePaths.isEmpty()) {
            finish()
            return
        }
        setContentView(R.layout.photo_editor_view)
        mMainImageLoadingContainer = findViewById(R.id.mainImageLoadingContainer)
        mMainImageErrorContainer = findViewById(R.id.mainImageErrorContainer)
        titleView = findViewById(R.id.tvTitle)

        // 图片、已画箭头、文字、正在画的箭头，自下而上叠放
        val editorView = findViewById<FrameLayout>(R.id.photoEditorView)
        // FIT_CENTER scales the image into the view; writeEditedImage later inverts this view's
        // image matrix to map overlay coordinates back onto the image.
        imageView = ImageView(this).apply { scaleType = ImageView.ScaleType.FIT_CENTER }
        arrowOverlay = ArrowOverlayView(this)
        textLayer = FrameLayout(this)
        // Added last, so it draws above the other layers; it starts GONE and the arrow tool
        // toggles it.
        arrowDrawing = ArrowDrawingView(this).apply {
            arrowColor = Color.parseColor(EDIT_COLOR)
            visibility = View.GONE
        }
        listOf(imageView, arrowOverlay, textLayer, arrowDrawing).forEach {
            editorView.addView(it, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        }
        // Each finished arrow moves to the overlay and is recorded for undo.
        arrowDrawing.onArrowDrawn = {
            arrowOverlay.addArrow(it)
            operations.add(OperationType.ARROW)
        }

        findViewById<View>(R.id.imgBack).setOnClickListener { finish() }
        findViewById<View>(R.id.btnSave).setOnClickListener { saveAndFinish() }
        initTools()
        initImageSelector()
        updateTitle()
        loadMainImage(mCurrentImageIndex)
    }

    private fun initTools() {
        // Each entry pairs a tool's label with its action; the adapter below shows them in this
        // order.
        val tools = listOf<Pair<String, () -> Unit>>(
            "箭头" to {
                // Each tap drops any half-drawn arrow and then toggles the drawing layer, so a
                // second tap leaves arrow mode.
                arrowDrawing.reset()
                arrowDrawing.visibility = if (arrowDrawing.visibility == View.VISIBLE) View.GONE else View.VISIBLE
            },
            "文字" to { showAddTextDialog() },
            "撤销" to { undo() },
        )
        val rv = findViewById<RecyclerView>(R.id.rvConstraintTools)
        rv.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        rv.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.row_editing_tools, parent, false)
            ) {}

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                holder.itemView.findViewById<TextView>(R.id.txtTool).text = tools[position].first
                // The click listener reads tools[position] from the bind; the list never changes,
                // so positions stay valid.
                holder.itemView.setOnClickListener { tools[position].second() }
            }

            override fun getItemCount() = tools.size
        }
    }

    private fun initImageSelector() {
        val rv = findViewById<RecyclerView>(R.id.rvImageSelector)
        rv.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        // The adapter receives the same imagePaths list object, not a copy.
        imageAdapter = ImageSelectorAdapter(this, imagePaths, this)
        imageAdapter.setOnImageSelectedListener(object : ImageSelectorAdapter.OnImageSelectedListener {
            override fun onImageSelected(position: Int) = showImage(position)
        })
        imageAdapter.setOnOrderChangeListener(object : ImageSelectorAdapter.OnOrderChangeListener {
            override fun onOrderChanged(fromPosition: Int, toPosition: Int) {
                // 适配器已调整列表，这里跟随调整下标
                mCurrentImageIndex = movedIndex(mCurrentImageIndex, fromPosition, toPosition)
                // -1 means no load has started yet and is left as is.
                if (mLoadingImageIndex >= 0) mLoadingImageIndex = movedIndex(mLoadingImageIndex, fromPosition, toPosition)
                updateTitle()
            }
        })
        rv.adapter = imageAdapter
        // 长按拖动排序
        ItemTouchHelper(object : ItemTouchHelper.SimpleCallback(ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT, 0) {
            var dragFrom = -1
            var dragTo = -1

            override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
                // dragFrom keeps the drag's starting position. onMove fires once per step past a
                // neighbour, so dragTo ends as the final drop position.
                if (dragFrom == -1) dragFrom = viewHolder.bindingAdapterPosition
                dragTo = target.bindingAdapterPosition
                // Each step moves the item from its current position to the target's, so a drag
                // across several thumbnails reorders one step at a time.
                imageAdapter.moveItem(viewHolder.bindingAdapterPosition, dragTo)
                return true
            }

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}

            override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
                super.clearView(recyclerView, viewHolder)
                // Reports the whole drag once, from first to last position. dragFrom is then reset
                // to -1, so a long press with no move reports nothing.
                if (dragFrom != -1) imageAdapter.onDragFinished(dragFrom, dragTo)
                dragFrom = -1
            }
        }).attachToRecyclerView(rv)
    }

    /**
     * Where an index ends up after the item at from moved to to (the adapter's rule).
     */
    private fun movedIndex(index: Int, from: Int, to: Int) = when {
        // For example, moving from 1 to 3: index 1 becomes 3, indices 2 and 3 shift down to 1 and
        // 2, and others stay. Moving from 3 to 1: indices 1 and 2 shift up to 2 and 3.
        index == from -> to
        from < to && index in (from + 1)..to -> index - 1
        from > to && index in to until from -> index + 1
        else -> index
    }

    private fun updateTitle() {
        // Shown 1-based; for example, the third of five images reads 3/5.
        titleView.text = "${mCurrentImageIndex + 1}/${imagePaths.size}"
    }

    /**
     * Gives the edited file when one exists, otherwise the original; an out-of-range position
     * gives null.
     */
    fun getImagePathForThumbnail(position: Int): String? =
        imagePaths.getOrNull(position)?.let { editedPaths[it] ?: it }

    fun showImage(index: Int) {
        // Picking the image already shown does nothing, so its edits are not written again.
        if (index == mCurrentImageIndex) return
        // Saves before the index changes, because keepCurrentEdits reads the path at
        // mCurrentImageIndex.
        keepCurrentEdits()
        mCurrentImageIndex = index
        imageAdapter.setSelectedIndex(index)
        updateTitle()
        // 正在加载时，加载结束后由 processPendingImageLoad 接着加载
        if (!mIsImageLoading) loadMainImage(index)
    }

    fun processPendingImageLoad() {
        // Loads only when the last started load was for another image. For example, if image 2 was
        // picked while image 0 was loading, the indices differ (2 vs 0), so image 2 is loaded now.
        if (!mIsImageLoading && mLoadingImageIndex != mCurrentImageIndex) loadMainImage(mCurrentImageIndex)
    }

    private fun loadMainImage(index: Int) {
        val path = imagePaths[index]
        // Marks the load before clearing, so a keepCurrentEdits during the load cannot store the
        // empty layers as this image's edits.
        mIsImageLoading = true
        mLoadingImageIndex = index
        arrowOverlay.clearArrows()
        textLayer.removeAllViews()
        // A new list rather than clear(), because the previous image's list object is stored in
        // operationsByPath and must stay intact.
        operations = mutableListOf()
        arrowDrawing.reset()
        mMainImageErrorContainer?.visibility = View.GONE
        // 加载较快时不闪现加载状态
        val loadingShown = Ref.BooleanRef()
        val showLoadingRunnable = Runnable {
            loadingShown.element = true
            mMainImageLoadingContainer?.visibility = View.VISIBLE
        }
        loadingHandler.postDelayed(showLoadingRunnable, SHOW_LOADING_DELAY_MS)
        // Memory and disk caches are both skipped, so every load decodes the file afresh.
        Glide.with(this)
            .load(path)
            .skipMemoryCache(true)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .listener(CurrentImageRequestListener(loadingHandler, showLoadingRunnable, path, this, loadingShown))
            .into(imageView)
    }

    /**
     * Puts back the arrows, texts and undo history of the image at index once it is shown.
     */
    fun restoreImageArrows(index: Int) {
        // An index past the end of the list does nothing.
        val path = imagePaths.getOrNull(index) ?: return
        arrowOverlay.clearArrows()
        arrowsByPath[path]?.forEach { arrowOverlay.addArrow(it) }
        textLayer.removeAllViews()
        editStates[path]?.textEntities?.forEach { addTextView(it) }
        // Reuses the stored list object, so undo continues the old history; an image never edited
        // starts with an empty one.
        operations = operationsByPath[path] ?: mutableListOf()
    }

    /**
     * Stores the shown image's edits and writes the edited image (or forgets it when every edit
     * was undone). Does nothing while the shown image is still loading.
     */
    private fun keepCurrentEdits() {
        // Skips while loading, and also when the visible layers belong to another image because
        // the user switched during a load, so one image's edits are never stored under another's
        // path.
        if (mIsImageLoading || mLoadingImageIndex != mCurrentImageIndex) return
        val path = imagePaths[mCurrentImageIndex]
        // Texts are read back from each view's tag, which addTextView keeps in step with drags, so
        // the saved positions are where the texts now sit.
        val texts = (0 until textLayer.childCount).map { textLayer.getChildAt(it).tag as TextEntity }
        arrowsByPath[path] = arrowOverlay.getArrows()
        editStates[path] = ImageEditState(textEntities = texts)
        operationsByPath[path] = operations
        // With no arrows and no texts left, the edited file is deleted, and the path falls back to
        // the original.
        if (!arrowOverlay.hasArrows() && texts.isEmpty()) {
            editedPaths.remove(path)?.let { File(it).delete() }
        } else {
            // A new file replaces the old one, which is then deleted; if writing fails, the
            // previous edited file stays in place.
            writeEditedImage()?.let { file ->
                editedPaths.put(path, file.absolutePath)?.let { File(it).delete() }
            }
        }
        // Runs on both branches, so the thumbnail follows whatever editedPaths now holds for this
        // image.
        imageAdapter.refreshThumbnail(mCurrentImageIndex)
    }

    /**
     * Draws the shown image at the size it was loaded with and the arrows and texts over it
     * (mapped from screen to image coordinates), and writes it as a JPEG.
     */
    private fun writeEditedImage(): File? {
        // Returns null when nothing is loaded or the drawable has no intrinsic size.
        val drawable = imageView.drawable?.takeIf { it.intrinsicWidth > 0 && it.intrinsicHeight > 0 } ?: return null
        val bitmap = Bitmap.createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // The drawable is shared with imageView, so its bounds are set to the bitmap only for this
        // draw and then put back.
        val bounds = drawable.copyBounds()
        drawable.setBounds(0, 0, bitmap.width, bitmap.height)
        drawable.draw(canvas)
        drawable.bounds = bounds
        val toImage = Matrix()
        // imageMatrix maps image pixels to view pixels, and its inverse maps overlay coordinates
        // onto the bitmap. For example, a 2000 px image shown 1000 px wide is scaled by 0.5, so an
        // arrow at view x 100 lands at image x 200, offsets aside.
        imageView.imageMatrix.invert(toImage)
        canvas.concat(toImage)
        arrowOverlay.draw(canvas)
        for (i in 0 until textLayer.childCount) {
            val text = textLayer.getChildAt(i)
            canvas.save()
            // Text views are placed by x and y rather than by layout, so each is drawn translated
            // to its own position.
            canvas.translate(text.x, text.y)
            text.draw(canvas)
            canvas.restore()
        }
        // Falls back to internal storage when the external files directory is unavailable.
        val dir = getExternalFilesDir("edited") ?: File(filesDir, "edited")
        dir.mkdirs()
        return try {
            // createTempFile picks a unique name, so a new write never overwrites the file still
            // referenced until that file is deleted.
            val file = File.createTempFile("edited_", ".jpg", dir)
            // JPEG at quality 90; use closes the stream even when compress throws.
            FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
            file
        } catch (e: Exception) {
            Log.e(TAG, "保存图片失败", e)
            null
        } finally {
            // The bitmap is recycled in every case, whether the write succeeded or failed.
            bitmap.recycle()
        }
    }

    private fun saveAndFinish() {
        // Saving is refused with a toast while a load runs; the user can tap again once it ends.
        if (mIsImageLoading) {
            Toast.makeText(this, "图片加载中", Toast.LENGTH_SHORT).show()
            return
        }
        // The shown image's edits reach editedPaths only when the image is left, so they are
        // stored here first.
        keepCurrentEdits()
        // Keeps the current order and swaps in each edited file where one exists; for example, [a,
        // b] with only b edited returns [a, edited b].
        val result = ArrayList(imagePaths.map { editedPaths[it] ?: it })
        setResult(RESULT_OK, Intent().putStringArrayListExtra(EXTRA_IMAGE_PATHS, result))
        finish()
    }

    private fun undo() {
        // Takes the latest entry and removes the matching layer's last item; an empty history
        // shows a toast instead.
        when (operations.removeLastOrNull()) {
            OperationType.ARROW -> arrowOverlay.removeLastArrow()
            // addTextView always appends, so the last child is the text that the latest PHOTO_EDIT
            // added.
            OperationType.PHOTO_EDIT -> textLayer.removeViewAt(textLayer.childCount - 1)
            null -> Toast.makeText(this, "没有可撤销的操作", Toast.LENGTH_SHORT).show()
        }
    }

    private fun showAddTextDialog() {
        // Ignored while an image is loading, and no dialog opens.
        if (mIsImageLoading) return
        val content = LayoutInflater.from(this).inflate(R.layout.add_text_dialog, null)
        val dialog = AlertDialog.Builder(this).setView(content).create()
        content.findViewById<View>(R.id.add_text_done_tv).setOnClickListener {
            val text = content.findViewById<EditText>(R.id.add_text_edit_text).text.toString().trim()
            // Blank or whitespace-only input adds nothing and records no operation; the dialog
            // closes either way.
            if (text.isNotEmpty()) {
                val editorView = findViewById<View>(R.id.photoEditorView)
                // New texts start at a quarter of the editor's width and half its height, at 20 sp
                // in the edit colour; a 1080×1600 editor puts one at (270, 800).
                addTextView(TextEntity(text, EDIT_COLOR, 20f, editorView.width / 4f, editorView.height / 2f))
                operations.add(OperationType.PHOTO_EDIT)
            }
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * A text on the image; dragging it moves it (its TextEntity, kept as the view's tag, follows).
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun addTextView(entity: TextEntity) {
        val view = TextView(this).apply {
            text = entity.text
            setTextColor(Color.parseColor(entity.colorCode))
            setTextSize(TypedValue.COMPLEX_UNIT_SP, entity.textSize)
            x = entity.positionX
            y = entity.positionY
            tag = entity
        }
        var downX = 0f
        var downY = 0f
        view.setOnTouchListener { v, event ->
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    // Stores the finger's offset from the view's corner on down, so the view keeps
                    // that offset while moving instead of jumping to the finger.
                    downX = event.rawX - v.x
                    downY = event.rawY - v.y
                }
                MotionEvent.ACTION_MOVE -> {
                    v.x = event.rawX - downX
                    v.y = event.rawY - downY
                    // The tag gets a copy with the new position; keepCurrentEdits reads these tags
                    // when saving.
                    v.tag = (v.tag as TextEntity).copy(positionX = v.x, positionY = v.y)
                }
            }
            // Every event is consumed, so the text view keeps the whole gesture.
            true
        }
        textLayer.addView(view, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    }

    override fun onDestroy() {
        // Removes the pending show-loading runnable so it cannot run after the screen is
        // destroyed.
        loadingHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }
}
