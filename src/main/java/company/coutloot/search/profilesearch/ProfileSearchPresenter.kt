/*
 * Holds the profile search view passed in at construction.
 */
package company.coutloot.search.profilesearch

class ProfileSearchPresenter(private val view: ProfileSearchContract.profileSearchView)
