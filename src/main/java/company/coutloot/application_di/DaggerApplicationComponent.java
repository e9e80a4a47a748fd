/*
 * Builds what SellerInsightsActivity needs from a NetworkingModule given to the builder. The
 * component chains three providers: the API interface is made from Retrofit, and Retrofit is made
 * from the OkHttpClient. Injecting the activity pulls the API from that chain, wraps it in an
 * InsightsDataRepository and wraps that in a SellerInsightsVMfactory, which is set on the
 * activity.
 */
package company.coutloot.application_di;

import company.coutloot.networking_di.NetworkingModule;
import company.coutloot.networking_di.NetworkingModule_GetApiInterfaceFactory;
import company.coutloot.networking_di.NetworkingModule_GetOkHttpClientFactory;
import company.coutloot.networking_di.NetworkingModule_GetRetrofitVersion1Factory;
import company.coutloot.seller_insights.activities.SellerInsightsActivity;
import company.coutloot.seller_insights.activities.SellerInsightsActivity_MembersInjector;
import company.coutloot.seller_insights.repository.InsightsDataRepository;
import company.coutloot.seller_insights.repository.InsightsDataRepository_Factory;
import company.coutloot.seller_insights.viewmodel.SellerInsightsVMfactory;
import company.coutloot.seller_insights.viewmodel.SellerInsightsVMfactory_Factory;
import company.coutloot.webapi.ICoutLootApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Dagger component for ApplicationComponent with NetworkingModule: the client, Retrofit and API
 * interface are made once per component, the repository and view-model factory per injection.
 */
@DaggerGenerated
@SuppressWarnings("unchecked")
public final class DaggerApplicationComponent {
  private DaggerApplicationComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private NetworkingModule networkingModule;

    private Builder() {
    }

    public Builder networkingModule(NetworkingModule networkingModule) {
      // A null module fails here, at the setter, instead of at build().
      this.networkingModule = Preconditions.checkNotNull(networkingModule);
      return this;
    }

    public ApplicationComponent build() {
      // build() fails when networkingModule(...) was never called, since the module has no
      // default.
      Preconditions.checkBuilderRequirement(networkingModule, NetworkingModule.class);
      return new ApplicationComponentImpl(networkingModule);
    }
  }

  private static final class ApplicationComponentImpl implements ApplicationComponent {
    private final ApplicationComponentImpl applicationComponentImpl = this;

    private Provider<OkHttpClient> getOkHttpClientProvider;

    private Provider<Retrofit> getRetrofitVersion1Provider;

    private Provider<ICoutLootApi> getApiInterfaceProvider;

    private ApplicationComponentImpl(NetworkingModule networkingModuleParam) {
      initialize(networkingModuleParam);
    }

    private InsightsDataRepository insightsDataRepository() {
      // The first get() on this provider builds the client, Retrofit and the API in turn, and
      // later injections reuse that API.
      return InsightsDataRepository_Factory.newInstance(getApiInterfaceProvider.get());
    }

    private SellerInsightsVMfactory sellerInsightsVMfactory() {
      return SellerInsightsVMfactory_Factory.newInstance(insightsDataRepository());
    }

    private void initialize(final NetworkingModule networkingModuleParam) {
      // The order matters: each provider is made from the one above it, so the client's must exist
      // before Retrofit's and Retrofit's before the API's. Nothing is built here yet.
      this.getOkHttpClientProvider = DoubleCheck.provider(NetworkingModule_GetOkHttpClientFactory.create(networkingModuleParam));
      this.getRetrofitVersion1Provider = DoubleCheck.provider(NetworkingModule_GetRetrofitVersion1Factory.create(networkingModuleParam, getOkHttpClientProvider));
      this.getApiInterfaceProvider = DoubleCheck.provider(NetworkingModule_GetApiInterfaceFactory.create(networkingModuleParam, getRetrofitVersion1Provider));
    }

    @Override
    public void injectSellerInsightsActivity(SellerInsightsActivity sellerInsightsActivity) {
      injectSellerInsightsActivity2(sellerInsightsActivity);
    }

    /**
     * Sets the viewModelFactory member on an activity that already exists; nothing here creates
     * the activity.
     */
    private SellerInsightsActivity injectSellerInsightsActivity2(SellerInsightsActivity instance) {
      SellerInsightsActivity_MembersInjector.injectViewModelFactory(instance, sellerInsightsVMfactory());
      return instance;
    }
  }
}
