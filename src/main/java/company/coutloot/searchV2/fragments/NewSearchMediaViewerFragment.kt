/*
 * Shows a chosen image, uploads it as Base64 for an image search and, on a successful reply, opens
 * search results with the returned keyword. onViewCreated reads the navigation argument into
 * mediaItem, wires the image views and buttons, then starts the upload. The cropped uri is used
 * whenever it is not Uri.EMPTY, otherwise the original uri. Any thrown error, or a reply that is
 * not a success, replaces the scanning layout with the failure layout, from which the user can go
 * back or switch to typed search.
 */
package company.coutloot.searchV2.fragments

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import company.coutloot.common.BaseFragment
import company.coutloot.common.xtensions.gone
import company.coutloot.common.xtensions.setSafeOnClickListener
import company.coutloot.common.xtensions.show
import company.coutloot.databinding.FragmentNewSearchMediaViewerBinding
import company.coutloot.searchV2.activity.NewSearchResultActivity
import company.coutloot.sell_revamp.model.MediaItem
import company.coutloot.utils.EventLogAnalysis
import company.coutloot.utils.HelperMethodsKotlin
import company.coutloot.webapi.ServiceProvider

import java.util.HashMap

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

import timber.log.Timber

class NewSearchMediaViewerFragment : BaseFragment() {

    lateinit var binding : FragmentNewSearchMediaViewerBinding
    /**
     * Set in onViewCreated before setupViews and the upload read it; reading it earlier throws.
     */
    lateinit var mediaItem: MediaItem

    private val fragArgs by navArgs<NewSearchMediaViewerFragmentArgs>()
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentNewSearchMediaViewerBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mediaItem = fragArgs.mediaItem

        setupViews()

        startUploadingImage()
    }

    private fun startUploadingImage() {
        // Catches anything thrown inside the launched upload, such as a network failure from the
        // IO block, and shows the same failure state as an unsuccessful reply.
        val handler = CoroutineExceptionHandler { _, exception ->
            Timber.e("Upload failed for ${mediaItem.uriCropped}\n${exception.stackTrace}")
            binding.scanFailedLayout.show()
            binding.scanningBottomLayout.gone()
        }
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            // Started once the view is resumed; encoding and the network call run on the IO
            // dispatcher, while the reply is handled back on the scope's dispatcher.
            viewLifecycleOwner.lifecycleScope.launch(handler) {

                Timber.d("Uploading ${mediaItem.uriCropped}")

                val response = withContext(Dispatchers.IO) {
                    val convertedBase64 = convertToBase64(if (mediaItem.uriCropped != Uri.EMPTY) mediaItem.uriCropped else mediaItem.uri)
                    ServiceProvider.coutLootApiV3.uploadSearchImage(convertedBase64)
                }
                val body = response.body()

                // All three checks must hold and success must equal 1; for example, a reply with
                // success 0 falls through to the failure layout below.
                if (response.isSuccessful && body != null && body.has("data")) {
                    val success = body.get("success")?.asInt
                    if (success == 1) {
                        val data = body.get("data")
                        val smarTechData = HashMap<String, Any>()
                        // A missing "data" value gives an empty keyword, which is both logged and
                        // passed to the results screen.
                        val query = data?.asString ?: ""

                        smarTechData["Keyword"] = query
                        EventLogAnalysis.logCustomSmartechEvent(
                            requireContext(),
                            "Search_image",
                            smarTechData
                        )
                        val intent = Intent(requireContext(), NewSearchResultActivity::class.java)
                        intent.putExtra("searchQuery", data?.asString ?: "")
                        intent.putExtra("searchType", "IMAGE")

                        this@NewSearchMediaViewerFragment.startActivity(intent)
                        // The host activity is closed, so going back from the results does not
                        // return to this viewer.
                        requireActivity().finish()

                        // Leaves the coroutine so the failure-layout lines below run only when no
                        // results screen was opened.
                        return@launch
                    }
                }

                binding.scanFailedLayout.show()
                binding.scanningBottomLayout.gone()
            }
        }
    }

    private fun setupViews() {
        binding.apply {
            imageViewer.setImageURI(if (mediaItem.uriCropped != Uri.EMPTY) mediaItem.uriCropped else mediaItem.uri)
            productImage.setImageURI(if (mediaItem.uriCropped != Uri.EMPTY) mediaItem.uriCropped else mediaItem.uri)

            backBtn.setSafeOnClickListener { findNavController().navigateUp() }
            // Both buttons navigate up to the previous destination; only retry logs an event.
            tryAgainButton.setSafeOnClickListener {
                EventLogAnalysis.logCustomNewEvent("IMG_SEARCH_AGAIN")
                findNavController().navigateUp()
            }
            typeToSearch.setSafeOnClickListener {
                EventLogAnalysis.logCustomNewEvent("TYPE_TO_SEARCH")
                requireActivity().run {
                    // Hands RESULT_OK to whoever started the host activity, then closes it.
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            }
        }
    }

    // Blocks until the image behind the uri has been encoded as Base64.
    fun convertToBase64(uri: Uri) = runBlocking {
        var base = ""
        // The inner job runs on runBlocking's event loop and join waits for it; requireActivity
        // throws if the fragment is detached, and that error reaches the upload's handler.
        val job = launch {
            base = HelperMethodsKotlin.convertUriToBase64(requireActivity(), uri).toString()
        }
        job.join()
        base
    }

    override fun onDestroyView() {
        // Only delegates to the base class; binding stays assigned after the view is destroyed.
        super.onDestroyView()
    }
}
