package app.di10

import app.valdalix.ValdaLixRemoteDataSource
import app.valdalix.ValdaLixRemoteDataSourceImpl
import app.valdalix.api.YearlyReviewApi
import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.core.module.dsl.factoryOf
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.create
import valdalix.ValdaLixRepository
import valdalix.viewmodel.ValdaLixViewModel
import galrano.ValdaLixMapper

val module = module {
    viewModelOf(::ValdaLixViewModel)

    // Consumers request the interface type and receive this implementation.
    factoryOf(::ValdaLixRemoteDataSourceImpl) bind ValdaLixRemoteDataSource::class
    // The three arguments are resolved by type from the graph.
    factory { ValdaLixRepository(get(), get(), get()) }
    factoryOf(::ValdaLixMapper)

    // Each injection creates a new API from the named Retrofit, with 60L passed to its definition.
    factory {
        get<Retrofit>(named("RETROFIT")) {
            parametersOf(60L)
        }.create<YearlyReviewApi>()
    }
}
