/*
 * Hosts NewProfileFragment in profileContainer as a standalone screen.
 */
package company.coutloot.newProfile

import android.os.Bundle
import company.coutloot.R
import company.coutloot.common.BaseActivity

/**
 * Opens the signed-in user's profile (NewProfileFragment) on its own screen, e.g. from the
 * account entry of a product's menu.
 */
class ProfileLauncherActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_profile_launcher)
        // Only on a first start. After recreation the fragment manager restores the fragment, and
        // replacing it again would drop its restored state.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.profileContainer, NewProfileFragment())
                .commit()
        }
    }
}
