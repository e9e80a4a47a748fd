/*
 * Checks NewCategoriesActivity: the tabs and headings it shows, the product-list extras a
 * sub-category tap sends, the seller profile a banner opens, and the cross-border request. Each
 * test method gets a fresh Phone from the field.
 */
package company.coutloot.home

import company.coutloot.host.shows
import android.content.Intent
import company.coutloot.host.Phone
import company.coutloot.newCategories.NewCategoriesActivity
import company.coutloot.newOtherProfile.NewOtherUserActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CategoriesTest {

    private val phone = Phone()

    @Test
    fun pickingASubCategoryOpensItsProductList() {
        phone.start(Intent(phone.app, NewCategoriesActivity::class.java))
        // Each heading is its own assertion message, so a failure names the missing text.
        listOf("All categories", "Women", "Men", "Home", "Shop by type").forEach { assertTrue(it, phone.shows(it)) }

        phone.tap("Sub-category@1")
        // The activity now in front must have been opened with productType "subCat" and the
        // sub-category's extraParam "12".
        assertEquals("subCat", phone.activity.intent.getStringExtra("productType"))
        assertEquals("12", phone.activity.intent.getStringExtra("extraParam"))
    }

    @Test
    fun aCategoryBannerOpensItsSellersProfile() {
        phone.start(Intent(phone.app, NewCategoriesActivity::class.java))
        phone.tap("bannerInternalCardView")
        assertEquals(NewOtherUserActivity::class.java, phone.activity.javaClass)
        // The banner opens NewOtherUserActivity for seller 101.
        assertEquals("101", phone.activity.intent.getStringExtra("req_user_id"))
    }

    @Test
    fun wholesaleCategoriesAskForTheCrossBorderTree() {
        phone.start(Intent(phone.app, NewCategoriesActivity::class.java).putExtra("isCrossBorder", true))
        assertTrue(phone.shows("Buy in bulk"))
        // The latest categories request must carry crossBorder "1" when the screen is opened with
        // isCrossBorder.
        assertEquals("1", phone.backend.log.last { it.path == "product/categories/list" }.param("crossBorder"))

        phone.tap("Sub-category")
        // From the wholesale tree, a sub-category opens its list with productType
        // "crossBorderCategory".
        assertEquals("crossBorderCategory", phone.activity.intent.getStringExtra("productType"))
    }
}
