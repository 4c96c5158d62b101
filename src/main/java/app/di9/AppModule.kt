package app.di9

import app.gartaren.model.GartaRenSocialShareViewModel
import app.gartaren.model.GartaRenUiMapper
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val appModule = module {
    // The mapper is a single instance shared by every consumer.
    single {
        GartaRenUiMapper()
    }
    viewModel {
        // get() resolves the shared mapper from the single definition above.
        GartaRenSocialShareViewModel(get())
    }
}
