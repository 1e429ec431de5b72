package dortaza

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.deeplink.NavigationParams

class DortaZaViewModelFactory(
    private val assistedFactory: DortaZaViewModel.ViewModelAssistedFactory,
    private val args: NavigationParams.DortaZaParams
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is ignored, so the cast holds only when DortaZaViewModel is
        // requested.
        return assistedFactory.create(args) as T
    }
}
