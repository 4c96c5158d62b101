package app.di.services

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module
import signup.SignupOptionalDataViewModel

/**
 * View models of the sign-up screens that no other module declares.
 */
object AuthModule {
    val module: Module = module {
        viewModel { SignupOptionalDataViewModel(get(), get()) }
    }
}
