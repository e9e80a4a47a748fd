/*
 * Carries the content of a view14 home block: two click targets, each with its own ClickDetails,
 * click type and button text, plus colour, icon, title, text and a tag. The fields are private,
 * with no accessors or annotations, so outside code reaches them only through equals, hashCode and
 * toString. Equality compares all eleven fields by value, while hashCode chains them as 31 *
 * result + field hash. hashCode needs every nullable field non-null, since each !! throws
 * NullPointerException on null.
 */
package company.coutloot.webapi.response.newHome.view14

import company.coutloot.webapi.response.newHome.ClickDetails

class App {
    private var clickDetails: ClickDetails? = null
    private var clickDetails1: ClickDetails? = null
    private var backgroundColor: String? = null
    private var clickType: Int = 0
    private var clickType1: Int = 0
    private var displayIcon: String? = null
    private var displayText: String? = null
    private var displayTitle: String? = null
    private var buttonText: String? = null
    private var buttonText1: String? = null
    private var tag: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is App) return false

        if (clickDetails != other.clickDetails) return false
        if (clickDetails1 != other.clickDetails1) return false
        if (backgroundColor != other.backgroundColor) return false
        if (clickType != other.clickType) return false
        if (clickType1 != other.clickType1) return false
        if (displayIcon != other.displayIcon) return false
        if (displayText != other.displayText) return false
        if (displayTitle != other.displayTitle) return false
        if (buttonText != other.buttonText) return false
        if (buttonText1 != other.buttonText1) return false
        if (tag != other.tag) return false

        return true
    }

    override fun hashCode(): Int {
        // Starts from clickDetails and folds the rest in declaration order; clickType = 2 adds 2
        // at its step because Int.hashCode returns the value itself.
        var result = clickDetails!!.hashCode()
        result = 31 * result + clickDetails1!!.hashCode()
        result = 31 * result + backgroundColor!!.hashCode()
        result = 31 * result + clickType.hashCode()
        result = 31 * result + clickType1.hashCode()
        result = 31 * result + displayIcon!!.hashCode()
        result = 31 * result + displayText!!.hashCode()
        result = 31 * result + displayTitle!!.hashCode()
        result = 31 * result + buttonText!!.hashCode()
        result = 31 * result + buttonText1!!.hashCode()
        result = 31 * result + tag!!.hashCode()
        return result
    }

    override fun toString(): String {
        return "App(clickDetails=$clickDetails, clickDetails1=$clickDetails1, backgroundColor=$backgroundColor, clickType=$clickType, clickType1=$clickType1, displayIcon=$displayIcon, displayText=$displayText, displayTitle=$displayTitle, buttonText=$buttonText, buttonText1=$buttonText1, tag=$tag)"
    }
}
