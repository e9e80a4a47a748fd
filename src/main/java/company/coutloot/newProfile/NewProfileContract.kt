/*
 * Declares the profile view's two outcomes: a loaded profile, which may arrive null, or an error
 * with no details.
 */
package company.coutloot.newProfile

import company.coutloot.common.BaseView
import company.coutloot.webapi.response.newProfile.NewUserProfileResp

/**
 * Profile screen callbacks from NewProfilePresenter: one of these per profile load.
 */
interface NewProfileContract {
    interface View : BaseView {
        fun onProfileLoaded(resp: NewUserProfileResp?)

        fun onErrorResponse()
    }
}
