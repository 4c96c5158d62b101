package di.module

import app.announcements.ui.AnnouncementViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val appModule = module {
    // Koin gives each owner its own view model; get() resolves the argument from the graph.
    viewModel {
        AnnouncementViewModel(get())
    }
}
