/*
 * Wraps the view14 App with the block's viewId and viewTag, comparing and hashing them by value in
 * that order. hashCode delegates to App.hashCode, so it throws NullPointerException when app or
 * viewTag is null, or when any nullable field inside App is null.
 */
package company.coutloot.webapi.response.newHome.view14

class ViewData14 {
    private var app: App? = null
    private var viewId: Int = 0
    private var viewTag: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ViewData14) return false

        if (app != other.app) return false
        if (viewId != other.viewId) return false
        if (viewTag != other.viewTag) return false

        return true
    }

    override fun hashCode(): Int {
        var result = app!!.hashCode()
        result = 31 * result + viewId.hashCode()
        result = 31 * result + viewTag!!.hashCode()
        return result
    }

    override fun toString(): String {
        return "ViewData14(app=$app, viewId=$viewId, viewTag=$viewTag)"
    }
}
