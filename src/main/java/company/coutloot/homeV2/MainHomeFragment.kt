/*
 * Displays one home template as a list of sections. newInstance packs the template id and position
 * into the arguments, and onViewCreated reads them back and asks the activity-scoped HomeViewModel
 * to fetch that template. It also observes the model's response and swaps in a new TemplateAdapter
 * built from the response views. Because the view model belongs to the host activity, every
 * fragment in that activity shares it and its response.
 */
package company.coutloot.homeV2

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import company.coutloot.common.BaseFragment
import company.coutloot.common.xtensions.setLayAnimation
import company.coutloot.databinding.FragmentMainHomeBinding
import company.coutloot.homeV2.activities.ui.home.adapters.TemplateAdapter
import company.coutloot.homeV2.viewmodel.HomeViewModel
import company.coutloot.webapi.response.home.NewHomeResponse
import timber.log.Timber

class MainHomeFragment : BaseFragment() {

    lateinit var binding: FragmentMainHomeBinding
    private var homeTemplateAdapter: TemplateAdapter? = null
    val viewModel: HomeViewModel by activityViewModels()
    private var templateId = ""
    private var position = 0

    companion object {
        /**
         * Stores the id and position under the keys that onViewCreated reads back; a null id is
         * stored as is.
         */
        fun newInstance(id: String?, position: Int): MainHomeFragment {
            val fragment = MainHomeFragment()
            val bundle = Bundle()
            bundle.putString("HOME_TEMPLATE_ID", id)
            bundle.putInt("position", position)
            fragment.arguments = bundle
            return fragment
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMainHomeBinding.inflate(inflater)
        return binding.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (arguments != null) {
            // If the arguments are missing or lack these keys, the values fall back to the
            // defaults given here.
            templateId = arguments?.getString("HOME_TEMPLATE_ID", "") ?: ""
            position = arguments?.getInt("position") ?: 0
        }

        // The fetch starts before the observer is attached, which works because LiveData hands the
        // latest value to an observer once it becomes active.
        viewModel.fetchTemplateData(templateId)
        setUpRecyclerViews()
        setUpObservers()
    }


    private fun setUpObservers() {
        // Tied to the view lifecycle, so updates stop when the view is destroyed and resume when a
        // new view is created; null responses are skipped.
        viewModel.homeTemplateDataResponse.observe(viewLifecycleOwner){
            if(it!=null){
                setUpTemplateData(it)
            }
        }
    }

    private fun setUpTemplateData(it: NewHomeResponse) {
        // Each response builds a new adapter, which replaces the previous one rather than updating
        // it.
        binding.homeRecyclerView.adapter = TemplateAdapter(requireActivity(), it.templateData.views)
    }

    private fun setUpRecyclerViews() {
        // Keeps up to 20 off-screen item views ready so they can be reused without rebinding.
        binding.homeRecyclerView.setItemViewCacheSize(20)
        binding.homeRecyclerView.isDrawingCacheEnabled = true
        binding.homeRecyclerView.drawingCacheQuality = View.DRAWING_CACHE_QUALITY_HIGH
        binding.homeRecyclerView.setLayAnimation()
        binding.homeRecyclerView.adapter = homeTemplateAdapter
        binding.homeRecyclerView.setHasFixedSize(false)

        // A single-column grid, with span sizes decided by the lookup below.
        val manager = GridLayoutManager(requireContext(), 1)
        manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return if (homeTemplateAdapter?.getItemViewType(position) == 3) {
                    2
                } else 1
            }
        }
        binding.homeRecyclerView.layoutManager = manager

        // This listener only logs the last visible position while scrolling.
        binding.homeRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                Timber.d("first visible item is..... ${manager.findLastVisibleItemPosition()}")
            }
        })

    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

}
