package firebase.installations

/**
 * An identifier for Firebase Installation.
 */
data class InstallationIds(
    /** Firebase Installation ID (FID). */
    private val fid: String?,

    /** Authentication token for an installation. */
    private val authToken: String?
) {
    fun getAuthToken(): String? = authToken
    fun getFid(): String? = fid

    /**
     * Both values appear unmasked, including the auth token.
     */
    override fun toString(): String = "FirebaseInstallationId(fid=$fid, authToken=$authToken)"
}
