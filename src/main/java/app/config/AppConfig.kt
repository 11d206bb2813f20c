package app.config

object AppConfig {
    /**
     * The query ends at "language=", so callers append a locale directly.
     */
    val apiUrl = "https://backend.example/api/candidate?slug=CANDIDATE_SLUG&language="
}
