/*
 * Opens product lists the ways the app does: by category through the helper, by a seller banner's
 * ClickDetails, and by a photo search. It then checks what each list shows and sends. Native
 * graphics mode makes bitmaps real, so the white photo is encoded and the saree photo decoded as
 * on a device. The photo tests enter the camera flow at the proof fragment and wait on the backend
 * log for the image upload before asserting.
 */
package company.coutloot.search

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import company.coutloot.ProductDetails.activity.ProductListActivity
import company.coutloot.R
import company.coutloot.host.Phone
import company.coutloot.searchV2.activity.NewSearchActivity
import company.coutloot.searchV2.activity.NewSearchCameraActivity
import company.coutloot.searchV2.activity.NewSearchResultActivity
import company.coutloot.sell_revamp.model.MediaItem
import company.coutloot.utils.HelperMethods
import company.coutloot.webapi.response.newHome.ClickDetails
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.net.URL

/** Product lists by category, seller or banner, and the search by photo. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ProductListTest {

    /**
     * A fresh Phone for each test, since JUnit makes a new instance per test.
     */
    private val phone = Phone()

    /**
     * Matches a view's text exactly, since each entry ends with "] " and then the text.
     */
    private fun shows(text: String) = phone.texts().any { it.endsWith("] $text") }

    /** Shown on the top screen (the search screen under it still shows its top deals). */
    private fun onTop(text: String): Boolean {
        // isShown is false for a view under a hidden parent, and any() stops at the first match,
        // so hidden subtrees never count.
        fun walk(v: View): Boolean = v.isShown && ((v is TextView && v.text.toString() == text) || (v is ViewGroup && v.children.any(::walk)))
        return walk(phone.activity.window.decorView)
    }

    @Test
    fun aCategoryListShowsThatCategoryOnly() {
        phone.start(Intent(phone.app, NewSearchActivity::class.java))
        // The helper is called from the search screen so the list opens above it, and settle()
        // lets that start finish.
        HelperMethods.openProductList(phone.activity, "category", "2", "CategoryPage")
        phone.settle()

        assertEquals(NewSearchResultActivity::class.java, phone.activity.javaClass)
        assertTrue(onTop("Linen shirt, white") && onTop("Leather sneakers") && onTop("Denim shirt, indigo"))
        // The kurta is not in category "2", so its absence shows the category was applied.
        assertFalse(onTop("Cotton kurta, blue"))
        val request = phone.backend.log.last { it.path == "product/productList" }.json!!.asJsonObject
        assertEquals("category", request.get("productType").asString)
    }

    @Test
    fun aBannerListSortsByPrice() {
        // A seller banner for user "101": the screen is titled with the banner's title and lists
        // only that seller's three products.
        val banner = ClickDetails().apply { productType = "seller"; extraParam = "101"; title = "Asha Traders" }
        phone.start(Intent(phone.app, ProductListActivity::class.java)
            .putExtra("IS_FROM_BANNERCLICK", "Y").putExtra("BANNER_DETAILS", banner))
        assertTrue(shows("Asha Traders"))
        assertTrue(shows("Cotton kurta, blue") && shows("Silk saree, maroon") && shows("Brass diya set"))
        assertFalse(shows("Leather sneakers"))

        phone.tap("productListSortBtn").tap("Price: high to low")
        // This screen sends the sort as the form parameter "2", not as the named value the newer
        // screen sends in JSON.
        assertEquals("2", phone.backend.log.last { it.path == "product/productList" }.param("sortCondition"))
        val titles = phone.texts().filter { it.contains("#product_title]") }.map { it.substringAfter("] ") }
        assertEquals(listOf("Silk saree, maroon", "Cotton kurta, blue", "Brass diya set"), titles)
    }

    /** A photo picked from the gallery (as the camera screen's gallery answer hands it on), cropped and searched with. */
    private fun searchWithPhoto(file: File) {
        phone.start(Intent(phone.app, NewSearchCameraActivity::class.java))
        val host = (phone.activity as FragmentActivity).supportFragmentManager.findFragmentById(R.id.camera_nav_graph) as NavHostFragment
        // Navigating straight to the proof fragment with the file as its MediaItem skips the
        // camera preview, as the gallery answer does.
        host.navController.navigate(R.id.action_cameraFragment_to_sendingProofFragment, bundleOf("mediaItem" to MediaItem(uri = Uri.fromFile(file))))
        phone.settle()
        phone.tap("cropBtn")
        // the picture is encoded off the main thread before it is sent
        repeat(10) { if (phone.backend.log.none { it.path == "search/uploadSearchImage" }) phone.settle() }
        phone.settle()
    }

    @Test
    fun aPhotoOfAProductFindsIt() {
        // The product's own photo is fetched from the backend's media, so the image search has a
        // known match.
        val photo = File.createTempFile("saree", ".png").apply { writeBytes(URL(phone.backend.media("saree-maroon.png")).readBytes()) }
        searchWithPhoto(photo)
        assertEquals(NewSearchResultActivity::class.java, phone.activity.javaClass)
        assertEquals("IMAGE", phone.backend.log.last { it.path == "search/getSearchResults" }.json!!.asJsonObject.get("searchType").asString)
        assertTrue(shows("Silk saree, maroon"))
    }

    @Test
    fun aPhotoLikeNoProductSaysTheScanFailed() {
        // A plain 32 by 32 white square looks like no product, so the camera screen stays open
        // with its failure layout.
        val white = Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }
        val photo = File.createTempFile("white", ".png").apply { outputStream().use { white.compress(Bitmap.CompressFormat.PNG, 100, it) } }
        searchWithPhoto(photo)
        assertEquals(NewSearchCameraActivity::class.java, phone.activity.javaClass)
        assertTrue(phone.find("scanFailedLayout").isNotEmpty())
    }
}
