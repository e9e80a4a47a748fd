/*
 * Carries sell-flow settings sent by the server as JSON: media and product limits, a price limit,
 * integer flags, banner, cards, auto-bargain and saved data. Gson matches each field by its
 * SerializedName key, so a Kotlin name can differ from its key, as bannerData maps to
 * sellBannerData and autoBargain to autoBargainData. Parcelize generates the Parcelable code, so
 * every property type must also be parcelable.
 */
package company.coutloot.webapi.response.sellRevamp

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * introVideo is private, so Gson (through reflection) and the generated Parcel code can reach it,
 * but other code has no getter for it.
 */
@Parcelize
data class Data(

		@field:SerializedName("minVideoLength")
		val minVideoLength: Int? = null,

		@field:SerializedName("introVideo")
		private val introVideo: String? = null,

		@field:SerializedName("showInroScreen")
		val showInroScreen: Int? = null,

		@field:SerializedName("freeShipping")
		val freeShipping: Int? = null,

		@field:SerializedName("freeShipAmount")
		val freeShipAmount: Int? = null,

		@field:SerializedName("kycCompleted")
		val kycCompleted: Int? = null,

		@field:SerializedName("cardsData")
		val cardsData: List<CardsDataItem?>? = null,

		@field:SerializedName("maxProducts")
		val maxProducts: Int? = null,

		@field:SerializedName("maxVideosPerProduct")
		val maxVideosPerProduct: Int? = null,

		@field:SerializedName("bannerData")
		val sellBannerData: SellBannerData? = null,

		@field:SerializedName("maxImagesPerProduct")
		val maxImagesPerProduct: Int? = null,

		@field:SerializedName("profileCompleted")
		val profileCompleted: Int? = null,

		@field:SerializedName("sellSessionId")
		val sellSessionId: String? = null,

		@field:SerializedName("kycMendatory")
		val kycMendatory: Int? = null,

		@field:SerializedName("priceLimit")
		val priceLimit: PriceLimit? = null,

		@field:SerializedName("maxVideoLength")
		val maxVideoLength: Int? = null,

		@field:SerializedName("showReferral")
		val showReferral: Int? = null,

		@field:SerializedName("maxQuantityPerProduct")
		val maxQuantityPerProduct: Int? = null,

		@field:SerializedName("autoBargain")
		val autoBargainData: AutoBargainData? = null,

		@field:SerializedName("sellSavedData")
		val sellSavedData: DataS? = null
) : Parcelable
