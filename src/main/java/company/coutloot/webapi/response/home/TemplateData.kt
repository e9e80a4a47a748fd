/*
 * Describes a screen template: two ids, an optional background image, a gradient flag with start
 * and end colors, a template type and its list of view data, with value-based equals, hashCode and
 * toString. Every property except the background image and the gradient flag is lateinit, so those
 * three methods throw until the properties are assigned.
 */
package company.coutloot.webapi.response.home

class TemplateData {
    /**
     * Nothing in this class assigns these two private ids, yet equals, hashCode and toString read
     * them.
     */
    private lateinit var templateId: String
    private lateinit var templateCategoryId : String
    var screenBackgroundImage : String?=null
    private set
    /**
     * The gradient flag is an Int rather than a Boolean and defaults to 0.
     */
    var isGradient:Int=0
    private set
    lateinit var startColor : String
    private set
    lateinit var endColor:String
    private set
    lateinit var templateType : String
    private set
    /**
     * views is compared with list equality, so two templates match only if their CommonViewData
     * entries are equal and in the same order.
     */
    lateinit var views : ArrayList<CommonViewData>
    private set
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TemplateData) return false

        if (templateId != other.templateId) return false
        if (templateCategoryId != other.templateCategoryId) return false
        if (screenBackgroundImage != other.screenBackgroundImage) return false
        if (isGradient != other.isGradient) return false
        if (startColor != other.startColor) return false
        if (endColor != other.endColor) return false
        if (templateType != other.templateType) return false
        if (views != other.views) return false

        return true
    }

    override fun hashCode(): Int {
        var result = templateId.hashCode()
        result = 31 * result + templateCategoryId.hashCode()
        result = 31 * result + (screenBackgroundImage?.hashCode() ?: 0)
        result = 31 * result + isGradient.hashCode()
        result = 31 * result + startColor.hashCode()
        result = 31 * result + endColor.hashCode()
        result = 31 * result + templateType.hashCode()
        result = 31 * result + views.hashCode()
        return result
    }

    override fun toString(): String {
        return "TemplateData(templateId=$templateId, templateCategoryId=$templateCategoryId, screenBackgroundImage=$screenBackgroundImage, isGradient=$isGradient, startColor=$startColor, endColor=$endColor, templateType=$templateType, views=$views)"
    }


}
