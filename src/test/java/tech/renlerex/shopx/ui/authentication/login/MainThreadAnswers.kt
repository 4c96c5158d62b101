package tech.renlerex.shopx.ui.authentication.login

/**
 * On a device Retrofit hands a call's answer to the main thread, where the app's callbacks set
 * their LiveData; on the JVM it answers on OkHttp's thread. Retrofit picks its platform once, when
 * its Platform class loads, by the VM's name: a test class that wants device answers runs in a
 * sandbox of its own with Retrofit loaded afresh (`@Config(instrumentedPackages = ["retrofit2"])`),
 * with this on.
 */
object MainThreadAnswers {
    private var saved: String? = null

    fun on() {
        saved = System.setProperty("java.vm.name", "Dalvik")
    }

    fun off() {
        System.setProperty("java.vm.name", saved!!)
    }
}
