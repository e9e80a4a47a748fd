/*
 * Dagger factory for InsightsDataRepository: get() takes the app's API interface from its provider
 * and passes it to the repository constructor. newInstance builds a repository from an API object
 * given directly.
 */
package company.coutloot.seller_insights.repository;

import company.coutloot.webapi.ICoutLootApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Dagger factory for InsightsDataRepository's @Inject constructor.
 */
@DaggerGenerated
public final class InsightsDataRepository_Factory implements Factory<InsightsDataRepository> {
  private final Provider<ICoutLootApi> apiInterfaceProvider;

  public InsightsDataRepository_Factory(Provider<ICoutLootApi> apiInterfaceProvider) {
    this.apiInterfaceProvider = apiInterfaceProvider;
  }

  @Override
  public InsightsDataRepository get() {
    // Each call builds a new repository; any sharing comes from the scope of the binding that uses
    // this factory.
    return newInstance(apiInterfaceProvider.get());
  }

  public static InsightsDataRepository_Factory create(Provider<ICoutLootApi> apiInterfaceProvider) {
    return new InsightsDataRepository_Factory(apiInterfaceProvider);
  }

  public static InsightsDataRepository newInstance(ICoutLootApi apiInterface) {
    return new InsightsDataRepository(apiInterface);
  }
}
