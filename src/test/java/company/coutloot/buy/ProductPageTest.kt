/*
 * Robolectric tests that drive the product page through the Phone helper: taps, typing, the
 * backend's request log, fragments and activity recreation. Each test signs a buyer in and opens
 * product 501 through NewProductDetailActivity. The tests check the page content and the pincode
 * rules, and that the product models pass through Java serialization. They also check that the
 * pincode and variant sheets close, rather than crash, when the activity is rebuilt.
 */
package company.coutloot.buy

import company.coutloot.host.shows
import android.content.Intent
import com.google.gson.Gson
import company.coutloot.host.Phone
import company.coutloot.newProductDetails.activity.NewProductDetailActivity
import company.coutloot.productDetailsv2.ProductDetailsV2Activity
import company.coutloot.webapi.response.productDetail.Product
import company.coutloot.webapi.response.productDetail.ProductDResponse
import company.coutloot.productDetailsv2.bottomsheet.EnterPincodeBottomSheet
import company.coutloot.productDetailsv2.bottomsheet.SelectVariantBottomSheet
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.ByteArrayOutputStream
import java.io.ObjectOutputStream

@RunWith(RobolectricTestRunner::class)
class ProductPageTest {

    /**
     * Signs a buyer in before the phone starts, so the page loads as that buyer.
     */
    private fun openKurta(): Phone {
        signInBuyer()
        val phone = Phone()
        return phone.start(Intent(phone.app, NewProductDetailActivity::class.java).putExtra("product_id", "501"))
    }

    @Test
    fun aProductCardOpensThePageWithItsTitleAndPrice() {
        val phone = openKurta()
        // The activity that ends up in front is ProductDetailsV2Activity, even though
        // NewProductDetailActivity was launched.
        assertEquals(ProductDetailsV2Activity::class.java, phone.activity.javaClass)
        // The first argument is the failure message, so a failure prints every text on screen.
        assertTrue(phone.texts().toString(), phone.texts().any { it.contains("Cotton kurta, blue") })
        assertTrue(phone.texts().any { it.contains("499") })
        assertTrue(phone.shows("More from this seller"))
    }

    @Test
    fun aPincodeWithNoDeliveryIsRefusedAndOneWithDeliveryIsShownOnThePage() {
        val phone = openKurta()
        // 999999 is the pincode the backend does not deliver to.
        phone.tap("checkPincode").type("pincode_et", "999999").tap("check_pincode")
        assertTrue(phone.shows("Sorry, we do not deliver to 999999 yet"))

        // A second pincode is typed into the same open sheet, without reopening it.
        phone.type("pincode_et", "411001").tap("check_pincode")
        assertTrue(phone.texts().toString(), phone.shows("Delivery available to Pune in 3-5 days"))
    }

    @Test
    fun aPincodeShorterThanSixDigitsIsNotSent() {
        val phone = openKurta()
        phone.tap("checkPincode").type("pincode_et", "4110").tap("check_pincode")
        // Four digits must not reach the serviceability endpoint. The check reads the backend's
        // request log by the endpoint's path as written.
        assertTrue(phone.backend.log.none { it.path == "product/checkPincodeSeviceability" })
    }

    @Test
    fun aProductWithItsVideoSaleTagsAndHighlightsCanBeSerialized() {
        val product = Gson().fromJson("""{"productId":"501","videoSale":{"status":1,"videoSaleId":"9"},
            "aboutFactory":{"displayTitle":"About the maker","displayData":[{"displayText":"Jaipur"}]},
            "highlighted":[{"displayTitle":"Pure cotton"}],"tags":{"assured":1,"onSale":1}}""", Product::class.java)
        // writeObject throws NotSerializableException if any nested class is not Serializable, so
        // reaching the end is the test.
        ObjectOutputStream(ByteArrayOutputStream()).writeObject(product)   // as a serializable extra is written
    }

    @Test
    fun aProductResponseWithItsListsAndSimilarProductsCanBeSerialized() {
        // pageNo appears as a string in one list and as a number in the other, so both JSON shapes
        // are covered.
        val response = Gson().fromJson("""{"success":1,"productLists":[{"header":{"displayHeader":"More from this seller",
            "seeAll":{"pageNo":"0","filterData":{"filterData":[]}}},"productListApiCall":{"pageNo":"0","filterData":{"filterData":[]}}}],
            "similarProducts":{"header":{"displayHeader":"Similar products","seeAll":{"extraParam":"","filterData":{},"pageNo":0}},
            "productListApiCall":{"extraParam":"","filterData":{"filterData":[]},"limit":10,"pageNo":0}}}""", ProductDResponse::class.java)
        ObjectOutputStream(ByteArrayOutputStream()).writeObject(response)
    }

    @Test
    fun thePincodeSheetOpenWhenThePhoneTurnsClosesRatherThanCrash() {
        val phone = openKurta()
        phone.tap("checkPincode")
        assertTrue(phone.fragments().any { it is EnterPincodeBottomSheet })
        // recreate destroys and rebuilds the activity and its fragments, the way a rotation does.
        phone.activity.recreate()   // the phone turns: the sheet rebuilt has no one to hand a pincode to
        phone.settle()
        assertTrue(phone.fragments().none { it is EnterPincodeBottomSheet })
    }

    @Test
    fun theVariantSheetOfASupplierProductOpenWhenThePhoneTurnsClosesRatherThanCrash() {
        signInBuyer()
        val phone = Phone()
        // The stored product becomes a supplier product before the page loads, and that is what
        // makes add to cart open the variant sheet.
        phone.backend.find("products", "productId", "501").addProperty("productType", "SUPPLIER")
        phone.start(Intent(phone.app, NewProductDetailActivity::class.java).putExtra("product_id", "501"))
        phone.tap("add_to_cart_button")
        assertTrue(phone.fragments().any { it is SelectVariantBottomSheet })
        phone.activity.recreate()   // the phone turns
        phone.settle()
        assertTrue(phone.fragments().none { it is SelectVariantBottomSheet })
    }
}
