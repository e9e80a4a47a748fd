/*
 * Callback that ChangeLanguageBottomFragment implements to receive the tapped GenericLanguageItem.
 */
package company.coutloot.newProfile.bottom_sheets

interface OnItemClicked {
    fun onClick(data: GenericLanguageItem)
}
