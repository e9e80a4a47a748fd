/*
 * Loads the device's videos from MediaStore into galleryItems and checks selection limits for a
 * media picker. loadMedia calls queryVideos, which hands off to queryMedia on the IO dispatcher.
 * It then sorts the results newest first and posts the list with a blank MediaItem at index 0.
 * canSelectItem, getCameraModeForNextMediaSlot and unselectItem all read selectedItems and count
 * only entries whose isSelected is true against the max fields, so those fields must be set before
 * the checks run.
 */
package company.coutloot.sellerStory.viewModel

import android.app.Application
import android.content.ContentUris
import android.net.Uri
import android.provider.MediaStore
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import company.coutloot.sell_revamp.model.MediaItem
import company.coutloot.utils.HelperMethodsKotlin
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MediaSelectorViewModel(application: Application) : AndroidViewModel(application) {

    val galleryItems = MutableLiveData<List<MediaItem>>()
    private val selectedItems = MutableLiveData<List<MediaItem>>()

    var maxSelection = 0
    var maxImagesPerProduct = 0
    var maxVideosPerProduct = 0
    var maxVideoLength = 0
    var minVideoLength = 0

    fun loadMedia() {
        viewModelScope.launch {
            val videos = async { queryVideos() }.await()
            val items = ArrayList<MediaItem>()
            items.addAll(videos)
            // This sort keeps the newest items first whatever order the cursor returned, and lists
            // of zero or one item are left as they are.
            if (items.size > 1) items.sortByDescending { it.dateAdded }
            // The blank item is inserted after sorting, so it stays at index 0 whatever the dates
            // are.
            items.add(
                0,
                MediaItem()
            )
            galleryItems.postValue(items)
        }
    }


    private suspend fun queryVideos(): List<MediaItem> {
        val videos: Uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
        val projection = arrayOf(
            MediaStore.Video.Media._ID,
            MediaStore.Video.Media.DATE_ADDED
        )
        return queryMedia(videos, projection, "${MediaStore.Video.Media.DATE_ADDED} DESC", true)
    }

    private suspend fun queryMedia(
        uri: Uri,
        projection: Array<String>,
        sortOrder: String,
        isVideo: Boolean
    ): MutableList<MediaItem> {
        val mediaList = mutableListOf<MediaItem>()
        withContext(Dispatchers.IO) {
            // If query returns null, the use block is skipped and an empty list is returned.
            getApplication<Application>().contentResolver.query(
                uri,
                projection,
                null,
                null,
                sortOrder
            )?.use { cursor ->

                val idColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID)
                // The Images column constants give the same _id and date_added names as the Video
                // projection, so both lookups succeed; a missing column would throw.
                val timeColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATE_ADDED)

                while (cursor.moveToNext()) {
                    val id = cursor.getLong(idColumn)
                    // DATE_ADDED is stored in seconds, so 60 becomes 60000 ms for Date.
                    val date = Date(TimeUnit.SECONDS.toMillis(cursor.getLong(timeColumn)))
                    val contentUri = ContentUris.withAppendedId(uri, id)

                    mediaList+= (
                            MediaItem(id, contentUri, Uri.EMPTY, date, isVideo)
                            )
                }
            }
        }
        return mediaList
    }


    fun canSelectItem(item: MediaItem): Boolean {
        val list = ArrayList(selectedItems.value ?: emptyList())
        list.removeAll { !it.isSelected }
        return when {
            // Because && binds tighter than ||, there are three separate refusals. For example,
            // with maxVideosPerProduct 2 and two selected videos, a video is refused, but an image
            // is still allowed if the image limit and maxSelection are not reached.
            item.isVideo && list.count { it.isVideo } >= maxVideosPerProduct || list.size >= maxSelection || !item.isVideo && list.count { !it.isVideo } >= maxImagesPerProduct -> false
            else -> true
        }
    }

    /**
     * "both" - an image and/or a video can be clicked
     * "video" - only a video can be clicked
     * "picture" - only an image can be clicked
     * else - the total amount of selected videos and/or images has reached the maximum, and no picture or video can be clicked
     */
    fun getCameraModeForNextMediaSlot(): String? {
        // With maxSelection 4, maxImagesPerProduct 2, maxVideosPerProduct 1 and two images
        // selected, canSelectImage is false and canSelectVideo is true, giving "video".
        val list = ArrayList(selectedItems.value ?: emptyList())
        list.removeAll { !it.isSelected }
        return when {
            list.size >= maxSelection -> {
                null
            }
            else -> {
                val canSelectVideo = list.count { it.isVideo } < maxVideosPerProduct
                val canSelectImage = list.count { !it.isVideo } < maxImagesPerProduct
                if (canSelectImage && canSelectVideo) "both"
                else if (canSelectImage) "picture"
                else if (canSelectVideo) "video"
                else null
            }
        }
    }

    fun unselectItem(item: MediaItem) {
        val list = ArrayList(selectedItems.value ?: emptyList())
        // An item counts as a match only if both id and uri are equal; when there is no match,
        // nothing is removed, but the list is still padded.
        val index = list.indexOfFirst { it.id == item.id && it.uri == item.uri }
        if (index > -1) {
            HelperMethodsKotlin.deleteFile(list[index].uriCropped)
            list.removeAt(index)
        }
        // The list is padded with blank items up to maxSelection, so 3 remaining entries with
        // maxSelection 5 gain 2 blanks.
        val remainingEmptySlots = maxSelection - list.size
        val emptySlots = List(remainingEmptySlots) { MediaItem() }
        list.addAll(emptySlots)
        // setValue must run on the main thread, unlike the postValue used in loadMedia.
        selectedItems.value = list
    }
}
