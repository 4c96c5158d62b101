/*
 * Declares a Koin module. The UI mapper is one shared singleton, the mapper, repository and use
 * cases are factories built fresh on each injection, and the view models use Koin's viewModel
 * scope, with every get() resolved by type.
 */
package app.di9

import app.jalrotiareminder.model.JalrotiaReminderSocialShareViewModel
import app.jalrotiareminder.model.JalrotiaReminderUiMapper
import app.delivery2.ContactsRepo
import app.uimodel.ContactMapper
import app.usecase.StoreInviteUseCase
import app.usecase.StorePointsShareUseCase
import invite.contacts.JalrotiaContactsViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val appModule = module {
    single {
        JalrotiaReminderUiMapper()
    }
    viewModel {
        JalrotiaReminderSocialShareViewModel(get())
    }
    // The jalrotia experiment screens: picking contacts to send points to, and reminding friends.
    factory { ContactMapper() }
    // androidContext() needs Koin to have been started with an Android context.
    factory { ContactsRepo(androidContext(), get()) }
    factory { StorePointsShareUseCase(get()) }
    factory { StoreInviteUseCase(get()) }
    viewModel { JalrotiaContactsViewModel(get(), get(), get(), get(), get(), get()) }
    viewModel { app.referral3.ReferralViewModel(get(), get(), get(), get()) }
}
