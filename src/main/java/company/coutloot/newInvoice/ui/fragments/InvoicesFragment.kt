/*
 * Shows one invoice list, chosen by the "position" argument: 1 shows monthly invoices through
 * MonthlyInvoiceAdapter, and any other value shows all invoices through AllInvoiceAdapter. Data
 * comes from an InvoicesViewModel scoped to the activity, so fragments for different positions
 * share its LiveData and use the position to ignore each other's refreshes. The adapters get the
 * fragment so they can call back to request monthly data or download an invoice. Below Android 13
 * a download first asks for storage permissions, and the result callback retries it with the saved
 * name and URL.
 */
package company.coutloot.newInvoice.ui.fragments

import android.Manifest
import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import company.coutloot.common.BaseFragment
import company.coutloot.common.xtensions.gone
import company.coutloot.common.xtensions.show
import company.coutloot.databinding.FragmentInvoicesBinding
import company.coutloot.newInvoice.InvoicesViewModel
import company.coutloot.newInvoice.ui.adapter.AllInvoiceAdapter
import company.coutloot.newInvoice.ui.adapter.MonthlyInvoiceAdapter
import company.coutloot.utils.HelperMethodsKotlin

class InvoicesFragment : BaseFragment(), MonthlyInvoiceAdapter.OnRequestData {

    private lateinit var binding: FragmentInvoicesBinding
    /**
     * Shared with the host activity and its other fragments, so a refresh posted from elsewhere
     * reaches this fragment.
     */
    private val invoicesViewModel: InvoicesViewModel by activityViewModels()

    /**
     * Set from the arguments in onViewCreated before any other setup, because the adapter choice,
     * the observers and fetchData all branch on it.
     */
    private var position: Int = 0
    /**
     * Only the adapter that matches the position is set, in setupViews, so the other one stays
     * null and calls on it through ?. do nothing.
     */
    private var monthlyInvoiceAdapter: MonthlyInvoiceAdapter? = null
    private var allInvoiceAdapter: AllInvoiceAdapter? = null

    private val readImagePermission: String = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        android.Manifest.permission.READ_MEDIA_IMAGES
    } else {
        android.Manifest.permission.READ_EXTERNAL_STORAGE
    }
    /**
     * Both entries must be granted before a download starts on devices below API 33.
     */
    private val requiredPermissions: Array<String> = arrayOf(
        readImagePermission,
        android.Manifest.permission.WRITE_EXTERNAL_STORAGE
    )

    /**
     * Holds the pending download while the permission dialog is open, so the result callback can
     * replay it.
     */
    private var downloadFileName = ""
    private var downloadFileUrl = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentInvoicesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireArguments throws if the fragment has no arguments; getInstance always supplies
        // them.
        position = requireArguments().getInt("position", 0)
        setupPermissionCallback()
        setupViews()
        setupObservers()
        fetchData()
    }

    private fun setupObservers() {
        // The value is a position, so only the matching fragment refetches. For example, posting 1
        // reloads the monthly list and leaves an all-invoices fragment at 0 alone.
        invoicesViewModel.refreshData.observe(viewLifecycleOwner) {
            if (it == position) {
                fetchData()
            }
        }

        if (position == 1) {
            invoicesViewModel.noMonthlyInvoiceLayout.observe(viewLifecycleOwner) {
                showNoInvoiceLayout(it)
            }
        } else {
            invoicesViewModel.noInvoiceLayout.observe(viewLifecycleOwner) {
                showNoInvoiceLayout(it)
            }
        }

        invoicesViewModel.monthlyInvoicesResult.observe(viewLifecycleOwner) {
            // A null data list clears the adapter instead of leaving stale rows.
            monthlyInvoiceAdapter?.updateList(it.data ?: emptyList())
        }

        invoicesViewModel.monthlyDataRequest.observe(viewLifecycleOwner) {
            // The pair holds a month index and a success flag; a negative index is ignored.
            if (it.first < 0) {
                return@observe
            }
            if (it.second) {
                monthlyInvoiceAdapter?.changeStateToProcessing(it.first)
            } else {
                val month = monthlyInvoiceAdapter?.getMonthItem(it.first)
                showToast("Failed to request data for ${month?.month}")
            }
        }

        invoicesViewModel.showProgressLiveData.observe(viewLifecycleOwner) {
            // Comparing with true treats a null value as "hide".
            if (it == true)
                showProgressDialog()
            else
                dismissProgressDialog()
        }
        invoicesViewModel.errorLiveData.observe(viewLifecycleOwner) {
            showToast(it)
        }
    }

    private fun fetchData() {
        // The monthly load reports through monthlyInvoicesResult. The other branch gets a LiveData
        // back, and each call observes that returned LiveData.
        if (position == 1)
            invoicesViewModel.getMonthlyInvoices()
        else
            invoicesViewModel.getAllInvoices().observe(viewLifecycleOwner) {
                allInvoiceAdapter?.submitData(lifecycle, it)
            }
    }

    private fun setupViews() {
        binding.invoiceList.adapter = when (position) {
            1 -> MonthlyInvoiceAdapter(this)
            else -> AllInvoiceAdapter(this)
        }
        // Keeps a typed reference to the adapter just created, so the observers can call
        // adapter-specific methods.
        binding.invoiceList.adapter.also {
            if (it is MonthlyInvoiceAdapter)
                monthlyInvoiceAdapter = it
            else if (it is AllInvoiceAdapter) {
                allInvoiceAdapter = it
            }
        }
    }

    private fun showNoInvoiceLayout(show: Boolean) {
        if (show) {
            binding.invoiceList.gone()
            binding.noInvoiceLayout.show()
        } else {
            binding.invoiceList.show()
            binding.noInvoiceLayout.gone()
        }
    }

    private fun setupPermissionCallback() {
        setPermissionCallback {
            // The map holds only the permissions that were requested; a missing key counts as
            // denied.
            if (!requiredPermissions.all { permission -> it[permission] == true }) {
                // Settings are opened when a denied permission can no longer be asked for with a rationale
                var openSettings = false
                // Requests are only launched below API 33, where the array holds
                // READ_EXTERNAL_STORAGE, so this key matches the result map.
                if (it[Manifest.permission.READ_EXTERNAL_STORAGE] != true) {
                    if (ActivityCompat.shouldShowRequestPermissionRationale(
                            requireActivity(),
                            Manifest.permission.READ_EXTERNAL_STORAGE
                        )
                    ) {
                        showToast("Please grant permission to access storage")
                        // Asks again for both permissions, not just the denied one.
                        getPermissionLauncher().launch(requiredPermissions)
                    } else {
                        openSettings = true
                    }
                }
                if (it[Manifest.permission.WRITE_EXTERNAL_STORAGE] != true) {
                    if (ActivityCompat.shouldShowRequestPermissionRationale(
                            requireActivity(),
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        )
                    ) {
                        showToast("Please grant permission to access storage")
                        getPermissionLauncher().launch(requiredPermissions)
                    } else {
                        openSettings = true
                    }
                }
                // Checked after both permissions, so Settings opens once even when both are
                // permanently denied.
                if (openSettings) {
                    showToast("Please grant required permissions for Coutloot")
                    goToSettings()
                }
            } else {
                downloadInvoice(downloadFileName, downloadFileUrl)
            }
        }
    }

    private fun goToSettings() {
        val intent = Intent(
            Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + requireActivity().packageName)
        )
        intent.addCategory(Intent.CATEGORY_DEFAULT)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    }

    private fun hasRequiredPermissions(): Boolean {
        return requiredPermissions.all {
            ContextCompat.checkSelfPermission(requireContext(), it) == PackageManager.PERMISSION_GRANTED
        }
    }

    override fun downloadInvoice(fileName: String, downloadUrl: String) {
        // On API 33 and above the permission check is skipped and the download goes straight to
        // DownloadManager.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU && !hasRequiredPermissions()) {
            downloadFileUrl = downloadUrl
            downloadFileName = fileName
            getPermissionLauncher().launch(requiredPermissions)
            return
        }

        // The URL must still be non-blank after HelperMethodsKotlin.blankForNA; otherwise the user
        // gets a retry message.
        if (HelperMethodsKotlin.blankForNA(downloadUrl).isNotBlank()) {
            val downloadManager = requireContext().getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
            val downloadUri = Uri.parse(downloadUrl)

            // A result of -1 is treated as not started, so no toast is shown.
            if (HelperMethodsKotlin.downloadFile(downloadManager, downloadUri, fileName) != -1L) {
                showToast("Download started...")
            }
        } else {
            showToast("Please try again later")
        }
    }


    override fun requestData(displayId: String, monthIndex: Int) {
        // The outcome comes back through monthlyDataRequest, which marks the row at monthIndex as
        // processing or shows a failure toast.
        invoicesViewModel.requestMonthlyData(displayId, monthIndex)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * Stores the position in the arguments, where onViewCreated reads it back.
         */
        fun getInstance(position: Int): InvoicesFragment {
            val fragment = InvoicesFragment()
            val bundle = Bundle()
            bundle.putInt("position", position)
            fragment.arguments = bundle
            return fragment
        }
    }
}
