package app.remoteconfig

/**
 * A holder of remote config properties. Its delegates register their defaults with RemoteKonfig
 * when the properties are declared; RemoteKonfig.Settings.addModels names the holders to set up.
 */
interface ConfigOwner
