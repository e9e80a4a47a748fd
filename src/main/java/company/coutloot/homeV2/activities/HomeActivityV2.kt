/*
 * Shows four tab screens in one container and switches between them from the bottom navigation bar
 * by hiding and showing them, never by replacing them. The field `active` is the state the
 * navigation listener and the back handler share: each tab switch hides whatever it points to and
 * then repoints it at the new tab. When the activity is recreated, the fragments restored under
 * tags "1" to "4" are removed before fresh instances are added, so the container holds one copy of
 * each tab. Back on the home tab asks before exiting; back on any other tab returns to home.
 */
package company.coutloot.homeV2.activities

import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomnavigation.BottomNavigationView
import company.coutloot.BlankFragment
import company.coutloot.R
import company.coutloot.chatRevamp.fragments.ChatListFragment
import company.coutloot.common.BaseActivity
import company.coutloot.common.widgets.CommonBottomSheet
import company.coutloot.databinding.ActivityHomeV2Binding
import company.coutloot.homeV2.activities.ui.home.HomeFragment
import company.coutloot.homeV2.viewmodel.HomeViewModel
import company.coutloot.managev2.fragments.ManageAccountFragment

class HomeActivityV2 : BaseActivity() {
    private lateinit var binding: ActivityHomeV2Binding
    private val viewModel: HomeViewModel by viewModels()
    private val homeFragment = HomeFragment()
    private val feedFragment = BlankFragment()
    private val chatFragment = ChatListFragment()
    private val manageFragment = ManageAccountFragment()
    private val fm: FragmentManager = supportFragmentManager
    /**
     * Starts as the home tab because home is the only tab added without being hidden; it must
     * always name the visible tab, or the next switch hides the wrong fragment and leaves two tabs
     * showing.
     */
    private var active: Fragment? = homeFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHomeV2Binding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.navView.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener)
        if (savedInstanceState != null) {
            val restored = fm.beginTransaction()
            // Without this removal, the fragments the system restores under these tags would stay
            // in the container beneath the newly added instances.
            listOf("1", "2", "3", "4").forEach { tag -> fm.findFragmentByTag(tag)?.let { restored.remove(it) } }
            restored.commit()
        }
        // All tabs are added up front; only the home tab stays visible
        fm.beginTransaction().add(R.id.nav_host_fragment, manageFragment, "4").hide(manageFragment).commit()
        fm.beginTransaction().add(R.id.nav_host_fragment, chatFragment, "3").hide(chatFragment).commit()
        fm.beginTransaction().add(R.id.nav_host_fragment, feedFragment, "2").hide(feedFragment).commit()
        // Home is added last and left visible, which matches the initial value of `active`.
        fm.beginTransaction().add(R.id.nav_host_fragment, homeFragment, "1").commit()
    }

    /**
     * Returning true marks the tapped item as selected; an unknown id returns false and leaves the
     * selection unchanged.
     */
    private val mOnNavigationItemSelectedListener = BottomNavigationView.OnNavigationItemSelectedListener { item ->
        when (item.itemId) {
            R.id.navigation_home -> {
                // Tapping the tab that is already active hides and shows the same fragment in one
                // transaction, so it stays visible.
                fm.beginTransaction().hide(active!!).show(homeFragment).commit()
                active = homeFragment
                true
            }
            R.id.navigation_feed -> {
                fm.beginTransaction().hide(active!!).show(feedFragment).commit()
                active = feedFragment
                true
            }
            R.id.navigation_message -> {
                fm.beginTransaction().hide(active!!).show(chatFragment).commit()
                active = chatFragment
                true
            }
            R.id.navigation_account -> {
                fm.beginTransaction().hide(active!!).show(manageFragment).commit()
                active = manageFragment
                true
            }
            else -> false
        }
    }

    override fun onBackPressed() {
        // The exit prompt appears only on the home tab; no other tab finishes the activity on
        // back.
        if (active == homeFragment)
            try {
                CommonBottomSheet.Builder()
                        .setMessage(getString(R.string.string_do_you_want_to_exit))
                        .setCancelable(true)
                        .setTitle(getString(R.string.string_confirm__))
                        .setPositiveBtn(getStringText(R.string.string_caps_yes))
                        .setNegativeBtn(getStringText(R.string.string_caps_no))
                        .setActionCallback(object : CommonBottomSheet.ActionDialogCallBack {
                            override fun OnPositiveClicked() {
                                finish();
                            }

                            override fun OnNegativeClicked() {
                            }

                        })
                        .build().show(supportFragmentManager, "ExitDialog")
            } catch (e: Exception) {
                // If building or showing the bottom sheet throws, the activity closes without
                // asking.
                finish()
            }
        else {
            // Setting the selected id runs the navigation listener, which shows home and updates
            // `active`, so the next back press reaches the exit prompt.
            binding.navView.selectedItemId = R.id.navigation_home
            // This assumes the home entry is the first menu item.
            binding.navView.menu.getItem(0).isChecked = true
        }
    }
}
