/*
 * Loads the device's images and videos from MediaStore into a gallery list, and manages a
 * fixed-length selection list under per-type and total limits. loadMedia runs the image and video
 * queries at the same time through queryMedia on the IO dispatcher, merges them newest first and
 * posts the result to galleryItems. The selection methods rebuild selectedItems from its current
 * value on each call and pad it back with empty MediaItem slots up to maxSelection. The limit
 * fields default to zero, and with those values canSelectItem returns false for every item, so
 * they must be set before any selection is made.
 */
package company.coutloot.sell_revamp.viewmodels

import android.app.Application
import android.content.ContentUris
import android.net.Uri
import android.provider.MediaStore
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import company.coutloot.sell_revamp.model.MediaItem
import company.coutloot.utils.HelperMethodsKotlin
import java.util.Collections
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MediaSelectorViewModel(application: Application) : AndroidViewModel(application) {

    /*
        Selection and Capture Limits
    */
    var maxSelection: Int = 0

    var maxImagesPerProduct: Int = 0

    var maxVideosPerProduct: Int = 0

    var minVideoLength: Int = 0

    var maxVideoLength: Int = 0

    var isCameraEnabled: Boolean = true


    /**
     * Written with postValue because loadMedia fills it from a coroutine.
     */
    val galleryItems = MutableLiveData<MutableList<MediaItem>>()

    /**
     * Written with setValue, so the selection methods must run on the main thread.
     */
    val selectedItems = MutableLiveData<MutableList<MediaItem>>()


    fun loadMedia(loadImages: Boolean, loadVideos: Boolean) {
        viewModelScope.launch {

            val items = mutableListOf<MediaItem>()

            // Both queries start before either is awaited, so they overlap. A type that is turned
            // off returns an empty list without querying.
            val loadImagesAsync = async { if (loadImages) queryImages() else emptyList() }

            val loadVideosAsync = async { if (loadVideos) queryVideos() else emptyList() }

            if (loadImages) items.addAll(loadImagesAsync.await())

            if (loadVideos) items.addAll(loadVideosAsync.await())

            // Each query is already sorted, but the merged list needs one more sort so that images
            // and videos interleave by date.
            if (items.size > 1)
                items.sortByDescending { it.dateAdded }

            // Empty first slot is the camera tile
            if (isCameraEnabled)
                // Inserted after sorting so the tile stays at index 0.
                items.add(0, MediaItem())

            galleryItems.postValue(items)

        }
    }


    private suspend fun queryImages(): List<MediaItem> {

        val imageProjections = arrayOf(
                MediaStore.Images.Media._ID,
                MediaStore.Images.Media.DATE_ADDED
        )

        val imagesUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI

        val sortOrder = "${MediaStore.Images.Media.DATE_ADDED} DESC"

        return queryMedia(imagesUri, imageProjections, sortOrder, false)

    }


    private suspend fun queryVideos(): List<MediaItem> {

        val videoProjections = arrayOf(
                MediaStore.Video.Media._ID,
                MediaStore.Video.Media.DATE_ADDED
        )

        val videosUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI

        val sortOrder = "${MediaStore.Video.Media.DATE_ADDED} DESC"

        return queryMedia(videosUri, videoProjections, sortOrder, true)
    }


    /**
     * A null cursor gives an empty list. DATE_ADDED holds seconds, so 1,000 becomes a Date of
     * 1,000,000 ms.
     */
    private suspend fun queryMedia(sourceUri: Uri, projections: Array<String>, sortOrder: String, isVideo: Boolean): List<MediaItem> {

        val items = mutableListOf<MediaItem>()

        withContext(Dispatchers.IO) {
            val cursor = getApplication<Application>().contentResolver
                    .query(sourceUri, projections, null, null, sortOrder)

            cursor?.use { c ->
                val idIndex = c.getColumnIndexOrThrow(MediaStore.Images.Media._ID)
                val dateIndex = c.getColumnIndexOrThrow(MediaStore.Images.Media.DATE_ADDED)
                while (c.moveToNext()) {
                    val itemId = c.getLong(idIndex)
                    val time = c.getLong(dateIndex)
                    val dateAdded = Date(TimeUnit.SECONDS.toMillis(time))
                    val itemUri = ContentUris.withAppendedId(sourceUri, itemId)
                    // The cropped URI starts as Uri.EMPTY.
                    items += MediaItem(itemId, itemUri, Uri.EMPTY, dateAdded, isVideo)
                }
            }
        }

        return items
    }


    /**
     * Counts only entries whose isSelected is true. The checks run as video cap, then total cap,
     * then image cap. For example, with maxSelection 5, maxVideosPerProduct 1 and one video
     * already selected, a second video is rejected even though only 1 of 5 slots is used.
     */
    fun canSelectItem(item: MediaItem): Boolean {

        val currentSelected = selectedItems.value.orEmpty().toMutableList()
        currentSelected.removeAll { !it.isSelected }

        if (item.isVideo) {
            val currentVideosCount = currentSelected.count { it.isVideo }
            if (currentVideosCount >= maxVideosPerProduct) return false
        }

        if (currentSelected.size >= maxSelection) return false

        if (!item.isVideo) {
            val currentImagesCount = currentSelected.count { !it.isVideo }
            if (currentImagesCount >= maxImagesPerProduct) return false
        }

        return true
    }


    /**
     * With maxSelection 6, maxImagesPerProduct 4 and maxVideosPerProduct 1, four selected images
     * and no videos give "video". A full selection gives null.
     */
    fun getCameraModeForNextMediaSlot(): String? {

        val currentSelected = selectedItems.value.orEmpty().toMutableList()
        currentSelected.removeAll { !it.isSelected }

        if (currentSelected.size >= maxSelection) return null

        val currentVideosCount = currentSelected.count { it.isVideo }
        val currentImagesCount = currentSelected.count { !it.isVideo }

        val canTakeVideo = currentVideosCount < maxVideosPerProduct
        val canTakePicture = currentImagesCount < maxImagesPerProduct

        return when {
            canTakePicture && canTakeVideo -> "both"
            canTakePicture -> "picture"
            canTakeVideo -> "video"
            else -> null
        }
    }

    fun selectItem(item: MediaItem): Boolean {
        val currentSelected = selectedItems.value.orEmpty().toMutableList()
        currentSelected.removeAll { !it.isSelected }

        // canSelectItem builds its own filtered copy from the same value.
        val canSelect = canSelectItem(item)

        if (!canSelect) return false

        currentSelected.add(item)

        if (currentSelected.size > 1)
            // The sort is stable, and false sorts before true, so images come first and keep their
            // relative order.
            currentSelected.sortBy { it.isVideo }

        // canSelectItem has already ensured that fewer than maxSelection entries were selected, so
        // diff here is at least zero.
        val diff = maxSelection - currentSelected.size

        // Pad with empty slots up to maxSelection
        currentSelected.addAll(List(diff) { MediaItem() })

        selectedItems.value = currentSelected

        return true
    }

    fun unselectItem(item: MediaItem) {

        val currentSelected = selectedItems.value.orEmpty().toMutableList()
        // An item matches only when both its id and its uri match. If nothing matches, the list is
        // still padded and posted.
        val index = currentSelected.indexOfFirst { it.id == item.id && it.uri == item.uri }

        if (index > -1) {
            // Deletes the removed item's cropped file before the entry is dropped.
            HelperMethodsKotlin.deleteFile(currentSelected[index].uriCropped)
            currentSelected.removeAt(index)
        }

        val diff = maxSelection - currentSelected.size

        // Pad with empty slots up to maxSelection
        currentSelected.addAll(List(diff) { MediaItem() })

        selectedItems.value = currentSelected

    }

    /**
     * Moves the entry at from to position to by adjacent swaps, which shifts the entries in
     * between. For example, [A,B,C,D] with from 0 and to 2 becomes [B,C,A,D]. Indexes outside the
     * list make Collections.swap throw.
     */
    fun swapSelectedItems(from: Int, to: Int) {

        val currentSelected = selectedItems.value?.toMutableList() ?: return

        if (from < to) {

            for (i in from until to) {
                Collections.swap(currentSelected, i, i + 1)
            }

        } else {

            for (i in from downTo to + 1) {
                Collections.swap(currentSelected, i, i - 1)
            }

        }

        selectedItems.value = currentSelected

    }


}
