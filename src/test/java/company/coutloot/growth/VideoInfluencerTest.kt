/*
 * Drives VideoInfluencerActivity from its landing screen through template and listing choice to
 * video generation, or to payment for a seller without a plan. It checks the backend's "videos"
 * and "subscriptions" records and its request log. pickTemplateAndListing is the shared path: it
 * taps to the upload details, picks the first listing row, then settles. Other tests cover
 * rebuilding the activity, a quick back press and a pending video's timer driven by the main
 * looper's clock.
 */
package company.coutloot.growth

import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import company.coutloot.buy.buying.cartCheckout.PaymentActivity
import company.coutloot.host.Phone
import company.coutloot.videoInfluencer.activity.VideoInfluencerActivity
import company.coutloot.videoInfluencer.fragments.UploadDetailsFragment
import company.coutloot.videoInfluencer.fragments.ViewAllVideosFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.Backend
import java.awt.image.BufferedImage
import java.io.File
import java.time.Duration
import java.time.Instant
import javax.imageio.ImageIO

@RunWith(RobolectricTestRunner::class)
class VideoInfluencerTest {

    /** From the landing screen to the details of a video of the first live listing. */
    private fun Phone.pickTemplateAndListing() {
        // Taps happen in order. The assertion prints the fragment list on failure, so a missing
        // UploadDetailsFragment is easy to see.
        tap("buy_now_btn")
        tap("template_image").tap("Select this template")
        assertTrue(fragments().toString(), fragments().any { it is UploadDetailsFragment })
        val listings = find("selectProductRv").first() as RecyclerView
        // The first row must already be laid out; otherwise the view holder is null and !! throws.
        listings.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        settle()
    }

    @Test
    fun aSellerWithAPlanGeneratesAVideoOfAListing() {
        val phone = Phone().open(VideoInfluencerActivity::class.java)
        assertTrue(phone.screen(), phone.shows("Create video"))
        phone.pickTemplateAndListing()
        phone.tap("Generate videos")
        // Only seller 101's records are counted, and the newest one must hold the chosen template
        // and the listing's title.
        val made = phone.backend.records("videos").filter { it.get("userId").asString == "101" }
        assertEquals(2, made.size)
        assertEquals("1", made.last().get("templateId").asString)
        assertEquals("Cotton kurta, blue", made.last().getAsJsonArray("products")[0].asJsonObject.get("title").asString)
        // Generating keeps the person on the same activity, where a "Great" message is shown.
        assertEquals(VideoInfluencerActivity::class.java, phone.activity.javaClass)
        assertTrue(phone.screen(), phone.shows("Great"))
    }

    @Test
    fun viewAllListsTheFinishedVideos() {
        val phone = Phone().open(VideoInfluencerActivity::class.java)
        phone.tap("view_all_generated")
        assertTrue(phone.fragments().toString(), phone.fragments().any { it is ViewAllVideosFragment })
        assertEquals(1, (phone.find("videos_rv").first() as RecyclerView).adapter!!.itemCount)
        // The log check shows that the list was asked only for videos with status AVAILABLE.
        assertTrue(phone.backend.log.any { it.path == "influencerVideo/viewAllVideos" && it.param("status") == "AVAILABLE" })
    }

    @Test
    fun aSellerWithoutAPlanPaysForItAndTheVideoFollows() {
        // Seller 102 has no plan, so the landing offers the plan at ₹ 299 before any template is
        // chosen.
        val phone = Phone().open(VideoInfluencerActivity::class.java, "102")
        assertTrue(phone.screen(), phone.shows("Proceed") && phone.shows("₹ 299"))
        phone.pickTemplateAndListing()
        phone.tap("Pay and generate video")
        assertEquals(PaymentActivity::class.java, phone.activity.javaClass)
        // The price travels to PaymentActivity as the string extra TOTAL_AMOUNT.
        assertEquals("299", phone.activity.intent.getStringExtra("TOTAL_AMOUNT"))
        // Once the payment completes, a subscription for 102 must exist and exactly one video must
        // follow it.
        phone.payOnPaymentScreen(299, "102")
        assertTrue(phone.backend.records("subscriptions").any { it.get("userId").asString == "102" })
        assertEquals(1, phone.backend.records("videos").count { it.get("userId").asString == "102" })
    }

    @Test
    fun leavingThePaymentUnpaidMakesNoVideo() {
        val phone = Phone().open(VideoInfluencerActivity::class.java, "102")
        phone.pickTemplateAndListing()
        // Backing out of the payment screen unpaid must leave no subscription and no video for
        // 102.
        phone.tap("Pay and generate video").back()
        assertTrue(phone.backend.records("subscriptions").none { it.get("userId").asString == "102" })
        assertTrue(phone.backend.records("videos").none { it.get("userId").asString == "102" })
    }

    @Test
    fun leavingAtOnceAfterSelectingATemplateGoesBackToTheLanding() {
        val phone = Phone().open(VideoInfluencerActivity::class.java)
        phone.tap("buy_now_btn").tap("template_image")
        // select, close the preview and go back within the half second before the next screen opens
        phone.find("Select this template").first().performClick()
        phone.find("closeBtn").first().performClick()
        phone.activity.onBackPressed()
        // Settling runs the delayed work. The landing must still be what is shown afterwards.
        phone.settle()
        assertTrue(phone.screen(), phone.shows("Create video"))
    }

    @Test
    fun aPictureUploadedBeforeThePhoneTurnsIsListedOnce() {
        val phone = Phone().open(VideoInfluencerActivity::class.java)
        phone.tap("buy_now_btn").tap("template_image").tap("Select this template")
        // allow answers the permission prompt. answer then returns a 160x100 JPEG temporary file
        // as the picked image.
        phone.tap("Upload image").allow()
        phone.answer(File.createTempFile("kurta", ".jpg").apply { ImageIO.write(BufferedImage(160, 100, BufferedImage.TYPE_INT_RGB), "jpg", this) })
        phone.activity.recreate()   // the phone turns
        phone.settle()
        // Exactly one row after the rebuild, so the picture restored with the activity is not
        // listed twice.
        assertEquals(1, (phone.find("selectedProductRv").first() as RecyclerView).adapter!!.itemCount)
    }

    @Test
    fun aPendingVideoReloadsTheLandingOnceWhenItsTimeIsUpAfterThePhoneTurns() {
        val phone = Phone()
        // The seeded video becomes ready an hour from now, which keeps it pending when the landing
        // loads.
        phone.backend.records("videos").add(Backend.obj("videoId", "802", "userId", "101", "templateId", "1", "storeName", "Asha Traders",
            "products", listOf<Any>(), "thumbnail", "kurta-blue.png", "createdAt", Instant.now().toString(),
            "readyAt", Instant.now().plusSeconds(3600).toString()))
        phone.open(VideoInfluencerActivity::class.java)
        phone.activity.recreate()   // the phone turns
        phone.settle()
        val reloads = { phone.backend.log.count { it.path == "influencerVideo/getDetails" } }
        val before = reloads()
        // Advances the main looper's clock 61 minutes, past readyAt.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(61))
        phone.settle()
        // Exactly one more getDetails request, so the reload fires once even though the activity
        // was rebuilt.
        assertEquals(before + 1, reloads())
    }
}
