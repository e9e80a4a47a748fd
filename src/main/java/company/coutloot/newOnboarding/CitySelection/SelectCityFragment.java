/*
 * Loads the city list from the server once its view is built, shows the names in a filterable
 * list, and hands the tapped city to the host activity through CitySelectionInterface. getCities
 * stores the response and calls update_list, which builds an ArrayAdapter of plain names in the
 * same order as the response data. getCityId maps a tap back to a CitiesResponse.Data by name and
 * by how many same-named rows sit above it. Failed, unsuccessful or empty loads swap the list for
 * a retry layout whose button repeats the fetch. The host must implement the interface, or
 * onAttach throws.
 */
package company.coutloot.newOnboarding.CitySelection;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import company.coutloot.R;
import company.coutloot.common.BaseFragment;
import company.coutloot.utils.HelperMethods;
import company.coutloot.utils.ObjectUtil;
import company.coutloot.webapi.CallApi;
import company.coutloot.webapi.response.address.CitiesResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class SelectCityFragment extends BaseFragment
{
    //Variables
    private CitiesResponse citiesResponse;
    /**
     * Null until the first load that returns names; the text watcher and the search button skip
     * filtering until then.
     */
    ArrayAdapter arrayAdapter;
    /**
     * Set in onAttach and cleared in onDetach, so it is only usable while the fragment is
     * attached.
     */
    private CitySelectionInterface mListener;
    private Unbinder unbinder;


    @BindView(R.id.backBtn)
    ImageView backBtn;

    @BindView(R.id.screen_label)
    TextView screen_label;

    @BindView(R.id.city_search_text_box)
    EditText city_search_text_box;

    @BindView(R.id.search_btn)
    ImageView search_btn;

    @BindView(R.id.city_list_view)
    ListView city_list_view;

    @BindView(R.id.progress)
    ProgressBar progress;

    @BindView(R.id.city_selection_lay)
    ConstraintLayout city_selection_lay;

    @BindView(R.id.retry_lay)
    ConstraintLayout retry_lay;

    @BindView(R.id.retry_button)
    Button retry_button;

    public static SelectCityFragment newInstance()
    {
        SelectCityFragment selectCityFragment = new SelectCityFragment();
        Bundle bundle = new Bundle();
        selectCityFragment.setArguments(bundle);
        return selectCityFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.v2_login_select_city, container, false);

        // Binding must happen before setUpUI and setListeners, because both use the bound view
        // fields.
        unbinder = ButterKnife.bind(this,view);
        setUpUI();
        setListeners();

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        // The fetch starts only after the view exists, because its callbacks show and hide bound
        // views.
        getCities("-1");
    }

    private void setListeners()
    {
        city_search_text_box.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2)
            {
                // ArrayAdapter filtering narrows the rows the list shows, so positions in the
                // click listener then refer to the filtered rows.
                if(arrayAdapter != null) {
                    arrayAdapter.getFilter().filter(charSequence);
                }
            }

            @Override
            public void afterTextChanged(Editable editable)
            {
                // The search button shows only while the box holds some text.
                if(editable.toString().isEmpty()) gone(search_btn);
                else visible(search_btn);
            }
        });

        city_list_view.setOnItemClickListener((adapterView, view, position, id) -> {

            // Taps are matched back to a city by name because the adapter holds plain strings; rows
            // of the same name above the tapped one tell which of the cities so named it is.
            if(arrayAdapter.getItemId(position) == id)
            {
                String city_name = arrayAdapter.getItem(position).toString();
                int same_name_above = 0;
                // Counting uses the rows currently shown; for rows Pune, Delhi, Pune with a tap on
                // position 2, one Pune sits above, so the count is 1.
                for (int i = 0; i < position; i++) {
                    if (arrayAdapter.getItem(i).toString().equalsIgnoreCase(city_name)) same_name_above++;
                }

                Toast.makeText(getContext(),city_name,Toast.LENGTH_SHORT).show();

                getCityId(city_name, same_name_above);
            }
        });

        search_btn.setOnClickListener(view -> {

            if(arrayAdapter != null) {
                // The button reapplies the filter with surrounding spaces trimmed, which typing
                // alone does not do.
                arrayAdapter.getFilter().filter(city_search_text_box.getText().toString().trim());
            }
        });

        backBtn.setOnClickListener(v -> mListener.OnCitySelected(null));

        retry_button.setOnClickListener(view -> {

            // Without a connection the retry layout stays in place and only a toast appears; with
            // one, the fetch repeats and the spinner replaces the retry layout.
            if (HelperMethods.isConnectedToInternet(getContext())) {
                getCities("-1");
                gone(retry_lay);
                visible(progress);
            } else {
                Toast.makeText(getContext(), R.string.you_are_not_connect_to_intenet, Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Finds the city whose name matches ignoring case, skipping the given number of earlier cities
     * of that name; with no match the host gets null and cancels.
     */
    private void getCityId(String city_name, int same_name_above)
    {
        List<CitiesResponse.Data> cityList = citiesResponse.getData();

        for(CitiesResponse.Data city : cityList)
        {
            // The post-decrement tests the skip count before lowering it, so each earlier
            // same-name match uses up one skip. With a count of 1, the first Pune fails the test
            // and drops the count to 0, and the second Pune is returned. This relies on
            // update_list keeping the names in data order.
            if(city.getCity().equalsIgnoreCase(city_name) && same_name_above-- == 0)
            {
                mListener.OnCitySelected(city);

                return;
            }
        }

        mListener.OnCitySelected(null);

    }

    private void setUpUI()
    {
        screen_label.setText(getString(R.string.string_select_city));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Any host that does not implement CitySelectionInterface makes attaching fail at once
        // with a RuntimeException.
        if (context instanceof CitySelectionInterface) {
            mListener = (CitySelectionInterface) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement RecommendedProductsListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the fragment keeps no reference to a detached activity.
        mListener = null;
    }

    @Override
    public void onDestroyView() {
        // unbind sets every bound view field to null. After that, visible, gone and
        // checkVisibility on those fields return false instead of acting.
        if (!ObjectUtil.isNull(unbinder)) {
            unbinder.unbind();
        }

        super.onDestroyView();
    }

    //Get cities from Server
    private void getCities(String state_id)
    {
        visible(progress);

        // The request runs on the io scheduler and results are delivered on the main thread, where
        // the view changes below are allowed.
        CallApi.getInstance().
                getCities(state_id, "Register")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<CitiesResponse>() {
            @Override
            public void onNext(CitiesResponse citiesResponse)
            {
                // A response whose success is not 1 hides the list and offers retry.
                if(citiesResponse.getSuccess() == 1)
                {
                    // Stored before update_list runs, so later taps resolve against the same list
                    // the adapter was built from.
                    SelectCityFragment.this.citiesResponse = citiesResponse;

                    update_list();
                }
                else
                {
                    gone(progress);
                    gone(city_selection_lay);
                    visible(retry_lay);
                }
            }

            @Override
            public void onError(Throwable e)
            {
                // A network or parse error shows the same retry layout as an unsuccessful
                // response.
                gone(progress);

                gone(city_selection_lay);
                visible(retry_lay);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Rebuilds the adapter from citiesResponse, replacing any earlier adapter and dropping any
     * filter applied to it.
     */
    private void update_list()
    {
        ArrayList<String> city_name_list = new ArrayList<>();

        List<CitiesResponse.Data> cityList = citiesResponse.getData();

        for(CitiesResponse.Data city : cityList)
        {
            city_name_list.add(city.getCity());
        }

        // An empty list, or a fragment with no context, gets no adapter. The retry layout then
        // appears only if an activity is still attached; otherwise nothing changes.
        if ((!city_name_list.isEmpty()) && (getContext() != null))
        {
            arrayAdapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_list_item_1, city_name_list);
            city_list_view.setAdapter(arrayAdapter);

            gone(progress);

            // Hides the retry layout when a retried load succeeds.
            if(checkVisibility(retry_lay)) gone(retry_lay);

            visible(city_selection_lay);

        } else if (getActivity() != null) {
            gone(progress);
            gone(city_selection_lay);
            visible(retry_lay);
        }

    }

    /**
     * The host receives either the chosen city or null for no choice.
     */
    public interface CitySelectionInterface
    {
        void OnCitySelected(CitiesResponse.Data city);
    }

    //Checks weather view visible or not
    public boolean checkVisibility(View view) {
        // A null view counts as not visible.
        if (view == null) return false;
        if (view.getVisibility() == View.VISIBLE) return true;

        return false;
    }

    /**
     * Returns whether the view ends up visible; a null view gives false and nothing changes.
     */
    public boolean visible(View view) {
        if (view == null) return false;
        view.setVisibility(View.VISIBLE);

        if (view.getVisibility() == View.VISIBLE) return true;

        return false;
    }

    /**
     * Returns whether the view ends up gone; a null view gives false and nothing changes.
     */
    public boolean gone(View view) {
        if (view == null) return false;
        view.setVisibility(View.GONE);

        if (view.getVisibility() == View.GONE) return true;

        return false;
    }

}
