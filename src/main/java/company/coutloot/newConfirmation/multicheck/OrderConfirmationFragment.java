/*
 * Shows pending orders as expandable groups of checkable products, in one of two modes chosen by
 * the fragment arguments. In listing mode it loads orders from the presenter, lets the user tick
 * products, and starts the schedule-pickup activity. In schedule-pickup mode it rebuilds the
 * groups picked in listing mode and confirms a pickup with a chosen address and date. The two
 * modes hand the selection over through a static set on the application class: listing mode writes
 * the selected groups there, and the schedule-mode instance reads them back in onAttach. The
 * presenter reports back through setupUIOnResponse, onPickupSuccess and onCallbackSuccess, while
 * the address bottom sheet reports through setAddress and onDateClicked. onAttach must run before
 * onViewCreated, because the mode flag it sets decides how the view is built.
 */
package company.coutloot.newConfirmation.multicheck;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.thoughtbot.expandablecheckrecyclerview.models.CheckedExpandableGroup;
import com.valdesekamdem.library.mdtoast.MDToast;

import company.coutloot.CoutlootApplication;
import company.coutloot.R;
import company.coutloot.common.AnimUtils;
import company.coutloot.common.BaseFragment;
import company.coutloot.common.widgets.PlaceHolderAdapter;
import company.coutloot.newConfirmation.multicheck.getWayBill.WaybillActivity;
import company.coutloot.newProductDetails.confirmationBottomSheet.SelectAddressForPickupFragment;
import company.coutloot.utils.HelperMethods;
import company.coutloot.utils.WebViewActivity;
import company.coutloot.webapi.response.address.newAddrs.AddressModel;
import company.coutloot.webapi.response.newConfirmation.pojo.OrderDetail;
import company.coutloot.webapi.response.newConfirmation.pojo.Product;
import company.coutloot.webapi.response.newsell.Address;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Acts as the presenter's view, the adapter's interaction target and the address sheet's listener,
 * so all three call back into this one instance.
 */
public class OrderConfirmationFragment extends BaseFragment implements OrderConfirmationContract.View, MultiCheckOrdersAdapter.OnInteraction, SelectAddressForPickupFragment.Listener {

    private ConstraintLayout rootCL;
    private RecyclerView recyclerView;
    /**
     * Products whose checkbox is ticked; its size drives the Next button label. Several methods
     * replace this set rather than clear it, so other objects should not keep a reference to it.
     */
    private Set<Product> selectedOrders = new HashSet<>();
    /**
     * Set only in onAttach, and only for the schedule-pickup argument type; false means listing
     * mode.
     */
    private boolean isSchedulePickup = false;
    private OrderConfirmationContract.Presenter presenter;
    private RelativeLayout nextButton, emptyListingRL;
    private TextView nextTextView;
    private Switch switchOConfirm;
    private MultiCheckOrdersAdapter orderAdapter;
    private AddressModel selectedAddress;
    private SelectAddressForPickupFragment addressDialog;
    /**
     * Groups with at least one ticked child. In schedule mode onAttach makes this the very same
     * set object as the application-wide selection.
     */
    private Set<CheckedExpandableGroup> selectedGr = new HashSet<>();
    private ArrayList<Address> addressList = new ArrayList<>();
    /**
     * Filled by onDateClicked; both must be non-null before the confirm dialog opens.
     */
    private String selectedDate = null, isFirstHalf = null;
    /**
     * Comma-joined serial numbers of ticked products, built by initCommaSeparatedIds when Next is
     * pressed in schedule mode and sent with the pickup confirmation.
     */
    private String selectedSerialIds = "";
    /**
     * isOnCreate stays true until the first non-empty response, which enables the filter switch
     * once.
     */
    private boolean isOnCreate = true, isFromSelfShipping;

    private ImageView bannerInfoPendiOrder;

    /**
     * Read from the "from_screen" argument and passed to the pending-orders request; refreshUI
     * resets it to empty.
     */
    private String screenSource = "";

    public OrderConfirmationFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * The type string routes onAttach into schedule mode, and onAttach reads the flag and address
     * list back under these same keys.
     */
    public static OrderConfirmationFragment newScheduleInstance(ArrayList<Address> addresses, boolean isFromSelfShipping) {
        OrderConfirmationFragment fragment = new OrderConfirmationFragment();
        Bundle args = new Bundle();
        args.putString("TYPE_PENDING_ORDERS", "TYPE_SCHEDULE_PICKUP");
        args.putBoolean("IS_FROM_SELPSHIP", isFromSelfShipping);
        args.putParcelableArrayList("address_list", addresses);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCallbackSuccess() {
        // The application-wide refresh flag is raised before either branch runs. In schedule mode
        // the host activity closes; in listing mode the list reloads through refreshUI.
        CoutlootApplication.IS_REFRESH_CONFIRMATION_UI = true;
        if (isSchedulePickup) {
            HelperMethods.showToastbar(getContext(), getString(R.string.string_callback_requested));
            if (getActivity() != null) {
                getActivity().finish();
            }
        } else {
            mToast(getString(R.string.string_we_received_callback_request), Toast.LENGTH_SHORT);
            refreshUI();
        }
    }

    @Override
    public void onPickupSuccess() {
        MDToast.makeText(getContext(), getString(R.string.string_pickup_scheduled_successfully), MDToast.LENGTH_LONG, MDToast.TYPE_SUCCESS).show();
        CoutlootApplication.IS_REFRESH_CONFIRMATION_UI = true;
        // Self-shipping flows show the steps dialog and leave closing the activity to its buttons;
        // all other flows close the activity at once.
        if (isFromSelfShipping) {
            showSelfShippingStepsDialog();
        } else
            getActivity().finish();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_confirmation_order, container, false);
        // A new presenter is bound to the lifecycle on each view creation; it must exist before
        // onViewCreated asks it for pending orders.
        presenter = new OrderConfirmationPresenter(this, getLifecycle());
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rootCL = view.findViewById(R.id.rootCL);
        nextButton = view.findViewById(R.id.nextButton);
        switchOConfirm = view.findViewById(R.id.sw_confirmItems);
        View singleChoiceTV = view.findViewById(R.id.oFSingleChoiceTCLL);
        // Stays disabled until setupUIOnResponse receives a non-empty list, so the filter cannot
        // run before any data has arrived.
        switchOConfirm.setEnabled(false);
        nextTextView = view.findViewById(R.id.nextTextView);

        bannerInfoPendiOrder = view.findViewById(R.id.bannerInfoPendiOrder);
        // The help page opens only when online, and the banner then hides itself; offline, a
        // snackbar warns instead.
        bannerInfoPendiOrder.setOnClickListener(view1 -> {
            if (HelperMethods.isConnectedToInternet(getActivity())) {
                openWbView();
                bannerInfoPendiOrder.setVisibility(View.GONE);
            } else {
                warning_snack(rootCL, getStringText(R.string.string_no_internet));
            }
        });

        if (isSchedulePickup) {
            switchOConfirm.setVisibility(View.GONE);
            singleChoiceTV.setVisibility(View.GONE);
        } else {
            switchOConfirm.setVisibility(View.VISIBLE);
            // Each toggle drops every selection (the local sets, the adapter ticks and the
            // application-wide set). It then rebuilds the list from the presenter's cached orders
            // without a new request: checked keeps only orders whose isSelfShipping() is false,
            // unchecked shows all of them.
            switchOConfirm.setOnCheckedChangeListener((compoundButton, b) -> {
                // refreshUI sets this flag when it unchecks a switch that was on. Skipping that
                // one callback stops the list being rebuilt from the old cache while a fresh load
                // is pending.
                if (isRefreshing) {
                    isRefreshing = false;
                    return;
                }
                recyclerView.setVisibility(View.VISIBLE);
                emptyListingRL.setVisibility(View.GONE);
                selectedGr.clear();
                selectedOrders.clear();
                if (orderAdapter != null)
                    orderAdapter.clearChoices();
                CoutlootApplication.selectedGroupsOtherOrders = new HashSet<>();
                updateNextButton();
                if (b) {
                    if (presenter.getOrder_DetailList() != null) {
                        ArrayList<OrderDetail> arrayList = new ArrayList<>();
                        for (int i = 0; i < presenter.getOrder_DetailList().size(); i++) {
                            if (!presenter.getOrder_DetailList().get(i).isSelfShipping()) {
                                arrayList.add(presenter.getOrder_DetailList().get(i));
                            }
                        }
                        setupUIOnResponse(arrayList);
                    }
                } else {
                    if (presenter.getOrder_DetailList() != null)
                        setupUIOnResponse(presenter.getOrder_DetailList());
                }
            });
        }

        if (isSchedulePickup) {
            nextTextView.setText(getString(R.string.string_caps_select_address_and_pickup_date));
            nextButton.setBackgroundResource(R.drawable.rounded_red_next_button);
            nextTextView.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
        } else {
            // Listing mode starts each view with an empty shared selection, so an earlier hand-off
            // does not carry over.
            CoutlootApplication.selectedGroupsOtherOrders = new HashSet<>();
        }

        recyclerView = view.findViewById(R.id.confirmationRecyclerView);
        emptyListingRL = view.findViewById(R.id.emptyListingRL);
        // The placeholder adapter is shown until the first response replaces it.
        recyclerView.setAdapter(new PlaceHolderAdapter(getContext()));
        if (isSchedulePickup) {
            ArrayList<OrderDetail> orderDetails = new ArrayList<>();
            // Schedule mode makes no request; it rebuilds OrderDetail objects from the groups
            // handed over by listing mode. selectedOrders is recreated for each group, so after
            // the loop it holds only the ticks of the last group visited.
            for (MultiCheckOrders multiCheckOrders : (Set<MultiCheckOrders>) (Set) selectedGr) {

                boolean[] selectedChildren = multiCheckOrders.selectedChildren;
                OrderDetail orderDetail = new OrderDetail();
                selectedOrders = new HashSet<>();
                // A group with one child is taken whole: its single product is added as selected
                // without checking its tick.
                if (selectedChildren.length == 1) {
                    orderDetail.orderId = multiCheckOrders.getTitle();
                    orderDetail.shippingType = multiCheckOrders.shippingType;
                    orderDetail.products = (ArrayList<Product>) multiCheckOrders.getItems();
                    selectedOrders.add((Product) multiCheckOrders.getItems().get(0));
                    orderDetails.add(orderDetail);
                } else {
                    ArrayList<Product> arrayList = new ArrayList<>();
                    // Every product stays in the rebuilt order, but isAndroidChecked records its
                    // tick state, and initCommaSeparatedIds reads only that flag. For example,
                    // ticks [true, false, true] give flags Y, N, Y and put two products in
                    // selectedOrders.
                    for (int i = 0; i < selectedChildren.length; i++) {
                        Product product = (Product) multiCheckOrders.getItems().get(i);
                        if (multiCheckOrders.isChildChecked(i)) {
                            selectedOrders.add(product);
                            ((Product) multiCheckOrders.getItems().get(i)).isAndroidChecked = "Y";
                        } else {
                            ((Product) multiCheckOrders.getItems().get(i)).isAndroidChecked = "N";
                        }
                        arrayList.add(product);
                        orderDetail.orderId = multiCheckOrders.getTitle();
                        orderDetail.shippingType = multiCheckOrders.shippingType;
                    }
                    orderDetail.products = arrayList;
                    orderDetails.add(orderDetail);
                }
            }
            setupUIOnResponse(orderDetails);
        } else {
            if (!isSchedulePickup)
                presenter.getPendingOrders(screenSource);
            updateNextButton();
        }
    }

    /**
     * Collects the serial numbers of products whose isAndroidChecked equals "Y"
     * (case-insensitive), joins each with a trailing comma, then cuts the final character. For
     * example, serials A1 and B2 give "A1,B2," and then "A1,B2".
     */
    private void initCommaSeparatedIds() {
        if (isFromSelfShipping) {
            ArrayList<String> serialNoIds = new ArrayList<>();
            // Self shipping only takes the first selected group
            for (CheckedExpandableGroup checkedExpandableGroup : selectedGr) {
                String title = checkedExpandableGroup.getTitle();
                List<Product> checkedChildren = checkedExpandableGroup.getItems();
                int size = checkedChildren.size();
                for (int i = 0; i < checkedChildren.size(); i++) {
                    Product product = checkedChildren.get(i);
                    if (product.isAndroidChecked.equalsIgnoreCase("Y")) {
                        serialNoIds.add(product.serialNo);
                    }
                }
                break;
            }
            int lenght = serialNoIds.size();
            StringBuilder builder = new StringBuilder();
            for (String s : serialNoIds) {
                builder.append(s);
                builder.append(",");
            }
            String ids = builder.toString();
            System.out.println(ids);
            selectedSerialIds = ids.substring(0, ids.length() - 1);
        } else {
            ArrayList<String> serialNoIds = new ArrayList<>();
            ArrayList<String> orderIds = new ArrayList<>();
            // The listing branch gathers ticked serial numbers from every selected group.
            for (CheckedExpandableGroup checkedExpandableGroup : selectedGr) {
                String title = checkedExpandableGroup.getTitle();
                orderIds.add(title);
                List<Product> checkedChildren = checkedExpandableGroup.getItems();
                int size = checkedChildren.size();
                for (int i = 0; i < checkedChildren.size(); i++) {
                    Product product = checkedChildren.get(i);
                    if (product.isAndroidChecked.equalsIgnoreCase("Y")) {
                        serialNoIds.add(product.serialNo);
                    }
                }
            }

            int lenght = serialNoIds.size();
            StringBuilder builder = new StringBuilder();
            for (String s : serialNoIds) {
                builder.append(s);
                builder.append(",");
            }
            String ids = builder.toString();
            System.out.println(ids);
            selectedSerialIds = ids.substring(0, ids.length() - 1);
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Only the schedule-pickup type changes any state. The self-shipping and other-orders
        // types, and missing arguments, all leave listing mode in place.
        if (getArguments() != null) {
            String type = getArguments().getString("TYPE_PENDING_ORDERS", "");
            screenSource = getArguments().getString("from_screen");
            if (type.equalsIgnoreCase("TYPE_SELF_SHIPPING")) {

            } else if (type.equalsIgnoreCase("TYPE_OTHER_ORDERS")) {

            } else if (type.equalsIgnoreCase("TYPE_SCHEDULE_PICKUP")) {
                isSchedulePickup = true;
                addressList = getArguments().getParcelableArrayList("address_list");
                isFromSelfShipping = getArguments().getBoolean("IS_FROM_SELPSHIP");
                // Aliases the application-wide set, so onViewCreated rebuilds exactly the groups
                // the listing screen stored.
                this.selectedGr = CoutlootApplication.selectedGroupsOtherOrders;
            }
        }
    }

    private void updateNextButton() {
        // For example, three selected products produce the Next text followed by "( 3Items )".
        nextTextView.setText(getString(R.string.string_caps_next) + "( " + selectedOrders.size() + "Items )");
        AnimUtils.pan(nextTextView);
        // Colours change only in listing mode: grey on white for zero selections and white on red
        // otherwise. Schedule mode keeps the red style set in onViewCreated.
        if (!isSchedulePickup)
            if (selectedOrders.size() == 0) {
                nextButton.setBackgroundResource(R.drawable.rounded_white_next_button);
                nextTextView.setTextColor(ContextCompat.getColor(getActivity(), R.color.c2_dark3_grey));
            } else {
                nextButton.setBackgroundResource(R.drawable.rounded_red_next_button);
                nextTextView.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
            }
    }

    private void expandAllChilds(MultiCheckOrdersAdapter selectGroupsAdapter) {
        // Walks the groups from the last index down to zero, expanding each one that is still
        // collapsed.
        for (int i = selectGroupsAdapter.getGroups().size() - 1; i >= 0; i--) {
            expandGroup(selectGroupsAdapter, i);
        }

    }

    private void expandGroup(MultiCheckOrdersAdapter selectChildrenRecyclerAdapter, int groupIndex) {
        // toggleGroup flips the state, so this check keeps an already open group from closing.
        if (selectChildrenRecyclerAdapter.isGroupExpanded(groupIndex)) {
            return;
        }

        selectChildrenRecyclerAdapter.toggleGroup(groupIndex);
    }

    public void onCancelProduct(String orderId, String orderToken, String reason) {
        // Forwards the order token and order id to the presenter's callback request; success
        // arrives in onCallbackSuccess.
        presenter.requestCallBack(orderToken, orderId);
    }

    boolean isRefreshing = false;

    @Override
    public void setupUIOnResponse(ArrayList<OrderDetail> orderDetails) {

        // The cast assumes the host is OrderConfirmationActivity; it receives the presenter's
        // address list on every response.
        if (getActivity() != null && presenter.getAddressList() != null) {
            ((OrderConfirmationActivity) getActivity()).setAddressList(presenter.getAddressList());
        }
        // A null list and an empty list both show the empty state and rebind Next to repeat the
        // no-orders message. The null case always shows the toast; the empty case needs an
        // attached activity and shows the toast only while visible.
        if (orderDetails == null) {
            HelperMethods.showToastbar(getContext(), getString(R.string.string_no_orders));
            onNoOrders();
            nextButton.setOnClickListener(view -> {
                HelperMethods.showToastbar(getContext(), getString(R.string.string_no_orders));
                onNoOrders();
                AnimUtils.pan(nextTextView);
            });
            return;
        }
        if (orderDetails.isEmpty()) {
            if (getActivity() == null) {
                return;
            }
            if (isVisibleToUser)
                HelperMethods.showToastbar(getContext(), getString(R.string.string_no_orders));
            onNoOrders();
            nextButton.setOnClickListener(view -> {
                HelperMethods.showToastbar(getContext(), getString(R.string.string_no_orders));
                onNoOrders();
                AnimUtils.pan(nextTextView);
            });
            return;
        }

        if (isOnCreate) {
            isOnCreate = false;
            switchOConfirm.setEnabled(true);
        }

        if (getActivity() != null && getActivity() instanceof OrderConfirmationActivity) {
            // The host's one-shot flag is cleared at once, so the page title and the pending-count
            // snackbar appear only on the first response, not after refreshes.
            if (((OrderConfirmationActivity) getActivity()).getShouldShowInfoToast()) {
                ((OrderConfirmationActivity) getActivity()).setShouldShowInfoToast(false);
                ((OrderConfirmationActivity) getActivity()).updatePageTitle(0, orderDetails.size());
                if (isVisibleToUser)
                    info_snack_long(rootCL, getString(R.string.string_you_have) + " " + orderDetails.size() + " " + getString(R.string.string_order_conf_pending_sel_product_for_pickup));
            }

        }

        recyclerView.setVisibility(View.VISIBLE);
        emptyListingRL.setVisibility(View.GONE);

        // A fresh adapter is built on every response, so earlier ticks are dropped; its groups
        // come from makeMultiCheckOrders.
        orderAdapter = new MultiCheckOrdersAdapter(makeMultiCheckOrders(orderDetails), isSchedulePickup, this, this);
        recyclerView.setAdapter(orderAdapter);

        expandAllChilds(orderAdapter);

        if (isSchedulePickup) {
            // In schedule mode ticks have no listener, so they leave the selection sets unchanged.
            orderAdapter.setChildClickListener(null);
        } else {
            // Keeps selectedGr and selectedOrders in step with the ticks. With the switch off,
            // only one order may be chosen: the adapter unticks children of every other group, and
            // the sets are rebuilt.
            orderAdapter.setChildClickListener(((view, isChecked, parentModel, childIndex) -> {
                Product product = (Product) parentModel.getItems().get(childIndex);
                if (isChecked) {
                    if (!switchOConfirm.isChecked()) {
                        int groupIndex = orderAdapter.getGroups().indexOf(parentModel);
                        orderAdapter.uncheckChildExceptThisGroup(groupIndex);
                        // Only the first group in selectedGr is examined, because of the break. If
                        // it is the same order and its first child is ticked, the existing
                        // products are kept and this one is added; otherwise the selection
                        // restarts with just this product. For example, with p1 of order A
                        // selected, ticking p2 of order B leaves selectedGr as {B} and
                        // selectedOrders as {p2}.
                        if (selectedGr.size() > 0) {
                            Set<CheckedExpandableGroup> newSelectedGr = new HashSet<>();
                            Set<Product> newSelectedOrders = new HashSet<>();
                            for (CheckedExpandableGroup checkedExpandableGroup : selectedGr) {
                                String title = ((MultiCheckOrders) checkedExpandableGroup).getTitle();
                                if (title.equalsIgnoreCase(parentModel.getTitle())) {
                                    if (parentModel.selectedChildren[0]) {
                                        selectedOrders.add(product);
                                        newSelectedOrders = selectedOrders;
                                    } else {
                                        newSelectedOrders.add(product);
                                    }
                                    newSelectedGr.add(parentModel);
                                } else {
                                    newSelectedGr.add(parentModel);
                                    newSelectedOrders.add(product);
                                }
                                break;
                            }
                            selectedGr = newSelectedGr;
                            selectedOrders = newSelectedOrders;
                        } else {
                            selectedGr.add(parentModel);
                            selectedOrders.add(product);
                        }
                    } else {
                        // With the switch on, products from several orders can be chosen together.
                        selectedOrders.add(product);
                        selectedGr.add(parentModel);
                    }
                } else {
                    // An unticked product always leaves selectedOrders; its group leaves
                    // selectedGr only once none of its children is ticked.
                    if (isAllNotSelected(parentModel.selectedChildren)) {
                        selectedGr.remove(parentModel);
                    }
                    selectedOrders.remove(product);
                }
                updateNextButton();
            }));
        }
        // In listing mode Next needs at least one group, then stores the selection
        // application-wide and starts the schedule activity. In schedule mode it builds the serial
        // ids and opens the address sheet only when every child of every selected group is ticked.
        nextButton.setOnClickListener(view -> {
            if (!isSchedulePickup) {
                if (selectedGr.size() == 0) {
                    showToast(getString(R.string.string_select_atleast_1_product));
                    selectedOrders.clear();
                    updateNextButton();
                    orderAdapter.clearChoices();
                    return;
                }
                Intent intent = new Intent(getActivity(), SchedulePickupActivity.class);
                // The cast holds because in listing mode every value assigned to selectedGr is
                // created as a HashSet.
                CoutlootApplication.selectedGroupsOtherOrders = (HashSet<CheckedExpandableGroup>) selectedGr;
                // Any group not shipped via Coutloot makes this a self shipping pickup
                boolean selfShipCondition = false;
                for (CheckedExpandableGroup checkedExpandableGroup : CoutlootApplication.selectedGroupsOtherOrders) {
                    MultiCheckOrders multiCheckOrders = (MultiCheckOrders) checkedExpandableGroup;
                    if (!multiCheckOrders.shippingType.equalsIgnoreCase("SHIPVIACOUTLOOT")) {
                        selfShipCondition = true;
                        break;
                    }
                }
                if (selfShipCondition) {
                    intent.putExtra("IS_FROM_SELPSHIP", true);
                }
                intent.putParcelableArrayListExtra("address_list", presenter.getAddressList());
                startActivity(intent);
            } else {
                AnimUtils.pan(nextTextView);
                initCommaSeparatedIds();
                // A single unticked child in any selected group blocks the address step, and the
                // toast gives the reason.
                boolean isAllChildSelected = true;
                for (CheckedExpandableGroup checkedExpandableGroup : selectedGr) {
                    for (int i = 0; i < checkedExpandableGroup.selectedChildren.length; i++) {
                        if (!checkedExpandableGroup.selectedChildren[i])
                            isAllChildSelected = false;
                    }
                }

                if (!isAllChildSelected) {
                    HelperMethods.showToastbar(getContext(), getString(R.string.string_reason_for_unchecked_product));
                } else {
                    // The sheet receives the addresses and any current choice; the date the user
                    // picks comes back through onDateClicked.
                    addressDialog = SelectAddressForPickupFragment.newInstance(addressList, selectedAddress);
                    addressDialog.setFragment(this);
                    addressDialog.mListener = this;
                    addressDialog.show(getFragmentManager(), addressDialog.getTag());
                }
            }
        });
    }

    /**
     * Updated by setUserVisibleHint; it gates the no-orders toast and the pending-count snackbar,
     * so a hidden page stays quiet.
     */
    private boolean isVisibleToUser = true;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        this.isVisibleToUser = isVisibleToUser;
        super.setUserVisibleHint(isVisibleToUser);
    }

    public void onNoOrders() {
        recyclerView.setVisibility(View.GONE);
        emptyListingRL.setVisibility(View.VISIBLE);
    }

    /**
     * Returns true when no element is true, which includes an empty array.
     */
    private boolean isAllNotSelected(boolean[] list) {
        for (int i = 0; i < list.length; i++) {
            if (list[i]) {
                return false;
            }
        }
        return true;
    }

    /**
     * Builds one group per order, titled with orderToken or, when that is null, with orderId; the
     * shipping type and products are passed through.
     */
    public static List<MultiCheckOrders> makeMultiCheckOrders(ArrayList<OrderDetail> orderDetails) {
        List<MultiCheckOrders> multiCheckOrders = new ArrayList<>();
        for (int i = 0; i < orderDetails.size(); i++) {
            OrderDetail orderDetail = orderDetails.get(i);
            ArrayList<Product> productsList = orderDetail.products;
            String orderToken = orderDetail.orderToken;
            if (orderToken == null) {
                orderToken = orderDetail.orderId;
            }
            multiCheckOrders.add(new MultiCheckOrders(orderToken, orderDetail.shippingType, productsList));
        }
        return multiCheckOrders;
    }

    public void onCallBack(String orderToken, String reason) {
        // Passes the token and reason to the presenter; the result arrives in onCallbackSuccess.
        presenter.requestCallBack(orderToken, reason);
    }

    private void openWbView() {
        Intent intent = new Intent(getActivity(), WebViewActivity.class);
        intent.putExtra("url", "http://server1.example/app/order_confirmation.html");
        intent.putExtra("title", "How to schedule?");
        startActivity(intent);
    }

    /**
     * The dialog cannot be cancelled, and both of its actions close the host activity: the waybill
     * text opens the waybill screen first, and the container only dismisses.
     */
    private void showSelfShippingStepsDialog() {
        Dialog myDialog = new Dialog(getContext());
        myDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        myDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        View mdialogView = getLayoutInflater().inflate(R.layout.dialog_pendiorder_selfshipsteps, null);
        myDialog.setContentView(mdialogView);
        myDialog.setCancelable(false);

        RelativeLayout okDismiss = mdialogView.findViewById(R.id.containerCL);
        TextView waybill = mdialogView.findViewById(R.id.waybillText);
        waybill.setOnClickListener(view -> {
            startActivity(WaybillActivity.Companion.getIntent(getContext()));
            getActivity().finish();
        });
        okDismiss.setOnClickListener(view -> {
            myDialog.dismiss();
            CoutlootApplication.IS_REFRESH_CONFIRMATION_UI = true;
            getActivity().finish();
        });

        myDialog.show();
    }

    @Override
    public void onDateClicked(String date, String isFirstHalf) {
        // The date is stored even without an address, but the confirm dialog opens only when an
        // address is already chosen and both the date and the half are non-null.
        selectedDate = date;
        this.isFirstHalf = isFirstHalf;
        if (selectedAddress != null) {
            if (isFirstHalf != null && selectedDate != null)
                showSchduleConfimDialog(getString(R.string.string_wan_to_schedule_pick_on) + " " + date + "?", getString(R.string.string_schedule_pickup));
        } else {
            showToast(getString(R.string.string_please_address_first));
        }
    }

    /**
     * Stores the address and reopens the sheet with it preselected, so the user can pick a date
     * next.
     */
    public void setAddress(AddressModel selectedAddress) {
        this.selectedAddress = selectedAddress;
        addressDialog = SelectAddressForPickupFragment.newInstance(addressList, selectedAddress);
        addressDialog.mListener = this;
        addressDialog.setFragment(this);
        addressDialog.show(getFragmentManager(), addressDialog.getTag());
    }

    public void showSchduleConfimDialog(String message, String titleText) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        String positiveText = getString(R.string.string_yes_schdule);
        String negativeText = getString(R.string.string_dismiss);

        builder.setMessage(message)
                .setTitle(titleText)
                .setCancelable(true)
                .setNegativeButton(negativeText, (dialog, which) -> {
                    dialog.dismiss();
                })
                .setPositiveButton(positiveText, (dialog, which) -> {
                    dialog.dismiss();
                    if (!isFromSelfShipping) {
                        showToast(getString(R.string.string_confirming_order));
                        int pickupType = (isFromSelfShipping ? 2 : 1);
                        presenter.confirmPickup(selectedSerialIds, selectedAddress.getAddressId(), selectedDate, pickupType, isFirstHalf);
                    } else {
                        if (addressDialog != null)
                            addressDialog.dismiss();
                        int pickupType = (isFromSelfShipping ? 2 : 1);
                        presenter.confirmPickup(selectedSerialIds, selectedAddress.getAddressId(), selectedDate, pickupType, isFirstHalf);
                    }
                });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For request 1413 with RESULT_OK, a parcelled address under "address_id" is passed on to
        // setAddress.
        if (requestCode == 1413) {
            if (resultCode == Activity.RESULT_OK) {
                if (data.hasExtra("address_id")) {
                    AddressModel selectedAddress = data.getParcelableExtra("address_id");
                    setAddress(selectedAddress);
                }
            }
        }
    }

    public void refreshUI() {
        // Does nothing if the host is gone or finishing, or in schedule mode.
        if (getContext() == null || getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed())
            return;
        if (isSchedulePickup) return;
        // Hides the list until the new response arrives, clears every selection, marks the host's
        // data as changed, and reloads with an empty screen source.
        recyclerView.setVisibility(View.INVISIBLE);
        emptyListingRL.setVisibility(View.GONE);
        // Records whether the switch was on, so the listener skips the callback fired by the next
        // line.
        isRefreshing = switchOConfirm.isChecked();
        switchOConfirm.setChecked(false);
        if (orderAdapter != null) {
            orderAdapter.clearChoices();
            orderAdapter.notifyDataSetChanged();
        }
        ((OrderConfirmationActivity) getActivity()).setDataChanged(true);
        selectedOrders = new HashSet<>();
        selectedGr = new HashSet<>();
        CoutlootApplication.selectedGroupsOtherOrders = new HashSet<>();
        updateNextButton();
        HelperMethods.debugToast(getContext(), "Refreshing UI");
        screenSource = "";
        presenter.getPendingOrders(screenSource);
    }

    @Override
    public void showCancelDialog(String orderId, String orderToken) {
        // The bottom sheet receives this fragment together with the token and order id.
        ConfirmationHelpBottomSheet cancelOrderFragment = new ConfirmationHelpBottomSheet();
        cancelOrderFragment.setFragment(this, orderToken, orderId);
        cancelOrderFragment.show(getFragmentManager(), "showCancelDialog");
    }

    /**
     * Yes sends a callback request with this fixed reason through onCallBack, and
     * onCallbackSuccess handles the result; the dialog cannot be cancelled by tapping outside.
     */
    public void showScheduleCallbackDialog(String token) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        String message = "I have some question, connect me to an executive.";
        String title = "Arrange Callback ?";
        String positiveText = "Yes";
        String negativeText = "Close";

        builder.setMessage(message)
                .setTitle(title)
                .setCancelable(false)
                .setNegativeButton(negativeText, (dialog, which) -> {
                    dialog.dismiss();
                })
                .setPositiveButton(positiveText, (dialog, which) -> {
                    dialog.dismiss();
                    onCallBack(token, "I have some question, connect me to an executive.");
                });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }
}
