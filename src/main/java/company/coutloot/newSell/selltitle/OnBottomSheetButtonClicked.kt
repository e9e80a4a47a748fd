package company.coutloot.newSell.selltitle

/**
 * Button codes passed to the listener: 0 is retry, 1 is next, 2 is back.
 */
interface OnBottomSheetButtonClicked {
    /**
     *
     * @param button which button was clicked: 0 retry, 1 next, 2 back
     *
     */
    fun onButtonClicked(button: Int)
}
