/*
 * Each deserializer implements this to name the model class it builds.
 */
package deserializers

interface ModelDeserializer {

    fun getModelClass(): Class<*>

}
