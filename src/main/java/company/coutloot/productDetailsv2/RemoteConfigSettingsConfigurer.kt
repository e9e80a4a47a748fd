/*
 * Applied as a function to a Remote Config settings builder, it sets the minimum fetch interval to
 * zero seconds.
 */
package company.coutloot.productDetailsv2

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

object RemoteConfigSettingsConfigurer : (FirebaseRemoteConfigSettings.Builder) -> Unit {

    override fun invoke(builder: FirebaseRemoteConfigSettings.Builder) {
        builder.setMinimumFetchIntervalInSeconds(0)
    }
}
