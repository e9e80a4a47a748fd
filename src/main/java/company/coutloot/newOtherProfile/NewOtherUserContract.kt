/*
 * Declares the callbacks a profile screen gets when another user's profile loads or fails to load.
 */
package company.coutloot.newOtherProfile

import company.coutloot.common.BaseView
import company.coutloot.webapi.response.newOtherProf.NewOtherUserResp

interface NewOtherUserContract {

    interface View : BaseView {

        fun onProfileLoaded(response: NewOtherUserResp)
        fun onErrorResponse()
    }
}
