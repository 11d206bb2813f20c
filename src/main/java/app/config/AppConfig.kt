package app.config

object AppConfig {
    /**
     * The query ends at "language=", so callers append a locale directly. The system property
     * app.apiUrl points the app at another backend, such as the stand-in on this machine.
     */
    val apiUrl get() = System.getProperty("app.apiUrl") ?: "https://backend.example/api/candidate?slug=CANDIDATE_SLUG&language="
}
