/*
 * Hosts the city-picking fragment as a screen that returns a result. It attaches the fragment on
 * launch. Every exit that picks or cancels goes through OnCitySelected, which sets
 * RESULT_CANCELED, or RESULT_OK with the chosen city's id and name under "city_id" and
 * "city_name", and then finishes.
 */
package company.coutloot.newOnboarding.CitySelection;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import company.coutloot.R;
import company.coutloot.newOnboarding.base.NewRegisBaseActivity;
import company.coutloot.webapi.response.address.CitiesResponse;

public class SelectCityActivity extends NewRegisBaseActivity implements SelectCityFragment.CitySelectionInterface
{
    public static Intent getIntent(Context context)
    {
        return new Intent(context,SelectCityActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out);
        setContentView(R.layout.v2_activity_select_city);

        // Without a connection the activity finishes without calling setResult, so the caller gets
        // the Android default of RESULT_CANCELED.
        if (checkInternet())
        {
            SelectCityFragment selectCityFragment = SelectCityFragment.newInstance();
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.city_selection_fragment_container,selectCityFragment)
                    .addToBackStack("SELECTCITY")
                    .commitAllowingStateLoss();
        }
        else {
            finish();
        }

    }

    @Override
    public void onBackPressed() {

        // The fragment is the only back-stack entry, so a normal back press would just pop it and
        // leave an empty container; instead the whole picker is cancelled.
        if(getSupportFragmentManager().getBackStackEntryCount() == 1)
        {
            OnCitySelected(null);
        }
        else {
            super.onBackPressed();
        }
    }

    @Override
    public void OnCitySelected(CitiesResponse.Data city)
    {
        // A null city means the user left without choosing; both the back button and a failed name
        // lookup arrive here this way.
        if (city == null) {
            setResult(RESULT_CANCELED);
            finish();
        } else {
            Intent cityIntent = new Intent();

            // The caller reads the result under these two keys, so renaming them breaks the
            // receiving side.
            cityIntent.putExtra("city_id" , city.getCityId());
            cityIntent.putExtra("city_name" , city.getCity());

            setResult(RESULT_OK, cityIntent);
            finish();
        }
    }
}
