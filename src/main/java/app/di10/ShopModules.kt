/*
 * Declares the Koin bindings for the year recap feature: the view model, a remote data source
 * bound to its interface, the repository, the mapper and the Retrofit API. Every binding except
 * the view model is a factory, so each injection creates a new instance.
 */
package app.di10

import app.yearrecap.YearRecapRemoteDataSource
import app.yearrecap.YearRecapRemoteDataSourceImpl
import app.yearrecap.api.YearlyReviewApi
import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.core.module.dsl.factoryOf
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.create
import yearrecap.YearRecapRepository
import yearrecap.viewmodel.YearRecapViewModel
import recapmapper.YearRecapMapper

val module = module {
    viewModelOf(::YearRecapViewModel)

    factoryOf(::YearRecapRemoteDataSourceImpl) bind YearRecapRemoteDataSource::class
    factory { YearRecapRepository(get(), get(), get()) }
    factoryOf(::YearRecapMapper)

    factory {
        // Looks up the Retrofit registered under the "RETROFIT" qualifier, passes 60L as its
        // definition parameter, and builds the YearlyReviewApi implementation from it.
        get<Retrofit>(named("RETROFIT")) {
            parametersOf(60L)
        }.create<YearlyReviewApi>()
    }
}
