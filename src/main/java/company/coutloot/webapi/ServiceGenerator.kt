/*
 * Every getter builds a fresh client through ServiceProvider on each call; none is cached.
 */
package company.coutloot.webapi

/**
 * The clients CallApi goes through: ServiceProvider's v1, v2 and v3 clients, and v1 ones with
 * longer timeouts for uploads and slow third-party lookups.
 */
object ServiceGenerator {

    @JvmStatic
    fun getLiveEndNode(): ICoutLootApi = ServiceProvider.coutLootApiV1

    @JvmStatic
    fun getLiveEndNodeV2(): ICoutLootApi = ServiceProvider.coutLootApiV2

    @JvmStatic
    fun getLiveEndNodeV3(): ICoutLootApi = ServiceProvider.coutLootApiV3

    /**
     * Uses 60 seconds for connect, read and write.
     */
    @JvmStatic
    fun getLiveWithTimeout(): ICoutLootApi = ServiceProvider.create(ServiceProvider.V1, 60)

    /**
     * Uses 20 seconds for connect, read and write, between OkHttp's default and
     * getLiveWithTimeout.
     */
    @JvmStatic
    fun getLiveWith20SecTimeout(): ICoutLootApi = ServiceProvider.create(ServiceProvider.V1, 20)

    /** For the calls whose raw body (ResponseBody) the caller parses itself. */
    @JvmStatic
    fun getLiveStringResp(): ICoutLootApi = ServiceProvider.coutLootApiV1
}
