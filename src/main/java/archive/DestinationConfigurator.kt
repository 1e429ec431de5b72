package archive

import app.deeplink.NavAnimations
import app.deeplink.NavOptionsBuilder

// Opens the destination with the modal animation.
object DestinationConfigurator : (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) {
        // Only the animation is set. Other builder options stay as they are.
        builder.animation = NavAnimations.modalAnimation
    }
}
