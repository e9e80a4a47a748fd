/*
 * Pairs a section label with the sub-category entries listed under it.
 */
package company.coutloot.Filter.pojos

data class FilterData(val Section: String, val data: List<SubCategoryModel.SubCategoryData>)
