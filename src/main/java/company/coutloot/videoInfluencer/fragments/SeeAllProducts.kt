/*
 * Shows existing product images in a paged list so the user can pick up to five of them, then
 * returns to the previous screen. The adapter gets the view model's selected list and a click
 * callback. That callback mirrors each toggle into both productInitialList and
 * selectedProductList. Once the view exists, the adapter is fed from getExistingPrdImages. The
 * Select button only pops the back stack, because selections already live in the activity-scoped
 * view model.
 */
package company.coutloot.videoInfluencer.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import company.coutloot.R
import company.coutloot.common.BaseFragment
import company.coutloot.common.xtensions.setSafeOnClickListener
import company.coutloot.databinding.FragmentSeeAllProductsBinding
import company.coutloot.videoInfluencer.adapters.ExistingProductAdapter
import company.coutloot.videoInfluencer.viewmodel.VideoInfluencerViewModel
import company.coutloot.webapi.response.videoInfluencer.ExistingProductData

class SeeAllProducts : BaseFragment() {

    /**
     * Scoped to the activity, so other fragments in it share this instance and its selection lists
     * outlive this fragment.
     */
    private val viewModel: VideoInfluencerViewModel by activityViewModels()
    lateinit var binding: FragmentSeeAllProductsBinding
    lateinit var existingProductAdapter: ExistingProductAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSeeAllProductsBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The title is pushed through the shared view model rather than set on a view here.
        viewModel.screenTitle.value = getString(R.string.select_product)
        binding.select.setSafeOnClickListener {
            findNavController().popBackStack()
        }

        existingProductAdapter =
            ExistingProductAdapter(requireActivity(), viewModel.selectedProductList,object :
                ExistingProductAdapter.ClickListeners {
                override fun onSelected(isSelected: Boolean, url: String, productData: ExistingProductData?, position: Int) {
                    // Products are matched by imageUrl, and -1 means the item is absent from
                    // productInitialList, so only selectedProductList is changed.
                    val filterData = viewModel.productInitialList.indexOfFirst {
                        it.imageUrl == productData?.imageUrl
                    }

                    if (!isSelected) {
                        if (filterData != -1) viewModel.productInitialList[filterData].selected = false
                        // Deselecting removes by url, and nothing happens if the url was never
                        // selected.
                        val index = viewModel.selectedProductList.indexOfFirst { it.imageUrl == url }
                        if (index!=-1) viewModel.selectedProductList.removeAt(index)
                        return
                    }
                    // With four already selected, size 4 passes and the fifth is added, while a
                    // sixth tap sees size 5 and is rejected.
                    if (viewModel.selectedProductList.size < 5) {
                        if (filterData != -1) viewModel.productInitialList[filterData].selected = true
                        // A null productData is replaced by a new selected entry built from the
                        // url and the view model's title and description limits.
                        viewModel.selectedProductList.add(
                            productData ?: ExistingProductData(
                                selected = true,
                                imageUrl = url,
                                titleLimit = viewModel.titleLimit,
                                descLimit = viewModel.descLimit
                            )
                        )
                    } else {
                        // The adapter has already marked the item selected, so the flag is
                        // reverted and the row redrawn as unselected.
                        productData?.selected = false
                        existingProductAdapter.notifyItemChanged(position)
                        showErrorToast("You can upload only 5 products")
                    }
                }

            })
        binding.productsRv.adapter = existingProductAdapter

        // Each emission replaces the adapter's paging data under this fragment's lifecycle.
        viewModel.getExistingPrdImages().observe(viewLifecycleOwner) { data ->
            existingProductAdapter.submitData(lifecycle, data)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
