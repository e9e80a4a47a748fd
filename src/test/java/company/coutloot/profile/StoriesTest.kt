package company.coutloot.profile

import android.app.Activity
import android.content.Intent
import android.net.Uri
import company.coutloot.host.Phone
import company.coutloot.sellerStory.view.MySellerStoriesActivity
import company.coutloot.sellerStory.view.SelectVideoActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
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
        phone.activity.setResult(Activity.RESULT_OK, Intent().putExtra("videoUri", Uri.fromFile(video).toString())
            .putExtra("videoCaption", "New kurtas are in"))
        phone.activity.finish()
        phone.settle()

        val story = phone.backend.records("stories").single()
        assertEquals("New kurtas are in", story.get("caption").asString)
        assertEquals("READY_TO_PUBLISH", story.get("status").asString)
        assertTrue(story.get("videoUrl").asString.contains("/media/"))
        assertTrue(phone.screen(), phone.screen().contains("New kurtas are in"))

        phone.tap("Publish")
        assertEquals("ACTIVE", phone.backend.records("stories").single().get("status").asString)
    }
}
