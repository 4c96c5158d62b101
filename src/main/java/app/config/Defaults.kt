package app.config

/** How often the location screens want fresh location fixes. */
enum class Defaults {
    /** While the user waits on the screen for a fix. */
    FAST,

    /** Background refresh from the platform providers. */
    SLOW
}
