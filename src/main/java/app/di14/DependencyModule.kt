package app.di14

import android.content.Context
import androidx.lifecycle.z0_2
import lorvazo.domain.GetStoreBranchesUseCase
import app.util2.EventFlow
import app.entrypoint.GetLastLocationUseCase
import app.store.BranchMapper
import app.pickup4.PickupBranchMapper
import app.pickup4.LorvaZoViewModel
import app.store.datasource.StoreRepo

class DependencyModule {
    companion object {
        /**
         * Built once when the companion is first used. Every getModule call returns this same
         * instance.
         */
        private val module: tn.a_2 = zn.b_2.b(false, ModuleConfigurator.instance)

        @JvmStatic
        fun getModule(): tn.a_2 {
            return module
        }


        // Registers the use case, the mapper and the view model as factory definitions.
        private class ModuleConfigurator : (tn.a_2) -> Unit {
            override fun invoke(module: tn.a_2) {
                configure(module)
            }

            private fun configure(module: tn.a_2) {
                // Each mapper resolves its constructor arguments by class with no qualifier. The
                // second lambda parameter is never read.
                val mapper : (xn.a_2, un.a_2) -> GetStoreBranchesUseCase = { scope, _ ->
                    val delegate: StoreRepo = scope.g(StoreRepo::class, null, null)
                    GetStoreBranchesUseCase(delegate)
                }
                val beanDefinition = qn.a_2(
                    wn.c_2.a(),
                    GetStoreBranchesUseCase::class,
                    null,
                    mapper,
                    qn.d_2.Factory,
                    listOf()
                )
                val instanceFactory = rn.a_2(beanDefinition)
                module.g(instanceFactory)
                Pair(module, instanceFactory)

                val mapper2 : (xn.a_2, un.a_2) -> PickupBranchMapper = { scope, _ ->
                    val delegate: Context = scope.g(Context::class, null, null)
                    PickupBranchMapper(delegate)
                }
                val beanDefinition2 = qn.a_2(
                    wn.c_2.a(),
                    PickupBranchMapper::class,
                    null,
                    mapper2,
                    qn.d_2.Factory,
                    listOf()
                )
                val instanceFactory2 = rn.a_2(beanDefinition2)
                module.g(instanceFactory2)
                Pair(module, instanceFactory2)

                // BranchMapper, GetLastLocationUseCase and EventFlow must be resolvable from the
                // scope, because this module does not register them. GetStoreBranchesUseCase and
                // PickupBranchMapper come from the two definitions above.
                val mapper3 : (xn.a_2, un.a_2) -> z0_2 = { scope, _ ->
                    val delegate1: GetStoreBranchesUseCase = scope.g(GetStoreBranchesUseCase::class, null, null)
                    val delegate2: PickupBranchMapper = scope.g(PickupBranchMapper::class, null, null)
                    val delegate3: BranchMapper = scope.g(BranchMapper::class, null, null)
                    val delegate4: GetLastLocationUseCase = scope.g(GetLastLocationUseCase::class, null, null)
                    val delegate5: EventFlow = scope.g(EventFlow::class, null, null)
                    LorvaZoViewModel(delegate1, delegate2, delegate3, delegate4, delegate5)
                }
                val beanDefinition3 = qn.a_2(
                    wn.c_2.a(),
                    LorvaZoViewModel::class,
                    null,
                    mapper3,
                    qn.d_2.Factory,
                    listOf()
                )
                val instanceFactory3 = rn.a_2(beanDefinition3)
                module.g(instanceFactory3)
                Pair(module, instanceFactory3)

            }

            companion object {
                /**
                 * The single configurator passed in when the module is built.
                 */
                val instance = ModuleConfigurator()
            }
        }
    }
}
