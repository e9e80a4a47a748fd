/*
 * Declares the callbacks a product-edit view receives on top of BaseView: loaded details, images
 * added, uploaded and removed with their failure messages, and product deletion.
 */
package company.coutloot.Profile.user_profile_tab_fragments.productEdit

import company.coutloot.common.BaseView
import company.coutloot.webapi.response.editProductDetails.Data
import company.coutloot.webapi.response.newsell.SellImgUploadResponse

interface ProductEditContract {
    interface View : BaseView {
        fun onProductDetailsLoaded(data: Data)
        fun onImageRemoved(position: Int)
        fun onImageUploaded(sellImgUploadResponse: SellImgUploadResponse)
        fun onImageAdded(imagePath: String)
        fun onImageUploadErrorOccurred(message: String)
        fun onRemoveImageFailed(message: String)
        fun onProductDeleted()
    }
}
