/*
 * Declares an empty view contract that ProfileSearchFragment implements and ProfileSearchPresenter
 * receives.
 */
package company.coutloot.search.profilesearch

interface ProfileSearchContract {

    interface profileSearchView {

    }

}
