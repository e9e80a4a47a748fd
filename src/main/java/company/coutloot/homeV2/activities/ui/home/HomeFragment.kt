/*
 * Loads home templates through the view model shared with the host activity and shows them twice:
 * as a list built by the template adapter and as a pager with one page per template. Clicking a
 * template in the list moves the pager to the page with the same index. Templates are kept in
 * `mainTemplateList`, so when the view is recreated it is rebuilt from that list instead of
 * fetching again.
 */
package company.coutloot.homeV2.activities.ui.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import company.coutloot.common.BaseFragment
import company.coutloot.databinding.FragmentHomeBinding
import company.coutloot.homeV2.MainHomeFragment
import company.coutloot.homeV2.adapter.HomeTemplateAdapter
import company.coutloot.homeV2.viewmodel.HomeViewModel
import company.coutloot.webapi.response.home.HomeTemplateData

class HomeFragment : BaseFragment(), HomeTemplateAdapter.TemplateClickListeners {
    lateinit var binding: FragmentHomeBinding
    lateinit var templateAdapter: HomeTemplateAdapter
    /**
     * Belongs to the fragment instance rather than its view, so it outlives onDestroyView.
     */
    private var mainTemplateList: ArrayList<HomeTemplateData> = ArrayList()
    val viewModel: HomeViewModel by activityViewModels()

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?): View {
        binding = FragmentHomeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The first view fetches with "en". Later views reuse the cached list, and nothing is
        // fetched while that list is non-empty.
        if (mainTemplateList.isEmpty()) viewModel.fetchHomeTemplates("en") else setUpHomeTemplates(mainTemplateList)
        setUpObservers()
    }

    private fun setUpObservers() {
        viewModel.showProgressLiveData.observe(viewLifecycleOwner) {
            if (it) {
                showProgressDialog()
            } else {
                dismissProgressDialog()
            }
        }

        viewModel.homeTemplateResponse.observe(viewLifecycleOwner) {
            it?.let { response ->
                mainTemplateList = response.data
                setUpHomeTemplates(response.data)
                // Consume the response so it is not delivered again
                viewModel.homeTemplateResponse.value = null
            }
        }
    }

    private fun setUpHomeTemplates(data: ArrayList<HomeTemplateData>) {
        binding.apply {
            // The page count is fixed when the adapter is built; it does not follow later changes
            // to `data`.
            val pagerSize = data.size
            templateAdapter = HomeTemplateAdapter(this@HomeFragment, requireActivity(), data)
            templateRecyclerView.adapter = templateAdapter
            // Passing this fragment as the host ties the page fragments to its child fragment
            // manager and lifecycle.
            homeViewPager.adapter = HomePagerAdapter(this@HomeFragment, pagerSize, data)
            // Keeps one page on each side of the current page created.
            homeViewPager.offscreenPageLimit = 1
            homeViewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                }
            })
        }
    }

    override fun templateClicked(templateId: String, position: Int) {
        // The list position is the pager index: clicking position 2 jumps straight, without
        // animation, to the page built from data[2].
        binding.homeViewPager.setCurrentItem(position, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    class HomePagerAdapter(
            fragment: Fragment,
            private val templateSize: Int,
            private val data: ArrayList<HomeTemplateData>
    ) : FragmentStateAdapter(fragment) {
        override fun getItemCount(): Int {
            return templateSize
        }

        override fun createFragment(position: Int): Fragment {
            // Page 2 gets the templateId of data[2] and the index 2.
            return MainHomeFragment.newInstance(data[position].templateId, position)
        }
    }
}
