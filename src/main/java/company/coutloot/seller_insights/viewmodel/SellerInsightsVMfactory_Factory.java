/*
 * Dagger factory for SellerInsightsVMfactory: get() asks its provider for an
 * InsightsDataRepository and wraps it in a new view model factory. newInstance does the same with
 * a repository given directly.
 */
package company.coutloot.seller_insights.viewmodel;

import company.coutloot.seller_insights.repository.InsightsDataRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Dagger factory for SellerInsightsVMfactory's @Inject constructor.
 */
@DaggerGenerated
public final class SellerInsightsVMfactory_Factory implements Factory<SellerInsightsVMfactory> {
  private final Provider<InsightsDataRepository> repositoryProvider;

  public SellerInsightsVMfactory_Factory(Provider<InsightsDataRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SellerInsightsVMfactory get() {
    // A new SellerInsightsVMfactory per call; the repository it holds is whatever the provider
    // returns.
    return newInstance(repositoryProvider.get());
  }

  public static SellerInsightsVMfactory_Factory create(
      Provider<InsightsDataRepository> repositoryProvider) {
    return new SellerInsightsVMfactory_Factory(repositoryProvider);
  }

  /**
   * Bypasses the provider, so the caller decides which repository the factory uses.
   */
  public static SellerInsightsVMfactory newInstance(InsightsDataRepository repository) {
    return new SellerInsightsVMfactory(repository);
  }
}
