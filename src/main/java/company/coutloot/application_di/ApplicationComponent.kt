/*
 * Declares the singleton-scoped component that injects dependencies into SellerInsightsActivity.
 */
package company.coutloot.application_di

import company.coutloot.seller_insights.activities.SellerInsightsActivity
import javax.inject.Singleton

@Singleton
interface ApplicationComponent {


    fun injectSellerInsightsActivity(sellerInsightsActivity: SellerInsightsActivity)

}
