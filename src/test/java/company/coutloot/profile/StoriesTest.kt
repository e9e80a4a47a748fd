/*
 * Tests the seller story screens: adding a story through the video picker and publishing it, the
 * views and share row of an active story, the preview for a picked video, a story link with no
 * video id, and the delete dialog across recreation. Stories are seeded as backend "stories"
 * records carrying videoId, sellerId, caption, status and views. Outcomes are checked on those
 * records, on the screen text, and on the fragments shown.
 */
package company.coutloot.profile

import android.app.Activity
import android.content.Intent
import android.media.MediaMetadataRetriever
import android.net.Uri
import androidx.recyclerview.widget.RecyclerView
import company.coutloot.sell_revamp.model.MediaItem
import company.coutloot.host.Phone
import company.coutloot.host.lastToast
import company.coutloot.host.shows
import company.coutloot.sellerStory.view.MySellerStoriesActivity
import company.coutloot.sellerStory.view.SelectVideoActivity
import company.coutloot.sellerStory.view.SellerStoryWarningDialog
import company.coutloot.sellerStory.view.VideoPreviewFragment
import company.coutloot.sellerStory.view.ViewSellerStoriesActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.util.DataSource
import standin.Backend
import java.io.File

@RunWith(RobolectricTestRunner::class)
class StoriesTest {

    @Test
    fun aStoryIsAddedWithItsVideoAndCaptionThenPublished() {
        signIn()
        val phone = Phone()
        phone.start(Intent(phone.app, MySellerStoriesActivity::class.java))
        phone.tap("addStoryLayout")
        assertEquals(SelectVideoActivity::class.java, phone.activity.javaClass)

        // the video picker's answer: the picked video and the caption typed in its sheet
        val video = File(phone.app.cacheDir, "story.mp4").apply { writeBytes(ByteArray(2048) { it.toByte() }) }
        // The picker is not driven. Instead the test sets the result the picker would return and
        // finishes it, so the stories screen receives videoUri and videoCaption as an activity
        // result. settle lets the upload and its reply run.
        phone.activity.setResult(Activity.RESULT_OK, Intent().putExtra("videoUri", Uri.fromFile(video).toString())
            .putExtra("videoCaption", "New kurtas are in"))
        phone.activity.finish()
        phone.settle()

        // single() also checks that exactly one story record was created. Its READY_TO_PUBLISH
        // status and a videoUrl under "/media/" show that the video went up with the caption.
        val story = phone.backend.records("stories").single()
        assertEquals("New kurtas are in", story.get("caption").asString)
        assertEquals("READY_TO_PUBLISH", story.get("status").asString)
        assertTrue(story.get("videoUrl").asString.contains("/media/"))
        assertTrue(phone.screen(), phone.screen().contains("New kurtas are in"))

        // Publishing changes the same single record to ACTIVE rather than adding a new one.
        phone.tap("Publish")
        assertEquals("ACTIVE", phone.backend.records("stories").single().get("status").asString)
    }

    @Test
    fun aPublishedStoryScrolledIntoViewShowsItsViewsAndShareRow() {
        signIn()
        val phone = Phone()
        val stories = phone.backend.records("stories")
        // Only s1 is ACTIVE and has a viewer, "102". The other stories are ready to publish or
        // still uploading and have empty views, so they fill the list along with it.
        stories.add(Backend.obj("videoId", "s1", "sellerId", "101", "caption", "Diwali kurtas", "status", "ACTIVE", "views", listOf("102")))
        for (i in 2..4) stories.add(Backend.obj("videoId", "s$i", "sellerId", "101", "caption", "Kurta no. $i", "status", "READY_TO_PUBLISH", "views", listOf<String>()))
        stories.add(Backend.obj("videoId", "s5", "sellerId", "101", "caption", "Sarees", "status", "UPLOADING", "views", listOf<String>()))
        phone.start(Intent(phone.app, MySellerStoriesActivity::class.java))

        // a finger moves the list on a screen at a time, down to the oldest story
        val list = phone.find("myStoriesRecyclerView").single() as RecyclerView
        // Each scrollBy moves the list by one visible height, six times in all. settle then lets
        // the rows bound during scrolling finish loading.
        repeat(6) { list.scrollBy(0, list.height) }
        phone.settle()
        assertTrue(phone.screen(), phone.shows("Diwali kurtas"))
        // One entry in views is shown in the singular, "1 view".
        assertTrue(phone.screen(), phone.shows("1 view"))
        assertTrue(phone.screen(), phone.shows("Share on"))
    }

    @Test
    fun aVideoPickedInThePickerOpensItsPreview() {
        signIn()
        val phone = Phone()
        val video = Uri.fromFile(File(phone.app.cacheDir, "pick.mp4").apply { writeBytes(ByteArray(2048)) })
        // Registers a 30000 ms duration for this Uri with Robolectric's metadata retriever, so
        // reading the picked video's duration returns a value.
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(phone.app, video), MediaMetadataRetriever.METADATA_KEY_DURATION, "30000")
        val picker = phone.start(Intent(phone.app, SelectVideoActivity::class.java)).activity as SelectVideoActivity
        // Calls the picker's click handler directly with a video MediaItem instead of tapping a
        // row.
        picker.onMediaItemClicked(MediaItem(id = 1, uri = video, isVideo = true), false)
        phone.settle()
        // The check uses the picker's own fragment manager, so the preview must have been added to
        // SelectVideoActivity.
        assertTrue(picker.supportFragmentManager.fragments.any { it is VideoPreviewFragment })
    }

    @Test
    fun aStoryLinkWithoutAVideoIdClosesWithAnError() {
        signIn()
        val phone = Phone()
        // The link has the sellerStory path but no video id. Opening it must end in the "Something
        // went wrong!" toast.
        phone.start(Intent(phone.app, ViewSellerStoriesActivity::class.java).setData(Uri.parse("https://www.coutloot.com/sellerStory")))
        assertEquals("Something went wrong!", lastToast())
    }

    @Test
    fun theDeleteQuestionOpenWhenThePhoneTurnsClosesAndKeepsTheStory() {
        signIn()
        val phone = Phone()
        phone.backend.records("stories").add(Backend.obj("videoId", "s1", "sellerId", "101", "caption", "Diwali kurtas", "status", "READY_TO_PUBLISH", "views", listOf<String>()))
        phone.start(Intent(phone.app, MySellerStoriesActivity::class.java))
        // The delete button must first open SellerStoryWarningDialog, so the later check shows the
        // recreation removed it.
        phone.tap("deleteButton")
        assertTrue(phone.fragments().any { it is SellerStoryWarningDialog })
        phone.activity.recreate()   // the phone turns
        phone.settle()
        assertTrue(phone.fragments().none { it is SellerStoryWarningDialog })
        // No deletion was confirmed, so the seeded story must still be stored.
        assertEquals(1, phone.backend.records("stories").size)
    }
}
