/*
 * Holds one sell service option's pricing, display, return and pickup-address values as a
 * Parcelable, so it can travel in an Android Parcel. Every property has a default, so
 * ServiceType() builds an empty instance.
 */
package company.coutloot.sell_revamp.model

import android.os.Parcelable
import company.coutloot.webapi.response.address.newAddrs.AddressModel
import kotlinx.parcelize.Parcelize

/**
 * All properties are private, so code outside this class cannot read them. Parcelize still writes
 * and restores each one, including the DescriptionItem list and the AddressModel.
 */
@Parcelize
data class ServiceType(
    private  var serviceType: String = "",
    private var couponApplied: String = "",
    private var validTill: String = "",
    private var displayPrice: Int = 0,
    private var displayName: String = "",
    private var displayImage:String = "",
    private var pickupCharge: Int = 0,
    private var finalPrice: Int = 0,
    private var description:List<DescriptionItem> = emptyList(),
    private var commission: Int = 0,
    private var isSSF: Boolean = false,
    private var isSSFActive: Boolean = false,
    private var isAvailable: Boolean = false,
    private var returnDays: Int = 0,
    private var returnAcceptance: Int = 0,
    private var address: AddressModel = AddressModel(),
    private  var isDefaultChecked: Boolean = false,
):Parcelable
