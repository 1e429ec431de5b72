package app.model

/** A title with a subtitle under it, as the title row binding (TitleBindingImpl) shows them. */
data class TitleSubtitle(
    @JvmField val title: String?,
    @JvmField val subtitle: String?,
)
